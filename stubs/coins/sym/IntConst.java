/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.sym;

public class IntConst extends Sym {

	IntConst(long value, Type type) {
		super(null, String.valueOf(value), KIND_CONST, type);
	}
}
