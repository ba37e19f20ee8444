/*
 * Runs JostarDriver.run in-process and captures its output and error text in byte buffers, so each
 * test checks the exit status and the exact printed HIR tree and symbol table. Most tests write a
 * source string to a temporary file and pass its path as the only argument. One test instead reads
 * an example file by a path relative to the working directory.
 */
package alvavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JostarDriverTest {

	/**
	 * JUnit gives each test a fresh temporary directory, which compile writes into.
	 */
	@TempDir
	Path dir;

	/**
	 * The buffers only grow, so a second run in the same test would also return the first run's
	 * text.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final ByteArrayOutputStream err = new ByteArrayOutputStream();

	/** What a run of the driver printed and returned. */
	record Run(int status, String out, String err) {}

	Run run(String... args) throws IOException {
		// The streams flush on each println, so the buffers already hold the text when they are
		// read back.
		int status = JostarDriver.run(args, new PrintStream(out, true), new PrintStream(err, true));
		return new Run(status, out.toString(), err.toString());
	}

	/**
	 * The file name is always the same, so each call overwrites the previous source.
	 */
	Run compile(String source) throws IOException {
		Path file = dir.resolve("test.jostar");
		Files.writeString(file, source);
		return run(file.toString());
	}

	@Test
	void startsOnTheReadmeExample() throws IOException {
		Run r = run("examples/hello.jostar");
		assertEquals(0, r.status(), r.err());
		assertTrue(r.out().startsWith("program\n  subpDefinition main\n"), r.out());
		assertTrue(r.out().contains("\nsymbol table (root)\n  main subp int() visibility 2\n"
				+ "  printf subp int(char*) prototype visibility 1\n"), r.out());
	}

	@Test
	void syntaxErrorPrintsTheLineAndFails() throws IOException {
		// The unclosed parenthesis makes the parser throw. run prints the message and returns 1
		// before writing anything to out.
		Run r = compile("auto {\n\tx: i32 = (\n}\n");
		assertEquals(1, r.status());
		assertTrue(r.err().startsWith("Encountered \" \"(\" \"( \"\" at line 2, column 11."), r.err());
		assertEquals("", r.out());
	}

	@Test
	void blocksFormMainsBodyInSourceOrder() throws IOException {
		Run r = compile("auto {\n\tprintf (\"hello\")\n\tcount: i32 = 2 + 3 * 4\n}\n"
				+ "Point: {\n\tx: i32 = 0\n}\n"
				+ "auto {\n\tauto { n: i8 = 1 }\n\tinner: { auto { report(count) } }\n\tv: [10] = i16\n}\n");
		// Only the HIR part is compared, cut where the symbol table header starts. Statements from
		// both auto blocks follow one another under one block.
		assertEquals("program\n  subpDefinition main\n    block\n"
				+ "      call\n        addr\n          subp printf\n        list\n          decay\n            const \"hello\"\n"
				+ "      assign\n        var count\n        add\n          const 2\n          mult\n            const 3\n            const 4\n"
				+ "      assign\n        var n\n        const 1\n"
				+ "      expStmt\n        function\n          addr\n            subp report\n          list\n            var count\n"
				, r.out().substring(0, r.out().indexOf("symbol table (root)\n")));
		assertTrue(r.out().endsWith("    Point subp int\n    n var short visibility 2\n    report subp int\n"
				+ "    v var int[10] visibility 2\n    symbol table Point\n      x var long visibility 2\n"), r.out());
	}

	@Test
	void undeclaredNamesAndUnknownTypesAreReportedWithTheirLineAndParsingGoesOn() throws IOException {
		Run r = compile("auto {\n\tx: i32 = 1\n\ty: i32 = zz + x\n\tg(zz)\n\tw: q = 1\n\tprintf (\"after\")\n}\n");
		// Each reported error is printed and counted by msgRecovered, so the status is 1 even
		// though parsing finishes and out is still printed.
		assertEquals("undeclared variable zz line 3\nundeclared subprogram g line 4\nundefined type q line 5\n", r.err());
		assertEquals(1, r.status());
		assertTrue(r.out().contains("            const \"after\"\n"), r.out());
		assertTrue(r.out().endsWith("    w var int visibility 2\n"), r.out());
	}

	@Test
	void operatorsGroupFromTheLeftAndMinusNegates() throws IOException {
		Run r = compile("auto {\n\tx: i = 8 - 2 - -1 * +3 / 4\n}\n");
		// 8 - 2 - -1 * +3 / 4 groups as (8 - 2) - ((-1 * 3) / 4), and the unary plus leaves no
		// node.
		assertTrue(r.out().contains("      assign\n        var x\n        sub\n          sub\n            const 8\n            const 2\n"
				+ "          div\n            mult\n              neg\n                const 1\n              const 3\n            const 4\n"
				+ "symbol table"), r.out());
	}

	@Test
	void aDeclaredVectorIsUsedByItsAddress() throws IOException {
		Run r = compile("auto {\n\tv: [3] = u8\n\tn: i8 = 1\n\tprintf(v, n)\n}\n");
		// The vector argument appears as addr of var v, while n appears as a plain var.
		assertTrue(r.out().contains("          list\n            addr\n              var v\n            var n\n"), r.out());
		assertTrue(r.out().contains("    v var unsigned short[3] visibility 2\n"), r.out());
	}
}
