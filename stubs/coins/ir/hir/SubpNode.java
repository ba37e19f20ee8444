/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.ir.hir;

import coins.sym.Subp;

public class SubpNode extends Exp {

	SubpNode(Subp subp) {
		super("subp", subp);
	}
}
