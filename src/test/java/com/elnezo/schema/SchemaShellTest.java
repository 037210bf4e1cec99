/*
 * Checks the shell's schema statements: vertex, edge and graph creation, ls, drop with and without
 * cascade, export, @script files, quitting and parse errors. Each test starts from an empty
 * scratch folder and adds the shared schema only by prefixing Shell.SCHEMA to its script. The
 * shell's output and the catalog YAML files it writes are then inspected. Some tests start the
 * shell twice to show the catalog is read back from disk. The completion test builds an
 * AutoCompleter over that catalog directly inside the test JVM.
 */
package com.elnezo.schema;

import static com.elnezo.schema.Shell.assertHas;
import static com.elnezo.schema.Shell.assertHasNot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The schema statements of the shell, each run through Driver.main. */
public class SchemaShellTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Shell shell;

	@Before
	public void setUp() throws Exception {
		shell = new Shell(tmp.getRoot());
	}

	@Test
	public void createVertexWritesTheVertexCatalog() throws Exception {
		// The vertex name Person is stored lowercased, but the attribute name Id keeps its case.
		// compress maps to Enumerator 1, and not null maps to Nullable false.
		String out = shell.run("create vertex Person(primary_id Id uint32, secondary_id email string, "
			+ "name string compress, age uint32 not null default 18)");
		assertHas(out, "Vertex person is created.");
		assertHas(shell.read("catalog/VertexCatalog.yaml"), "VertexName: person", "AttributeName: Id",
			"AttributeName: email", "Enumerator: 1", "Nullable: false", "DefaultValue: 18");
	}

	@Test
	public void createEdgeWritesTheEdgeCatalog() throws Exception {
		// The asterisk endpoints are written quoted as '*', since a bare * starts an alias in
		// YAML.
		String out = shell.run(Shell.SCHEMA + "create undirected edge knows(from *, to *)");
		assertHas(out, "Edge works_at is created.", "Edge knows is created.");
		assertHas(shell.read("catalog/EdgeCatalog.yaml"), "EdgeName: works_at", "FromVertexTypeName: person",
			"ToVertexTypeName: company", "IsDirected: true", "FromVertexTypeName: '*'", "IsDirected: false");
	}

	@Test
	public void createGraphWritesTheGraphCatalog() throws Exception {
		assertHas(shell.run(Shell.SCHEMA), "Graph social is created.");
		assertHas(shell.read("catalog/GraphCatalog.yaml"), "GraphName: social", "VertexName: company",
			"EdgeName: works_at");
	}

	@Test
	public void lsPrintsTheSchemaInStatementForm() throws Exception {
		// ls uppercases attribute types, shows nullability on every attribute and tags graph
		// members as v or e. It also prints session parameters, with dryrun_report_interval at
		// 10000.
		assertHas(shell.run(Shell.SCHEMA + "ls"),
			"- vertex person(primary_id id UINT32 null, name STRING COMPRESS null, age UINT32 null default 18)",
			"- vertex company(primary_id cid STRING not null)",
			"- directed edge works_at(from person, to company, since UINT32 null)",
			"- Graph social(person:v, company:v, works_at:e)",
			"dryrun_report_interval: 10000");
	}

	@Test
	public void everyAttributeTypeMapsToACatalogType() throws Exception {
		// The listing shows how types collapse: uint8, uint16 and long become UINT32; float,
		// double and real become REAL; uint32_set becomes STRING_SET COMPRESS like string_set.
		assertHas(shell.run("create vertex t(primary_id id string, b bool, u8 uint8, u16 uint16, l long, "
			+ "f float, d double, r real, s string default \"x\", sc string compress, ss string_set, "
			+ "us uint32_set, kv uint32_uint32_kv_list, udt uint32_udt_kv_list(Visit), fb fixed_binary(16) null)\nls"),
			"- vertex t(primary_id id STRING null, b BOOL null, u8 UINT32 null, u16 UINT32 null, l UINT32 null, "
			+ "f REAL null, d REAL null, r REAL null, s STRING null default \"x\", sc STRING COMPRESS null, "
			+ "ss STRING_SET COMPRESS null, us STRING_SET COMPRESS null, kv UINT32_UINT32_KV_LIST null, "
			+ "udt UINT32_UDT_KV_LIST(Visit) null, fb FIXED_BINARY(16) null)");
	}

	@Test
	public void dropVertexRemovesOnlyUnusedVertices() throws Exception {
		// One drop list mixes a vertex used by works_at, an unused vertex and an unknown name.
		// Each is handled on its own, and the refused company still appears in ls.
		String out = shell.run(Shell.SCHEMA + "create vertex city(primary_id name string)\n"
			+ "drop vertex company, city, nowhere\nls");
		assertHas(out, "Vertex Type are used on Edge works_at; please drop the edge first!",
			"Vertex company could not be found.", "Vertex city is dropped.", "Vertex nowhere could not be found.",
			"- vertex company(");
		assertHasNot(out, "- vertex city(");
	}

	@Test
	public void dropEdgeCascadeDropsItsVertices() throws Exception {
		// Dropping an edge is refused while a graph uses it. Once the graph is gone, cascade also
		// drops the edge's endpoint vertices.
		String out = shell.run(Shell.SCHEMA + "drop edge works_at\ndrop graph social\n"
			+ "drop edge works_at cascade\nls");
		assertHas(out, "Edge Type are used on Graph social; please drop the graph first!",
			"Edge works_at could not be found.", "Graph social is dropped.", "Edge works_at is dropped.",
			"Vertex person is dropped!", "Vertex company is dropped!");
		assertHasNot(out, "- vertex", "- directed edge");
		// With no edges left, the edge catalog file is removed rather than left empty.
		assertFalse(shell.file("catalog/EdgeCatalog.yaml").exists());
	}

	@Test
	public void dropGraphCascadeDropsItsEdgesAndVertices() throws Exception {
		// Cascade on a graph removes its edges and vertices. Dropping the graph a second time
		// reports that it is not found.
		String out = shell.run(Shell.SCHEMA + "drop graph social cascade\ndrop graph social\nls");
		assertHas(out, "Graph social is dropped.", "Edge works_at is dropped!", "Graph social could not be found.");
		assertHasNot(out, "- vertex", "- directed edge", "- Graph");
		assertFalse(shell.file("catalog/GraphCatalog.yaml").exists());
		assertFalse(shell.file("catalog/VertexCatalog.yaml").exists());
	}

	@Test
	public void helpListsTheStatements() throws Exception {
		assertHas(shell.run("help"), "Supported commands:", "create vertex", "drop graph", "export schema",
			"Supported attribute types:", "Supported Aggregate functions:", "create loading job");
	}

	@Test
	public void exportSchemaWritesYamlAndPdf() throws Exception {
		// Export writes a YAML and a PDF file into WorkDir. A graph missing from the catalog gets
		// an error instead.
		String out = shell.run(Shell.SCHEMA + "export schema social\nexport schema nothing");
		assertHas(out, "social.yaml has been generated!", "social.pdf has been generated!",
			"Graph nothing does not exist in catalog!");
		assertHas(shell.read("work/social.yaml"), "GraphName: social", "VertexName: person", "EdgeName: works_at");
		// %PDF is the standard header a PDF file begins with.
		assertTrue(shell.read("work/social.pdf").startsWith("%PDF"));
	}

	@Test
	public void atFileRunsAScript() throws Exception {
		// Lines starting with # are skipped as comments inside a script.
		shell.write("scripts/schema.gsql", "# the schema\n" + Shell.SCHEMA);
		// The nested @scripts/inner.gsql resolves against the shell's working directory, the
		// scratch root, and not against the folder holding more.gsql.
		shell.write("my scripts/more.gsql", "@scripts/inner.gsql\ncreate vertex city(primary_id name string)\n");
		shell.write("scripts/inner.gsql", "create vertex town(primary_id name string)\n");
		// A quoted path may contain a space. A missing script prints its name, and the shell goes
		// on to run ls.
		String out = shell.run("@scripts/schema.gsql\n@\"my scripts/more.gsql\"\n@scripts/missing.gsql\nls");
		assertHas(out, "Graph social is created.", "Vertex town is created.", "Vertex city is created.", "missing.gsql",
			"- Graph social(person:v, company:v, works_at:e)");
	}

	@Test
	public void quitEndsTheShell() throws Exception {
		// exit stops the shell before the ls and the appended quit are read. The exit code is 0,
		// and the history file keeps help.
		String out = shell.run("help\nexit\nls");
		assertEquals(0, shell.exitCode);
		assertHasNot(out, "Vertex Types:");
		assertHas(shell.read(".history"), "help");

		// Without any quit, closing standard input ends the shell with exit code 0 after running
		// ls.
		out = shell.feed("ls\n");
		assertEquals(0, shell.exitCode);
		assertHas(out, "Vertex Types:");
		assertHas(shell.read(".history"), "ls");
	}

	@Test
	public void mistypedStatementsPrintAnErrorAndTheShellGoesOn() throws Exception {
		// Covers a misspelled keyword, a trailing token and an unknown character. Each faulty
		// statement is rejected, and the next statement is still parsed.
		String out = shell.run("creat vertex x\ncreate vertex x(primary_id id uint32) extra\n"
			+ "create vertex y(primary_id id uint32, a bool default #)\ncreate vertex z(primary_id id uint32)");
		assertHas(out, "Encountered \" <IDENTIFIER> \"creat \"\" at line 1, column 1.",
			"Encountered \" <IDENTIFIER> \"extra \"\"", "Lexical error", "Vertex z is created.");
		assertHasNot(out, "Vertex x is created.", "Vertex y is created.");
	}

	@Test
	public void aNewStartReadsBackTheCatalog() throws Exception {
		// Runs the shell twice: the second process lists the schema written by the first, then
		// refuses to recreate person.
		shell.run(Shell.SCHEMA);
		String out = shell.run("ls\ncreate vertex person(primary_id id uint32)\ncreate vertex city(primary_id n string)");
		assertHas(out, "- vertex person(primary_id id UINT32 null, name STRING COMPRESS null, age UINT32 null default 18)",
			"- Graph social(person:v, company:v, works_at:e)", "Type name exists!", "Vertex city is created.");
		// Three vertices have been created (person, company, city) and one graph, which is what
		// the counters read.
		assertHas(shell.read("catalog/GlobalCounter.prop"), "LatestVertexId=3", "LatestGraphId=1");
	}

	@Test
	public void tabCompletionOffersKeywordsAndCatalogNames() throws Exception {
		shell.run(Shell.SCHEMA);
		// Runs inside the test JVM and reads the catalog the shell process left on disk.
		AutoCompleter completer = new AutoCompleter(new Catalog(shell.config.getPath()));
		List<CharSequence> candidates = new ArrayList<CharSequence>();
		// The return is where the replaced word starts: cursor 14 minus the two typed letters "pe"
		// gives 12.
		assertEquals(12, completer.complete("drop vertex pe", 14, candidates));
		assertEquals("[person]", candidates.toString());
		candidates.clear();
		assertEquals(0, completer.complete("cre", 3, candidates));
		assertEquals("[create]", candidates.toString());
		candidates.clear();
		// After ls and a space there is nothing to offer, so -1 is returned and the list stays
		// empty.
		assertEquals(-1, completer.complete("ls ", 3, candidates));
		assertTrue(candidates.isEmpty());
	}

	@Test
	public void catalogRefusesInvalidSchemas() throws Exception {
		String out = shell.run(Shell.SCHEMA
			+ "create vertex v1(primary_id id string compress)\n"
			+ "create vertex v2(primary_id id bool)\n"
			+ "create vertex v3(primary_id v3 uint32)\n"
			+ "create vertex v4(primary_id id uint32, a uint32, a string)\n"
			+ "create vertex v5(primary_id id uint32, secondary_id id string)\n"
			+ "create directed edge e1(from person, to nowhere)\n"
			+ "create directed edge e2(from person, to company, e2 uint32)\n"
			+ "create graph g1(person, works_at, person)\n"
			+ "create graph g2(person, company)\n"
			+ "create graph g3(person, company, works_at, nothing)\n"
			+ "create graph person(person, company, works_at)\n"
			+ "ls");
		assertHas(out, "Vertex primary id cannot be specified as \"compress\"!",
			"Vertex primary id must use primitive type!", "Vertex primary id cannot be the same as vertex name!",
			"Attribute name must be unique!", "Secondary id names should not be conflict with primary id names!",
			"from or to vertex type does not exist!",
			"Attribute name cannot have the same name as other attribute or edge type!",
			"person appears multiple times!", "There are no edge type specified!",
			"The name nothing does not match any either vertex type or edge type!",
			"graph name conflicts with type or existing graph names!");
		// Only the part from "Vertex Types:" onward is checked, because the error messages above
		// may repeat the refused names.
		String ls = out.substring(out.indexOf("Vertex Types:"));
		for (String name : new String[] {"v1", "v2", "v3", "v4", "v5", "e1", "e2", "g1", "g2", "g3"})
			assertHasNot(ls, " " + name + "(");
	}
}
