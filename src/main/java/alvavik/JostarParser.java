/*
 * Parses Jostar source into COINS HIR by recursive descent, reading tokens from a linked list that
 * the token manager extends on demand. The four-argument constructor stores the symbol, HIR and
 * I/O roots and creates the Program node. program() then defines main and a printf prototype and
 * appends the statements of top-level blocks to main's body. Statement routines take the BlockStmt
 * to append to, expression routines return Exp trees, and symbols go into whichever symbol table
 * is current, so each push must be matched by a pop. Undeclared names and unknown types are
 * reported through recoveredError and given int-typed definitions so parsing continues, while
 * token mismatches raise ParseException listing the expected kinds.
 */
package alvavik;

import coins.HirRoot;
import coins.IoRoot;
import coins.SymRoot;
import coins.ir.IrList;
import coins.ir.hir.BlockStmt;
import coins.ir.hir.Exp;
import coins.ir.hir.HIR;
import coins.ir.hir.Program;
import coins.ir.hir.Stmt;
import coins.ir.hir.SubpDefinition;
import coins.ir.hir.SubpNode;
import coins.ir.hir.VarNode;
import coins.sym.FloatConst;
import coins.sym.IntConst;
import coins.sym.Param;
import coins.sym.PointerType;
import coins.sym.StringConst;
import coins.sym.Subp;
import coins.sym.Sym;
import coins.sym.SymTable;
import coins.sym.Type;
import coins.sym.Var;
import coins.sym.VectorType;

/**
 * Jostar 言語のパーザ.
 * <p>
 * 構文規則に従う構文解析ルーチンおよび意味解析ルーチンを持ち、
 * COINS の HIR を生成する。
 * </p>
 */
@SuppressWarnings({"all","serial"})
public class JostarParser implements JostarParserConstants {

	// Set only by the four-argument constructor; program() and the grammar routines dereference
	// it, so parsing must start from a parser built that way.
	private SymRoot symRoot;
	// Shortcut to symRoot.sym, used to define subprograms, variables, parameters, derived types
	// and constants.
	private Sym sym;
	private HirRoot hirRoot;
	// HIR node factory; every statement and expression node is built through it.
	private HIR hir;
	// Supplies the debug printer dbgHir and the msgRecovered sink that recoveredError writes to.
	private IoRoot ioRoot;

	/**
	 * JostarParser クラスのコンストラクタ.
	 * <p>
	 * 入力ファイルの Reader と
	 * {@link coins.sym.SymRoot}, {@link coins.HirRoot}, {@link coins.IoRoot} のオブジェクトを受け取り、
	 * programRoot を生成する。
	 */
	public JostarParser(SymRoot symRoot, HirRoot hirRoot, IoRoot ioRoot,java.io.FileReader fr) {
		// Must come first in the constructor; the Reader constructor sets up the character stream,
		// token manager, current token and lookahead records before the roots are stored.
		this(fr);		//parser構築
		this.symRoot = symRoot;		//symbol table
		this.sym = this.symRoot.sym;	//symbol table操作のための簡易アクセス

		this.hirRoot = hirRoot;		//high-level intermediate representation の root 情報
		this.hir = this.hirRoot.hir;	//hir操作のための簡易アクセス

		this.ioRoot = ioRoot;		//入出力操作

		// The Program node has to exist before parsing, because program() and externalDecl() add
		// SubpDefinitions to it.
		this.hirRoot.programRoot = hir.program(null, this.symRoot.symTableRoot, null, null);		//programRootを生成
	}

	// Line given to the next statement built by stmt(); procedureCall, callExpr and the return and
	// if branches overwrite it, variable() sets it only while it is 0, and stmt() clears it after
	// each statement.
	private int currentLine = 0;		//現在の行数

	/**
	 * <pre>
	 * program ::= ブロック ブロック … EOF
	 * </pre>
	 *
	 * main 関数と printf のプロトタイプを用意してからブロックを解析する。
	 */
	final public void program() throws ParseException {
		//main関数の作成
		Subp sp_main = sym.defineSubp("main".intern(), symRoot.typeInt);
		// Visibility 2 is the value later given to defined subprograms and variables, as opposed
		// to the 1 used for printf and body-less prototypes.
		sp_main.setVisibility(2);

		//printfのプロトタイプを記述
		Subp sp_printf = sym.defineSubp("printf".intern(), symRoot.typeInt);
		// Parameter type of the format argument: pointer to char.
		PointerType pointerType1 = sym.pointerType(symRoot.typeChar);
		// While printf's table is current, defineParam puts pFormat into it; popping after the
		// prototype is closed returns later definitions to the root table.
		SymTable printfTable = symRoot.symTableRoot.pushSymTable(sp_printf);	//printfのシンボルテーブルを作ってその中に入る。
		sp_printf.addParam(sym.defineParam("pFormat".intern(), pointerType1));//(char *pFormat)を設定
		sp_printf.setVisibility(1);	//printfを外部定義とする
		sp_printf.closeSubpPrototype();		//printfのプロトタイプを閉じる
		printfTable.popSymTable();			//printfシンボルテーブルから出る

		// program() does not pop main's table, so symbols defined while parsing the blocks land in
		// main's scope or tables nested below it.
		SymTable mainTable = symRoot.symTableRoot.pushSymTable(sp_main);
		// main's header is closed with no parameters before its definition is built.
		sp_main.closeSubpHeader();
		SubpDefinition subpDef = hir.subpDefinition(sp_main, mainTable);
		((Program)hirRoot.programRoot).addSubpDefinition(subpDef);
		// The statements of every top-level block form main's body, in source order.
		BlockStmt mainBody = hir.blockStmt(null);
		// One body shared by all blocks, so statements from successive blocks run in source order
		// inside main.
		subpDef.setHirBody(mainBody);

		// At least one block is required because block() accepts only kind 28 or 29. After each
		// block, another block follows only if the next kind is 28 or 29. Anything else must be
		// end of input (kind 0), or jj_consume_token throws.
		while(true)
		{
			block(mainBody);
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 28:
				case 29:
					break;
				default:
					// Stamping the choice point with jj_gen lets generateParseException list 28
					// and 29 as expected kinds if the end-of-input consume fails.
					jj_la1[0] = jj_gen;
					jj_consume_token(0);
					return;
			}
		}
	}

	/**
	 * <pre>
	 * ブロック ::= 自動変数ブロック | dahlオブジェクトクラス
	 * </pre>
	 */
	final public void block(BlockStmt t) throws ParseException {
		// Kind 28 must be followed by 18 and a statement list closed by 19, and those statements
		// go straight into t. Kind 29 starts a class with its own symbol table.
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 28:
				jj_consume_token(28);
				jj_consume_token(18);
				statementList(t);
				jj_consume_token(19);
				break;
			case 29:
				dahlObjectClass();
				break;
			default:
				jj_la1[1] = jj_gen;
				// No token has kind -1, so this consume always fails and throws the detailed
				// ParseException built by generateParseException.
				jj_consume_token(-1);
				throw new ParseException();
		}
	}

	/**
	 * <pre>
	 * dahlObjectClass ::= クラス名 { 基本文の並び }
	 * </pre>
	 */
	final public void dahlObjectClass() throws ParseException {
		Token token_className;
		// The kind-29 token supplies the class name.
		token_className = jj_consume_token(29);

		//クラスの登録
		String className = token_className.image.substring(0, token_className.image.length()-1);
		// The name is the token image minus its last character, so a six-character image gives a
		// five-character name. It is registered as an int subprogram.
		Subp sp_class = sym.defineSubp(className.intern(), symRoot.typeInt);
		// Pushed below symTableCurrent, not the root, so a class nests inside whatever scope is
		// current. Symbols defined in its body go into classTable.
		SymTable classTable = symRoot.symTableCurrent.pushSymTable(sp_class);

		jj_consume_token(18);
		// The body's statements go into a fresh BlockStmt that is not attached to anything here,
		// so only their symbol definitions have lasting effect.
		statementList(hir.blockStmt(null));
		jj_consume_token(19);
		// Must pair with the push above; a ParseException thrown inside the body leaves classTable
		// current.
		classTable.popSymTable();		//クラスのシンボルテーブルから出る
	}

	/**
	 * <pre>
	 * 基本文の並び
	 * </pre>
	 */
	final public BlockStmt statementList(BlockStmt t) throws ParseException {
		// The first switch lists every kind that can start a statement. Any other kind, usually
		// the closing 19, ends the list without consuming it, so an empty list is allowed.
		label_1:
		while (true)
		{
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 17:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
					break;
				default:
					jj_la1[2] = jj_gen;
					break label_1;
			}
			// Dispatch on the first token; each branch consumes one whole statement form.
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 8:
					dijkstraConcatenation();
					break;
				// Kinds 9, 10 and 11 consume fixed token sequences, with a kind-34 token between
				// 45 and 46 for 10 and 11; nothing is appended to t.
				case 9:
					jj_consume_token(9);
					jj_consume_token(45);
					jj_consume_token(46);
					break;
				case 10:
					jj_consume_token(10);
					jj_consume_token(45);
					jj_consume_token(34);
					jj_consume_token(46);
					break;
				case 11:
					jj_consume_token(11);
					jj_consume_token(45);
					jj_consume_token(34);
					jj_consume_token(46);
					break;
				case 12:
					hoareCase(t);
					break;
				case 17:
					selectiveDeclaration(t);
					break;
				case 21:
					whileStatement(t);
					break;
				case 22:
					jump();
					break;
				case 23:
				case 24:
					// Both return forms are consumed by returnStatement, which adds nothing to t.
					returnStatement();
					break;
				case 25:
					forStatement(t);
					break;
				case 26:
					jj_consume_token(26);
					break;
				case 27:
					printf(t);
					break;
				case 28:
					jj_consume_token(28);
					// A nested kind-28 block appends into the same t instead of a new BlockStmt,
					// so its statements are flattened into the enclosing body.
					jj_consume_token(18);
					statementList(t);
					jj_consume_token(19);
					break;
				case 29:
					variableDeclaration(t);
					break;
				case 30:
					// A call used as a statement is wrapped in an expression statement and
					// appended to t.
					t.addLastStmt(hir.expStmt(procedureCall()));
					break;
				case 31:
				case 32:
				case 33:
					// The Exp returned by selectiveUpdate is not used here.
					selectiveUpdate();
					break;
				case 34:
					variableAssignment();
					break;
				default:
					jj_la1[3] = jj_gen;
					jj_consume_token(-1);
					throw new ParseException();
			}
		}
		{if (true) return t;}

		throw new Error("Missing return statement in function");
	}

	// Consumes 27, 45, a kind-41 token and 46, then appends a call to printf whose single argument
	// is that token's image.
	final public void printf(BlockStmt t) throws ParseException {
		jj_consume_token(27);
		jj_consume_token(45);
		Token printfStr = jj_consume_token(41);
		jj_consume_token(46);
		// Must match the name registered in program().
		Subp sp_prt = (Subp)symRoot.symTableCurrent.search("printf".intern(), Sym.KIND_SUBP);
		// The callee node for the printf symbol registered by program(); the cast assumes the
		// search found a Subp.
		SubpNode spNode = hir.subpNode(sp_prt);

		IrList argList = hir.irList();
		// The whole token image is interned and used as the string constant, with no characters
		// removed.
		StringConst strCon = sym.stringConst(printfStr.image.intern());
		// The constant is wrapped with decayExp to serve as the argument for the char-pointer
		// parameter declared for printf.
		argList.add(hir.decayExp(hir.constNode(strCon)));

		// The callee is wrapped with operator code 64, the same way procedureCall and callExpr
		// build their callees.
		Exp funcExp = hir.exp(64, spNode);
		Stmt callPrintf = hir.callStmt(funcExp,argList);

		t.addLastStmt(callPrintf);//statement listに追加する
	}

	// Consumes 8 and 45, then either a kind-34 or kind-41 token, then 46; nothing is built.
	final public void dijkstraConcatenation() throws ParseException {
		jj_consume_token(8);
		jj_consume_token(45);
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 34:
				jj_consume_token(34);
				break;
			case 41:
				jj_consume_token(41);
				break;
			default:
				jj_la1[4] = jj_gen;
				jj_consume_token(-1);
				throw new ParseException();
		}
		jj_consume_token(46);
	}

	final public void variableDeclaration(BlockStmt t) throws ParseException {
		Token dcTok;
		dcTok = jj_consume_token(29);
		// As in dahlObjectClass, the declared name is the image without its last character.
		// typeOperation then decides what sort of declaration follows.
		String dcNaStr = dcTok.image.substring(0,dcTok.image.length()-1);

		typeOperation(dcNaStr,t);
	}

	final public Stmt typeOperation(String dcNaStr,BlockStmt t) throws ParseException {
		// Default result, replaced only in the kind-34 branch; variableDeclaration ignores the
		// returned value.
		Stmt st = hir.returnStmt(null);

		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 14:
				jj_consume_token(14);
				jj_consume_token(34);
				// Kind 14 and a kind-34 token are followed by an initializer, which is parsed and
				// then dropped.
				assignment();
				break;
			case 15:
				jj_consume_token(15);
				jj_consume_token(34);
				break;
			case 18:
				jj_consume_token(18);
				// block() needs kind 28 or 29 next, so only a nested block or class may appear
				// inside the braces.
				block(t);
				jj_consume_token(19);
				break;
			case 34:
				// A kind-34 token here is a type name: containElementSet defines the variable and
				// appends its initializing assignment to t.
				st = containElementSet(dcNaStr,t);
				break;
			case 45:
				procedureDeclaration(t);
				break;
			case 47:
				jj_consume_token(47);
				Token id = jj_consume_token(35);
				jj_consume_token(48);
				jj_consume_token(49);
				// The element type follows the 47, length, 48 and 49 tokens.
				Type type = typeId();
				// Declares dcNaStr as a vector of the given length. A literal beyond the long
				// range makes Long.parseLong throw NumberFormatException.
				VectorType vt = sym.vectorType(type, Long.parseLong(id.image));
				// For example, length image "10" with type name "i16" defines dcNaStr as a
				// 10-element vector of symRoot.typeInt.
				Var var = sym.defineVar(dcNaStr.intern(), vt);
				var.setVisibility(2);
				break;
			default:
				jj_la1[5] = jj_gen;
				jj_consume_token(-1);
				throw new ParseException();
		}
		{if (true) return st;}

		throw new Error("Missing return statement in function");
	}

	final public Stmt containElementSet(String dcNaStr, BlockStmt t) throws ParseException {
		// Parses a type name and an initializer, defines the variable, and appends an assignment
		// of the initializer to it.
		Exp loadValue;
		Type type = typeId();
		// The initializer is parsed before the variable is defined, so it cannot refer to the new
		// variable through the symbol table.
		loadValue = assignment();

		// Defined with the name as passed; the lookup below uses the interned form.
		Var var = sym.defineVar(dcNaStr,type);
		var.setVisibility(2);
		ioRoot.dbgHir.print(2, "variableDeclaration", var.toString()+" "+type.toString());

		// The variable is fetched again by interned name, and that result is the symbol the
		// VarNode is built from.
		var = (Var)symRoot.symTableCurrent.search(dcNaStr.intern());
		VarNode vlhs = hir.varNode(var);

		// The assignment is appended to t and also returned to typeOperation.
		Stmt st = hir.assignStmt(vlhs,loadValue);
		t.addLastStmt(st);//statement listに追加する
		{if (true) return st;}

		throw new Error("Missing return statement in function");
	}

	final public Type typeId() throws ParseException {
		Token tok;
		// The type name is a kind-34 token matched by exact string comparison, and the first
		// matching name returns at once.
		tok = jj_consume_token(34);

		String typeName = tok.image;

		Type type = null;

		if (typeName.equals("i"))
		{
			// Both "i" and "i64" give typeLongLong; likewise "f" and "f64" give typeLongDouble,
			// and "u" and "u64" give typeU_LongLong.
			type = symRoot.typeLongLong;
			{if (true) return type;}
		}
		if (typeName.equals("i8"))
		{
			type = symRoot.typeShort;
			{if (true) return type;}
		}
		if (typeName.equals("i16"))
		{
			type = symRoot.typeInt;
			{if (true) return type;}
		}
		if (typeName.equals("i32"))
		{
			type = symRoot.typeLong;
			{if (true) return type;}
		}
		if (typeName.equals("i64"))
		{
			type = symRoot.typeLongLong;
			{if (true) return type;}
		}
		if (typeName.equals("v"))
		{
			type = symRoot.typeVoid;
			{if (true) return type;}
		}
		if (typeName.equals("f"))
		{
			type = symRoot.typeLongDouble;
			{if (true) return type;}
		}
		if (typeName.equals("f16"))
		{
			type = symRoot.typeFloat;
			{if (true) return type;}
		}
		if (typeName.equals("f32"))
		{
			type = symRoot.typeDouble;
			{if (true) return type;}
		}
		if (typeName.equals("f64"))
		{
			type = symRoot.typeLongDouble;
			{if (true) return type;}
		}
		if (typeName.equals("u"))
		{
			type = symRoot.typeU_LongLong;
			{if (true) return type;}
		}
		if (typeName.equals("u8"))
		{
			type = symRoot.typeU_Short;
			{if (true) return type;}
		}
		if (typeName.equals("u16"))
		{
			type = symRoot.typeU_Int;
			{if (true) return type;}
		}
		if (typeName.equals("u32"))
		{
			type = symRoot.typeU_Long;
			{if (true) return type;}
		}
		if (typeName.equals("u64"))
		{
			type = symRoot.typeU_LongLong;
			{if (true) return type;}
		}
		if (typeName.equals("b"))
		{
			// "b" maps to the boolean type and "s" to unsigned char.
			type = symRoot.typeBool;
			{if (true) return type;}
		}
		if (typeName.equals("s"))
		{
			type = symRoot.typeU_Char;
			{if (true) return type;}
		}

		// An unknown name is reported and then taken as int, so parsing goes on.
		recoveredError("undefined type " + typeName,tok.beginLine);
		// For example, "i128" reports "undefined type i128 line N" through recoveredError and then
		// yields typeInt, so the caller still gets a usable type.
		type = symRoot.typeInt;
		{if (true) return type;}
		throw new Error("Missing return statement in function");
	}

	// Consumes 45, a parameter list ending in 46, and a body in 18 and 19. The body's statements
	// go into the caller's t, and no subprogram symbol is defined here.
	final public void procedureDeclaration(BlockStmt t) throws ParseException {
		jj_consume_token(45);
		parameterList(t);
		jj_consume_token(18);
		statementList(t);
		jj_consume_token(19);
	}

	// An optional first parameter starts with kind 29 and is followed either by a nested procedure
	// declaration or by an optional 14 and a kind-34 token. Further parameters each need a leading
	// 50, and the list always ends with 46, so an empty list is just 46.
	final public void parameterList(BlockStmt t) throws ParseException {
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 29:
				jj_consume_token(29);
				switch (jj_ntk==-1?jj_ntk():jj_ntk)
				{
					case 45:
						procedureDeclaration(t);
						break;
					case 34:
					// Both kinds enter this branch; the inner switch consumes 14 only when it is
					// present and then requires 34.
					case 14:
						switch (jj_ntk==-1?jj_ntk():jj_ntk)
						{
							case 14:
								jj_consume_token(14);
								break;
							default:
								jj_la1[6] = jj_gen;
						}
						jj_consume_token(34);
						break;
					default:
						jj_la1[7] = jj_gen;
						jj_consume_token(-1);
						throw new ParseException();
				}
				break;
			default:
				jj_la1[8] = jj_gen;
		}
		label_2:
		while (true)
		{
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 50:
					break;
				default:
					jj_la1[9] = jj_gen;
					break label_2;
			}
			// Each repeat needs 50 then 29 before the same two alternatives.
			jj_consume_token(50);
			jj_consume_token(29);
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 45:
					procedureDeclaration(t);
					break;
				case 34:
				case 14:
					switch (jj_ntk==-1?jj_ntk():jj_ntk)
					{
						case 14:
							jj_consume_token(14);
							break;
						default:
							jj_la1[10] = jj_gen;
					}
					jj_consume_token(34);
					break;
				default:
					jj_la1[11] = jj_gen;
					jj_consume_token(-1);
					throw new ParseException();
			}
		}
		jj_consume_token(46);
	}

	final public void hoareCase(BlockStmt t) throws ParseException {
		// Consumes 12, 29 and 51, then an initializer (49 and an expression, dropped), then 46 and
		// 18. At least one arm follows, each made of 13, a kind-34 token and a braced statement
		// list, and a final 19 closes the whole form.
		jj_consume_token(12);
		jj_consume_token(29);
		jj_consume_token(51);
		assignment();
		jj_consume_token(46);
		jj_consume_token(18);
		label_3:
		while (true)
		{
			jj_consume_token(13);
			jj_consume_token(34);
			jj_consume_token(18);
			// Every arm's statements are appended to the same t, in source order.
			statementList(t);
			jj_consume_token(19);
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 13:
					break;
				default:
					jj_la1[12] = jj_gen;
					break label_3;
			}
		}
		jj_consume_token(19);
	}

	final public void selectiveDeclaration(BlockStmt t) throws ParseException {
		// Kind 17 is followed by a kind-29 variable declaration, or by kind 30 with a parameter
		// list and a braced body appended to t.
		jj_consume_token(17);
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 29:
				variableDeclaration(t);
				break;
			case 30:
				jj_consume_token(30);
				parameterList(t);
				jj_consume_token(18);
				statementList(t);
				jj_consume_token(19);
				break;
			default:
				jj_la1[13] = jj_gen;
				jj_consume_token(-1);
				throw new ParseException();
		}
	}

	final public Exp selectiveUpdate() throws ParseException {
		// Kinds 31 and 32 are prefixes that may repeat before a call, another update or a variable
		// assignment; kind 33 starts an array assignment. The result is null on every path.
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 31:
			case 32:
				switch (jj_ntk==-1?jj_ntk():jj_ntk)
				{
					case 31:
						jj_consume_token(31);
						break;
					case 32:
						jj_consume_token(32);
						break;
					default:
						jj_la1[14] = jj_gen;
						jj_consume_token(-1);
						throw new ParseException();
				}
				switch (jj_ntk==-1?jj_ntk():jj_ntk)
				{
					case 30:
						procedureCall();
						break;
					case 31:
					case 32:
					case 33:
						selectiveUpdate();
						break;
					case 34:
						variableAssignment();
						break;
					default:
						jj_la1[15] = jj_gen;
						jj_consume_token(-1);
						throw new ParseException();
				}
				break;
			case 33:
				arrayAssignment();
				break;
			default:
				jj_la1[16] = jj_gen;
				jj_consume_token(-1);
				throw new ParseException();
		}
		{if (true) return null;}

		throw new Error("Missing return statement in function");
	}

	final public void variableAssignment() throws ParseException {
		// A kind-34 target and an initializer; the expression is built and then discarded.
		jj_consume_token(34);
		assignment();
	}

	final public void arrayAssignment() throws ParseException {
		// Consumes 33, an index expression, 48 and an initializer.
		jj_consume_token(33);
		expression();
		jj_consume_token(48);
		assignment();
	}

	final public Exp assignment() throws ParseException {
		// Kind 49 is mandatory before the expression, so every initializer begins with it.
		jj_consume_token(49);
		{if (true) return expression();}

		throw new Error("Missing return statement in function");
	}

	final public Exp procedureCall() throws ParseException {
		Token tok;
		Exp f;
		tok = jj_consume_token(30);
		// As with kind 29, the last character of the token image, here the parenthesis, is cut off.
		String funcName = tok.image.substring(0, tok.image.length()-1).intern();
		Subp sp_proc = null;

		// Set unconditionally, so a statement containing a call takes the call's line unless a
		// later setter overrides it.
		currentLine = tok.beginLine;
		sp_proc = (Subp)symRoot.symTableCurrent.search(funcName, Sym.KIND_SUBP);

		// An undeclared callee is reported and then defined as an int subprogram, so the call node
		// can still be built.
		if (sp_proc == null) {
			recoveredError("undeclared subprogram " + funcName, tok.beginLine);
			sp_proc = sym.defineSubp(funcName, symRoot.typeInt);
		}

		IrList argList = hir.irList();			//引数リストを用意

		// These kinds are exactly the ones factor() accepts, so an argument is present only when
		// an expression can start; otherwise the list stays empty and 46 must follow.
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 16:
			case 30:
			case 31:
			case 32:
			case 34:
			case 35:
			case 36:
			case 41:
			case 61:
			case 62:
				f = expression();
				argList.add(f);			//引数リストに追加
				label_4:
				while (true)
				{

					switch (jj_ntk==-1?jj_ntk():jj_ntk)
					{
						case 50:
							break;
						default:
							jj_la1[17] = jj_gen;
							break label_4;
					}
					jj_consume_token(50);
					f = expression();
					argList.add(f);		//引数リストに追加
				}
				break;
			default:
				jj_la1[18] = jj_gen;
		}
		jj_consume_token(46);

		// The callee is wrapped with code 64 and combined with the arguments; for example, a call
		// with two arguments yields an argList of two Exps in source order.
		Exp ex_fun = hir.exp(64, hir.subpNode(sp_proc));
		Exp f_all;
		f_all = hir.functionExp(ex_fun, argList);
		{if (true) return f_all;}		//f_allがfunctionExpの戻り値

		throw new Error("Missing return statement in function");
	}

	final public void whileStatement(BlockStmt t) throws ParseException {
		// Consumes 21, a condition, 46 and a braced body appended to t; the condition Exp is
		// dropped.
		jj_consume_token(21);
		conditionalExpression();
		jj_consume_token(46);
		jj_consume_token(18);
		statementList(t);
		jj_consume_token(19);
	}

	final public void forStatement(BlockStmt t) throws ParseException {
		// Consumes 25 and 46, then a braced body appended to t.
		jj_consume_token(25);
		jj_consume_token(46);
		jj_consume_token(18);
		statementList(t);
		jj_consume_token(19);
	}

	final public void jump() throws ParseException {
		// Consumes 22 followed by a kind-34 token.
		jj_consume_token(22);
		jj_consume_token(34);
	}

	final public void returnStatement() throws ParseException {
		// Kind 23 needs a kind-34 token and an expression after it; kind 24 stands alone.
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 23:
				jj_consume_token(23);
				jj_consume_token(34);
				expression();
				break;
			case 24:
				jj_consume_token(24);
				break;
			default:
				jj_la1[19] = jj_gen;
				jj_consume_token(-1);
				throw new ParseException();
		}
	}

	final public void externalDecl() throws ParseException {
		Subp sp_f;
		// Speculative lookahead of up to three tokens checks for 29, 34 and 52, which is a
		// variable declaration; otherwise a kind-34 token must start a subprogram declarator.
		if (jj_2_1(3))
		{
			variableDecl();
		} else
		{
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 34:
					// subpDeclarator leaves the subprogram's table current; both branches below
					// pop it.
					sp_f = subpDeclarator();
					switch (jj_ntk==-1?jj_ntk():jj_ntk)
					{
						case 18:
							jj_consume_token(18);
							// Local variable declarations (kind 29) come first, and statements can
							// follow only after them.
							label_5:
							while (true)
							{
								switch (jj_ntk==-1?jj_ntk():jj_ntk)
								{
									case 29:
										break;
									default:
										jj_la1[20] = jj_gen;
										break label_5;
								}
								variableDecl();
							}
							BlockStmt bl_s = hir.blockStmt(null);		//BlockStmtを初期化する
							label_6:
							while (true)
							{
								// Statements continue while the next kind is one that stmt()
								// accepts.
								switch (jj_ntk==-1?jj_ntk():jj_ntk)
								{
									case 18:
									case 21:
									case 23:
									case 30:
									case 31:
									case 32:
									case 34:
									case 53:
										break;
									default:
										jj_la1[21] = jj_gen;
										break label_6;
								}
								Stmt stm_one = stmt();		//statementに追加
								bl_s.addLastStmt(stm_one);
							}
							sp_f.setVisibility(2);
							// Built while the subprogram's table is still current, so the
							// definition is tied to the table holding its parameters and locals.
							SubpDefinition defTmp = hir.subpDefinition(sp_f,symRoot.symTableCurrent);
							defTmp.setHirBody(bl_s);		//以上で関数定義とする
							((Program)hirRoot.programRoot).addSubpDefinition(defTmp);			//関数定義追加
							// Popped before the closing 19 is consumed, so the definition does not
							// depend on what follows.
							symRoot.symTableCurrent.popSymTable();
							jj_consume_token(19);
							break;
						case 26:
							// Kind 26 instead of a body makes this a prototype with visibility 1,
							// and its table is popped without building a definition.
							jj_consume_token(26);
							sp_f.setVisibility(1);
							symRoot.symTableCurrent.popSymTable();
							break;
						default:
							jj_la1[22] = jj_gen;
							jj_consume_token(-1);
							throw new ParseException();
					}
					break;
				default:
					jj_la1[23] = jj_gen;
					jj_consume_token(-1);
					throw new ParseException();
			}
		}
	}

	final public void variableDecl() throws ParseException {
		Type varType;
		// Consumes 29 and a type, then one or more names separated by 50, ending with 26; every
		// name gets the same type.
		jj_consume_token(29);
		varType = typeId();		//型名をvarTypeに格納
		varDecl(varType);
		label_7:
		while (true)
		{
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 50:
					break;
				default:
					jj_la1[24] = jj_gen;
					break label_7;
			}
			jj_consume_token(50);
			varDecl(varType);
		}
		jj_consume_token(26);
	}

	final public void varDecl(Type varType) throws ParseException {
		Var var;
		Token id;
		String varNaStr;
		// The name is a kind-52 token.
		id = jj_consume_token(52);
		varNaStr = id.image.intern();
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 47:
				jj_consume_token(47);
				id = jj_consume_token(35);
				jj_consume_token(48);
				// With the optional 47, length and 48 suffix, a length image of "5" gives a
				// 5-element vector of varType; a length beyond the long range makes Long.parseLong
				// throw NumberFormatException.
				VectorType vt = sym.vectorType(varType, Long.parseLong(id.image));
				var = sym.defineVar(varNaStr, vt);
				var.setVisibility(2);
				ioRoot.dbgHir.print(2, "variableDeclaration", var.toString()+" "+vt.toString());
				break;
			default:
				jj_la1[25] = jj_gen;
				var = sym.defineVar(varNaStr, varType);		//シンボルテーブルにvarNaStrでvarTypeとして追加
				var.setVisibility(2);
				ioRoot.dbgHir.print(2, "variableDeclaration", var.toString()+" "+varType.toString());
		}
	}

	final public Subp subpDeclarator() throws ParseException {
		Type spType;
		Token id;
		String spNaStr;
		Subp sp_f;
		// Consumes the return type and a kind-52 name, then the parameters between 45 and 46.
		spType = typeId();
		id = jj_consume_token(52);
		spNaStr = id.image.intern();		//spNaStrを定義
		sp_f = sym.defineSubp(spNaStr, spType);		//sp_fを関数として定義
		// The table is pushed before parameters are parsed, so defineParam places them in the
		// subprogram's scope; the caller pops it.
		symRoot.symTableCurrent.pushSymTable(sp_f);		//関数用のシンボルテーブルを現在のシンボルテーブルの下に作成
		jj_consume_token(45);
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 34:
				paramDecl(sp_f);
				label_8:
				while (true)
				{
					switch (jj_ntk==-1?jj_ntk():jj_ntk)
					{
						case 50:
							break;
						default:
							jj_la1[26] = jj_gen;
							break label_8;
					}
					jj_consume_token(50);
					paramDecl(sp_f);
				}
				break;
			default:
				jj_la1[27] = jj_gen;
		}
		jj_consume_token(46);
		// The header is closed only after every parameter has been added.
		sp_f.closeSubpHeader();		//関数ヘッダを閉じる
		ioRoot.dbgHir.print(2, "subpDeclaration", sp_f.toString()+" "+spType.toString());
		{if (true) return sp_f;}

		throw new Error("Missing return statement in function");
	}

	final public void paramDecl(Subp sp_f) throws ParseException {
		Type pType;
		Token id;
		String pNaStr;
		Param p;
		pType = typeId();		//型名取得
		// Parameters are added to sp_f in source order, and that order becomes the parameter
		// order.
		id = jj_consume_token(52);
		pNaStr = id.image.intern();		//引数変数
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 47:
				jj_consume_token(47);
				jj_consume_token(48);
				// A 47 48 suffix makes the parameter a pointer to a vector whose length is left
				// open; variable() dereferences such pointers before subscripting.
				VectorType vt = sym.vectorTypeUnfixed(pType,0L);
				Type type = sym.pointerType(vt);
				p = sym.defineParam(pNaStr, type);
				sp_f.addParam(p);
				ioRoot.dbgHir.print(2, "paramDeclaration", p.toString()+" "+type.toString());
				break;
			default:
				jj_la1[28] = jj_gen;
				p = sym.defineParam(pNaStr, pType);
				sp_f.addParam(p);
				ioRoot.dbgHir.print(2, "paramDeclaration", p.toString()+" "+pType.toString());
		}
	}

	final public Stmt stmt() throws ParseException {
		Token t;
		Exp eLH;
		Exp eRH;
		Exp f;
		Exp con;
		Stmt stmT;
		Stmt elseStmt;
		Stmt stm_one = null;
		// Two-token lookahead tells an assignment, meaning a variable followed by 49, apart from a
		// call statement, since both can begin with kind 34.
		if (jj_2_2(2))
		{
			eLH = variable();		//左辺の処理
			jj_consume_token(49);
			eRH = expression();		//右辺の処理
			jj_consume_token(26);
			// An assignment statement must end with 26.
			stm_one = hir.assignStmt(eLH, eRH);		//1命令のstatement完成!結果はstm_oneに格納
		} else
		{
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 18:
					jj_consume_token(18);
					// A braced group becomes its own nested BlockStmt, unlike the flattening in
					// statementList.
					BlockStmt blTmp = hir.blockStmt(null);		//BlockStmtを初期化する
					label_9:
					while (true)
					{
						switch (jj_ntk==-1?jj_ntk():jj_ntk)
						{
							case 18:
							case 21:
							case 23:
							case 30:
							case 31:
							case 32:
							case 34:
							case 53:
								break;
							default:
								jj_la1[30] = jj_gen;
								break label_9;
						}
						Stmt stm_one_TMP = stmt();		//statementに追加
						blTmp.addLastStmt(stm_one_TMP);
					}
					jj_consume_token(19);
					stm_one = blTmp;
					break;
				case 21:
					jj_consume_token(21);
					jj_consume_token(45);
					// Here the condition is between 45 and 46, and the body is a single stmt,
					// which may be a braced block.
					con = conditionalExpression();
					jj_consume_token(46);
					stmT = stmt();
					stm_one = hir.whileStmt(con, stmT);
					break;
				case 23:
					t = jj_consume_token(23);
					switch (jj_ntk==-1?jj_ntk():jj_ntk)
					{
						case 16:
						case 30:
						case 31:
						case 32:
						case 34:
						case 35:
						case 36:
						case 41:
						case 61:
						case 62:
							// The return value is optional; without it a return with a null
							// expression is built, and 26 ends the statement either way.
							f = expression();
							stm_one = hir.returnStmt(f);
							break;
						default:
							jj_la1[31] = jj_gen;
							stm_one = hir.returnStmt(null);
					}
					jj_consume_token(26);
					// Set after the expression is parsed, so the return keyword's line wins over
					// any line recorded by names inside the expression.
					currentLine = t.beginLine;		//関数の実行行
					break;
				case 34:
					f = callExpr();
					jj_consume_token(26);
					stm_one = hir.expStmt(f);
					break;
				// An optional 54 branch supplies the else statement; without it the else part is
				// null.
				case 53:
					t = jj_consume_token(53);
					jj_consume_token(45);
					con = conditionalExpression();
					jj_consume_token(46);
					stmT = stmt();
					switch (jj_ntk==-1?jj_ntk():jj_ntk)
					{
						case 54:
							jj_consume_token(54);
							elseStmt = stmt();
							stm_one = hir.ifStmt(con, stmT, elseStmt);
							break;
						default:
							jj_la1[29] = jj_gen;
							stm_one = hir.ifStmt(con, stmT, null);
					}
					// Set after both branches are parsed, since each nested stmt() clears
					// currentLine, so the if statement carries the line of its own keyword.
					currentLine = t.beginLine;
					break;
				default:
					jj_la1[32] = jj_gen;
					jj_consume_token(-1);
					throw new ParseException();
			}
		}
		if (stm_one != null) ioRoot.dbgHir.print(2, "makeStmt",stm_one.toString());
		stm_one.setLineNumber(currentLine);		//現在行をstm_oneに設定
		currentLine = 0;		//現在行をクリア
		{if (true) return stm_one;}

		throw new Error("Missing return statement in function");
	}

	final public Exp conditionalExpression() throws ParseException {
		Exp eLeft;
		Exp eRight;
		Exp eCT;
		int op;
		// Exactly one comparison between two expressions; there is no chaining and no logical
		// operators.
		eLeft = expression();
		op = comparisonOperator();
		eRight = expression();
		eCT = hir.exp(op,eLeft,eRight);
		ioRoot.dbgHir.print(2, "makeConditionalExp",eCT.toString());
		{if (true) return eCT;}

		throw new Error("Missing return statement in function");
	}

	final public int comparisonOperator() throws ParseException {
		int op;
		// Token kinds 55 to 60 map to operator codes 51 to 56, each code being the kind minus 4;
		// for example, kind 57 gives 53.
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 55:
				jj_consume_token(55);
				op=51;
				break;
			case 56:
				jj_consume_token(56);
				op=52;
				break;
			case 57:
				jj_consume_token(57);
				op=53;
				break;
			case 58:
				jj_consume_token(58);
				op=54;
				break;
			case 59:
				jj_consume_token(59);
				op=55;
				break;
			case 60:
				jj_consume_token(60);
				op=56;
				break;
			default:
				jj_la1[33] = jj_gen;
				jj_consume_token(-1);
				throw new ParseException();
		}
		{if (true) return op;}

		throw new Error("Missing return statement in function");
	}

	final public Exp expression() throws ParseException {
		Exp eSumL;
		Exp eSumR;
		// Builds left-associative trees: a 61 b 62 c becomes exp(39, exp(38, a, b), c).
		eSumL = term();
		label_10:
		while (true)
		{
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 61:
				case 62:
					break;
				default:
					jj_la1[34] = jj_gen;
					break label_10;
			}
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 61:
					jj_consume_token(61);
					eSumR = term();
					eSumL = hir.exp(38,eSumL,eSumR);
					break;
				case 62:
					jj_consume_token(62);
					eSumR = term();
					eSumL = hir.exp(39,eSumL,eSumR);
					break;
				default:
					jj_la1[35] = jj_gen;
					jj_consume_token(-1);
					throw new ParseException();
			}
		}
		{if (true) return eSumL;}

		throw new Error("Missing return statement in function");
	}

	final public Exp term() throws ParseException {
		Exp eMulL;
		Exp eMulR;
		// The same left-associative loop one level tighter than expression(), with kinds 63 and 64
		// mapped to codes 41 and 42, so these bind before 61 and 62.
		eMulL = factor();
		label_11:
		while (true)
		{
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 63:
				case 64:
					break;
				default:
					jj_la1[36] = jj_gen;
					break label_11;
			}
			switch (jj_ntk==-1?jj_ntk():jj_ntk)
			{
				case 63:
					jj_consume_token(63);
					eMulR = factor();
					eMulL = hir.exp(41,eMulL, eMulR);
					break;
				case 64:
					jj_consume_token(64);
					eMulR = factor();
					eMulL = hir.exp(42,eMulL, eMulR);
					break;
				default:
					jj_la1[37] = jj_gen;
					jj_consume_token(-1);
					throw new ParseException();
			}
		}
		{if (true) return eMulL;}

		throw new Error("Missing return statement in function");
	}

	final public Exp factor() throws ParseException {
		Exp n;
		Token tok;
		Exp factEx;
		Exp v;
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 16:
				jj_consume_token(16);
				IntConst i_int12 = sym.intConst(12L, symRoot.typeInt);
				n = hir.constNode(i_int12);
				{if (true) return n;}
				break;
			case 30:
			case 31:
			case 32:
			case 34:
				v = variable();
				{if (true) return v;}
				break;
			case 35:
				tok = jj_consume_token(35);
				// An integer literal is parsed as a long but typed as int; a literal beyond the
				// long range throws NumberFormatException.
				IntConst i_int = sym.intConst(Long.parseLong(tok.image), symRoot.typeInt);
				n = hir.constNode(i_int);
				{if (true) return n;}
				break;
			case 36:
				tok = jj_consume_token(36);
				// Floating literals are parsed with Double.parseDouble and typed as long double.
				FloatConst f_float = sym.floatConst(Double.parseDouble(tok.image), symRoot.typeLongDouble);
				Exp fT = hir.constNode(f_float);
				{if (true) return fT;}
				break;
			case 41:
				jj_consume_token(41);
				IntConst i_int0 = sym.intConst(0L, symRoot.typeInt);
				n = hir.constNode(i_int0);
				{if (true) return n;}
				break;
			case 61:
				// A leading 61 returns the operand factor unchanged.
				jj_consume_token(61);
				{if (true) return factor();}
				break;
			case 62:
				jj_consume_token(62);
				factEx = factor();
				// A leading 62 wraps the operand in a one-operand node with code 63.
				Exp nE = hir.exp(63, factEx);
				{if (true) return nE;}
				break;
			default:
				jj_la1[38] = jj_gen;
				jj_consume_token(-1);
				throw new ParseException();
		}
		throw new Error("Missing return statement in function");
	}

	final public Exp variable() throws ParseException {
		Exp eR;
		Token name;
		Exp idV = null;
		Var var;
		VarNode vLH = null;
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 30:
				// A kind-30 token makes the operand a function call expression.
				idV = procedureCall();
				break;
			case 31:
			case 32:
				switch (jj_ntk==-1?jj_ntk():jj_ntk)
				{
					case 31:
						// Kind 31 or 32 prefixes are consumed and not recorded; the variable after
						// them is returned as is.
						jj_consume_token(31);
						break;
					case 32:
						jj_consume_token(32);
						break;
					default:
						jj_la1[39] = jj_gen;
						jj_consume_token(-1);
						throw new ParseException();
				}
				idV = variable();
				break;
			case 34:
				name = jj_consume_token(34);
				// Only the first name in a statement records its line, because stmt() clears
				// currentLine back to 0 afterwards.
				if (currentLine == 0) currentLine = name.beginLine;
				var = (Var) symRoot.symTableCurrent.search(name.image.intern());
				// A null search result fails instanceof, so an undeclared name is reported and
				// then defined as an int variable.
				if (!(var instanceof Var)) {
					recoveredError("undeclared variable " + name.image, name.beginLine);
					var = sym.defineVar(name.image, symRoot.typeInt);
				}
				vLH = hir.varNode(var);
				switch (jj_ntk==-1?jj_ntk():jj_ntk)
				{
					case 47:
						jj_consume_token(47);
						eR = expression();
						jj_consume_token(48);
						// Pointer-typed variables, such as array parameters, are dereferenced with
						// contentsExp before subscripting; vectors are subscripted directly.
						if (var.getSymType() instanceof PointerType)
						{
							idV = hir.subscriptedExp(hir.contentsExp(vLH),eR);
							ioRoot.dbgHir.print(4,"makeVariable",idV.toString());
							{
								if (true) return idV;
							}
							break;
						}
						idV = hir.subscriptedExp(vLH,eR);
						ioRoot.dbgHir.print(4, "makeVariable", idV.toString());
						{
							if (true) return idV;
						}
						break;
					default:
						jj_la1[40] = jj_gen;
						// A bare vector name is wrapped with code 64, the same wrapper used for
						// callees; other variables are returned as plain VarNodes.
						if (var.getSymType() instanceof VectorType)
						{
							idV = hir.exp(64, vLH);
							ioRoot.dbgHir.print(4, "makeVariable", idV.toString());
							{
								if (true) return idV;
							}
							break;
						}
						idV = vLH;
						ioRoot.dbgHir.print(4, "makeVariable", idV.toString());
						{
							if (true) return idV;
						}
				}
				break;
			default:
				jj_la1[41] = jj_gen;
				jj_consume_token(-1);
				throw new ParseException();
		}
		ioRoot.dbgHir.print(4, "makeVariable", idV.toString());
		{
			if (true) return idV;
		}
		throw new Error("Missing return statement in function");
	}

	final public Exp callExpr() throws ParseException {
		Token name;
		Exp f;
		// Unlike procedureCall, the callee is a kind-34 token whose whole image is the name, and
		// the arguments sit between 45 and 46.
		name = jj_consume_token(34);
		String funcName = name.image.intern();
		Subp sp_proc = null;

		// As in procedureCall, the call's line is recorded unconditionally, and an undeclared
		// callee is reported and defined as int.
		currentLine = name.beginLine;
		sp_proc = (Subp) symRoot.symTableCurrent.search(funcName, Sym.KIND_SUBP);

		if (sp_proc == null) {
			recoveredError("undeclared subprogram " + funcName, name.beginLine);
			sp_proc = sym.defineSubp(funcName, symRoot.typeInt);
		}

		IrList argList = hir.irList();            //引数リストを用意

		jj_consume_token(45);
		switch (jj_ntk==-1?jj_ntk():jj_ntk)
		{
			case 16:
			case 30:
			case 31:
			case 32:
			case 34:
			case 35:
			case 36:
			case 41:
			case 61:
			case 62:
				f = expression();
				argList.add(f);            //引数リストに追加
				label_12:
				while (true) {
					switch (jj_ntk==-1?jj_ntk():jj_ntk)
					{
						case 50:
							break;
						default:
							jj_la1[42] = jj_gen;
							break label_12;
					}
					jj_consume_token(50);
					f = expression();
					argList.add(f);        //引数リストに追加
				}
				break;
			default:
				jj_la1[43] = jj_gen;
		}
		jj_consume_token(46);

		// The callee and arguments are combined the same way procedureCall does.
		Exp ex_fun = hir.exp(64, hir.subpNode(sp_proc));
		Exp f_all;
		f_all = hir.functionExp(ex_fun, argList);
		{
			if (true) return f_all;
		}        //f_allがfunctionExpの戻り値

		throw new Error("Missing return statement in function");
	}

	/*
     * Procedure for error recovery
     */
	void recoveredError( String msg, int line ) throws ParseException {
		if ( line > 0 )	ioRoot.msgRecovered.put( msg + " line " + line );
		else			ioRoot.msgRecovered.put( msg );
	}

	private boolean jj_2_1(int xla) {
		// Sets the token budget and starts scanning just after the current token. jj_3_1 returns
		// true on mismatch, so the result is negated, and a LookaheadSuccess means the budget ran
		// out with every token matching.
		jj_la = xla; jj_lastpos = jj_scanpos = token;
		try { return !jj_3_1(); }
		catch(LookaheadSuccess ls) { return true; }
		finally { jj_save(0, xla); }
	}

	private boolean jj_2_2(int xla) {
		jj_la = xla; jj_lastpos = jj_scanpos = token;
		// For example, with a budget of 2 and input 34 49: scanning 34 uses one token, probing for
		// 47 reads 49 and fails, and rescanning 49 as the assignment token leaves the budget at
		// zero, so success is thrown.
		try { return !jj_3_2(); }
		catch(LookaheadSuccess ls) { return true; }
		finally { jj_save(1, xla); }
	}

	private boolean jj_3R_33() {
		// Each scan routine returns true on mismatch and false on match.
		if (jj_scan_token(36)) return true;
		return false;
	}

	private boolean jj_3R_32() {
		if (jj_scan_token(35)) return true;
		return false;
	}

	private boolean jj_3R_31() {
		if (jj_scan_token(16)) return true;
		return false;
	}

	private boolean jj_3R_30() {
		if (jj_3R_15()) return true;
		return false;
	}

	private boolean jj_3R_29() {
		if (jj_scan_token(62)) return true;
		return false;
	}

	// Tries each token that can start a factor in turn, rewinding jj_scanpos before each
	// alternative; true only if none match.
	private boolean jj_3R_27() {
		Token xsp;
		xsp = jj_scanpos;
		if (jj_3R_28()) {
			jj_scanpos = xsp;
			if (jj_3R_29()) {
				jj_scanpos = xsp;
				if (jj_3R_30()) {
					jj_scanpos = xsp;
					if (jj_3R_31()) {
						jj_scanpos = xsp;
						if (jj_3R_32()) {
							jj_scanpos = xsp;
							if (jj_3R_33()) {
								jj_scanpos = xsp;
								if (jj_3R_34()) return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	private boolean jj_3R_28() {
		if (jj_scan_token(61)) return true;
		return false;
	}

	private boolean jj_3_1() {
		// The lookahead for externalDecl: kind 29, then 34, then 52.
		if (jj_3R_14()) return true;
		return false;
	}

	private boolean jj_3R_22() {
		if (jj_scan_token(47)) return true;
		return false;
	}

	private boolean jj_3R_24() {
		if (jj_3R_25()) return true;
		return false;
	}

	private boolean jj_3R_26() {
		if (jj_3R_27()) return true;
		return false;
	}

	// A call needs kind 30, an optional argument start (only its first token is checked), and 46.
	private boolean jj_3R_21() {
		if (jj_scan_token(30)) return true;
		Token xsp;
		xsp = jj_scanpos;
		if (jj_3R_24()) jj_scanpos = xsp;
		if (jj_scan_token(46)) return true;
		return false;
	}

	private boolean jj_3R_25() {
		if (jj_3R_26()) return true;
		return false;
	}

	// A name followed either by a 47 subscript start or by nothing; the empty alternative means a
	// plain name always matches.
	private boolean jj_3R_20() {
		if (jj_scan_token(34)) return true;
		Token xsp;
		xsp = jj_scanpos;
		if (jj_3R_22()) {
			jj_scanpos = xsp;
			if (jj_3R_23()) return true;
		}
		return false;
	}

	private boolean jj_3R_17() {
		if (jj_scan_token(52)) return true;
		return false;
	}

	// A 31 or 32 prefix followed by another variable form.
	private boolean jj_3R_19() {
		Token xsp;
		xsp = jj_scanpos;
		if (jj_scan_token(31)) {
			jj_scanpos = xsp;
			if (jj_scan_token(32)) return true;
		}
		if (jj_3R_15()) return true;
		return false;
	}

	private boolean jj_3_2() {
		// Succeeds when a variable form is followed by kind 49.
		if (jj_3R_15()) return true;
		if (jj_scan_token(49)) return true;
		return false;
	}

	private boolean jj_3R_18() {
		if (jj_3R_21()) return true;
		return false;
	}

	private boolean jj_3R_23() {
		// The empty alternative, which matches without consuming anything.
		return false;
	}

	// The variable alternatives, in the order variable() checks them: call, prefixed variable,
	// then name.
	private boolean jj_3R_15() {
		Token xsp;
		xsp = jj_scanpos;
		if (jj_3R_18()) {
			jj_scanpos = xsp;
			if (jj_3R_19()) {
				jj_scanpos = xsp;
				if (jj_3R_20()) return true;
			}
		}
		return false;
	}

	private boolean jj_3R_14() {
		if (jj_scan_token(29)) return true;
		if (jj_3R_16()) return true;
		if (jj_3R_17()) return true;
		return false;
	}

	private boolean jj_3R_16() {
		if (jj_scan_token(34)) return true;
		return false;
	}

	private boolean jj_3R_34() {
		if (jj_scan_token(41)) return true;
		return false;
	}

  // Supplies new tokens whenever the linked list runs out.
  public JostarParserTokenManager token_source;
  SimpleCharStream jj_input_stream;
  // token is the last consumed token, and its next chain holds any tokens already read ahead;
  // jj_nt is the peeked next token.
  public Token token, jj_nt;		//token を parser が使う instance
  // Cached kind of the next token, with -1 meaning it must be fetched again; every consume resets
  // it.
  private int jj_ntk;
  private Token jj_scanpos, jj_lastpos;
  private int jj_la;
  private boolean jj_lookingAhead = false;
  private boolean jj_semLA;
  // Counts consumed tokens; a choice point stamped with the current value failed at the current
  // position.
  private int jj_gen;
  // One stamp per choice point, indexed by the constants used as jj_la1[k]; -1 means never
  // reached.
  private final int[] jj_la1 = new int[44];
  // For each choice point these three bitsets give the expected kinds: bit j of the first is kind
  // j, of the second kind 32+j, and of the third kind 64+j.
  static private int[] jj_la1_0;
  static private int[] jj_la1_1;
  static private int[] jj_la1_2;
  static {
      jj_la1_init_0();
      jj_la1_init_1();
      jj_la1_init_2();
   }
   private static void jj_la1_init_0() {
	  jj_la1_0 = new int[] {805306368,805306368,-1958144,-1958144,0,311296,16384,16384,536870912,0,16384,16384,8192,1610612736,Integer.MIN_VALUE,-1073741824,Integer.MIN_VALUE,0,-1073676288,25165824,536870912,-1062993920,67371008,0,0,0,0,0,0,0,-1062993920,-1073676288,10747904,0,0,0,0,0,-1073676288,Integer.MIN_VALUE,0,-1073741824,0,-1073676288,};
	}
    private static void jj_la1_init_1() {
	   jj_la1_1 = new int[] {0,0,7,7,516,40964,0,8196,0,262144,0,8196,0,0,1,7,3,262144,1610613277,0,0,2097157,0,4,262144,32768,262144,4,32768,4194304,2097157,1610613277,2097156,528482304,1610612736,1610612736,Integer.MIN_VALUE,Integer.MIN_VALUE,1610613277,1,32768,5,262144,1610613277,};
	}
    private static void jj_la1_init_2() {
	   jj_la1_2 = new int[] {0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x1,0x1,0x0,0x0,0x0,0x0,0x0,0x0,};
	}
  // One chain of call records for each syntactic lookahead, jj_2_1 and jj_2_2.
  private final JJCalls[] jj_2_rtns = new JJCalls[2];
  private boolean jj_rescan = false;
  // Counts successful consumes; on passing 100 it is cleared, and stale cached first tokens in the
  // call records are dropped.
  private int jj_gc = 0;

  public JostarParser(java.io.InputStream stream) {
     this(stream, null);
  }

  public JostarParser(java.io.InputStream stream, String encoding) {
    // An unsupported encoding name is rethrown as a RuntimeException.
    try { jj_input_stream = new SimpleCharStream(stream, encoding, 1, 1); } catch(java.io.UnsupportedEncodingException e) { throw new RuntimeException(e); }
    token_source = new JostarParserTokenManager(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    // Every choice point starts at -1 so none is counted as failed at generation 0.
    for (int i = 0; i < 44; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  public void ReInit(java.io.InputStream stream) {
	    ReInit(stream, null);
  }

  public void ReInit(java.io.InputStream stream, String encoding) {
  // Resets the token list, generation and lookahead records for a new input; the symbol and HIR
  // roots are left as they were.
  try { jj_input_stream.ReInit(stream, encoding, 1, 1); } catch(java.io.UnsupportedEncodingException e) { throw new RuntimeException(e); }
	token_source.ReInit(jj_input_stream);
	token = new Token();
	jj_ntk = -1;
	jj_gen = 0;
	for (int i = 0; i < 44; i++) jj_la1[i] = -1;
	for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  public JostarParser(java.io.Reader stream) {
    jj_input_stream = new SimpleCharStream(stream, 1, 1);
    token_source = new JostarParserTokenManager(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 44; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  public void ReInit(java.io.Reader stream) {
    jj_input_stream.ReInit(stream, 1, 1);
    token_source.ReInit(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 44; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  public JostarParser(JostarParserTokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 44; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  public void ReInit(JostarParserTokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 44; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  private Token jj_consume_token(int kind) throws ParseException {
    Token oldToken;
    // Advances along the read-ahead chain when a token is already there, otherwise fetches a new
    // one.
    if ((oldToken = token).next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
    jj_ntk = -1;
    if (token.kind == kind) {
      jj_gen++;
      if (++jj_gc > 100) {
        jj_gc = 0;
        for (int i = 0; i < jj_2_rtns.length; i++) {
          JJCalls c = jj_2_rtns[i];
          while (c != null) {
            // Records from an older generation lose their first token so the tokens they held can
            // be released.
            if (c.gen < jj_gen) c.first = null;
            c = c.next;
          }
        }
      }
      return token;
    }
    // On mismatch, token goes back to the last good token so the exception reports the right
    // position, and the expected kind is recorded for generateParseException.
    token = oldToken;
    jj_kind = kind;
    throw generateParseException();
  }

  // Thrown as an Error to unwind the nested scan routines at once when the lookahead budget is
  // used up with everything matching.
  static private final class LookaheadSuccess extends Error { }
  final private LookaheadSuccess jj_ls = new LookaheadSuccess();
  private boolean jj_scan_token(int kind) {
    // At the furthest token scanned so far, moving on costs one unit of budget and may fetch a new
    // token; behind it, the scan just follows the existing chain.
    if (jj_scanpos == jj_lastpos) {
      jj_la--;
      if (jj_scanpos.next == null) {
        jj_lastpos = jj_scanpos = jj_scanpos.next = token_source.getNextToken();
      } else {
        jj_lastpos = jj_scanpos = jj_scanpos.next;
      }
    } else {
      jj_scanpos = jj_scanpos.next;
    }
    // During jj_rescan_token, each probed kind is logged with its distance from token so longer
    // expected sequences can be reported.
    if (jj_rescan) {
      int i = 0; Token tok = token;
      while (tok != null && tok != jj_scanpos) { i++; tok = tok.next; }
      if (tok != null) jj_add_error_token(kind, i);
    }
    if (jj_scanpos.kind != kind) return true;
    // A match that reaches the last budgeted token ends the lookahead as a success.
    if (jj_la == 0 && jj_scanpos == jj_lastpos) throw jj_ls;
    return false;
  }

  public final Token getNextToken() {
    if (token.next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
    jj_ntk = -1;
    jj_gen++;
    return token;
  }

  public final Token getToken(int index) {
    // While looking ahead, indexing starts from the scan position rather than the consumed token;
    // index 0 returns the start token itself.
    Token t = jj_lookingAhead ? jj_scanpos : token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) t = t.next;
      else t = t.next = token_source.getNextToken();
    }
    return t;
  }

  // Peeks at the next token's kind without consuming it, fetching the token if needed, and caches
  // the kind in jj_ntk.
  private int jj_ntk() {
    if ((jj_nt=token.next) == null)
      return (jj_ntk = (token.next=token_source.getNextToken()).kind);
    else
      return (jj_ntk = jj_nt.kind);
  }

  private java.util.List jj_expentries = new java.util.ArrayList();
  private int[] jj_expentry;
  private int jj_kind = -1;
  private int[] jj_lasttokens = new int[100];
  private int jj_endpos;

  private void jj_add_error_token(int kind, int pos) {
    // Sequences are built from the kinds seen at positions 1, 2 and so on. A kind at a position
    // that does not extend the current sequence closes it and stores it if no equal sequence
    // exists. Positions of 100 or more are ignored.
    if (pos >= 100) return;
    if (pos == jj_endpos + 1) {
      jj_lasttokens[jj_endpos++] = kind;
    } else if (jj_endpos != 0) {
      jj_expentry = new int[jj_endpos];
      for (int i = 0; i < jj_endpos; i++) {
        jj_expentry[i] = jj_lasttokens[i];
      }
      boolean exists = false;
      for (java.util.Iterator it = jj_expentries.iterator(); it.hasNext();) {
        int[] oldentry = (int[])(it.next());
        if (oldentry.length == jj_expentry.length) {
          exists = true;
          for (int i = 0; i < jj_expentry.length; i++) {
            if (oldentry[i] != jj_expentry[i]) {
              exists = false;
              break;
            }
          }
          if (exists) break;
        }
      }
      if (!exists) jj_expentries.add(jj_expentry);
      if (pos != 0) jj_lasttokens[(jj_endpos = pos) - 1] = kind;
    }
  }

  public ParseException generateParseException() {
    jj_expentries.clear();
    // There are 65 kinds, 0 to 64, covered by the three bitsets; the kind that failed in
    // jj_consume_token is included first.
    boolean[] la1tokens = new boolean[65];
    if (jj_kind >= 0) {
      la1tokens[jj_kind] = true;
      jj_kind = -1;
    }
    for (int i = 0; i < 44; i++) {
      // Only choice points stamped with the current generation failed at this token, so only their
      // expected kinds are collected.
      if (jj_la1[i] == jj_gen) {
        for (int j = 0; j < 32; j++) {
          if ((jj_la1_0[i] & (1<<j)) != 0) {
            la1tokens[j] = true;
          }
          if ((jj_la1_1[i] & (1<<j)) != 0) {
            la1tokens[32+j] = true;
          }
          if ((jj_la1_2[i] & (1<<j)) != 0) {
            la1tokens[64+j] = true;
          }
        }
      }
    }
    for (int i = 0; i < 65; i++) {
      if (la1tokens[i]) {
        jj_expentry = new int[1];
        jj_expentry[0] = i;
        jj_expentries.add(jj_expentry);
      }
    }
    jj_endpos = 0;
    // Replays the saved lookaheads to add multi-token sequences, then flushes the last partial
    // sequence.
    jj_rescan_token();
    jj_add_error_token(0, 0);
    int[][] exptokseq = new int[jj_expentries.size()][];
    for (int i = 0; i < jj_expentries.size(); i++) {
      exptokseq[i] = (int[])jj_expentries.get(i);
    }
    return new ParseException(token, exptokseq, tokenImage);
  }

  public final void enable_tracing() {
  }

  public final void disable_tracing() {
  }

  private void jj_rescan_token() {
    // The flag makes jj_scan_token log the kinds it probes.
    jj_rescan = true;
    for (int i = 0; i < 2; i++) {
    try {
      JJCalls p = jj_2_rtns[i];
      do {
        // A record whose gen lies beyond the current generation still reaches past this token, so
        // it is replayed from its first token with its budget.
        if (p.gen > jj_gen) {
          jj_la = p.arg; jj_lastpos = jj_scanpos = p.first;
          switch (i) {
            case 0: jj_3_1(); break;
            case 1: jj_3_2(); break;
          }
        }
        p = p.next;
      } while (p != null);
      } catch(LookaheadSuccess ls) { }
    }
    jj_rescan = false;
  }

  private void jj_save(int index, int xla) {
    JJCalls p = jj_2_rtns[index];
    // Reuses the first record that no longer reaches past the current generation, appending a new
    // one if all are still live.
    while (p.gen > jj_gen) {
      if (p.next == null) { p = p.next = new JJCalls(); break; }
      p = p.next;
    }
    // gen marks how far the scan got: with xla 3 and one unit left unused, gen is jj_gen plus 2.
    p.gen = jj_gen + xla - jj_la; p.first = token; p.arg = xla;
  }

  // A singly linked record of one lookahead attempt: its reach, start token and budget.
  static final class JJCalls {
    int gen;
    Token first;
    int arg;
    JJCalls next;
  }

}
