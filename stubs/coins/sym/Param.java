/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.sym;

public class Param extends Var {

	Param(String name, Type type) {
		super(name, KIND_PARAM, type);
	}
}
