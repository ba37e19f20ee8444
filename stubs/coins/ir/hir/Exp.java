/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.ir.hir;

import coins.sym.Sym;

public class Exp extends HIR {

	Exp(String opName, Sym leaf, HIR... kids) {
		super(opName, leaf, kids);
	}
}
