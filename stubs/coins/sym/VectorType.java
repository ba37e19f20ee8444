/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.sym;

public class VectorType extends Type {

	VectorType(String name) {
		super(name);
	}
}
