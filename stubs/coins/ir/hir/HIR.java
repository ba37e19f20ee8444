/*
 * Stand-in for COINS (not served by any registry): only what JostarParser calls. The instance at
 * hirRoot.hir is the factory; every node is an HIR too, and prints as its tree, one node a line,
 * indented by depth. Code generation from HIR is not part of this stand-in.
 */
package coins.ir.hir;

import coins.ir.IrList;
import coins.sym.Subp;
import coins.sym.Sym;
import coins.sym.SymTable;
import coins.sym.Var;
import java.util.ArrayList;
import java.util.List;

public class HIR {

	private final String opName;
	private final Sym leaf;
	protected final List<HIR> kids = new ArrayList<>();

	/** The factory at hirRoot.hir. */
	public HIR() {
		this("hir", null);
	}

	/** Null kids, such as an absent return value or else part, are left out. */
	protected HIR(String opName, Sym leaf, HIR... kids) {
		this.opName = opName;
		this.leaf = leaf;
		for (HIR kid : kids) if (kid != null) this.kids.add(kid);
	}

	/** The global symbol table is kept by SymRoot, so the table is not held here. */
	public Program program(Sym name, SymTable globalTable, IrList initiation, IrList subpDefinitions) {
		return new Program(name, initiation, subpDefinitions);
	}

	public SubpDefinition subpDefinition(Subp subp, SymTable localTable) {
		return new SubpDefinition(subp);
	}

	public BlockStmt blockStmt(Stmt first) {
		return new BlockStmt(first);
	}

	public Stmt returnStmt(Exp value) {
		return new Stmt("return", value);
	}

	public SubpNode subpNode(Subp subp) {
		return new SubpNode(subp);
	}

	public IrList irList() {
		return new IrList();
	}

	public Exp decayExp(Exp vector) {
		return new Exp("decay", null, vector);
	}

	public Exp constNode(Sym constant) {
		return new Exp("const", constant);
	}

	/** op is one of the operator numbers that JostarParser passes; see opName. */
	public Exp exp(int op, Exp operand) {
		return new Exp(opName(op), null, operand);
	}

	public Exp exp(int op, Exp left, Exp right) {
		return new Exp(opName(op), null, left, right);
	}

	public Stmt callStmt(Exp function, IrList args) {
		return new Stmt("call", function, args);
	}

	public VarNode varNode(Var var) {
		return new VarNode(var);
	}

	public Stmt assignStmt(Exp left, Exp right) {
		return new Stmt("assign", left, right);
	}

	public Exp functionExp(Exp function, IrList args) {
		return new Exp("function", null, function, args);
	}

	public Exp subscriptedExp(Exp vector, Exp index) {
		return new Exp("subs", null, vector, index);
	}

	public Exp contentsExp(Exp pointer) {
		return new Exp("contents", null, pointer);
	}

	public Stmt whileStmt(Exp condition, Stmt body) {
		return new Stmt("while", condition, body);
	}

	public Stmt expStmt(Exp exp) {
		return new Stmt("expStmt", exp);
	}

	public Stmt ifStmt(Exp condition, Stmt thenPart, Stmt elsePart) {
		return new Stmt("if", condition, thenPart, elsePart);
	}

	private static String opName(int op) {
		switch (op) {
			case 38: return "add";
			case 39: return "sub";
			case 41: return "mult";
			case 42: return "div";
			case 51: return "cmpEq";
			case 52: return "cmpNe";
			case 53: return "cmpGt";
			case 54: return "cmpGe";
			case 55: return "cmpLt";
			case 56: return "cmpLe";
			case 63: return "neg";
			case 64: return "addr";
			default: return "op" + op;
		}
	}

	/** The node's own line: its operator and, for a leaf, its symbol or constant. */
	String label() {
		return leaf == null ? opName : opName + " " + leaf;
	}

	/** One line a node, without a final line break. */
	@Override
	public String toString() {
		return toString("");
	}

	private String toString(String indent) {
		StringBuilder text = new StringBuilder(indent).append(label());
		for (HIR kid : kids) text.append('\n').append(kid.toString(indent + "  "));
		return text.toString();
	}
}
