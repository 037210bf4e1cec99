/*
 * Checks the shell's loading-job statements from start to finish. setUp writes three CSV files and
 * creates the graph schema, and each test then feeds a script to a new shell process through
 * Shell.run. Each test checks both what the shell printed and the files it left in the scratch
 * folder: catalog YAML, job YAML, load log and store. The TemporaryFolder rule gives every test an
 * empty folder, so catalog state carries over only between shell runs inside one test.
 */
package com.elnezo.schema;

import static com.elnezo.schema.Shell.assertHas;
import static com.elnezo.schema.Shell.assertHasNot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The loading statements of the shell, each run through Driver.main and the loader stand-in. */
public class LoadingJobShellTest {
	/**
	 * The person vertex has four columns: id, name, age and a key-value list. The j3 case relies
	 * on that count. knows takes any vertex type at both ends, which is why j9 must name a "from"
	 * vertex.
	 */
	private static final String SCHEMA =
		"create vertex person(primary_id id uint32, name string, age uint32, visits uint32_uint32_kv_list)\n"
		+ "create vertex company(primary_id cid string)\n"
		+ "create directed edge works_at(from person, to company, since uint32)\n"
		+ "create undirected edge knows(from *, to *)\n"
		+ "create graph social(person, company, works_at, knows)\n";
	/**
	 * Mixed-case names such as Load_Social and Social are stored lowercased. Only the person
	 * statement has using options, so ls shows the other two with the defaults separator="," and
	 * header="false".
	 */
	private static final String JOB =
		"create loading job Load_Social for graph Social\n"
		+ "load \"person.csv\" to vertex person values($0, $1, max($2), key($3): val($4) group by ($0))\n"
		+ "  where not_empty($1, \"-\") using separator=\",\", HEADER=\"true\";\n"
		+ "load \"company.csv\" to vertex company values($0);\n"
		+ "load \"works.csv\" to edge works_at values($0, $1, $2);\n"
		+ "end\n";

	/**
	 * Gives each test a fresh root, so no catalog or store is left over from another test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Shell shell;

	@Before
	public void setUp() throws Exception {
		shell = new Shell(tmp.getRoot());
		// The header row plus three data rows gives five columns, $0 to $4; HEADER="true" in JOB
		// makes the load skip the header.
		shell.write("person.csv", "id,name,age,place,days\n1,ann,30,c1,3\n2,bob,40,c2,5\n3,cy,50,c1,7\n");
		shell.write("company.csv", "c1\nc2\n");
		shell.write("works.csv", "1,c1,2010\n2,c2,2015\n3,c1,2020\n");
		// Runs in its own process and quits, so the schema reaches the tests only through the
		// catalog files on disk.
		shell.run(SCHEMA);
	}

	@Test
	public void createLoadingJobStoresTheJob() throws Exception {
		String out = shell.run(JOB + "ls");
		// ls prints the stored job in normalized form: key and val become Key and Val, spacing
		// changes inside the parentheses, the header value is lowercased and default using options
		// are filled in.
		assertHas(out, "Job load_social is created.",
			"  - create loading job load_social for graph social",
			"load \"person.csv\" to vertex person values($0, $1, max($2), Key($3): Val( $4) group by ( $0))"
				+ " where not_empty($1,\"-\") using separator=\",\", header=\"true\";",
			"load \"company.csv\" to vertex company values($0) using separator=\",\", header=\"false\";",
			"load \"works.csv\" to edge works_at values($0, $1, $2) using separator=\",\", header=\"false\";");
		// MaxTokenCount 5 follows from the highest column referenced, $4, plus one.
		assertHas(shell.read("catalog/JobConfigCatalog.yaml"), "JobName: load_social", "GraphName: social",
			"KvAggIndex:", "AggFunc: max", "ConditionFunc: not_empty", "Literal: '-'", "MaxTokenCount: 5");
	}

	@Test
	public void abortDropsTheJobBeingTyped() throws Exception {
		// abort discards the job being typed, so ls lists no jobs.
		String out = shell.run("create loading job j for graph social\n"
			+ "load \"company.csv\" to vertex company values($0);\nabort\nls");
		assertHasNot(out, "Job j is created", "  - create loading job j for");
		assertHas(out, "Loading Jobs:");
		// No job was ever saved, so the job catalog file was never written.
		assertFalse(shell.file("catalog/JobConfigCatalog.yaml").exists());
	}

	@Test
	public void runJobLoadsTheFilesIntoTheStore() throws Exception {
		String out = shell.run(JOB + "run job load_social");
		assertHas(out, "Kick off job load_social", "Job load_social completes!");
		// Counts exclude the person header row, so each file reports its data lines: 3, 2 and 3.
		assertHas(shell.read("work/log/load_output.log"), "person: person.csv: 3 lines",
			"company: company.csv: 2 lines", "works_at: works.csv: 3 lines");
		// The store holds the data rows exactly as they appear in the file, without the header
		// line.
		assertEquals("1,ann,30,c1,3\n2,bob,40,c2,5\n3,cy,50,c1,7\n", shell.read("store/person"));
		assertEquals("1,c1,2010\n2,c2,2015\n3,c1,2020\n", shell.read("store/works_at"));
		assertHas(shell.read("work/load_social.yaml"), "JobName: load_social", "FileName: person.csv");
		assertHas(shell.read("work/social.yaml"), "GraphName: social");
	}

	@Test
	public void runJobWritesTheJobConfigIntoWorkDir() throws Exception {
		// The WorkDir line ends in "/work/\n", so this replace points WorkDir at jobs/ and touches
		// no other config line.
		shell.write("elnezo.conf", shell.read("elnezo.conf").replace("/work/\n", "/jobs/\n"));
		// Gives the new WorkDir the same log subfolder that the Shell constructor creates under
		// work.
		shell.file("jobs/log").mkdirs();
		// log must be deleted before work, because File.delete fails on a non-empty directory. The
		// && stops at the first failure, and the assertion proves the old folder is gone.
		assertTrue(shell.file("work/log").delete() && shell.file("work").delete());
		String out = shell.run(JOB + "run job load_social");
		assertHas(out, "Job load_social completes!");
		assertHas(shell.read("jobs/load_social.yaml"), "JobName: load_social");
		assertEquals("c1\nc2\n", shell.read("store/company"));
	}

	@Test
	public void runJobDryRunAndFirstNLines() throws Exception {
		// The set value is carried into the job YAML as ReportInterval. The dry run still writes
		// the load log but creates no store folder.
		shell.run(JOB + "set dryrun_report_interval = 7\nrun job -dryrun load_social");
		assertHas(shell.read("work/log/load_output.log"), "person: person.csv: 3 lines");
		assertHas(shell.read("work/load_social.yaml"), "DryRun: true", "ReportInterval: 7");
		assertFalse(shell.file("store").exists());

		// A new process reads the job back from the catalog. With -n 2, person stops after two
		// rows; company has only two lines, so it still reports 2.
		String out = shell.run("run job -n 2 load_social");
		assertHas(out, "Please check loading log");
		assertHas(shell.read("work/log/load_output.log"), "person: person.csv: 2 lines", "company: company.csv: 2 lines");
		assertEquals("1,ann,30,c1,3\n2,bob,40,c2,5\n", shell.read("store/person"));
	}

	@Test
	public void clearGraphStoreLetsAJobRunAgain() throws Exception {
		// The second run is refused because the store already holds data. After clear graph store,
		// the third run succeeds.
		String out = shell.run(JOB + "run job load_social\nrun job load_social\nclear graph store\nrun job load_social");
		assertHas(out, "is not empty!", "Run \"clear graph store\" first!", "clearing graph store...");
		// split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of occurrences. The expected 2 covers the first and third runs.
		assertEquals(2, out.split("Job load_social completes!", -1).length - 1);
		// The company rows appear once, so clearing the store removed the first run's data before
		// the reload.
		assertEquals("c1\nc2\n", shell.read("store/company"));
	}

	@Test
	public void dropJobRemovesTheJob() throws Exception {
		// drop job accepts a comma list. The unknown name gets its own message while load_social
		// is still dropped, and the later run job can no longer find it.
		String out = shell.run(JOB + "drop job load_social, nothing\nrun job load_social\nls");
		assertHas(out, "Job load_social is dropped.", "Job nothing could not be found.", "cannot find job load_social");
		assertHasNot(out, "create loading job load_social for");
		// Dropping the only job also removes the job catalog file.
		assertFalse(shell.file("catalog/JobConfigCatalog.yaml").exists());
	}

	@Test
	public void setChangesASessionParameter() throws Exception {
		// Parameter names match without regard to case and are listed in lowercase. A quoted value
		// is refused, so startline keeps its default 0, and an unknown name is rejected.
		String out = shell.run("set Dryrun_Report_Interval = 500\nset dryrun_report_startline = \"x\"\n"
			+ "set page_size = 1\nls");
		assertHas(out, "  - dryrun_report_interval: 500", "  - dryrun_report_startline: 0",
			"session parameter dryrun_report_startline is not an integer!",
			"page_size is not a valid session parameter!");
	}

	@Test
	public void addJobRefusesInvalidJobs() throws Exception {
		// Ten invalid jobs sit between two copies of JOB. The second copy must be refused because
		// load_social already exists.
		String out = shell.run(JOB
			+ "create loading job j1 for graph nothing\nend\n"
			+ "create loading job j2 for graph social\nload \"missing.csv\" to vertex company values($0);\nend\n"
			+ "create loading job j3 for graph social\nload \"person.csv\" to vertex person values($0, $1);\nend\n"
			+ "create loading job j4 for graph social\nload \"company.csv\" to vertex company values(max($0));\nend\n"
			+ "create loading job j5 for graph social\nload \"person.csv\" to vertex person values($0, min($1), $2, $3);\nend\n"
			+ "create loading job j6 for graph social\nload \"person.csv\" to vertex person values($0, $1, f(max($2)), $3);\nend\n"
			+ "create loading job j7 for graph social\nload \"person.csv\" to vertex person values($0, $1, sum(max($2)), $3);\nend\n"
			+ "create loading job j8 for graph social\nload \"works.csv\" to vertex person values($0, $1, $2, $3);\nend\n"
			+ "create loading job j9 for graph social\nload \"works.csv\" to edge knows values($0, $1) using to=\"person\";\nend\n"
			+ "create loading job j10 for graph social\nload \"works.csv\" to edge works_at values($0, $1, f($5));\nend\n"
			+ JOB + "ls");
		// Worked cases: j3 gives 2 values for 4 columns; j8 references $3 in the three-column
		// works.csv; j10's $5 needs 6 columns. j6 and j7 nest an aggregate inside another call.
		assertHas(out, "Graph nothing does not exist!", "File missing.csv does not exists or it is not a file!",
			"values() index number is 2 while vertex type person has 4 columns!",
			"Aggregate function appears primary_id/secondary_id in loading vertex company: max($0)",
			"Aggregate function applies to incompatible attribute type STRING in loading vertex person: min($1)",
			"Aggregate function is not at top level in loading vertex person: f(max($2))",
			"Aggregate function is not at top level in loading vertex person: sum(",
			"File works.csv has less than 4 columns by separator \",\"",
			"the loading statement should specify \"from\" vertex", "File works.csv has less than 6 columns",
			"Job name load_social already exists in other objects!");
		// Every one of j1 to j10 must be reported as not created, not only the ones whose message
		// is checked above.
		for (int i = 1; i <= 10; i++)
			assertHas(out, "Job j" + i + " could not be created!");
		// Exactly one listing of load_social shows that the duplicate JOB neither replaced nor
		// added a job.
		assertEquals(1, out.split("create loading job load_social for graph social", -1).length - 1);
	}
}
