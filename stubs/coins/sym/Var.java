/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.sym;

public class Var extends Sym {

	Var(String name, int kind, Type type) {
		super(null, name, kind, type);
	}
}
