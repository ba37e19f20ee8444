/*
 * Stand-in for COINS (not served by any registry): only what JostarParser calls. Tables form a
 * tree under symRoot.symTableRoot; each table but the root is owned by a symbol.
 */
package coins.sym;

import coins.SymRoot;
import java.util.ArrayList;
import java.util.List;

public class SymTable {

	private final SymRoot symRoot;
	private final SymTable parent;
	private final Sym owner;
	private final List<Sym> symbols = new ArrayList<>();
	private final List<SymTable> children = new ArrayList<>();

	public SymTable(SymRoot symRoot, SymTable parent, Sym owner) {
		this.symRoot = symRoot;
		this.parent = parent;
		this.owner = owner;
	}

	void add(Sym symbol) {
		symbols.add(symbol);
	}

	/** Makes a child of this table, owned by owner, and makes it current. */
	public SymTable pushSymTable(Sym owner) {
		SymTable child = new SymTable(symRoot, this, owner);
		children.add(child);
		symRoot.symTableCurrent = child;
		return child;
	}

	/** Makes this table's parent current. */
	public void popSymTable() {
		symRoot.symTableCurrent = parent;
	}

	/** The latest symbol of that name in this table, else in its nearest ancestor that has one. */
	public Sym search(String name) {
		return find(name, null);
	}

	public Sym search(String name, int kind) {
		return find(name, kind);
	}

	private Sym find(String name, Integer kind) {
		for (SymTable table = this; table != null; table = table.parent) {
			for (int i = table.symbols.size() - 1; i >= 0; i--) {
				Sym s = table.symbols.get(i);
				if (s.name.equals(name) && (kind == null || s.kind == kind)) return s;
			}
		}
		return null;
	}

	/** This table and the tables under it, without a final line break. */
	@Override
	public String toString() {
		return toString("");
	}

	private String toString(String indent) {
		StringBuilder text = new StringBuilder(indent).append("symbol table ").append(owner == null ? "(root)" : owner.name);
		for (Sym s : symbols) {
			text.append('\n').append(indent).append("  ").append(s.name).append(' ').append(s.kindName()).append(' ').append(s.typeText());
			if (s.visibility != 0) text.append(" visibility ").append(s.visibility);
		}
		for (SymTable child : children) text.append('\n').append(child.toString(indent + "  "));
		return text.toString();
	}
}
