/* Stand-in for COINS (not served by any registry): only what JostarParser calls. A list node. */
package coins.ir;

import coins.ir.hir.HIR;

public class IrList extends HIR {

	public IrList() {
		super("list", null);
	}

	public void add(HIR element) {
		kids.add(element);
	}
}
