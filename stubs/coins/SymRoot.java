/*
 * Stand-in for COINS (not served by any registry): only what JostarParser calls. Holds the symbol
 * factory, the root and current symbol tables and the basic types.
 */
package coins;

import coins.sym.Sym;
import coins.sym.SymTable;
import coins.sym.Type;

public class SymRoot {

	public final Sym sym = new Sym(this);
	public final SymTable symTableRoot = new SymTable(this, null, null);
	/** The table that symbols are defined in; pushSymTable and popSymTable move it. */
	public SymTable symTableCurrent = symTableRoot;

	public final Type typeInt = new Type("int");
	public final Type typeChar = new Type("char");
	public final Type typeLongLong = new Type("long long");
	public final Type typeShort = new Type("short");
	public final Type typeLong = new Type("long");
	public final Type typeVoid = new Type("void");
	public final Type typeLongDouble = new Type("long double");
	public final Type typeFloat = new Type("float");
	public final Type typeDouble = new Type("double");
	public final Type typeU_LongLong = new Type("unsigned long long");
	public final Type typeU_Short = new Type("unsigned short");
	public final Type typeU_Int = new Type("unsigned int");
	public final Type typeU_Long = new Type("unsigned long");
	public final Type typeBool = new Type("bool");
	public final Type typeU_Char = new Type("unsigned char");
}
