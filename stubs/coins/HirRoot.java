/*
 * Stand-in for COINS (not served by any registry): only what JostarParser calls. Holds the HIR
 * factory and the program's root node.
 */
package coins;

import coins.ir.hir.HIR;

public class HirRoot {

	public final HIR hir = new HIR();
	public HIR programRoot;
}
