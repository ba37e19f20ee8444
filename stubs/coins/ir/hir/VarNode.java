/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.ir.hir;

import coins.sym.Var;

public class VarNode extends Exp {

	VarNode(Var var) {
		super("var", var);
	}
}
