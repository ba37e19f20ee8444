/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.sym;

public class PointerType extends Type {

	PointerType(Type pointed) {
		super(pointed + "*");
	}
}
