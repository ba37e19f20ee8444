/*
 * Stand-in for COINS (not served by any registry): only what JostarParser calls. A type is a
 * symbol named by how it reads, such as "int" or "char*".
 */
package coins.sym;

public class Type extends Sym {

	public Type(String name) {
		super(null, name, KIND_TYPE, null);
	}
}
