/* Stand-in for COINS (not served by any registry): only what JostarParser calls. */
package coins.ir.hir;

import coins.ir.IrList;
import coins.sym.Sym;

public class Program extends HIR {

	Program(Sym name, IrList initiation, IrList subpDefinitions) {
		super("program", name, initiation, subpDefinitions);
	}

	public void addSubpDefinition(SubpDefinition definition) {
		kids.add(definition);
	}
}
