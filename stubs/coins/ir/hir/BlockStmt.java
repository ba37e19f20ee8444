/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.ir.hir;

public class BlockStmt extends Stmt {

	BlockStmt(Stmt first) {
		super("block", first);
	}

	public void addLastStmt(Stmt stmt) {
		kids.add(stmt);
	}
}
