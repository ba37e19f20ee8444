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

	@TempDir
	Path dir;

	/** What a run of the driver printed and returned. */
	record Run(int status, String out, String err) {}

	Run run(String... args) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		int status = JostarDriver.run(args, new PrintStream(out, true), new PrintStream(err, true));
		return new Run(status, out.toString(), err.toString());
	}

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
				+ "  printf( subp int(char*) prototype visibility 1\n"), r.out());
	}

	@Test
	void syntaxErrorPrintsTheLineAndFails() throws IOException {
		Run r = compile("auto {\n\tx: i32 = (\n}\n");
		assertEquals(1, r.status());
		assertTrue(r.err().startsWith("Encountered \" \"(\" \"( \"\" at line 2, column 11."), r.err());
		assertEquals("", r.out());
	}
}
