/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.ir.hir;

import coins.sym.Subp;

public class SubpDefinition extends HIR {

	SubpDefinition(Subp subp) {
		super("subpDefinition", subp);
	}

	public void setHirBody(BlockStmt body) {
		kids.clear();
		kids.add(body);
	}
}
