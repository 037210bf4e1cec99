/*
 * Starts a new JVM for every feed, running Driver.main with the scratch folder's config as its
 * argument and the scratch folder as its working directory. The whole input is written to the
 * process's standard input, which is then closed; the helper waits up to 60 seconds and returns
 * the merged output captured in a temp file. Calls share state only through files under dir. The
 * constructor points catalog, work and store into dir, and read, write and file resolve paths
 * relative to dir.
 */
package com.elnezo.schema;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Runs the shell, Driver.main, in a child JVM inside a scratch folder, its script on standard input. */
class Shell {
	/**
	 * A shared schema of two vertices, one directed edge and one graph. Tests prefix it to their
	 * scripts when they need existing types.
	 */
	static final String SCHEMA =
		"create vertex person(primary_id id uint32, name string compress, age uint32 default 18)\n"
		+ "create vertex company(primary_id cid string not null)\n"
		+ "create directed edge works_at(from person, to company, since uint32)\n"
		+ "create graph social(person, company, works_at)\n";

	final File dir;
	final File config;
	/**
	 * Exit status of the most recent feed call.
	 */
	int exitCode;

	Shell(File dir) throws IOException {
		this.dir = dir;
		this.config = new File(dir, "elnezo.conf");
		// The work/log folder exists before any shell runs. The WorkDir line's trailing "/work/"
		// is relied on by a test that rewrites it.
		new File(dir, "work/log").mkdirs();
		write("elnezo.conf", "CatalogDir=" + dir + "/catalog\nDotDir=/usr/bin\nWorkDir=" + dir + "/work/\n"
			+ "GraphStoreDir=" + dir + "/store\nGSELoaderConfig=" + config + "\n"
			+ "CanonnicalLoader=" + new File("stubs/canonical_loader").getAbsolutePath() + "\n");
	}

	/** Feeds the lines and a final quit to a new shell; returns all it printed. */
	String run(String script) throws Exception {
		// The leading newline ends a last statement that has no line break of its own before quit
		// is read.
		return feed(script + "\nquit\n");
	}

	/** Feeds the input to a new shell and closes it; returns all the shell printed. */
	String feed(String input) throws Exception {
		// The capture file sits inside dir, so it is read by name like any other scratch file and
		// is removed with the folder.
		File out = File.createTempFile("shell", ".out", dir);
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
			"-cp", System.getProperty("java.class.path"), "com.elnezo.schema.Driver", config.getPath());
		// Merging error output means parse and load errors appear in the returned text.
		pb.directory(dir).redirectErrorStream(true).redirectOutput(out);
		Process p = pb.start();
		// Closing standard input gives the shell end of input, which is the only way a feed
		// without quit can finish.
		try (OutputStream in = p.getOutputStream()) {
			in.write(input.getBytes(StandardCharsets.UTF_8));
		}
		// A shell that never ends fails the test after 60 seconds with its output so far, instead
		// of hanging.
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			throw new AssertionError("shell did not quit:\n" + read(out.getName()));
		}
		exitCode = p.exitValue();
		return read(out.getName());
	}

	File file(String path) {
		return new File(dir, path);
	}

	String read(String path) throws IOException {
		return new String(Files.readAllBytes(file(path).toPath()), StandardCharsets.UTF_8);
	}

	void write(String path, String text) throws IOException {
		// The parent always exists, because the path resolves inside dir; creating it lets write
		// target new subfolders.
		file(path).getParentFile().mkdirs();
		Files.write(file(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static void assertHas(String out, String... parts) {
		for (String part : parts)
			assertTrue("missing <" + part + "> in:\n" + out, out.contains(part));
	}

	static void assertHasNot(String out, String... parts) {
		for (String part : parts)
			assertFalse("unexpected <" + part + "> in:\n" + out, out.contains(part));
	}
}
