/*
 * Stand-in for COINS (not served by any registry): only what JostarParser calls. Its symbol type
 * is the return type; closing the header fixes the parameter types into the listed signature.
 */
package coins.sym;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Subp extends Sym {

	private final List<Param> params = new ArrayList<>();
	private String signature;

	Subp(String name, Type returnType) {
		super(null, name, KIND_SUBP, returnType);
	}

	public void addParam(Param param) {
		params.add(param);
	}

	public void closeSubpHeader() {
		signature = symType + "(" + params.stream().map(p -> String.valueOf(p.symType)).collect(Collectors.joining(", ")) + ")";
	}

	/** A header with no body to follow, such as printf's. */
	public void closeSubpPrototype() {
		closeSubpHeader();
		signature += " prototype";
	}

	@Override
	String typeText() {
		return signature != null ? signature : super.typeText();
	}
}
