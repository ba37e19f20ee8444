/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.sym;

public class FloatConst extends Sym {

	FloatConst(double value, Type type) {
		super(null, String.valueOf(value), KIND_CONST, type);
	}
}
