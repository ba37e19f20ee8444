package alvavik;

import coins.HirRoot;
import coins.IoRoot;
import coins.SymRoot;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Jostar のドライバ.
 * <p>
 * {@code java alvavik.JostarDriver [-trace=N] FILE}: COINS の root を作り、FILE を
 * {@link JostarParser#program()} で解析して、プログラムの HIR と記号表を出力する。
 * </p>
 */
public class JostarDriver {

	public static void main(String[] args) throws IOException {
		System.exit(run(args, System.out, System.err));
	}

	/** Returns the exit status: 1 when the parse failed or an error was reported, else 0. */
	static int run(String[] args, PrintStream out, PrintStream err) throws IOException {
		int traceLevel = 0;
		String file = null;
		for (String arg : args) {
			if (arg.startsWith("-trace=")) traceLevel = Integer.parseInt(arg.substring("-trace=".length()));
			else file = arg;
		}
		if (file == null) {
			err.println("usage: java alvavik.JostarDriver [-trace=N] FILE");
			return 2;
		}
		IoRoot ioRoot = new IoRoot(err, traceLevel);
		SymRoot symRoot = new SymRoot();
		HirRoot hirRoot = new HirRoot();
		try (FileReader fr = new FileReader(file)) {
			new JostarParser(symRoot, hirRoot, ioRoot, fr).program();
		} catch (ParseException | TokenMgrError e) {
			err.println(e.getMessage());
			return 1;
		}
		out.println(hirRoot.programRoot);
		out.println(symRoot.symTableRoot);
		return ioRoot.msgRecovered.count() > 0 ? 1 : 0;
	}
}
