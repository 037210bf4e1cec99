/*
 * Runs the interactive shell: each line comes from a command file or the console, ElneZo parses it
 * into a QBNode, and the node's class selects the Catalog operation to run. Command files can run
 * other command files, so suspended readers wait on a stack until the inner file ends. Lines after
 * "create loading job" are buffered until "end" or "abort" and then parsed as one command. An
 * error in one command is printed and the loop goes on, while console end of input or a quit
 * command flushes history and exits.
 */
package com.elnezo.schema;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import jline.TerminalFactory;
import jline.console.ConsoleReader;
import jline.console.completer.ArgumentCompleter;
import jline.console.completer.Completer;
import jline.console.completer.FileNameCompleter;
import jline.console.history.FileHistory;
import jline.console.history.History;

public class Driver {
	 @SuppressWarnings("null")
     public static void main(String[] args) throws ParseException {
		
		 // The finally block below restores the terminal however main ends.
		 try		
		 {
			 // The config file path is required as the first argument; without it an
			 // ArrayIndexOutOfBoundsException escapes main, though the finally block still runs.
			 String configFilePath = args[0]; 
			 Catalog theCatalog = new Catalog(configFilePath);
			 String prompt = "ElneZo> ";
			 ConsoleReader console = new ConsoleReader();
			 console.setPrompt(prompt);
			 console.addCompleter(new AutoCompleter(theCatalog));
			 console.addCompleter(new ArgumentCompleter(new Completer[]{new FileNameCompleter()}));
			
			 boolean useCmdLog = true;
			 
			 // History is kept in .history in the working directory; if that file cannot be
			 // created, the session runs without saving history.
			 if (! new File(".history").exists()) {
				 try {
					 new File(".history").createNewFile(); 
				 } catch (IOException e) {
					 System.out.println("cannot create .history file! So, will not log shell command history");
					 useCmdLog = false; 
				 }
			 }
			 	
			 if (useCmdLog) {
				 History cmdHistoryFile = new FileHistory(new File(".history"));
				 console.setHistory(cmdHistoryFile);
				 console.setHistoryEnabled(true);
			 }
			 
			 ElneZo parser = null; 
			 boolean init = false;
            String commandLine = null;
            // cmdFile is true while lines come from a file; fileName holds a requested file only
            // until it is opened into br.
            boolean cmdFile = false;
            String fileName = null;
            BufferedReader br = null;
            Deque<BufferedReader> outerFiles = new ArrayDeque<BufferedReader>(); // files that run the one in br
            int currentLineNumber = 0;

            // editMode and editModeBuffer collect the lines of a loading job until end or abort.
            boolean editMode = false;
            String editModeBuffer = null;
            
            while (true) 
            {
            if (cmdFile) {
            	String line = ""; 
            	// A newly requested file is opened and its first line read here; clearing fileName
            	// makes later iterations read from br. An empty file closes at once and yields a
            	// null line, which is skipped below.
            	if (!(fileName == null) && br == null) {
            		try {
            			br = new BufferedReader(new FileReader(fileName)); 
            			line = br.readLine(); 
            			fileName = null;
            			if (line == null) {
            				br.close(); 
            				br = null; 
            				cmdFile = false; 
            			}
            			
            		} catch (Exception e) {
            			// If the file cannot be opened or read, the error is printed and control
            			// returns to the enclosing file or the console.
            			System.out.println(e); 
            			if (!(br == null)) br.close(); 
            			br = null; 
            			cmdFile = false; 
            			line = null; 
            		}
            	} else {
            		line = br.readLine();
            		// At end of file the reader closes and the null line is skipped; the next
            		// iteration resumes an enclosing file if one is stacked.
            		if (line == null) {
            			br.close();
            			br = null; 
            			cmdFile = false; 
            		}
            		
            	}
            	commandLine = line; 
            } else if (!outerFiles.isEmpty()) {
            	// Resumes the file that ran the one just finished, after the line that ran it.
            	// Example: the console runs a.txt, whose third line runs b.txt; a's reader is
            	// pushed, b runs to its end, then a is popped and reads its fourth line.
            	br = outerFiles.pop();
            	cmdFile = true;
            	continue;
            } else {
            	commandLine = console.readLine();
            	// Console end of input flushes history and exits.
            	if (commandLine == null) {
            		if (useCmdLog) {
            			((FileHistory)(console.getHistory())).flush();
            		}
            		System.exit(0);
            	}
            }
            
            // Blank lines and lines beginning with # are skipped in every mode, so they never
            // enter a job buffer.
            if (commandLine == null || commandLine.trim().length() == 0 || commandLine.trim().startsWith("#")) continue;
            
             // The opening match is case-sensitive on the raw line, while end and abort below are
             // matched after lowercasing. The block is joined with spaces into one line for the
             // parser; the prompt shows how many lines are buffered, e.g. "1: " after the header
             // and "2: " after the first body line.
             if (!editMode && commandLine.matches("(\\s)*create(\\s)+loading(\\s)+job(.*)"))
             {
             	currentLineNumber =1;
             	editModeBuffer = commandLine + " ";
             	console.setPrompt(currentLineNumber+": ");
             	currentLineNumber++;
             	editMode = true;
             	continue;
             }
             else if (editMode && !commandLine.toLowerCase().matches("(\\s)*end(\\s)*") && !commandLine.toLowerCase().matches("(\\s)*abort(\\s)*"))
             {
            	 editModeBuffer = editModeBuffer + commandLine + " ";
            	 console.setPrompt(currentLineNumber+": ");
            	 currentLineNumber++;
            	 
            	 continue;
             }
             else if (editMode && commandLine.toLowerCase().matches("(\\s)*abort(\\s)*"))
             {
            	 // Abort leaves the buffer as is; the next create loading job overwrites it.
            	 editMode = false;
            	 console.setPrompt(prompt);
            	 continue;
             }
             else if (editMode && commandLine.toLowerCase().matches("(\\s)*end(\\s)*"))
             {
            	 // The end line stays in the buffer, and the joined text falls through to be
            	 // parsed as one command.
            	 editModeBuffer = editModeBuffer + commandLine + " ";
            	 editMode = false;
            	 commandLine = editModeBuffer;
            	 console.setPrompt(prompt);
            	 //fall through
             }
             
            try
            {
            	// The first command constructs the parser; later ones call the static ReInit on
            	// the new input, and parsing itself goes through the static ELNEZO().
            	if (!init)
            	{
            		parser = new ElneZo(new StringReader(commandLine));
            		init = true;
            	}
            	else
            	{
            		ElneZo.ReInit(new StringReader(commandLine));
            	}
            	
                // The class of the returned node selects the action below; a node type not matched
                // here is parsed and then ignored.
                QBNode root = ElneZo.ELNEZO();
                
                if (root instanceof CmdFileQb) 
                { 
                	// Running a file from inside a file pushes the current reader so it resumes
                	// after the inner file; the new file is opened at the top of the next
                	// iteration.
                	fileName = ((CmdFileQb)root).path; 
                        cmdFile = true;
                        if (br != null) { outerFiles.push(br); br = null; }
                        }
                                
                else if (root instanceof LoadJobQb) 
                {
                    LoadJobQb qb = (LoadJobQb)root;
                    
                    // AddJob reports failure by returning false, which is only printed.
                    boolean JobAdded = theCatalog.AddJob(qb);
                    
                    if (JobAdded)
                    	System.out.println("Job " + qb.JobName + " is created.");
                    else
                    	System.out.println("Job " + qb.JobName + " could not be created!");
                }
                else if (root instanceof CreateVertexTypeQb)
                {
                    VertexType VertexTypeNode  = ((CreateVertexTypeQb) root).getVertexType();
                    
                    boolean result = theCatalog.AddVertexType(VertexTypeNode);
                    
                    if (result)
                    {
                    	System.out.println("Vertex "+ VertexTypeNode.VertexName + " is created.");
                    }
                    else
                    {
                    	// Vertex and edge creation failures throw instead, so the catch below
                    	// prints the message.
                    	throw new Exception("failed to create vertex type " + VertexTypeNode.VertexName); 
                    }
                }
	            else if (root instanceof CreateEdgeTypeQb)
	            {
	                EdgeType EdgeTypeNode  = ((CreateEdgeTypeQb) root).getEdgeType();
	                
	                
                    boolean result = theCatalog.AddEdgeType(EdgeTypeNode);
                    
                    if (result)
                    {
                    	System.out.println("Edge "+ EdgeTypeNode.EdgeName + " is created.");
                    }
                    else
                    {
                    	throw new Exception("failed to create edge type " + EdgeTypeNode.EdgeName); 
                    }
	                
	            }
                else if (root instanceof ShowCatalogQb)
                {
                	
                	// Lists vertex types, edge types, graphs and loading jobs from the catalog's
                	// in-memory state, then two session parameters.
                	VertexTypes theVTypes = theCatalog.getInMemoryVertexTypes();
                	
                	List<VertexType> vts = theVTypes.VertexTypeList;
                	System.out.println();
                	System.out.println();
                	System.out.println("Vertex Types: "); 
                	if (!vts.isEmpty())
                	{
                		for(VertexType ele : vts)
                		{
                			System.out.println("  " +  ele);
                		}
                	}
                	
                	System.out.println();
                	System.out.println("Edge Types: "); 
                	EdgeTypes theETypes = theCatalog.getInMemoryEdgeTypes();
                	
                	List<EdgeType> ets = theETypes.EdgeTypeList;
                	
                	if (!ets.isEmpty())
                	{
                		for(EdgeType ele : ets)
                		{
                			System.out.println("  " +  ele);	
                		}
                	}
                	
                	
                	System.out.println();
                	
                	System.out.println("Graphs: "); 
                	Graphs theGs = theCatalog.getInMemoryGraphs();
                	
                	List<Graph> gs = theGs.GraphList;
                	
                	if (!gs.isEmpty())
                	{
                		for(Graph ele : gs)
                		{
                			System.out.println("  " +  ele);	
                		}
                	}
                	System.out.println();
                	
                	System.out.println();
                	System.out.println("Loading Jobs: "); 
                	
                	
                	List<CanonnicalLoaderJobConfig> jc = theCatalog.getInMemoryJobConfigs().JobList;
                	
                	
                	if (!jc.isEmpty())
                	{
                		for(CanonnicalLoaderJobConfig ele : jc)
                		{
                			System.out.println(ele);
                		}
                	}
                	
                	System.out.println();
                	System.out.println("SessionParameters: "); 
					
                	System.out.println("  - dryrun_report_interval: " + theCatalog.GetIntSessionParameter("dryrun_report_interval"));
                	System.out.println("  - dryrun_report_startline: " + theCatalog.GetIntSessionParameter("dryrun_report_startline"));
                	
                	System.out.println();
                	System.out.println();
                }
	            else if (root instanceof DropVertexQb)
	            {
	                List<String> vertexNames = ((DropVertexQb) root).GetVertexTypeNames();
	                // Each name is dropped and reported on its own, so a missing name does not
	                // stop the rest.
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
	                // The same cascade flag applies to every listed edge.
	                boolean cascade = ((DropEdgeQb) root).GetCascade();
	                
	                for (String name : edgeNames)
	                {
	                	boolean result = theCatalog.RemoveEdgeType(name, cascade);
	                	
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
	                boolean cascade = ((DropGraphQb) root).GetCascade();
	                for (String name : GraphNames)
	                {
	                	boolean result = theCatalog.RemoveGraph(name, cascade);
	                	if (result)
	                		System.out.println("Graph " + name + " is dropped.");
	                	else 
	                		System.out.println("Graph " + name + " could not be found.");
	                }
	                
	                
	            }
	            else if (root instanceof DropJobQb)
	            {
	                List<String> JobNames = ((DropJobQb) root).GetJobNames();
	                for (String name : JobNames)
	                {
	                	boolean result = theCatalog.RemoveJob(name);
	                	
	                	if (result)
	                		System.out.println("Job " + name + " is dropped.");
	                	else
	                		System.out.println("Job " + name + " could not be found.");
	                }
	                
	            }
	            
	            else if (root instanceof CreateGraphQb) 
	            {
	                String graphName = ((CreateGraphQb) root).GetGraphName();
	                List<String> names = ((CreateGraphQb) root).GetComponentNames();
	                
	                // A new graph starts at config version 1 with empty type lists; PopulateGraph
	                // fills them from the listed names, and AddGraph runs only if that succeeds.
	                Graph theG = new Graph();
	                theG.GraphConfigVersion = 1;
	                theG.GraphName = graphName;
	                
	                theG.VertexTypes = new ArrayList<VertexType>();
	                theG.EdgeTypes = new ArrayList<EdgeType>();
	                
	                if (theCatalog.PopulateGraph(theG, names))
	                {
	                
	                
		                boolean result = theCatalog.AddGraph(theG);
		                if (result)
		                	System.out.println("Graph " + graphName + " is created.");
		                else
		                	System.out.println("Graph " + graphName + " could not be created!");
	                }
	                else
	                	System.out.println("Graph " + graphName + " could not be created!");
	            }
	            else if (root instanceof HelpQb)
	            {
	            	theCatalog.Help();
	            }
               else if (root instanceof ExportQb)
               {
            	   theCatalog.ExportGraphSchema(((ExportQb)root).GraphName);
               }
	            else if (root instanceof RunJobQb)
	            {
	            	theCatalog.RunJobs(((RunJobQb)root));
	            	
	            }
	            else if (root instanceof SessionParameterQb)
	            {
	            	theCatalog.SetSessionParameter(((SessionParameterQb)root).ParameterName, ((SessionParameterQb)root).Lit);
	            }
	            else if (root instanceof ClearStoreQb)
	            {
	            	System.out.println("clearing graph store...");
	            	
	            	theCatalog.ClearStore();
	            }
	            else if (root instanceof QuitQb) {
	            		// Quit flushes history the same way as console end of input before
	            		// exiting.
	            		if (useCmdLog) {
	            		((FileHistory)(console.getHistory())).flush();
	            	  }
                         System.exit(0);
                }
            }            // Catch the exception to keep printing the current prompt.
            catch (Throwable e) 
            {
            	// Only the message is printed, without the stack trace.
            	System.out.println(e.getMessage());
            		
            }
            
            }
		 } catch (IOException e) 
		 {
            	  // An IOException from the console, or from reading or closing a command file,
            	  // ends the shell.
            	  e.printStackTrace();
         } finally
         {
        	 try {
        		 // Returns the terminal to the state it had before the console was set up.
        		 TerminalFactory.get().restore();
        	 } catch (Exception e) {
        		 e.printStackTrace();
        	 }
         }
	 }
        }
