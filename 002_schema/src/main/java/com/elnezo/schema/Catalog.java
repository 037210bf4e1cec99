/*
 * Keeps a schema catalog of vertex types, edge types and graphs in memory, loading each from a
 * YAML file and the id counters from a properties file in a configured directory when constructed.
 * Every successful add or remove rewrites the affected catalog file at once, and adds also rewrite
 * the counters. Each add runs a semantic check, stamps a new id from its counter, appends to the
 * list, persists, and then registers the name in TypeNames and KeyWords. TypeNames is the shared
 * set that name-conflict checks consult; KeyWords starts with DDL keywords from the online help
 * file and grows with every loaded or added name. ExportGraphSchema writes a reindexed copy of one
 * graph to ./output as YAML and, when a dot directory is configured, as a PDF diagram.
 */
package com.elnezo.schema;

import com.esotericsoftware.yamlbeans.YamlReader;
import com.esotericsoftware.yamlbeans.YamlWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

// schema
public class Catalog {

	// caching
	private VertexTypes InMemoryVertexTypes;
	/**
	 * Loaded from the edge catalog file by the constructor, or a new empty list when that file is
	 * absent; edge adds and removes change it and then rewrite the file.
	 */
	private EdgeTypes InMemoryEdgeTypes;
	/**
	 * Loaded from the graph catalog file in the same way; AddGraph and RemoveGraph change it and
	 * rewrite that file.
	 */
	private Graphs InMemoryGraphs;
	// used for semantic check
	private HashSet<String> TypeNames = new HashSet<String>();

	/**
	 * Highest id handed out so far for each kind; adds pre-increment, so a stored LatestVertexId
	 * of 4 gives the next vertex type id 5. Removals never lower these counters, so ids are not
	 * reused.
	 */
	private int LatestVertexId;
	private int LatestEdgeId;
	private int LatestGraphId;

	/**
	 * One enumerator counter serves both vertex and edge attributes, so compressed attributes get
	 * distinct numbers across both kinds of type.
	 */
	private int LatestEnumeratorId;

	// key words is for parser
	private ArrayList<String> KeyWords = null;

	// config
	private String CatalogDir;
	/**
	 * Directory holding the dot executable; it defaults to empty, and an empty value turns off PDF
	 * export.
	 */
	private String DotDir;
	/**
	 * Read from the config with a default of 20 and passed to reIndex when a graph is exported.
	 */
	private int SegSizeInBits;

	// constants
	public final String VertexCatalogFileName = "VertexCatalog.yaml";
	public final String EdgeCatalogFileName = "EdgeCatalog.yaml";
	public final String GraphCatalogFileName = "GraphCatalog.yaml";
	/**
	 * The counters are stored as Java properties, not YAML.
	 */
	public final String GlobalCounterFileName = "GlobalCounter.prop";
	/**
	 * Optional file that supplies the DDL keywords and the help text; every reader of it copes
	 * with its absence.
	 */
	public final String OnlineHelpFileName = "OnlineHelp.prop";

	public final int GraphConfigVersion = 1;

	/**
	 * Returns a new array built from the list, so changing the array leaves KeyWords as it is.
	 */
	public String[] getKeyWords() {
		String[] retArray = new String[KeyWords.size()];
		retArray = KeyWords.toArray(retArray);
		return retArray;
	}

	/**
	 * True only for a non-null string with at least one non-whitespace character; both null and "
	 * " give false.
	 */
	private boolean IsNotNullEmpty(String input)
	{
		if (input == null || input.trim().isEmpty())
		{
			return false;
		}
		return true;
	}

	// constructor
	public Catalog(String configFilePath) {
		// Only IOException is caught and wrapped; other runtime failures, such as a bad
		// SegSizeInBits, leave the constructor unchanged.
		try {
			Properties props = new Properties();

			InputStream configFile = new java.io.FileInputStream(configFilePath);

			props.load(configFile);
			configFile.close();
			this.CatalogDir = props.getProperty("CatalogDir");
			this.DotDir = props.getProperty("DotDir","");
			// The value is trimmed before parsing; a non-numeric value throws
			// NumberFormatException, which is not an IOException and so is not wrapped below.
			this.SegSizeInBits = Integer.parseInt(props.getProperty("SegSizeInBits", "20").trim());

			// A missing or blank CatalogDir stops construction, because every catalog path is
			// built from it.
			if (!IsNotNullEmpty(this.CatalogDir))
			{
				throw new RuntimeException("Catalog directory is not specified!");
			}

			// KeyWords has to exist before the Read calls below, because each of them adds the
			// names it loads to it.
			this.KeyWords = new ArrayList<String>();
			Properties onlineHelpProps = this.getOnlineHelpProps();
			if (onlineHelpProps != null)
			{
				// the built in key words used.
				 String[] keyWords = onlineHelpProps.getProperty("DDLKeyWord","").split(",");
				// Entries are not trimmed, so "a, b" yields "a" and " b"; when DDLKeyWord is
				// absent, splitting the empty default gives one empty string, which is added.
				for (String kw : keyWords)
				{
					this.KeyWords.add(kw);
				}
			}

			// Types and graphs load before the counters, and each Read fills TypeNames and
			// KeyWords with the names it finds.
			this.ReadVertexTypes();
			this.ReadEdgeTypes();
			this.ReadGraphs();
			this.ReadGlobalCounters();
		} catch (IOException e) {
			// Failures opening or loading the config surface as an unchecked exception.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the live object held by the catalog, so changes made through it are not written to
	 * disk until a later write of that list.
	 */
	public VertexTypes getInMemoryVertexTypes()
	{
		return this.InMemoryVertexTypes;
	}

	public EdgeTypes getInMemoryEdgeTypes()
	{
		return this.InMemoryEdgeTypes;
	}

	public Graphs getInMemoryGraphs()
	{
		return this.InMemoryGraphs;
	}

	/**
	 * Runs the checks in a fixed order and stops at the first failure, printing the reason and
	 * returning false. Attribute names are lower-cased before comparison with VertexName, but
	 * VertexName itself is not, so those checks match only when VertexName is stored in lower
	 * case.
	 */
	private boolean SemanticCheckVertex(VertexType theVertexType) {
		// vertex name is not conflict with existing type names
		if (this.TypeNames.contains(theVertexType.VertexName)) {
			System.out.println("Semantic check fails: Type name exists! Use a different name!");
			return false;
		}

		// primary id is not specified as compress
		if (theVertexType.PrimaryId.Enumerator == Integer.MAX_VALUE)
		{
			// Integer.MAX_VALUE in Enumerator is the compress marker; AddVertexType replaces it
			// only on regular attributes, so ids carrying it are refused here.
			System.out.println("Semantic check fails: Vertex primary id cannot be specified as \"compress\"! ");
			return false;
		}

		// secondary compress check
		if (theVertexType.SecondaryIds != null) {
			for (Attribute attr : theVertexType.SecondaryIds) {
				if (attr.Enumerator == Integer.MAX_VALUE) {
					System.out.println("Semantic check fails: Vertex secondary id cannot be specified as \"compress\"! ");
					return false;
				}
			}
		}

		// primary id has valid type
		if (!theVertexType.PrimaryId.isValidIDType()) {
			// isValidIDType decides which attribute types may serve as ids.
			System.out.println(
					"Semantic check fails: Vertex primary id must use primitive type! such as string, uint32 etc.");
			return false;
		}

		// secondary
		if (theVertexType.SecondaryIds != null) {
			for (Attribute attr : theVertexType.SecondaryIds) {
				if (!attr.isValidIDType()) {
					System.out.println(
							"Semantic check fails: Vertex secondary id must use primitive type! Such as string, uint32 etc. ");
					return false;
				}
			}
		}

		// primary cannot have the same name as vertex
		if (theVertexType.PrimaryId.AttributeName.toLowerCase().equals(theVertexType.VertexName)) {
			System.out.println("Semantic check fails: Vertex primary id cannot be the same as vertex name!");
			return false;
		}

		// secondary cannot have the same name as vertex
		if (theVertexType.SecondaryIds != null) {
			for (Attribute attr : theVertexType.SecondaryIds) {
				if (attr.AttributeName.toLowerCase().equals(theVertexType.VertexName)) {
					System.out.println("Semantic check fails: Secondary id cannot have the same as vertex name!");
					return false;
				}
			}
		}

		// no attribute name is the same as vertex name
		if (theVertexType.Attributes != null) {
			for (Attribute attr : theVertexType.Attributes) {
				if (attr.AttributeName.toLowerCase().equals(theVertexType.VertexName)) {
					System.out.println("Semantic check fails: Attribute name cannot have the same as vertex name!");
					return false;
				}
			}
		}

		// attribute names should be unique
		HashSet<String> AttributeNames = new HashSet<String>();

		// Uniqueness here is case-sensitive, so "Age" and "age" both pass. Attributes and
		// secondary ids are checked in separate sets, so a secondary id may share a name with an
		// attribute.
		if (theVertexType.Attributes != null) {
			for (Attribute attr : theVertexType.Attributes) {
				if (!AttributeNames.add(attr.AttributeName)) {
					System.out.println("Semantic check fails: Attribute name must be unique!");
					return false;
				}
			}
		}

		// secondary id names should be unique
		HashSet<String> SecondIdNames = new HashSet<String>();

		if (theVertexType.SecondaryIds != null) {
			for (Attribute attr : theVertexType.SecondaryIds) {
				if (!SecondIdNames.add(attr.AttributeName)) {
					System.out.println("Semantic check fails: Secondary id names should be mutual exclusive!");
					return false;
				}
			}
		}
		
		// secondary id names should differ from the primary id name
		if (theVertexType.SecondaryIds != null) {
			// Both sides are lower-cased, so a secondary id "ID" conflicts with a primary id "id".
			for (Attribute attr : theVertexType.SecondaryIds) {
				if (attr.AttributeName.toLowerCase().equals(theVertexType.PrimaryId.AttributeName.toLowerCase())) {
					System.out.println("Semantic check fails: Secondary id names should not be conflict with primary id names!");
					return false;
				}
			}
		}

		return true;

	}

	/**
	 * Returns false with a printed reason on the first failed check. Seeding the set with EdgeName
	 * makes an attribute named like the edge fail the uniqueness test in the same loop.
	 */
	private boolean SemanticCheckEdge(EdgeType theEdgeType) {
		// edge name is not conflict with existing type names
		if (this.TypeNames.contains(theEdgeType.EdgeName)) {
			System.out.println("Semantic check fails: Type name exists! Use a different name!");
			return false;
		}

		// attribute names should be unique
		HashSet<String> AttributeNames = new HashSet<String>();
		// edge name should also be unique
		AttributeNames.add(theEdgeType.EdgeName);

		if (theEdgeType.Attributes != null) {
			for (Attribute attr : theEdgeType.Attributes) {
				if (!AttributeNames.add(attr.AttributeName)) {
					System.out.println(
							"Semantic check fails: Attribute name cannot have the same name as other attribute or edge type!");
					return false;
				}
			}
		}

		// from vertex and to vertex already exist
		if (theEdgeType.IsDirected.trim().equals("true")) {
			// Endpoints are checked only for directed edges, where IsDirected is exactly "true"
			// after trimming. The endpoint names are lower-cased before comparison with the stored
			// vertex names.
			List<VertexType> theVList = this.InMemoryVertexTypes.VertexTypeList;
			boolean foundFromV = false;
			boolean foundToV = false;

			for (VertexType v : theVList) {
				if (theEdgeType.FromVertexTypeName.toLowerCase().equals(v.VertexName)) {
					foundFromV = true;
				}

				if (theEdgeType.ToVertexTypeName.toLowerCase().equals(v.VertexName)) {
					foundToV = true;
				}
			}

			if (!foundFromV || !foundToV) {
				System.out.println("Semantic check fails: from or to vertex type does not exist!");
				return false;
			}
		}

		return true;

	}

	/**
	 * A graph only needs a name that is not already used by any type or graph in TypeNames.
	 */
	private boolean SemanticCheckGraph(Graph theGraph) {
		// graph name is not conflict with existing type names
		if (this.TypeNames.contains(theGraph.GraphName)) {
			System.out.println(
					"Semantic check fails: graph name conflicts with type or existing graph names! Use a different name!");
			return false;
		}
		
		return true;
	}

	// vertex type ddl
	public boolean AddVertexType(VertexType newVertexType) {
		// Validation runs before any counter changes, so a rejected type uses up no id.
		if (!this.SemanticCheckVertex(newVertexType)) {
			return false;
		}

		List<VertexType> theList = this.InMemoryVertexTypes.VertexTypeList;
		boolean ret = false;

		// put in a vertex id
		newVertexType.VertexId = ++this.LatestVertexId;

		// get enumerator number for the compressed
		if (newVertexType.Attributes != null && !newVertexType.Attributes.isEmpty()) {
			// Each attribute still holding the compress marker gets the next shared enumerator
			// number; with LatestEnumeratorId at 3 and two compressed attributes, they become 4
			// and 5.
			for (Attribute element : newVertexType.Attributes) {
				if (element.Enumerator == Integer.MAX_VALUE) {
					element.Enumerator = ++this.LatestEnumeratorId;
				}
			}
		}

		if (theList.isEmpty()) {
			ret = theList.add(newVertexType);
		} else {
			ret = theList.add(newVertexType);
		}

		// The list file and the counters are written before the name is registered; if a write
		// throws, the type stays in the in-memory list but its name is not added to TypeNames.
		if (ret) {
			this.WriteVertexTypes();
			this.WriteGlobalCounters();
			this.TypeNames.add(newVertexType.VertexName);
			this.KeyWords.add(newVertexType.VertexName);
		}

		return ret;
	}

	// use in drop vertex type
	public boolean RemoveVertexType(String theVertexTypeName) {
		// Returns false without changes when the list is empty, when an edge type still uses the
		// vertex type, or when no name matches.
		List<VertexType> theList = this.InMemoryVertexTypes.VertexTypeList;

		if (theList.isEmpty()) {
			return false;
		}

		boolean ret = false;

		// semantic - no edge is using this vertex type
		List<EdgeType> theEList = this.InMemoryEdgeTypes.EdgeTypeList;
		if (theEList != null && !theEList.isEmpty()) {
			for (EdgeType e : theEList) {
				// The edge's endpoint name is lower-cased, but the argument is used as given.
				if (this.IsNotNullEmpty(e.FromVertexTypeName) && e.FromVertexTypeName.toLowerCase().equals(theVertexTypeName)) {
					System.out.println(
							new StringBuilder("Semantic check fails: Vertex Type are used on Edge ").append(e.EdgeName)
									.append("; please drop the edge first!").toString());
					return false;
				} else if (this.IsNotNullEmpty(e.ToVertexTypeName) && e.ToVertexTypeName.toLowerCase().equals(theVertexTypeName)) {
					System.out.println(
							new StringBuilder("Semantic check fails: Vertex Type are used on Edge ").append(e.EdgeName)
									.append("; please drop the edge first!").toString());
					return false;
				}
			}
		}

		// The name match here ignores case, and only the first matching type is removed.
		Iterator<VertexType> itr = theList.iterator();

		while (itr.hasNext()) {
			VertexType vtype = itr.next();

			if (vtype.VertexName.equalsIgnoreCase(theVertexTypeName)) {
				// The list is changed directly rather than through the iterator, and the loop
				// exits at once, so the iterator is never advanced after the change.
				ret = theList.remove(vtype);
				break;
			}
		}

		// Only the vertex file is rewritten; the counters stay as they are. TypeNames and KeyWords
		// are cleared using the argument exactly as passed.
		if (ret) {
			this.WriteVertexTypes();
			this.TypeNames.remove(theVertexTypeName);
			this.KeyWords.remove(theVertexTypeName);
		}

		return ret;
	}

	// edge type ddl
	public boolean AddEdgeType(EdgeType newEdgeType) {
		// Follows the same steps as AddVertexType: check, take a new id, number compressed
		// attributes from the shared enumerator counter, append, persist, register.
		if (!this.SemanticCheckEdge(newEdgeType)) {
			return false;
		}

		List<EdgeType> theList = this.InMemoryEdgeTypes.EdgeTypeList;
		boolean ret = false;

		// put in an edge id
		newEdgeType.EdgeId = ++this.LatestEdgeId;

		// get enumerator number for the compressed
		if (newEdgeType.Attributes != null && !newEdgeType.Attributes.isEmpty()) {
			for (Attribute element : newEdgeType.Attributes) {
				if (element.Enumerator == Integer.MAX_VALUE) {
					element.Enumerator = ++this.LatestEnumeratorId;
				}
			}
		}

		if (theList.isEmpty()) {
			ret = theList.add(newEdgeType);
		} else {
			ret = theList.add(newEdgeType);
		}

		if (ret) {
			this.WriteEdgeTypes();
			this.WriteGlobalCounters();
			this.TypeNames.add(newEdgeType.EdgeName);
			this.KeyWords.add(newEdgeType.EdgeName);
		}

		return ret;
	}

	public boolean RemoveEdgeType(String theEdgeTypeName) {
		// Removal is refused while any stored graph lists an edge type with this name; each
		// graph's edge names are lower-cased for the comparison.
		List<EdgeType> theList = this.InMemoryEdgeTypes.EdgeTypeList;

		if (theList.isEmpty()) {
			return false;
		}

		// semantic check - check all graphs to see if this edge type is got used or not
		List<Graph> theGList = this.InMemoryGraphs.GraphList;
		if (theGList != null && !theGList.isEmpty())
		{
			for (Graph g : theGList)
			{
				for(EdgeType e: g.EdgeTypes)
				{
					if (this.IsNotNullEmpty(e.EdgeName) && e.EdgeName.toLowerCase().equals(theEdgeTypeName))
					{
						System.out.println(
								new StringBuilder("Semantic check fails: Edge Type are used on Graph ").append(g.GraphName)
										.append("; please drop the graph first!").toString());
						return false;
					}
				}
			}
		}

		boolean ret = false;
		Iterator<EdgeType> itr = theList.iterator();

		while (itr.hasNext()) {
			EdgeType etype = itr.next();

			// As with vertex types, the name match ignores case and only the first match is
			// removed, without rewriting the counters.
			if (etype.EdgeName.equalsIgnoreCase(theEdgeTypeName)) {
				ret = theList.remove(etype);
				break;
			}
		}

		if (ret) {
			this.WriteEdgeTypes();
			this.TypeNames.remove(theEdgeTypeName);
			this.KeyWords.remove(theEdgeTypeName);
		}

		return ret;
	}

	public boolean AddGraph(Graph newGraph) {
		// Only the name is checked here; the graph's vertex and edge lists are stored as given.
		if (!this.SemanticCheckGraph(newGraph)) {
			return false;
		}

		List<Graph> theList = this.InMemoryGraphs.GraphList;
		boolean ret = false;

		// put in a graph id
		newGraph.GraphId = ++this.LatestGraphId;

		if (theList.isEmpty()) {
			ret = theList.add(newGraph);
		} else {
			ret = theList.add(newGraph);
		}

		// Writes the whole graph catalog and the counters, then registers the graph name so later
		// types and graphs cannot reuse it.
		if (ret) {
			this.WriteGraphs();
			this.WriteGlobalCounters();
			this.TypeNames.add(newGraph.GraphName);
			this.KeyWords.add(newGraph.GraphName);
		}

		return ret;
	}

	/**
	 * Returns null when the help file is missing or is a directory; a read failure becomes a
	 * RuntimeException.
	 */
	private Properties getOnlineHelpProps() {
		try {
			Properties props = new Properties();

			File f = new File(this.getPath(this.OnlineHelpFileName));
			if (!f.exists() || f.isDirectory()) {
				return null;
			}

			InputStream in = new FileInputStream(this.getPath(this.OnlineHelpFileName));
			props.load(in);
			in.close();

			return props;

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes a Graphviz .dot file named after the graph in the working directory, runs dot from
	 * DotDir to render ./output/<graph>.pdf, waits for it, then deletes the .dot file. Any
	 * exception is printed and not rethrown.
	 */
	private void WriteTopology2PDF(Graph g) {
		String fileName = String.format("%s.dot", g.GraphName);
		try {
			PrintWriter writer = new PrintWriter(fileName, "UTF-8");
			// Directedness comes from the first edge type only: "digraph" with "->" arrows when it
			// is directed, otherwise "graph" with "--".
			boolean directedGraph = false;
			if (g.EdgeTypes != null && !g.EdgeTypes.isEmpty())
			{
				EdgeType et = g.EdgeTypes.get(0);
				if (this.IsNotNullEmpty(et.IsDirected) && et.IsDirected.equalsIgnoreCase("true"))
				{
					directedGraph = true;
				}
			}
			
			//write header
			if (directedGraph)
			{
				writer.println(new StringBuilder("digraph ").append(g.GraphName).append(" {").toString());
			}
			else
			{
				writer.println(new StringBuilder("graph ").append(g.GraphName).append(" {").toString());
			}
			
			//write nodes
			for(VertexType vt : g.VertexTypes)
			{
				// vertexA [label="vertexA:attr1,attr2"];
				String line = String.format("%s [label=\"%s", vt.VertexName, vt.VertexName);
				// For vertex person with attributes a and b, the line becomes person
				// [label="person:a,b"]; a non-null empty list leaves a trailing colon in the
				// label.
				if (vt.Attributes != null)
				{
					line = line + ":";
					boolean first = true;
					for(Attribute attr : vt.Attributes)
					{
						if (first)
						{
							line = line + attr.AttributeName;
							first = false;
						}
						else
						{
							line = line + "," + attr.AttributeName;
						}
					}
				}
				
				line = line +"\"];";
				writer.println(line);
			}
			
			// edges
			String arrow = " -- ";
			if (directedGraph)
			{
				arrow = " -> ";
			}
			
			// Policy -> Account [label="Entry:col3,col4"];		
			for(EdgeType et : g.EdgeTypes)
			{
				// For an edge owns from person to car with attribute since in a directed graph,
				// this builds person -> car [label = "owns:since"];.
				String line = String.format("%s%s%s", et.FromVertexTypeName,arrow,et.ToVertexTypeName);
				line = line + " [label = \"" + et.EdgeName;
				if (et.Attributes != null)
				{
					line = line + ":";
					boolean first = true;
					for(Attribute attr : et.Attributes)
					{
						if (first)
						{
							line = line + attr.AttributeName;
							first = false;
						}
						else
						{
							line = line + "," + attr.AttributeName;
						}
					}
				}
			
				line = line +"\"];";
				
				writer.println(line);
			}
			
			//close
			writer.println(" }");

			writer.flush();
			writer.close();
			
			// render the dot file to pdf with graphviz
			ProcessBuilder pb = new ProcessBuilder(new StringBuilder(String.valueOf(this.DotDir)).append("/dot").toString(), "-Tpdf", fileName, "-o", new StringBuilder("./output/").append(g.GraphName).append(".pdf").toString());
            Process p = pb.start();

         	// Blocks until dot exits, so the .dot file is removed only after rendering has
         	// finished.
         	p.waitFor();
            File file = new File(fileName); //initialize File object and passing path as argument  
            file.delete();
            System.out.println(new StringBuilder("Graph schema file ").append("./output/").append(g.GraphName).append(".pdf").append(" has been generated!").toString());
		}
		catch(Exception e)
		{
			// Errors are only printed, so the YAML already written by ExportGraphSchema is kept
			// when the PDF step fails.
			System.out.println(e);
		}
	}
	
	/**
	 * Graph lookup ignores case; when nothing matches, it only prints a message.
	 */
	public void ExportGraphSchema(String graphName) {
		Graph matchedGraph=null;
		
		if (this.InMemoryGraphs.GraphList != null)
		{
			for (Graph g: this.InMemoryGraphs.GraphList)
			{
				if (g.GraphName.equalsIgnoreCase(graphName) )
				{
					matchedGraph = g;
					break;
				}
			}
			
			if (matchedGraph != null)
			{
				Graph gCopy = matchedGraph.makeCopy();
				// reIndex runs on the object from makeCopy, not on the catalog's own graph.
				gCopy.reIndex(this.SegSizeInBits);
				this.WriteGraph(gCopy);
				
				// write the topology to a 2d picture
				if (this.IsNotNullEmpty(this.DotDir))
				{
					// PDF rendering is attempted only when a dot directory was configured.
					this.WriteTopology2PDF(gCopy);
				}
				return;
			}
		}
		
		System.out.println(new StringBuilder("Graph ").append(graphName).append(" does not exist in catalog!").toString());		
	}

	/**
	 * Prints the help sections from the help file and does nothing when that file is absent.
	 */
	public void Help() {
		try {
			Properties props = getOnlineHelpProps();
			if (props == null) {
				return;
			}
			System.out.println();
			System.out.println();
			System.out.println("Supported commands:");
			System.out.println(new StringBuilder("  ").append(props.getProperty("DDLCMD", "")).toString());
			System.out.println();
			System.out.println("Supported attribute types:");
			System.out.println(new StringBuilder("  ").append(props.getProperty("AttributeTypes", "")).toString());
			System.out.println();
			System.out.println("Supported UDT element types:");
			System.out.println(new StringBuilder("  ").append(props.getProperty("UDTTypes", "")).toString());
			System.out.println(props.getProperty("DMLCMD", ""));

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	// populate the graph
	public boolean PopulateGraph(Graph g, List<String> names) {
		// Fills g from a list of names: rejects duplicates, requires catalog types, adds matching
		// vertex types and then matching edge types, and checks that every name matched and that
		// both lists are non-empty. It returns false at the first failure, which can leave g
		// partly filled.
		List<VertexType> vList = this.InMemoryVertexTypes.VertexTypeList;
		List<EdgeType> eList = this.InMemoryEdgeTypes.EdgeTypeList;

		// names should not be empty
		if (names != null && !names.isEmpty()) {
			HashSet<String> nameSet = new HashSet<String>();

			for(String name: names)
			{
				// Duplicate detection compares names exactly as given, before any lower-casing.
				if (!nameSet.add(name))
				{
					System.out.println(new StringBuilder("The graph vertex and edge names must be unique!").append(name).append(" appears multiple times!").toString());
					return false;
				}
			}
		} else {
			System.out.println("The graph vertex and edge names are not specified!");
			return false;
		}

		// is vList is not empty
		if (vList == null || vList.isEmpty()) {
			System.out.println("There are no vertex  type defined yet! Please first define some vertex types!");
			return false;
		}

		// is eList is not empty
		if (eList == null || eList.isEmpty()) {
			System.out.println("There are no edge type defined yet! Please first define some edge types!");
			return false;
		}
		
		// Names are lower-cased for matching, and vertex types are added in catalog order, not in
		// the order of names.
		for (VertexType v : vList) {
			for (String name : names) {
				if (v.VertexName.equals(name.toLowerCase())) {
					g.VertexTypes.add(v);
				}
			}
		}

		for (EdgeType e : eList) {
			for (String name : names) {
				if (e.EdgeName.equals(name.toLowerCase())) {
					// check if the from and the to exists in the graph if the edge is directed
					if (e.IsDirected.equals("true")) {
						boolean fromFound = false;
						boolean toFound = false;
						// Endpoints are looked up only among the vertex types already in g, so
						// each directed edge needs both of its endpoint types among the names.
						for (VertexType v : g.VertexTypes) {

							if (e.FromVertexTypeName.equals(v.VertexName)) {
								fromFound = true;
							}

							if (e.ToVertexTypeName.equals(v.VertexName)) {
								toFound = true;
							}
						}

						if (!fromFound) {
							System.out.println(new StringBuilder("The edge type ").append(e.EdgeName)
									.append(" need to use vertex type ").append(e.FromVertexTypeName)
									.append(". Please add the vertex in the graph schema!").toString());
							return false;
						}
						
						if (!toFound) {
							System.out.println(new StringBuilder("The edge type ").append(e.EdgeName)
									.append(" need to use vertex type ").append(e.ToVertexTypeName)
									.append(". Please add the vertex in the graph schema!").toString());
							return false;
						}
					}

					g.EdgeTypes.add(e);
				}
			}
		}

		// check if the names are all used
		for (String name : names) {
			boolean hit = false;
			for (VertexType v : vList) {
				if (v.VertexName.equals(name.toLowerCase())) {
					hit = true;
					break;
				}
			}

			if (!hit) {
				for (EdgeType e : eList) {
					if (e.EdgeName.equals(name.toLowerCase())) {
						hit = true;
						break;
					}
				}
			}

			if (!hit) {
				System.out.println(new StringBuilder("The name ").append(name)
						.append(" does not match any either vertex type or edge type!").toString());
				return false;
			}
		}
		
		// at least one vertex type
		if (g.VertexTypes.isEmpty())
		{
			// Reached when every name matched only edge types, for example a single undirected
			// edge.
			System.out.println("There are no vertex type specified! Please specify at least one vertex type!");
			return false;
		}
		
		// at least one edge type
		if (g.EdgeTypes.isEmpty())
		{
			// Reached when every name matched only vertex types.
			System.out.println("There are no edge type specified! Please specify at least one edge type!");
			return false;
		}

		return true;
	}

	// use in drop graph
	public boolean RemoveGraph(String theGraphName) {
		// Removes the first graph whose name matches case-insensitively and rewrites the graph
		// file; the counters stay unchanged.
		List<Graph> theList = this.InMemoryGraphs.GraphList;

		if (theList.isEmpty()) {
			return false;
		}

		boolean ret = false;
		Iterator<Graph> itr = theList.iterator();

		while (itr.hasNext()) {
			Graph g = itr.next();

			if (g.GraphName.equalsIgnoreCase(theGraphName)) {
				ret = theList.remove(g);
				break;
			}
		}

		if (ret) {
			this.WriteGraphs();
			this.TypeNames.remove(theGraphName);
			this.KeyWords.remove(theGraphName);
		}

		return ret;
	}

	private String getPath(String FileName) {
		// Joins CatalogDir and the file name with "/".
		return new StringBuilder(String.valueOf(this.CatalogDir)).append("/").append(FileName).toString();
	}

	/**
	 * Rewrites the whole counter file with all four values each time.
	 */
	private void WriteGlobalCounters() {
		try {
			Properties props = new Properties();
			FileOutputStream out = new FileOutputStream(this.getPath(this.GlobalCounterFileName));

			props.setProperty("LatestGraphId", String.valueOf(this.LatestGraphId));
			props.setProperty("LatestEnumeratorId", String.valueOf(this.LatestEnumeratorId));
			props.setProperty("LatestEdgeId", String.valueOf(this.LatestEdgeId));
			props.setProperty("LatestVertexId", String.valueOf(this.LatestVertexId));

			props.store(out, null);
			out.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void ReadGlobalCounters() {
		try {
			Properties props = new Properties();
			File f = new File(this.getPath(this.GlobalCounterFileName));
			// When the file is absent, props stays empty and every counter starts at 0.
			if (f.exists() && !f.isDirectory()) {
				InputStream in = new FileInputStream(this.getPath(this.GlobalCounterFileName));
				props.load(in);
				in.close();
			}
			
			this.LatestGraphId = Integer.parseInt(props.getProperty("LatestGraphId", "0"));
			this.LatestEnumeratorId = Integer.parseInt(props.getProperty("LatestEnumeratorId", "0"));
			this.LatestEdgeId = Integer.parseInt(props.getProperty("LatestEdgeId", "0"));
			this.LatestVertexId = Integer.parseInt(props.getProperty("LatestVertexId", "0"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void WriteVertexTypes() {
		try {
			// An empty list deletes the file instead of writing an empty document, and a later
			// read then falls back to a new empty list.
			if (this.InMemoryVertexTypes != null && !this.InMemoryVertexTypes.VertexTypeList.isEmpty()) {
				YamlWriter writer = new YamlWriter(new FileWriter(getPath(this.VertexCatalogFileName)));
				// The element-type hints tell YamlBeans which class to build for each list
				// property; the reader registers the same hints so the lists load with their
				// element types.
				writer.getConfig().setPropertyElementType(VertexTypes.class, "VertexTypeList", VertexType.class);
				writer.getConfig().setPropertyElementType(VertexType.class, "Attributes", Attribute.class);
				writer.getConfig().setPropertyElementType(VertexType.class, "SecondaryIds", Attribute.class);
				writer.getConfig().writeConfig.setIndentSize(2);
				// Root tags are turned off, so the file carries no class tag for the top-level
				// object.
				writer.getConfig().writeConfig.setWriteRootTags(false);
				writer.getConfig().writeConfig.setWriteRootElementTags(false);
				writer.write(this.InMemoryVertexTypes);
				writer.close();
			} else if (this.InMemoryVertexTypes != null && this.InMemoryVertexTypes.VertexTypeList.isEmpty()) {
				File f = new File(getPath(this.VertexCatalogFileName));
				if (f.exists() && !f.isDirectory()) {
					f.delete();
				}
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void ReadVertexTypes() {
		try {
			File f = new File(getPath(this.VertexCatalogFileName));
			if (f.exists() && !f.isDirectory()) {
				// The read needs the same element types as the writer to rebuild typed lists.
				YamlReader reader = new YamlReader(new FileReader(getPath(this.VertexCatalogFileName)));
				reader.getConfig().setPropertyElementType(VertexTypes.class, "VertexTypeList", VertexType.class);
				reader.getConfig().setPropertyElementType(VertexType.class, "Attributes", Attribute.class);
				reader.getConfig().setPropertyElementType(VertexType.class, "SecondaryIds", Attribute.class);
				this.InMemoryVertexTypes = reader.read(VertexTypes.class);
				reader.close();
			} else {
				// A missing file gives an empty list instead of null, so the list operations that
				// follow can run without null checks.
				this.InMemoryVertexTypes = new VertexTypes();
				this.InMemoryVertexTypes.VertexTypeList = new ArrayList<VertexType>();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// register the loaded type names
		List<VertexType> vts = this.InMemoryVertexTypes.VertexTypeList;
		// Loaded names go into TypeNames for conflict checks and into KeyWords for the parser.
		if (vts != null && !vts.isEmpty()) {
			for (VertexType e : vts) {
					this.TypeNames.add(e.VertexName);
					this.KeyWords.add(e.VertexName);
			}
		}

	}

	private void WriteEdgeTypes() {
		try {
			// Same write-or-delete rule as for vertex types, applied to the edge catalog file.
			if (this.InMemoryEdgeTypes != null && !this.InMemoryEdgeTypes.EdgeTypeList.isEmpty()) {
				YamlWriter writer = new YamlWriter(new FileWriter(getPath(this.EdgeCatalogFileName)));
				writer.getConfig().setPropertyElementType(EdgeTypes.class, "EdgeTypeList", EdgeType.class);
				writer.getConfig().setPropertyElementType(EdgeType.class, "Attributes", Attribute.class);
				writer.getConfig().writeConfig.setIndentSize(2);
				writer.getConfig().writeConfig.setWriteRootTags(false);
				writer.getConfig().writeConfig.setWriteRootElementTags(false);
				writer.write(this.InMemoryEdgeTypes);
				writer.close();
			} else if (this.InMemoryEdgeTypes != null && this.InMemoryEdgeTypes.EdgeTypeList.isEmpty()) {
				File f = new File(getPath(this.EdgeCatalogFileName));
				if (f.exists() && !f.isDirectory()) {
					f.delete();
				}
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void ReadEdgeTypes() {
		try {
			File f = new File(getPath(this.EdgeCatalogFileName));
			if (f.exists() && !f.isDirectory()) {
				// Edge types need hints only for their attributes; they have no secondary ids.
				YamlReader reader = new YamlReader(new FileReader(getPath(this.EdgeCatalogFileName)));
				reader.getConfig().setPropertyElementType(EdgeTypes.class, "EdgeTypeList", EdgeType.class);
				reader.getConfig().setPropertyElementType(EdgeType.class, "Attributes", Attribute.class);
				this.InMemoryEdgeTypes = reader.read(EdgeTypes.class);
				reader.close();
			} else {
				this.InMemoryEdgeTypes = new EdgeTypes();
				this.InMemoryEdgeTypes.EdgeTypeList = new ArrayList<EdgeType>();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// register the loaded type names
		List<EdgeType> ets = this.InMemoryEdgeTypes.EdgeTypeList;
		// Registers each loaded edge name in both sets, as is done for vertex names.
		if (ets != null && !ets.isEmpty()) {
			for (EdgeType e : ets) {
					this.TypeNames.add(e.EdgeName);
					this.KeyWords.add(e.EdgeName);
			}
		}
	}

	private void WriteGraph(Graph g) {
		try {
			if (g != null) {
				// The exported file goes to ./output under the working directory, not under
				// CatalogDir, and replaces any earlier export of the same graph.
				String resultFile = new StringBuilder("./output/").append(g.GraphName).append(".yaml").toString();
				YamlWriter writer = new YamlWriter(new FileWriter(resultFile));
				writer.getConfig().setPropertyElementType(Graph.class, "VertexTypes", VertexType.class);
				writer.getConfig().setPropertyElementType(Graph.class, "EdgeTypes", EdgeType.class);
				writer.getConfig().setPropertyElementType(VertexType.class, "Attributes", Attribute.class);
				writer.getConfig().setPropertyElementType(VertexType.class, "SecondaryIds", Attribute.class);
				writer.getConfig().setPropertyElementType(EdgeType.class, "Attributes", Attribute.class);
				writer.getConfig().writeConfig.setIndentSize(2);
				writer.getConfig().writeConfig.setWriteRootTags(false);
				writer.getConfig().writeConfig.setWriteRootElementTags(false);
				writer.write(g);
				writer.close();
				
				System.out.println(new StringBuilder("Graph schema file ").append(resultFile).append(" has been generated!").toString());			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void WriteGraphs() {
		try {
			// The graph file embeds its vertex and edge types, so hints are registered for every
			// nested list.
			if (this.InMemoryGraphs != null && !this.InMemoryGraphs.GraphList.isEmpty()) {
				YamlWriter writer = new YamlWriter(new FileWriter(getPath(this.GraphCatalogFileName)));
				writer.getConfig().setPropertyElementType(Graphs.class, "GraphList", Graph.class);
				writer.getConfig().setPropertyElementType(Graph.class, "VertexTypes", VertexType.class);
				writer.getConfig().setPropertyElementType(Graph.class, "EdgeTypes", EdgeType.class);
				writer.getConfig().setPropertyElementType(VertexType.class, "Attributes", Attribute.class);
				writer.getConfig().setPropertyElementType(VertexType.class, "SecondaryIds", Attribute.class);
				writer.getConfig().setPropertyElementType(EdgeType.class, "Attributes", Attribute.class);
				writer.getConfig().writeConfig.setIndentSize(2);
				writer.getConfig().writeConfig.setWriteRootTags(false);
				writer.getConfig().writeConfig.setWriteRootElementTags(false);
				writer.write(this.InMemoryGraphs);
				writer.close();
			} else if (this.InMemoryGraphs != null && this.InMemoryGraphs.GraphList.isEmpty()) {
				File f = new File(getPath(this.GraphCatalogFileName));
				if (f.exists() && !f.isDirectory()) {
					f.delete();
				}
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void ReadGraphs() {
		try {
			File f = new File(getPath(this.GraphCatalogFileName));
			if (f.exists() && !f.isDirectory()) {
				// Graphs are read with the full set of nested hints the writer uses.
				YamlReader reader = new YamlReader(new FileReader(getPath(this.GraphCatalogFileName)));
				reader.getConfig().setPropertyElementType(Graphs.class, "GraphList", Graph.class);
				reader.getConfig().setPropertyElementType(Graph.class, "VertexTypes", VertexType.class);
				reader.getConfig().setPropertyElementType(Graph.class, "EdgeTypes", EdgeType.class);
				reader.getConfig().setPropertyElementType(VertexType.class, "Attributes", Attribute.class);
				reader.getConfig().setPropertyElementType(VertexType.class, "SecondaryIds", Attribute.class);
				reader.getConfig().setPropertyElementType(EdgeType.class, "Attributes", Attribute.class);
				this.InMemoryGraphs = reader.read(Graphs.class);
				reader.close();
			} else {
				this.InMemoryGraphs = new Graphs();
				this.InMemoryGraphs.GraphList = new ArrayList<Graph>();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// register the loaded graph names
		List<Graph> gs = this.InMemoryGraphs.GraphList;
		// Graph names share TypeNames with type names, so a graph and a type can never have the
		// same name.
		if (gs != null && !gs.isEmpty()) {
			for (Graph g : gs) {
					this.TypeNames.add(g.GraphName);
					this.KeyWords.add(g.GraphName);
			}
		}
	}
}
