/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.ir.hir;

public class Stmt extends HIR {

	private int lineNumber;

	Stmt(String opName, HIR... kids) {
		super(opName, null, kids);
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

	@Override
	String label() {
		return lineNumber > 0 ? super.label() + " line " + lineNumber : super.label();
	}
}
