/*
 * Runs an interactive shell over a schema catalog loaded from the path given as the first
 * argument. Each command line comes from the console, where catalog keywords can be tab-completed,
 * or from a command file. The line is parsed by ElneZo into a QBNode, and the node's runtime type
 * picks a catalog operation to run, printing the result. Command files can nest: when one file
 * names another, the current reader is stacked and resumed after the inner file ends. An error in
 * a single command is printed and the loop goes on; an IOException ends the session, and the
 * finally block restores the terminal.
 */
package com.elnezo.schema;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import jline.TerminalFactory;
import jline.console.ConsoleReader;
import jline.console.completer.Completer;

/**
 * This class is the main driver class for this ElneZo system.
 */
public class Driver
{
    /**
     * The main entry of this ElneZo system.
     * @param args command line parameters
     */
    public static void main(String args[]) throws ParseException
    {
        try
        {
            // A path argument is required; with no arguments, args[0] throws before the console is
            // built.
            Catalog theCatalog = new Catalog(args[0]);
            ConsoleReader console = new ConsoleReader();
            console.setPrompt("ElneZo>");

            // Completion offers catalog keywords that start with the identifier just before the
            // cursor.
            Completer AutoComp = new AutoCompleter(theCatalog);
            console.addCompleter(AutoComp);

            ElneZo parser = null;

            // init records whether the parser exists yet. cmdFile means the next line comes from a
            // file. fileName holds a file that still has to be opened, and br is the reader of the
            // file now being run.
            boolean init = false;
            boolean cmdFile = false;
            String fileName = null;
            BufferedReader br = null;
            // The last pushed reader is the innermost suspended file, so files resume in reverse
            // order of nesting.
            Deque<BufferedReader> outerFiles = new ArrayDeque<>(); // files that run the one in br

            while (true)
            {
                String commandLine;

                if (cmdFile)
                {
                    String line = "";
                    // A pending name with no open reader means a file command was just parsed. The
                    // file is opened and its first line read in the same step. fileName is cleared
                    // so the file is not reopened on the next pass.
                    if (fileName != null && br == null)
                    {
                        try
                        {
                            br = new BufferedReader(new FileReader(fileName));
                            line = br.readLine();
                            fileName = null;
                            // An empty file is closed at once, and control falls back to an outer
                            // file or the console.
                            if (line == null)
                            {
                                br.close();
                                br = null;
                                cmdFile = false;
                            }
                        }
                        catch (Exception e)
                        {
                            // A file that cannot be opened or read is reported, and line is left
                            // null so nothing is parsed this turn.
                            System.out.println(e);

                            if (br != null)
                            {
                                br.close();
                            }

                            br = null;
                            cmdFile = false;
                            line = null;
                        }
                    }
                    else
                    {
                        // Reaching here, the file was opened on an earlier pass, so br holds the
                        // reader to continue.
                        line = br.readLine();
                        if (line == null)
                        {
                            // At end of file, the reader is dropped. The next pass pops an outer
                            // file if one is stacked, otherwise it reads from the console.
                            br.close();
                            br = null;
                            cmdFile = false;
                        }
                    }

                    commandLine = line;
                }
                else if (!outerFiles.isEmpty())
                {
                    // The outer file resumes at the line after its nested file command, because
                    // its reader was never rewound.
                    br = outerFiles.pop();
                    cmdFile = true;
                    continue;
                }
                else
                {
                    // A null from the console means end of input and ends the session.
                    commandLine = console.readLine();
                    if (commandLine == null)
                    {
                        break;
                    }
                }

                // Blank lines are skipped, and so are the null lines left by file end or open
                // failure.
                if ((commandLine != null) && (commandLine.trim().length() != 0))
                {
                    try
                    {

                        // ELNEZO and ReInit are called on the class, so only the first line
                        // constructs the parser; later lines just reset its input.
                        if (!init)
                        {
                            parser = new ElneZo(new StringReader(commandLine));
                            init = true;
                        }
                        else
                        {
                            ElneZo.ReInit(new StringReader(commandLine));
                        }

                        // Node types with no branch below do nothing beyond parsing.
                        QBNode root = ElneZo.ELNEZO();

                        // Example: file A holds a command naming file B. A's reader is pushed and
                        // br cleared, so the next pass opens B. When B runs out, A is popped and
                        // goes on.
                        if (root instanceof CmdFileQb)
                        {
                            fileName = ((CmdFileQb) root).path;
                            cmdFile = true;
                            if (br != null)
                            {
                                outerFiles.push(br);
                                br = null;
                            }
                        }

                        // A failed add is turned into an exception, so its message is printed by
                        // the catch at the end of the loop.
                        if (root instanceof CreateVertexTypeQb)
                        {
                            VertexType VertexTypeNode = ((CreateVertexTypeQb) root).getVertexType();
                            if (theCatalog.AddVertexType(VertexTypeNode))
                            {
                                System.out.println("Vertex " + VertexTypeNode.VertexName + " is created.");
                            }
                            else
                            {
                                throw new Exception("failed to create vertex type " + VertexTypeNode.VertexName);
                            }
                        }
                        else if (root instanceof CreateEdgeTypeQb)
                        {
                            EdgeType EdgeTypeNode = ((CreateEdgeTypeQb) root).getEdgeType();
                            if (theCatalog.AddEdgeType(EdgeTypeNode))
                            {
                                System.out.println("Edge " + EdgeTypeNode.EdgeName + " is created.");
                            }
                            else
                            {
                                throw new Exception("failed to create edge type " + EdgeTypeNode.EdgeName);
                            }
                        }
                        else if (root instanceof ShowCatalogQb)
                        {
                            // Shows the catalog's in-memory vertex types, edge types and graphs in
                            // that order, one per line, using each object's toString. An empty
                            // list prints only its heading.
                            VertexTypes theVTypes = theCatalog.getInMemoryVertexTypes();
                            List<VertexType> vts = theVTypes.VertexTypeList;
                            System.out.println();
                            System.out.println();
                            System.out.println("Vertex Types: ");
                            if (!vts.isEmpty()) {
                                for (VertexType ele: vts) {
                                    System.out.println("  " + ele);
                                }
                            }

                            System.out.println();
                            System.out.println("Edge Types: ");
                            EdgeTypes theETypes = theCatalog.getInMemoryEdgeTypes();
                            List<EdgeType> ets = theETypes.EdgeTypeList;
                            if (!ets.isEmpty()) {
                                for (EdgeType ele: ets) {
                                    System.out.println("  " + ele);
                                }
                            }

                            System.out.println();
                            System.out.println("Graphs: ");
                            Graphs theGs = theCatalog.getInMemoryGraphs();
                            List<Graph> gs = theGs.GraphList;
                            if (!gs.isEmpty()) {
                                for (Graph ele: gs) {
                                    System.out.println("  " + ele);
                                }
                            }
                            System.out.println();
                            System.out.println();
                        }
                        else if (root instanceof DropVertexQb)
                        {
                            // Each name is dropped on its own, so a missing name is reported and
                            // the rest are still processed.
                            List<String> vertexNames = ((DropVertexQb) root).GetVertexTypeNames();
                            for (String name : vertexNames)
                            {
                                boolean result = theCatalog.RemoveVertexType(name);
                                if (result)
                                {
                                    System.out.println("Vertex " + name + " is dropped.");
                                }
                                else
                                {
                                    System.out.println("Vertex " + name + " could not be found.");
                                }
                            }
                        }
                        else if (root instanceof DropEdgeQb)
                        {
                            List<String> edgeNames = ((DropEdgeQb) root).GetEdgeTypeNames();
                            for (String name : edgeNames)
                            {
                                boolean result = theCatalog.RemoveEdgeType(name);
                                if (result)
                                {
                                    System.out.println("Edge " + name + " is dropped.");
                                }
                                else
                                {
                                    System.out.println("Edge " + name + " could not be found.");
                                }
                            }
                        }
                        else if (root instanceof DropGraphQb)
                        {
                            List<String> GraphNames = ((DropGraphQb) root).GetGraphNames();
                            for (String name : GraphNames)
                            {
                                boolean result = theCatalog.RemoveGraph(name);
                                if (result)
                                {
                                    System.out.println("Graph " + name + " is dropped.");
                                }
                                else
                                {
                                    System.out.println("Graph " + name + " could not be found.");
                                }
                            }
                        }
                        else if (root instanceof CreateGraphQb)
                        {
                            String graphName = ((CreateGraphQb) root).GetGraphName();
                            List<String> names = ((CreateGraphQb) root).GetComponentNames();
                            // The new graph takes the catalog's current GraphConfigVersion and
                            // starts with empty type lists. PopulateGraph is expected to fill
                            // these from the component names before AddGraph stores the graph.
                            Graph theG = new Graph();
                            theG.GraphConfigVersion = theCatalog.GraphConfigVersion;
                            theG.GraphName = graphName;
                            theG.VertexTypes = new ArrayList<>();
                            theG.EdgeTypes = new ArrayList<>();

                            if (theCatalog.PopulateGraph(theG, names))
                            {
                                boolean result = theCatalog.AddGraph(theG);
                                if (result)
                                {
                                    System.out.println("Graph " + graphName + " is created.");
                                }
                                else
                                {
                                    System.out.println("Graph " + graphName + " could not be created!");
                                }
                            }
                            else
                            {
                                // Failure to populate and failure to add print the same message.
                                System.out.println("Graph " + graphName + " could not be created!");
                            }
                        }
                        else if (root instanceof HelpQb) {
                            theCatalog.Help();
                        }
                        else if (root instanceof ExportQb) {
                            theCatalog.ExportGraphSchema(((ExportQb) root).GraphName);
                        }
                    }
                    catch (Throwable e)
                    {
                        // Only the message is shown, so an exception without one prints "null".
                        // The loop then reads the next line.
                        System.out.println(e.getMessage());
                    }
                }
            }
        }
        catch (IOException e)
        {
            // Reached on an IOException from the console, from reading a file, or from closing
            // one; it ends the session.
            e.printStackTrace();
        }
        finally
        {
            try
            {
                // Runs on every exit from the try, so the terminal is reset after console use even
                // when the loop ends by an exception.
                TerminalFactory.get().restore();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
