/*
 * Stand-in for COINS (not served by any registry): only what JostarParser calls. Messages and
 * trace lines go to the stream given at construction.
 */
package coins;

import java.io.PrintStream;

public class IoRoot {

	public final Trace dbgHir;
	public final Messages msgRecovered;

	/** traceLevel 0 traces nothing; a higher level lets through each print at or under it. */
	public IoRoot(PrintStream err, int traceLevel) {
		dbgHir = new Trace(err, traceLevel);
		msgRecovered = new Messages(err);
	}

	public static class Trace {
		private final PrintStream out;
		private final int traceLevel;

		Trace(PrintStream out, int traceLevel) {
			this.out = out;
			this.traceLevel = traceLevel;
		}

		public void print(int level, String where, String text) {
			if (level <= traceLevel) out.println(where + ": " + text);
		}
	}

	/** Errors that the parser reports and recovers from. */
	public static class Messages {
		private final PrintStream out;
		private int count;

		Messages(PrintStream out) {
			this.out = out;
		}

		public void put(String message) {
			out.println(message);
			count++;
		}

		public int count() {
			return count;
		}
	}
}
