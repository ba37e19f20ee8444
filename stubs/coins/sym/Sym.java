/*
 * Stand-in for COINS (not served by any registry): only what JostarParser calls. The instance at
 * symRoot.sym is the factory; every symbol, type and constant is a Sym too.
 */
package coins.sym;

import coins.SymRoot;

public class Sym {

	public static final int KIND_TYPE = 3;
	public static final int KIND_CONST = 5;
	public static final int KIND_VAR = 8;
	public static final int KIND_PARAM = 9;
	/** The kind that JostarParser passes to SymTable.search for a subprogram. */
	public static final int KIND_SUBP = 12;

	private final SymRoot symRoot;
	final String name;
	final int kind;
	final Type symType;
	int visibility;

	/** The factory at symRoot.sym. */
	public Sym(SymRoot symRoot) {
		this(symRoot, "sym", 0, null);
	}

	Sym(SymRoot symRoot, String name, int kind, Type symType) {
		this.symRoot = symRoot;
		this.name = name;
		this.kind = kind;
		this.symType = symType;
	}

	public Subp defineSubp(String name, Type returnType) {
		return define(new Subp(name, returnType));
	}

	public Var defineVar(String name, Type type) {
		return define(new Var(name, KIND_VAR, type));
	}

	public Param defineParam(String name, Type type) {
		return define(new Param(name, type));
	}

	/** Enters the symbol into the current table. */
	private <S extends Sym> S define(S symbol) {
		symRoot.symTableCurrent.add(symbol);
		return symbol;
	}

	public PointerType pointerType(Type pointed) {
		return new PointerType(pointed);
	}

	public VectorType vectorType(Type element, long length) {
		return new VectorType(element + "[" + length + "]");
	}

	/** A vector whose length is not fixed by its declaration, such as an array parameter; the length given is not used. */
	public VectorType vectorTypeUnfixed(Type element, long length) {
		return new VectorType(element + "[]");
	}

	public IntConst intConst(long value, Type type) {
		return new IntConst(value, type);
	}

	public FloatConst floatConst(double value, Type type) {
		return new FloatConst(value, type);
	}

	/** The text is kept as given, quotes included. */
	public StringConst stringConst(String text) {
		return new StringConst(text, pointerType(symRoot.typeChar));
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}

	public Type getSymType() {
		return symType;
	}

	/** How the symbol's type reads in a symbol table listing. */
	String typeText() {
		return String.valueOf(symType);
	}

	String kindName() {
		switch (kind) {
			case KIND_TYPE: return "type";
			case KIND_CONST: return "const";
			case KIND_VAR: return "var";
			case KIND_PARAM: return "param";
			case KIND_SUBP: return "subp";
			default: return "kind " + kind;
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
