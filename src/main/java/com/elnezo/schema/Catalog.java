/*
 * Keeps a disk-backed catalog of vertex types, edge types, graphs and loader job configs, and
 * launches the external loader on a chosen job. The constructor reads a startup properties file
 * and checks the required paths. It then loads the online-help keywords and reads each YAML
 * catalog file and the ID counter file from CatalogDir into memory. Each Add or Remove method
 * checks its input, changes one in-memory list and rewrites that list's YAML file, then updates
 * the shared TypeNames set and the KeyWords list. Adding a vertex type, edge type or graph also
 * rewrites the counter file. RunJobs exports a reindexed copy of the graph schema and the job
 * config into WorkDir, then runs the loader binary on both files. All lists are created in the
 * constructor, so every other method depends on it having finished.
 */
package com.elnezo.schema;

import com.esotericsoftware.yamlbeans.YamlReader;
import com.esotericsoftware.yamlbeans.YamlWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

public class Catalog
{
    /**
     * In-memory copies of the four catalog files. The Read methods set them during construction,
     * either from the YAML file or as a new empty list. Each mutator rewrites its file from these
     * objects, so the file always reflects the list as of the last successful change.
     */
    private VertexTypes InMemoryVertexTypes;
    private EdgeTypes InMemoryEdgeTypes;
    private Graphs InMemoryGraphs;
    private JobConfigs InMemoryJobConfigs;
    /**
     * Per-session overrides written by SetIntSessionParameter and read by GetIntSessionParameter.
     * They are never persisted, so they last only as long as this Catalog instance.
     */
    private Properties SessionParameters;
    
    /**
     * Names of every vertex type, edge type, graph and job held in one shared set, so a new name
     * of any kind is rejected when it matches an existing name of another kind. Names are stored
     * and compared exactly as given, with no case folding here.
     */
    private HashSet<String> TypeNames = new HashSet<String>();
    /**
     * Id counters persisted in the GlobalCounter file. Callers pre-increment them before use, so
     * with no counter file (all zero) the first vertex, edge or graph gets id 1. Removals never
     * decrement them, so ids are not reused.
     */
    private int LatestVertexId;
    private int LatestEdgeId;
    private int LatestGraphId;
    /**
     * A single enumerator counter shared by vertex and edge attributes. Every "compress" attribute
     * of either kind draws the next value from it.
     */
    private int LatestEnumeratorId;
    /**
     * Filled in the constructor with the DDLKeyWord entries from online help. Every catalog name
     * is then appended as it is loaded or added and removed again on drop. It must exist before
     * the Read methods run, because they append to it.
     */
    private ArrayList<String> KeyWords = null;
    
    
    private String CatalogDir;
    private String DotDir;
    /**
     * Path of the external loader executable. RunJobs starts it with the job YAML, the schema YAML
     * and GSELoaderConfig as its three arguments.
     */
    private String CanonnicalLoaderBinary;
    private String WorkDir;
    private String GraphStoreDir;
    private String LoadLogFileName;
    private String GSELoaderConfig;
    /**
     * Copied into every new job config by AddJob. It defaults to 200 when the startup file does
     * not set it.
     */
    private int OutputTokenBufferSize;
    /**
     * Stays -1 until the constructor parses the SegSizeInBits property, which defaults to 20.
     */
    public  int SegSizeInBits = -1;
    
    /**
     * Bare file names that getPath resolves against CatalogDir. Changing one orphans any existing
     * catalog file that has the old name.
     */
    public final String VertexCatalogFileName = "VertexCatalog.yaml";
    public final String EdgeCatalogFileName = "EdgeCatalog.yaml";
    public final String GraphCatalogFileName = "GraphCatalog.yaml";
    public final String JobConfigCatalogFileName = "JobConfigCatalog.yaml";
    public final String GlobalCounterFileName = "GlobalCounter.prop";
        
    /**
     * Loaded as a classpath resource relative to this class's package, not from CatalogDir.
     */
    public final String OnlineHelpFileName = "OnlineHelp.prop";
    
    /**
     * Stamped into every job config created by AddJob.
     */
    public final int LoaderConfigVersion = 1; 
    
    /**
     * Fallbacks that GetIntSessionParameter returns when no session override has been set.
     */
    public final int DRYRUN_DEFAULT_REPORT_INTERVAL = 10000;
    public final int DRYRUN_DEFAULT_START_LINE = 0; 
    
    /**
     * WorkDir always ends in "/" after construction, so a WorkDir of "/tmp/w/" gives
     * "/tmp/w/log/load_output.log". The log directory itself is not created here.
     */
    public String GetLoadLogFileName()
    {
          return WorkDir + "log/" + "load_output.log";
    	  
        
    }

    /**
     * Copies the keyword list into a new array sized to the list. Changes the caller makes to the
     * array do not affect KeyWords.
     */
    public String [] getKeyWords()
    {
        String [] retArray = new String [KeyWords.size()];
        retArray = KeyWords.toArray(retArray);
        return retArray;
    }
  
    /**
     * Returns true only for a non-null string with at least one non-whitespace character, so null,
     * "" and "   " all give false.
     */
    private boolean IsNotNullEmpty(String input)
    {
      if ((input != null) && (!input.trim().isEmpty()))
        return true;
      else
        return false;
    }

    /**
     * A required property that is missing prints a message and ends the JVM with status 1 rather
     * than throwing. An IOException while reading the file is wrapped in a RuntimeException.
     */
    public Catalog (String configFilePath)
    {
        
        try
        {
          Properties props = new Properties();
          SessionParameters = new Properties();
          InputStream configFile = new FileInputStream(configFilePath);
          props.load(configFile);
          configFile.close();
          CatalogDir = props.getProperty("CatalogDir");
          // DotDir is optional. Leaving it empty turns off PDF export in ExportGraphSchema.
          DotDir = props.getProperty("DotDir", "");
          // Trimming lets " 20 " parse. A non-numeric value throws NumberFormatException, which
          // the IOException handler does not catch, so it propagates out of the constructor.
          SegSizeInBits = Integer.parseInt(props.getProperty("SegSizeInBits", "20").trim());
          OutputTokenBufferSize = Integer.parseInt(props.getProperty("OutputTokenBufferSize", "200").trim());
          CanonnicalLoaderBinary = props.getProperty("CanonnicalLoader");
          WorkDir = props.getProperty("WorkDir");
          GraphStoreDir = props.getProperty("GraphStoreDir");
          GSELoaderConfig = props.getProperty("GSELoaderConfig");
          // CatalogDir, GSELoaderConfig, CanonnicalLoader, WorkDir and GraphStoreDir are required,
          // and they are checked in that order. Only the first one missing is reported, because
          // the process exits at that point.
          if (CatalogDir == null)
          {
            SystemErrorMsg("Please specify CatalogDir property in startup config file");
            System.exit(1);
          }
          if (GSELoaderConfig == null)
          {
            SystemErrorMsg("Please specify GSELoaderConfig property in startup config file");
            System.exit(1);
          }

          if (CanonnicalLoaderBinary == null)
          {
            SystemErrorMsg("Please specify CanonnicalLoader property in startup config file");
            System.exit(1);
          }
          if (WorkDir == null)
          {
            SystemErrorMsg("Please specify WorkDir property in startup config file");
            System.exit(1);
          }
          // The trailing slash lets later code build paths by plain concatenation, such as WorkDir
          // + name + ".yaml".
          if (!WorkDir.endsWith("/"))
            WorkDir += "/";
          if (GraphStoreDir == null)
          {
            SystemErrorMsg("Please specify GraphStoreDir property in startup config file");
            System.exit(1);
          }
          // A WorkDir that exists but is not a directory stops startup. A missing one is created
          // with a single-level mkdir, so its parent must already exist, and the mkdir result is
          // not checked.
          File f = new File(WorkDir);
          if (f.exists() && !f.isDirectory())
          {
            SystemErrorMsg("Please make sure " + WorkDir + " is a directory!");
            System.exit(1);
          }
          else
          {
              if (!f.exists())
                  f.mkdir();
          }
          
          // CatalogDir gets the same treatment as WorkDir: a non-directory stops startup, and a
          // missing directory is created one level deep.
          File f2 = new File(CatalogDir);
          if (f2.exists() && !f2.isDirectory())
          {
            SystemErrorMsg("Please make sure " + CatalogDir + " is a directory!");
            System.exit(1);
          }
          else
          {
              if (!f2.exists())
                  f2.mkdir();
          }
          // A whitespace-only CatalogDir passes the earlier null check and is rejected here with
          // an exception instead of an exit.
          if(!IsNotNullEmpty(CatalogDir))
          {
            throw new RuntimeException("Catalog directory is not specified!");
          }
  
          // DDLKeyWord is split on commas. If the key is absent, "".split(",") yields one empty
          // string, so KeyWords then starts with a single "" entry.
          Properties props2 = getOnlineHelpProps();
          if (props2 != null)
          {
            String [] keyWords = props2.getProperty("DDLKeyWord", "").split(",");
            KeyWords = new ArrayList<String>();
            for (String kw : keyWords)
            {
              KeyWords.add(kw);
            }
          }

          // Each Read call appends the loaded names to TypeNames and KeyWords, so it has to come
          // after KeyWords is created. The counters are read last, and no Add can run before the
          // constructor returns.
          ReadVertexTypes();
          ReadEdgeTypes();
          ReadGraphs();
          ReadJobConfigs();
          ReadGlobalCounters();
        }
        catch (IOException e) {throw new RuntimeException(e);}
      
    } 
    public JobConfigs getInMemoryJobConfigs() {return InMemoryJobConfigs;}

    /**
     * Runs "rm -rf" on GraphStoreDir, then a flushall through redis-cli. Each process is waited
     * for before its stderr and then its stdout are echoed to the console. Any exception is
     * printed rather than thrown, so callers get no failure signal.
     */
    public void ClearStore()
    {
      try
      {
      
        ProcessBuilder pb = new ProcessBuilder("rm", "-rf", GraphStoreDir);
        Process p =pb.start();
        BufferedReader  stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
        BufferedReader  stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
        p.waitFor();
        String s;
        while ((s =stdError.readLine()) != null)
        {
          System.out.println(s);
        }
        while ((s = stdInput.readLine())!= null)
        {
          System.out.println(s);
          System.out.println("Graph store " + GraphStoreDir + " has been cleared!");
        }
        
        // The second command empties the key-value store that is cleared along with the on-disk
        // graph store.
        pb = new ProcessBuilder("redis-cli", "flushall");
        p = pb.start();
        stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
        stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
        p.waitFor();
        while ((s =stdError.readLine()) != null)
        {
            System.out.println(s);
        }
        while ((s = stdInput.readLine()) != null)
        {
            System.out.println(s);
            System.out.println("Graph store " + GraphStoreDir + " has been cleared!");
        }
      }
      catch (Exception e)
      {
        System.out.println(e);
      }
    }

    public VertexTypes getInMemoryVertexTypes() {return InMemoryVertexTypes;}
    public EdgeTypes getInMemoryEdgeTypes() {return InMemoryEdgeTypes;}
    public Graphs getInMemoryGraphs() {return InMemoryGraphs;}
    
    /**
     * Applies the vertex rules in a fixed order and returns false at the first one that fails,
     * after printing a single message. The order is: unique type name, no "compress" ids,
     * primitive id types, no id or attribute equal to the vertex name, unique attribute names,
     * unique secondary ids, and no secondary id matching the primary id.
     */
    private boolean SemanticCheckVertex(VertexType theVertexType)
    {
      boolean result = true;
      if (TypeNames.contains(theVertexType.VertexName))
      {
        SemanticErrorMsg("Type name exists! Use a different name!");
        return false;
      }
      // Integer.MAX_VALUE in Enumerator is the marker that the error text calls "compress". Ids
      // may not carry it, while ordinary attributes may; AddVertexType replaces the marker on
      // those.
      if (theVertexType.PrimaryId.Enumerator == Integer.MAX_VALUE)
      {
          SemanticErrorMsg("Vertex primary id cannot be specified as \"compress\"! ");
          return false;
      }
      if (theVertexType.SecondaryIds != null)
      {
        for (Attribute attr : theVertexType.SecondaryIds)
        {
            if (attr.Enumerator ==Integer.MAX_VALUE)
            {
                SemanticErrorMsg("Vertex secondary id cannot be specified as \"compress\"! ");
                return false;
            }
        }                
      }
      
      // isValidIDType decides whether an id type counts as primitive. Its rules live in Attribute,
      // and the message only gives examples such as string and uint32.
      if (!theVertexType.PrimaryId.isValidIDType())
      {
        SemanticErrorMsg("Vertex primary id must use primitive type! such as string, uint32 etc.");
        return false;
      }
      if (theVertexType.SecondaryIds != null)
      {
        for (Attribute attr : theVertexType.SecondaryIds)
        {
          if (!attr.isValidIDType())
          {
            SemanticErrorMsg("Vertex secondary id must use primitive type! Such as string, uint32 etc. ");
            return false;
          }
        }
      }
      // Only the attribute name is lowercased before it is compared with VertexName as stored. An
      // id "Person" therefore collides with the vertex name "person".
      if (theVertexType.PrimaryId.AttributeName.toLowerCase().equals(theVertexType.VertexName))
      {
        SemanticErrorMsg("Vertex primary id cannot be the same as vertex name!");
        return false;
      }
      if (theVertexType.SecondaryIds != null)
      {
        for (Attribute attr:theVertexType.SecondaryIds)
        {
          if (attr.AttributeName.toLowerCase().equals(theVertexType.VertexName))
          {
            SemanticErrorMsg("Secondary id cannot have the same as vertex name!");
            return false;
          }
        }
      }
      if (theVertexType.Attributes != null)
      {
          for (Attribute attr : theVertexType.Attributes)
          {
            {
              if (attr.AttributeName.toLowerCase().equals(theVertexType.VertexName))
              {
                SemanticErrorMsg("Attribute name cannot have the same as vertex name!");
                return false;
              }
              
            }
          }
      }
      
      // Attribute names are checked for duplicates with exact, case-sensitive matching.
      // HashSet.add returns false on the second occurrence of the same string.
      HashSet<String> AttributeNames = new HashSet<String>();
      if (theVertexType.Attributes != null)
      {
          for (Attribute attr : theVertexType.Attributes)
          {
            {
              if (!AttributeNames.add(attr.AttributeName))
              {
                SemanticErrorMsg("Attribute name must be unique!");
                return false;
              }
              
            }
          }
      }
      
      // Secondary id names are deduplicated the same case-sensitive way as attribute names.
      HashSet<String> SecondIdNames = new HashSet<String>();
      if (theVertexType.SecondaryIds != null)
      {
          for (Attribute attr : theVertexType.SecondaryIds)
          {
              if (!SecondIdNames.add(attr.AttributeName))
              {
                SemanticErrorMsg("Secondary id names should be mutual exclusive!");
                return false;
              }
          }
      }
      
      
      // This comparison lowercases both sides. A secondary id "UID" therefore conflicts with a
      // primary id "uid".
      if (theVertexType.SecondaryIds != null)
      {
        for (Attribute attr : theVertexType.SecondaryIds)
        {
            if (attr.AttributeName.toLowerCase().equals(theVertexType.PrimaryId.AttributeName.toLowerCase()))
            {
              SemanticErrorMsg("Secondary id names should not be conflict with primary id names!");
              return false;
            }
        }   
      }
      return result;
    }
    /**
     * Seeding AttributeNames with the edge name makes an attribute that repeats the edge name fail
     * through the same duplicate test as two identical attributes. For example, edge "knows" with
     * attributes [since, knows] fails on the second attribute.
     */
    private boolean SemanticCheckEdge(EdgeType theEdgeType)
    {
      if (TypeNames.contains(theEdgeType.EdgeName))
      {
        SemanticErrorMsg("Type name exists! Use a different name!");
        return false;
      }
      HashSet<String> AttributeNames = new HashSet<String>();
      AttributeNames.add(theEdgeType.EdgeName);
      if (theEdgeType.Attributes != null)
      {
          for (Attribute attr : theEdgeType.Attributes)
          {
            {
              if (!AttributeNames.add(attr.AttributeName))
              {
                SemanticErrorMsg("Attribute name cannot have the same name as other attribute or edge type!");
                return false;
              }
              
            }
          }
      }
     
      // Each endpoint must name an existing vertex type, or be "*". Because "*" is only seen
      // inside the loop, an edge with "*" endpoints is still rejected when no vertex type exists
      // at all: both flags stay false.
      List<VertexType> theVList = InMemoryVertexTypes.VertexTypeList;
      boolean foundFromV = false;
      boolean foundToV = false;
      for (VertexType v : theVList)
      {
          // The requested endpoint is lowercased but v.VertexName is not, so a match depends on
          // vertex names being stored in lower case.
          if (theEdgeType.FromVertexTypeName.equals("*") || theEdgeType.FromVertexTypeName.toLowerCase().equals(v.VertexName))
              foundFromV = true;
          if (theEdgeType.ToVertexTypeName.equals("*") ||theEdgeType.ToVertexTypeName.toLowerCase().equals(v.VertexName))
              foundToV = true;
      }
      if (!(foundFromV && foundToV))
      {
          SemanticErrorMsg("from or to vertex type does not exist!");
          return false;
      }
      
      return true;
    }

    /**
     * The vertex gets its id only after the checks pass. Every attribute marked "compress" gets a
     * fresh enumerator value. For example, with LatestEnumeratorId at 4, two such attributes
     * receive 5 and 6.
     */
    public boolean AddVertexType(VertexType newVertexType)
    {
        
        if (!SemanticCheckVertex(newVertexType))
            return false;
        
      List<VertexType> theList = InMemoryVertexTypes.VertexTypeList;
      boolean ret = false;
      newVertexType.VertexId = (++LatestVertexId);
      if ((newVertexType.Attributes != null) && (!newVertexType.Attributes.isEmpty()))
        for (Attribute element : newVertexType.Attributes)
        {
          if (element.Enumerator == Integer.MAX_VALUE)
          {
              element.Enumerator = (++LatestEnumeratorId);
          }
        }
     
      // Both branches append the type to the end of the list.
      if (theList.isEmpty())
      {
        ret =   theList.add(newVertexType);
      }
      else
      {
        ret = theList.add(newVertexType);
      }
      // The vertex file and the counters are rewritten before the name is registered. A write
      // failure therefore throws before TypeNames changes, but the in-memory list has already
      // grown by then.
      if (ret)
      {
        WriteVertexTypes();
        WriteGlobalCounters();
        TypeNames.add(newVertexType.VertexName);
        KeyWords.add(newVertexType.VertexName);
      }
      return ret;
    }
    /**
     * A vertex type cannot be dropped while any edge type names it as an endpoint. Edge endpoints
     * are lowercased before the comparison, so a "*" endpoint never blocks a drop. Only the first
     * case-insensitive match is removed, and false means nothing was removed or the drop was
     * refused.
     */
    public boolean RemoveVertexType(String theVertexTypeName)
    {
      List<VertexType> theList = InMemoryVertexTypes.VertexTypeList;
      if (theList.isEmpty()) return false;
      boolean ret = false;
      List<EdgeType> theEList = InMemoryEdgeTypes.EdgeTypeList;
      if ((theEList != null) && (!theEList.isEmpty()))
      {
        for (EdgeType e : theEList)
        {
          if (IsNotNullEmpty(e.FromVertexTypeName) && (e.FromVertexTypeName.toLowerCase().equals(theVertexTypeName)))
          {
            SemanticErrorMsg("Vertex Type are used on Edge " + e.EdgeName + "; please drop the edge first!");
            return false;
          }
          if (IsNotNullEmpty(e.ToVertexTypeName) && (e.ToVertexTypeName.toLowerCase().equals(theVertexTypeName)))
          {
            SemanticErrorMsg("Vertex Type are used on Edge " + e.EdgeName + "; please drop the edge first!");
            return false;
          }
        }
      }
      // remove(vtype) is called on the list, not on the iterator. The loop breaks straight away,
      // so the iterator is never advanced after the list changes.
      Iterator<VertexType> itr = theList.iterator();
      while (itr.hasNext())
      {
        VertexType vtype = itr.next();
        if (vtype.VertexName.equalsIgnoreCase(theVertexTypeName))
        {
          ret =   theList.remove(vtype);
          break;
        }
      }
      // The file and the name sets change only after an actual removal. An empty vertex list means
      // the file is deleted.
      if (ret)
      {
        WriteVertexTypes();
        TypeNames.remove(theVertexTypeName);
        KeyWords.remove(theVertexTypeName);
      }
      return ret;
    }
    
    
    /**
     * Only the two dryrun keys are accepted. Any other key prints a message and returns false.
     */
    private boolean IsValidSessionParameter(String key)
    {
        switch (key)
        {
        case "dryrun_report_interval":
            return true;           
        case "dryrun_report_startline":
            return true;
        default: 
            SemanticErrorMsg(key + " is not a valid session parameter!");
            return false;  
        }
    }
    
    /**
     * Validates the key, echoes the pair to the console, then hands integer parsing and storage to
     * SetIntSessionParameter.
     */
    public boolean SetSessionParameter(String key, String val)
    {
        if (!IsValidSessionParameter(key))
            return false; 
        System.out.println(key + ": " + val);
        switch (key)
        {
        case "dryrun_report_interval":
            SetIntSessionParameter(key, val);
            return true;           
        case "dryrun_report_startline":
            SetIntSessionParameter(key, val);
            return true;
        default: 
            SystemErrorMsg("system error in setting session parameter!");
            return false;  
        }
    }
    
    /**
     * The value is only parsed to confirm it is an integer, and then stored as the original
     * string. "500" is stored, while "5k" prints an error and leaves any earlier value in place.
     */
    private boolean SetIntSessionParameter(String Key, String Value)
    {
        switch (Key)
        {
        case "dryrun_report_interval":
            
            try
            {
                Integer.parseInt(Value);
            }
            catch (NumberFormatException e)
            {
                SemanticErrorMsg("session parameter " + Key + " is not an integer!");
                return false;
            }
            
            SessionParameters.setProperty("dryrun_report_interval", Value + "");
            return true;          
        case "dryrun_report_startline":
            try
            {
                Integer.parseInt(Value);
            }
            catch (NumberFormatException e)            
            {
                SemanticErrorMsg("session parameter " + Key + " is not an integer!");
                return false;
            }
            
            SessionParameters.setProperty("dryrun_report_startline", Value + "");
            return true;
        default: 
            SemanticErrorMsg("session parameter " + Key + " is not supported"); 
            return false;
        }
    }
    /**
     * Returns the session override if one is set, otherwise the default: 10000 for the report
     * interval and 0 for the start line. An unknown key prints a message and returns -999.
     */
    public int GetIntSessionParameter(String Key)
    {
        switch (Key)
        {
        case "dryrun_report_interval":
            return Integer.parseInt(SessionParameters.getProperty("dryrun_report_interval", "" + DRYRUN_DEFAULT_REPORT_INTERVAL)); 
           
        case "dryrun_report_startline":
            return Integer.parseInt(SessionParameters.getProperty("dryrun_report_startline", DRYRUN_DEFAULT_START_LINE + "")); 
           
        default: SemanticErrorMsg("session parameter " + Key + " is not supported");return -999; 
        }
    }
    
    /**
     * Same flow as AddVertexType. After the semantic check it assigns the next edge id and
     * replaces "compress" markers with fresh enumerator values from the counter shared with
     * vertices. It then persists the edge file and the counters and registers the name.
     */
    public boolean AddEdgeType(EdgeType newEdgeType)
    {
      if (!SemanticCheckEdge(newEdgeType))
          return false;
      
      List<EdgeType> theList = InMemoryEdgeTypes.EdgeTypeList;
      boolean ret = false;
      newEdgeType.EdgeId = (++LatestEdgeId);
      if ((newEdgeType.Attributes != null) && (!newEdgeType.Attributes.isEmpty()))
        for (Attribute element : newEdgeType.Attributes)
        {
          if (element.Enumerator == Integer.MAX_VALUE)
          {
              element.Enumerator = (++LatestEnumeratorId);
          }
        }
      if (theList.isEmpty())
      {
        ret =   theList.add(newEdgeType);
      }
      else
      {
        ret = theList.add(newEdgeType);
      }
      // Registration comes after the writes, so the new edge name becomes visible to later
      // collision checks only once both files are written.
      if (ret)
      {
        WriteEdgeTypes();
        WriteGlobalCounters();
        TypeNames.add(newEdgeType.EdgeName);
        KeyWords.add(newEdgeType.EdgeName);
      }
      return ret;
    }
    /**
     * An edge type cannot be dropped while any graph lists it; the comparison lowercases the
     * graph's edge name. With cascade set, the endpoint vertex types are then offered to
     * RemoveVertexType, which still refuses any vertex another edge uses.
     */
    public boolean RemoveEdgeType(String theEdgeTypeName, boolean cascade)
    {
      List<EdgeType> theList = InMemoryEdgeTypes.EdgeTypeList;
      if (theList.isEmpty()) return false;
      List<Graph> theGList = InMemoryGraphs.GraphList;
      if ((theGList != null) && (!theGList.isEmpty()))
      {
        for (Graph g : theGList)
        {
          for (EdgeType e : g.EdgeTypes)
          {
            if ((IsNotNullEmpty(e.EdgeName) && (e.EdgeName.toLowerCase().equals(theEdgeTypeName))))
            {
              SemanticErrorMsg("Edge Type are used on Graph " + g.GraphName + "; please drop the graph first!");
              return false;
            }
          }
        }
      }
      boolean ret = false;
      Iterator<EdgeType> itr = theList.iterator();
      // The endpoint names are captured before removal, because the cascade step runs after the
      // EdgeType is gone from the list.
      String FromVertexName = null;
      String ToVertexName = null;
      while (itr.hasNext())
      {
        EdgeType etype = itr.next();
        if (etype.EdgeName.equalsIgnoreCase(theEdgeTypeName))
        {
          FromVertexName = etype.FromVertexTypeName;
          ToVertexName = etype.ToVertexTypeName;
          ret =   theList.remove(etype);
          break;
        }
      }
      if (ret)
      {
        WriteEdgeTypes();
        TypeNames.remove(theEdgeTypeName);
        KeyWords.remove(theEdgeTypeName);

        // With a person-to-person edge and cascade set, RemoveVertexType("person") runs twice. The
        // second call finds no match and returns false, and the "dropped" line is printed both
        // times.
        if (cascade)
        {
            if (IsNotNullEmpty(FromVertexName) && (!FromVertexName.equals("*")))
            {
                RemoveVertexType(FromVertexName);
                System.out.println("Vertex " + FromVertexName + " is dropped!");
            }
            if (IsNotNullEmpty(ToVertexName) && (!ToVertexName.equals("*")))
            {
                RemoveVertexType(ToVertexName);
                System.out.println("Vertex " + ToVertexName + " is dropped!");
            }
        }
      }
      return ret;
    }

    /**
     * Only checks that the graph name collides with no existing type, graph or job name. Graph
     * content is not validated here.
     */
    private boolean SemanticCheckGraph(Graph theGraph)
    {
        if (TypeNames.contains(theGraph.GraphName))
        {
          SemanticErrorMsg("graph name conflicts with type or existing graph names! Use a different name!");
          return false;
        }
        return true;
    }
    /**
     * The graph gets the next graph id, is appended, and both the graph file and the counters are
     * rewritten before its name is registered.
     */
    public boolean AddGraph(Graph newGraph)
    {
      if (!SemanticCheckGraph(newGraph))
          return false;
      List<Graph> theList = InMemoryGraphs.GraphList;
      boolean ret = false;
      newGraph.GraphId = (++LatestGraphId);
      ret = theList.add(newGraph);
      if (ret)
      {
        WriteGraphs();
        WriteGlobalCounters();
        TypeNames.add(newGraph.GraphName);
        KeyWords.add(newGraph.GraphName);
      }
      return ret;
    }
    /**
     * Loads the help properties from the classpath next to this class. Any failure, including a
     * missing resource that leaves the stream null, is rethrown as a RuntimeException, so the
     * method either returns loaded properties or throws.
     */
    private Properties getOnlineHelpProps()
    {
      try
      {
        Properties props = new Properties();
        InputStream in = getClass().getResourceAsStream(OnlineHelpFileName);
        props.load(in);
        in.close();
        return props;
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    }

    /**
     * Writes a dot description of the graph to "<graph>.dot" in the process's current directory.
     * Vertex nodes come first, then undirected edges in subgraph Rel1 and directed edges in
     * subgraph Rel2. It then renders a PDF into WorkDir with the dot program under DotDir, and
     * errors are printed, not thrown.
     */
    private void WriteTopology2PDF(Graph g)
    {
        String fileName = "" + g.GraphName + ".dot";
        
      try
      {
        PrintWriter writer = new PrintWriter(fileName, "UTF-8");
        writer.println("digraph " + g.GraphName + " {");
        // These are reserved words of the dot language. A vertex named like one of them, ignoring
        // case, gets "_" appended to its node id, so "Node" becomes "Node_", while its label keeps
        // the original name.
        HashSet<String> dotKeyWord = new HashSet<String>();
        dotKeyWord.add("node");
        dotKeyWord.add("edge");
        dotKeyWord.add("graph");
        dotKeyWord.add("digraph");
        dotKeyWord.add("subgraph");
        dotKeyWord.add("strict");
        //first output all nodes
        List<String> vertexNames = new ArrayList<String>();
        // vertexNames collects the escaped node ids so that "*" endpoints can later be expanded to
        // every node in the graph.
        for (VertexType vt : g.VertexTypes)
          
        {
            String nodeName = vt.VertexName;
            if (dotKeyWord.contains(nodeName.toLowerCase()))
            {
                nodeName += "_";
            }
            vertexNames.add(nodeName);
            
            // For a vertex person with attributes name and age, this builds the line person
            // [label="person:name,age"];. When Attributes is null no colon is written, and an
            // empty list leaves a trailing colon.
            String line = nodeName + " [label=\"" + vt.VertexName;
            if (vt.Attributes != null)
            {
                line += ":";
                boolean first = true;
                for (Attribute attr : vt.Attributes)
                {
                    if (first)
                    {
                        line += attr.AttributeName;
                        first = false;
                    }
                    else
                    {
                      line += ("," + attr.AttributeName);
                    }
                }      
            }
            line += ("\"];");    
            writer.println(line);
        }
        
        String arrow = " -> ";
        //undirected edges
        writer.println("subgraph Rel1 {");
        // Every edge in this subgraph is drawn without arrowheads, in red.
        writer.println("  edge [dir=none, color=red]");
        for (EdgeType et : g.EdgeTypes)
        {
          // This pass skips edges whose IsDirected equals "true" in any case. A null or any other
          // value is treated as undirected and drawn here.
          if (IsNotNullEmpty(et.IsDirected) && (et.IsDirected.equalsIgnoreCase("true")))
            continue;
          String fromNodeName = et.FromVertexTypeName;
          boolean fromVertexIsAny = false;
          if (fromNodeName.equals("*"))
          {
            fromVertexIsAny = true;
          }
          else 
            if (dotKeyWord.contains(fromNodeName.toLowerCase()))
            {
              fromNodeName += "_";
            }
          String toNodeName = et.ToVertexTypeName;
          boolean toVertexIsAny = false;
          if (toNodeName.equals("*"))
          {
            toVertexIsAny = true;
          }
          else
            if (dotKeyWord.contains(toNodeName.toLowerCase()))
            {
              toNodeName += "_";
            }
          // A "*" endpoint expands to one line per vertex node. With three vertices, "* -> person"
          // gives 3 lines and "* -> *" gives 9.
          if (fromVertexIsAny || toVertexIsAny)
          {
            // The outer loop overwrites fromNodeName on each pass, so the inner loop always pairs
            // the current source node with each target.
            for (String vname: fromVertexIsAny ? vertexNames : Arrays.asList(fromNodeName))
            {
              if (fromVertexIsAny)
                fromNodeName = vname;
              for (String vname2: toVertexIsAny ? vertexNames : Arrays.asList(toNodeName))
              {
                if (toVertexIsAny)
                  toNodeName = vname2;
                String line = fromNodeName + arrow + toNodeName;
                line += (" [label = \"" + et.EdgeName);
                if (et.Attributes != null)
                {
                    line += ":";
                    boolean first = true;
                    for (Attribute attr : et.Attributes)
                    {
                        if (first)
                        {
                            line += attr.AttributeName;
                            first = false;
                        }
                        else
                        {
                          line += ("," + attr.AttributeName);
                        }
                    }      
                }
                line += ("\"];");
                writer.println(line);
              }
            }
          }
          else
          {
            String line = fromNodeName + arrow + toNodeName;
            line += (" [label = \"" + et.EdgeName);
            if (et.Attributes != null)
            {
                line += ":";
                boolean first = true;
                for (Attribute attr : et.Attributes)
                {
                    if (first)
                    {
                        line += attr.AttributeName;
                        first = false;
                    }
                    else
                    {
                      line += ("," + attr.AttributeName);
                    }
                }      
            }
            line += ("\"];");
            writer.println(line);
            
          }
        }
        // Closes Rel1. The directed edges follow in their own subgraph so they can take different
        // edge defaults.
        writer.println("}");
        //directed edges
        writer.println("subgraph Rel2 {");
        // Directed edges keep dot's default arrowheads and are drawn in blue.
        writer.println("  edge [color=blue]");
        for (EdgeType et : g.EdgeTypes)
        {
          if (IsNotNullEmpty(et.IsDirected) && (et.IsDirected.equalsIgnoreCase("true")))
          {
            String fromNodeName = et.FromVertexTypeName;
            boolean fromVertexIsAny = false;
            if (fromNodeName.equals("*"))
            {
              fromVertexIsAny = true;
            }
            else 
              if (dotKeyWord.contains(fromNodeName.toLowerCase()))
              {
                fromNodeName += "_";
              }
            String toNodeName = et.ToVertexTypeName;
            boolean toVertexIsAny = false;
            if (toNodeName.equals("*"))
            {
              toVertexIsAny = true;
            }
            else
              if (dotKeyWord.contains(toNodeName.toLowerCase()))
              {
                toNodeName += "_";
              }
            if (fromVertexIsAny || toVertexIsAny)
            {
              for (String vname: fromVertexIsAny ? vertexNames : Arrays.asList(fromNodeName))
              {
                if (fromVertexIsAny)
                  fromNodeName = vname;
                for (String vname2: toVertexIsAny ? vertexNames : Arrays.asList(toNodeName))
                {
                  if (toVertexIsAny)
                    toNodeName = vname2;
                  String line = fromNodeName + arrow + toNodeName;
                  line += (" [label = \"" + et.EdgeName);
                  if (et.Attributes != null)
                  {
                      line += ":";
                      boolean first = true;
                      for (Attribute attr : et.Attributes)
                      {
                          if (first)
                          {
                              line += attr.AttributeName;
                              first = false;
                          }
                          else
                          {
                            line += ("," + attr.AttributeName);
                          }
                      }      
                  }
                  line += ("\"];");
                  writer.println(line);
                }
              }
            }
            else
            {
              String line = fromNodeName + arrow + toNodeName;
              line += (" [label = \"" + et.EdgeName);
              if (et.Attributes != null)
              {
                  line += ":";
                  boolean first = true;
                  for (Attribute attr : et.Attributes)
                  {
                      if (first)
                      {
                          line += attr.AttributeName;
                          first = false;
                      }
                      else
                      {
                        line += ("," + attr.AttributeName);
                      }
                  }      
              }
              line += ("\"];");
              writer.println(line);
            }
          }
        }
        // The first brace closes Rel2 and the second closes the top-level digraph opened before
        // the nodes.
        writer.println(" }");
        writer.println(" }");
        
        writer.flush();
        writer.close();
        
        // The PDF goes to WorkDir/<graph>.pdf, while the dot source stays in the current
        // directory. The process is waited for before its stderr is read.
        ProcessBuilder pb = new ProcessBuilder(DotDir + "/dot", "-Tpdf" , fileName, "-o", WorkDir + g.GraphName + ".pdf" );
        Process p =pb.start();
        BufferedReader  stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
        p.waitFor();
        String s = null;
        boolean dotFileError = false;
        while ((s =stdError.readLine()) != null)
        {
          System.out.println(s);
          dotFileError = true;
          
        }
        File file = new File(fileName);
        // Any stderr output from the renderer counts as an error. In that case the dot file is
        // kept so it can be inspected; otherwise it is deleted.
        if (!dotFileError)
            file.delete();
        System.out.println("Graph schema file " + WorkDir + g.GraphName +".pdf" +  " has been generated!");
        
      }
      catch (Exception e)
      {
        System.out.println(e);
      }
    
    }
    
    /**
     * Semantic failures are printed to stdout. Callers signal the failure separately by returning
     * false.
     */
    private void SemanticErrorMsg(String error)
    {
      System.out.println("Semantic Check Fails: " + error);
    }
    /**
     * Startup callers follow this message with System.exit. Other callers just return.
     */
    private void SystemErrorMsg(String error)
    {
      System.out.println("System Error: " + error);
    }
    
    /**
     * Samples at most the first five lines and fails if any sampled line splits into fewer than
     * maxTokenIndex tokens. Every failing sampled line is reported, not just the first. For
     * example, with "," and maxTokenIndex 3, the line "a,b" gives 2 tokens and fails. Java's split
     * drops trailing empty tokens, so "a,b," also gives 2.
     */
    private boolean CheckSeparator(String fileName, String separator, int maxTokenIndex)
    {
        boolean ret = true;
        try (BufferedReader reader = new BufferedReader(new FileReader(fileName)))
        {
            String line = null;
            int cnt = 5;
            while ((cnt > 0) && ((line = reader.readLine()) != null) )
            {
                cnt--;
                // A one-character separator is quoted so that "|" or "." split literally. A longer
                // separator is used as a regular expression as written.
                String [] tokens = line.split(separator.length() == 1 ? Pattern.quote(separator) : separator);
                if (tokens.length < maxTokenIndex)
                {
                    SemanticErrorMsg("File " + fileName + " has less than "+ maxTokenIndex + " columns by separator \"" + separator + "\"");
                    System.out.println("FAILED line content: " + line);
                    ret = false;
                }
            }
        }
        catch (Exception e)
        {
            System.err.format("Exception occurred trying to read '%s'.", fileName);
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }
    /**
     * Finds the job's graph by comparing its lowercased name with stored graph names. Each vertex
     * load statement is then checked in list order, and the check stops at the first failure. The
     * source must be an existing regular file and the vertex type must belong to the graph. The
     * values() count and the aggregate placement must fit the type, and the separator must split
     * the sample lines.
     */
    private boolean SemanticCheckLoadVertexQbList(LoadJobQb ljqb)
    {
        List<Graph> theGList = InMemoryGraphs.GraphList;
        Graph theGraph = null;
        if ((theGList != null) && (!theGList.isEmpty()))
        {
          for (Graph g : theGList)
          {
            if (ljqb.GraphName.toLowerCase().equals(g.GraphName))
            {
              theGraph = g;
              break;
            }
          }
        }
        if (theGraph == null)
        {
            SemanticErrorMsg("Graph "+ljqb.GraphName + " does not exist!");
            return false;
        }
        List<VertexType> vList = theGraph.VertexTypes;
        if (ljqb.LoadVertexQbList != null)
        {
            for (int i = 0; i < ljqb.LoadVertexQbList.size(); ++i)
            {
                LoadVertexQb q = ljqb.LoadVertexQbList.get(i);
                String vertexName = q.VertexName;

                File f = new File(q.SrcPath);
                if ((f.exists() && f.isFile()))
                {
                    VertexType vt = null;
                    for (VertexType v : vList)
                    {
                        if (v.VertexName.equals(vertexName.toLowerCase()))
                        {
                            vt = v;
                            break;
                        }
                    }
                    if (vt == null)
                    {
                        SemanticErrorMsg("The vertex type "+vertexName + " does not exist in graph " + theGraph.GraphName);
                        return false;
                    }
                    else
                    {
                        // The expected column count is 1 for the primary id, plus one per
                        // secondary id and one per attribute. For 2 secondary ids and 3 attributes
                        // that is 6, and the attributes start at position 3.
                        int fieldsCnt = 1;// primary id
                        int attributeStartingPos = 1;
                        if (vt.SecondaryIds != null)
                        {
                            fieldsCnt += vt.SecondaryIds.size();
                            attributeStartingPos += vt.SecondaryIds.size();
                        }
                        if (vt.Attributes != null)
                            fieldsCnt +=  vt.Attributes.size();
                        // A statement without SrcColIndices skips the count and aggregate checks
                        // but still goes through the condition and separator checks.
                        if ((q.SrcColIndices != null) && (fieldsCnt != q.SrcColIndices.size()))
                        {
                            SemanticErrorMsg(" values() index number is "+ q.SrcColIndices.size() 
                                    + " while vertex type " + vt.VertexName + " has " + fieldsCnt + " columns!");
                            return false;                        
                        }
                        if (q.SrcColIndices != null)
                        {
                          int position = -1;
                          for (SrcColIndexQb srcIdx : q.SrcColIndices)
                          {
                              ++ position;
                              
                              // Aggregates are checked in order: an aggregate nested below the top
                              // level is rejected, then any aggregate in an id position, then a
                              // numeric aggregate on an attribute that is not numeric.
                              if ((srcIdx.PrimitiveIndex != null) && (srcIdx.PrimitiveIndex.IllegalPositionedAggFunc()))
                              {
                                SemanticErrorMsg(" Aggregate function is not at top level in loading vertex " + vt.VertexName + ": " 
                                          + srcIdx.PrimitiveIndex.toString());
                                  return false;  
                              }
                              if ((position < attributeStartingPos) && (srcIdx.PrimitiveIndex != null) && srcIdx.PrimitiveIndex.HasAggFunc())
                              {
                                  SemanticErrorMsg(" Aggregate function appears primary_id/secondary_id in loading vertex " + vt.VertexName + ": " 
                                          + srcIdx.PrimitiveIndex.toString());
                                    return false;   
                              }
                              if ((srcIdx.PrimitiveIndex != null) && srcIdx.PrimitiveIndex.HasAggFunc() && 
                                      (srcIdx.PrimitiveIndex.AggFunc.equalsIgnoreCase("sum") || srcIdx.PrimitiveIndex.AggFunc.equalsIgnoreCase("avg") 
                                              || srcIdx.PrimitiveIndex.AggFunc.equalsIgnoreCase("min") || srcIdx.PrimitiveIndex.AggFunc.equalsIgnoreCase("max")
                                              || srcIdx.PrimitiveIndex.AggFunc.equalsIgnoreCase("count")))
                              {
                                  // Positions below attributeStartingPos were already rejected if
                                  // they carried an aggregate, so whichAtt is never negative here.
                                  // With attributeStartingPos 3, position 4 maps to attribute
                                  // index 1.
                                  int whichAtt = position - attributeStartingPos;
                                  Attribute att = vt.Attributes.get(whichAtt);
                                  // sum, avg, min, max and count are allowed only on UINT32 or
                                  // REAL, matched as exact uppercase strings. Aggregate names
                                  // outside that list skip the type test.
                                  switch (att.AttributeType)
                                  {
                                    case "UINT32":
                                    case "REAL":
                                      break;
                                    default:
                                      SemanticErrorMsg(" Aggregate function applies to incompatible attribute type " 
                                                       + att.AttributeType + " in loading vertex " + vt.VertexName + ": " + srcIdx.PrimitiveIndex.toString());
                                      
                                      return false;
                                  }
                              }
                          }
                        }
                        // Condition arguments may not use aggregates at all, whatever their
                        // position.
                        if (q.ConditionArgumentList != null)
                        {
                            for (IndexPrimitiveElement condIdx : q.ConditionArgumentList)
                            {
                                if (condIdx.HasAggFunc())
                                {
                                    SemanticErrorMsg(" Aggregate function appears at condition function in loading vertex " + vt.VertexName + ": " 
                                            + condIdx.toString());
                                      return false;
                                }
                            }
                        }
                        // check the first few lines by the separator
                        String separator = q.Config == null || (q.Config.getProperty("separator") == null)? ",": q.Config.getProperty("separator");
                        // With no Config, or no "separator" key in it, the separator defaults to a
                        // comma. The sampled lines must reach the highest column index the
                        // statement refers to, as given by findMaxTokenIndex.
                        if (!CheckSeparator(q.SrcPath, separator, q.findMaxTokenIndex()))
                        {
                            return false;
                        }
                    }
                }
                else
                {
                    // A missing path, or a path that is a directory, fails the whole job before
                    // any other statement is checked.
                    SemanticErrorMsg("File "+ q.SrcPath + " does not exists or it is not a file!");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Edge counterpart of the vertex check. The graph lookup, file check, aggregate rules,
     * condition rule and separator sampling are the same. An edge whose endpoint is "*" also needs
     * the matching "from" or "to" key in the statement's Config.
     */
    private boolean SemanticCheckLoadEdgeQbList(LoadJobQb ljqb)
    {
        List<Graph> theGList = InMemoryGraphs.GraphList;
        Graph theGraph = null;
        if ((theGList != null) && (!theGList.isEmpty()))
        {
          for (Graph g : theGList)
          {
            if (ljqb.GraphName.toLowerCase().equals(g.GraphName))
            {
              theGraph = g;
              break;
            }
          }
        }
        if (theGraph == null)
        {
            SemanticErrorMsg("Graph "+ljqb.GraphName + " does not exist!");
            return false;
        }
        List<EdgeType> eList = theGraph.EdgeTypes;
        if (ljqb.LoadEdgeQbList != null)
        {
            for (int i = 0; i < ljqb.LoadEdgeQbList.size(); ++i)
            {
                LoadEdgeQb q = ljqb.LoadEdgeQbList.get(i);
                String edgeName = q.EdgeName;

                File f = new File(q.SrcPath);
                if ((f.exists() && f.isFile()))
                {
                    EdgeType et = null;
                    for (EdgeType e : eList)
                    {
                        if (e.EdgeName.equals(edgeName.toLowerCase()))
                        {
                            et = e;
                            break;
                        }
                    }
                    if (et == null)
                    {
                        SemanticErrorMsg("The edge type "+ edgeName + " does not exist in graph " + theGraph.GraphName);
                        return false;
                    }
                    else
                    {
                        // The endpoint fails when Config is absent or lacks the "from" key. The
                        // second operand reduces to Config.getProperty("from") == null.
                        if (et.FromVertexTypeName.equals("*") 
                                && ((q.Config == null  || (q.Config != null ) && (q.Config.getProperty("from") == null))))
                        {
                            SemanticErrorMsg("The edge type "+ edgeName + " is from any vertex, the loading statement should specify \"from\" vertex");
                            return false;
                        }
                        if (et.ToVertexTypeName.equals("*") 
                                && ((q.Config == null  || (q.Config != null ) && (q.Config.getProperty("to") == null))))
                        {
                            SemanticErrorMsg("The edge type "+ edgeName + " is to any vertex, the loading statement should specify \"to\" vertex");
                            return false;
                        }                        
                        // Columns are the from id and the to id, plus one per attribute. An edge
                        // with 2 attributes needs 4 values, and value position 3 maps to attribute
                        // index 1.
                        int fieldsCnt = 2; //from vertex primary id and to vertex primary id
                        int attributeStartingPos = 2;
                        
                        if (et.Attributes != null)
                            fieldsCnt +=  et.Attributes.size();
                        if ((q.SrcColIndices != null) && (fieldsCnt != q.SrcColIndices.size()))
                        {
                            SemanticErrorMsg("values() index number is "+ q.SrcColIndices.size() 
                                    + " while edge type " + et.EdgeName + " has " + fieldsCnt + " columns!");
                            return false;                        
                        }
                        if (q.SrcColIndices != null)
                        {
                          int position = -1;
                          for (SrcColIndexQb srcIdx : q.SrcColIndices)
                          {
                              ++position;
                              if ((srcIdx.PrimitiveIndex != null) && (srcIdx.PrimitiveIndex.IllegalPositionedAggFunc()))
                              {
                                  SemanticErrorMsg(" Aggregate function is not at top level in loading edge " + et.EdgeName + ": " 
                                          + srcIdx.PrimitiveIndex.toString());
                                    return false;   
                              }                        
                              if ((position < attributeStartingPos) && (srcIdx.PrimitiveIndex != null) && srcIdx.PrimitiveIndex.HasAggFunc())
                              {
                                  SemanticErrorMsg(" Aggregate function appears in from/to in loading edge " + et.EdgeName + ": " 
                                          + srcIdx.PrimitiveIndex.toString());
                                    return false;   
                              }
                              if ((srcIdx.PrimitiveIndex != null) && srcIdx.PrimitiveIndex.HasAggFunc() && 
                                      (srcIdx.PrimitiveIndex.AggFunc.equalsIgnoreCase("sum") || srcIdx.PrimitiveIndex.AggFunc.equalsIgnoreCase("avg") 
                                              || srcIdx.PrimitiveIndex.AggFunc.equalsIgnoreCase("min") || srcIdx.PrimitiveIndex.AggFunc.equalsIgnoreCase("max")
                                              || srcIdx.PrimitiveIndex.AggFunc.equalsIgnoreCase("count")))
                              {
                                  int whichAtt = position - attributeStartingPos;
                                  Attribute att = et.Attributes.get(whichAtt);
                                  switch (att.AttributeType)
                                  {
                                    case "UINT32":
                                    case "REAL":
                                      break;
                                    default:
                                      SemanticErrorMsg(" Aggregate function applies to incompatible attribute type " 
                                                       + att.AttributeType + " in loading edge " + et.EdgeName + ": " + srcIdx.PrimitiveIndex.toString()); 
                                      return false;
                                  }
                              }
                          }
                        }
                        if (q.ConditionArgumentList != null)
                        {
                            for (IndexPrimitiveElement condIdx : q.ConditionArgumentList)
                            {
                                if (condIdx.HasAggFunc())
                                {
                                    SemanticErrorMsg(" Aggregate function appears at condition function in loading edge " + et.EdgeName + ": " 
                                            + condIdx.toString());
                                      return false;
                                }
                            }
                        }
                        String separator = q.Config == null || (q.Config.getProperty("separator") == null)? ",": q.Config.getProperty("separator");
                        if (!CheckSeparator(q.SrcPath, separator, q.findMaxTokenIndex()))
                        {
                            return false;                        
                        }
                    }
                }
                else
                {
                    SemanticErrorMsg("File "+ q.SrcPath + " does not exists or it is not a file!");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Looks up a vertex type within one graph by lowercasing the requested name and comparing it
     * exactly with stored names. It returns null for a null graph, a null name or no match.
     */
    private VertexType findVertexType(Graph theGraph, String VertexName)
    {
        if (theGraph != null && VertexName != null)
        {
          
            List<VertexType> vList = theGraph.VertexTypes;
            VertexType vt = null;
            for (VertexType v : vList)
            {
                if (v.VertexName.equals(VertexName.toLowerCase()))
                {
                    vt = v;
                    break;
                }
            }
            return vt;
        }
        else
            return null;
    }
    /**
     * Edge counterpart of findVertexType, with the same lowercase matching and the same null
     * cases.
     */
    private EdgeType findEdgeType(Graph theGraph, String EdgeName)
    {
        if (theGraph != null && EdgeName != null)
        {
          
            List<EdgeType> eList = theGraph.EdgeTypes;
            EdgeType et = null;
            for (EdgeType e : eList)
            {
                if (e.EdgeName.equals(EdgeName.toLowerCase()))
                {
                    et = e;
                    break;
                }
            }
            return et;
        }
        else
            return null;
    }
    
    /**
     * Only after both load checks pass is the job name tested against every existing name, in
     * lowercase. Only then is the config built. Types are resolved against a reindexed copy of the
     * graph, so the job holds the copy's values and the stored graph is left unchanged.
     */
    public boolean AddJob(LoadJobQb theQb)
    {
        if (!SemanticCheckLoadVertexQbList(theQb))
            return false;
        if (!SemanticCheckLoadEdgeQbList(theQb))
            return false;

      
         if (TypeNames.contains(theQb.JobName.toLowerCase()))
        {
          SemanticErrorMsg("Job name " + theQb.JobName + " already exists in other objects!");
          return false;
        }
        //all cleared at this point
       
       CanonnicalLoaderJobConfig theConfig = new CanonnicalLoaderJobConfig();
       // The config takes the graph name as the user typed it, along with the loader format
       // version and the token buffer size from the startup file.
       theConfig.GraphName = theQb.GraphName;
       theConfig.LoaderConfigVersion = LoaderConfigVersion;
       theConfig.JobName = theQb.JobName;
       theConfig.OutputTokenBufferSize = OutputTokenBufferSize;
       // Resolving types on a reindexed copy keeps any index changes made by reIndex out of the
       // stored graph.
       Graph gCopy = cloneGraphSchema(theQb.GraphName, true);
       if (theQb.LoadVertexQbList != null)
       {
         theConfig.VertexTypeConfigs = new ArrayList<LoadConfigVertexType>();
         for (LoadVertexQb q: theQb.LoadVertexQbList)
         {
             VertexType vt = findVertexType(gCopy, q.VertexName);
             // A statement whose type is not found in the copy adds no entry, and the job is still
             // saved without it.
             if (vt != null)
             {
                 theConfig.VertexTypeConfigs.add(vt.populateLoaderConfigVertexType(q));
             }
         }
       }
       if (theQb.LoadEdgeQbList != null)
       {
         theConfig.EdgeTypeConfigs = new ArrayList<LoadConfigEdgeType>();
         for (LoadEdgeQb q: theQb.LoadEdgeQbList)
         {
             EdgeType et = findEdgeType(gCopy, q.EdgeName);
             if (et != null)
             {
                 theConfig.EdgeTypeConfigs.add(et.populateLoaderConfigEdgeType(q, gCopy));
             }
         }
       }
       // The whole job list is rewritten to the catalog file after the append. Unlike the type Add
       // methods, this one does not touch the id counters.
       List<CanonnicalLoaderJobConfig> theList = InMemoryJobConfigs.JobList;
       boolean ret = false;
       ret = theList.add(theConfig);
       if (ret)
       {
         WriteJobConfigs();
         TypeNames.add(theConfig.JobName);
         KeyWords.add(theConfig.JobName);
       }
       return ret;
    }

    /**
     * Matches by lowercasing both names, so the match is case-insensitive. Removing inside the
     * for-each loop is followed at once by break, so the loop's iterator never advances after the
     * change.
     */
    public boolean RemoveCanonnicalLoaderJobConfig(String theJobName)
    {
      List<CanonnicalLoaderJobConfig> theList = InMemoryJobConfigs.JobList;
      if (theList.isEmpty()) return false;
      boolean ret = false;
      for (CanonnicalLoaderJobConfig jc : theList)
      {
        if (jc.JobName.toLowerCase().equals(theJobName.toLowerCase()))
        {
          ret = theList.remove(jc);
          break;
        }
      }
      if (ret)
      {
        WriteJobConfigs();
        TypeNames.remove(theJobName);
        KeyWords.remove(theJobName);
        System.out.println("Job " + theJobName + " is dropped!");
      }
      return ret;
    }
    
    /**
     * Finds the graph by case-insensitive name and returns a makeCopy duplicate, reindexed when
     * asked. The result is null when the graph list is missing or no graph matches, so the caller
     * must handle null.
     */
    private Graph cloneGraphSchema(String graphName, boolean reindex)
    {
        Graph gCopy = null;
        if (this.InMemoryGraphs.GraphList != null)
        {
            Graph matchedGraph = null;
            for (Graph g : this.InMemoryGraphs.GraphList)
            {
                if (g.GraphName.equalsIgnoreCase(graphName))
                {
                    matchedGraph = g;
                    break;
                }
            }
            
            if (matchedGraph != null)
            {
                gCopy = matchedGraph.makeCopy();
                if (reindex) 
                    gCopy.reIndex(this);
            }
            
        }
        return gCopy;
    }

    /**
     * Writes the copied schema to WorkDir/<graph>.yaml, and a PDF as well only when DotDir is
     * non-blank. Returns the YAML path, or null after printing a message when the graph is
     * unknown.
     */
    public String ExportGraphSchema(String graphName)
    {
        Graph gCopy = cloneGraphSchema(graphName, true);
        if (gCopy != null)
        {
            String YamlFilePath = WriteGraph(gCopy);
            if( IsNotNullEmpty(DotDir))
                WriteTopology2PDF(gCopy);
            return YamlFilePath;
        }
        else
        {
            System.out.println("Graph " + graphName + " does not exist in catalog!");
            return null;
        }
    }
    /**
     * Prints the help sections in a fixed order. A missing key prints as an empty line instead of
     * failing.
     */
    public void Help()
    {
      try
      {
        Properties props = getOnlineHelpProps();
        if (props == null) return;
        System.out.println();
        System.out.println();
        System.out.println("Supported commands:");
        System.out.println("  " + props.getProperty("DDLCMD", ""));
        System.out.println();
        System.out.println("Supported attribute types:");
        System.out.println("  " + props.getProperty("AttributeTypes", ""));
        
        System.out.println();
        System.out.println("Supported UDT element types:");
        System.out.println("  " + props.getProperty("UDTTypes", ""));
        
        System.out.println();
        System.out.println("Supported Aggregate functions:");
        System.out.println("  " + props.getProperty("AggregateFunctions", ""));
        System.out.println(props.getProperty("DMLCMD", ""));
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    }
    /**
     * Fills g with catalog types chosen by name. Duplicate names, an empty vertex or edge catalog,
     * an unknown name and an empty result are all rejected. A directed edge's endpoints must
     * already be among the vertices added to g. For names ["person","knows"] with knows directed
     * from person to person, person is added first, so knows passes.
     */
    public boolean PopulateGraph(Graph g, List<String> names)
    {
      List<VertexType> vList = InMemoryVertexTypes.VertexTypeList;
      List<EdgeType> eList = InMemoryEdgeTypes.EdgeTypeList;
      if ((names != null) && (!names.isEmpty()))
      {
        HashSet<String> nameSet = new HashSet<String>();
        for (String name : names)
        {
          // Duplicate detection compares names exactly, with no case folding.
          if ((nameSet.add(name)) == false)
          {
            SemanticErrorMsg("The graph vertex and edge names must be unique!" + name + " appears multiple times!");
            return false;
          }
        }
        if ((vList != null) && (!vList.isEmpty()))
        {
          for (VertexType v:vList)
          {
              for (String name : names)
              {
                // Vertices are added in catalog order, and all of them before any edge. That is
                // why the endpoint check for directed edges can look only at g.VertexTypes.
                if (v.VertexName.equals(name.toLowerCase()))
                  g.VertexTypes.add(v);
                
              }
          }
          if ((eList != null) && (!eList.isEmpty()))
          {
              for (EdgeType e:eList)
              {
                  for (String name : names)
                  {
                    if (e.EdgeName.equals(name.toLowerCase()))
                    {
                      // Only an IsDirected of exactly "true" triggers the endpoint check. Edges
                      // with any other value are added without it.
                      if (e.IsDirected.equals("true"))
                      {

                        boolean fromFound = false;
                        boolean toFound = false;
                        for (VertexType v : g.VertexTypes)
                        {
                            // Endpoint names are compared with vertex names as stored, with no
                            // lowercasing on either side. "*" counts as found once at least one
                            // vertex is in g.
                            if (e.FromVertexTypeName.equals("*") || (e.FromVertexTypeName.equals(v.VertexName)))
                                fromFound = true;
                            if (e.ToVertexTypeName.equals("*") || (e.ToVertexTypeName.equals(v.VertexName)))
                                toFound = true;
                        }
                        if (!fromFound)
                        {
                            SemanticErrorMsg("The edge type "+ e.EdgeName + " need to use vertex type "
                                    + e.FromVertexTypeName + ". Please add the vertex in the graph schema!");
                            return false;
                        }
                        if (!toFound)
                        {
                            SemanticErrorMsg("The edge type "+ e.EdgeName + " need to use vertex type "
                                    + e.ToVertexTypeName + ". Please add the vertex in the graph schema!");
                            return false;
                        }
                       
                      }
                      g.EdgeTypes.add(e);
                      
                    }
                  }
                 
              }
              // A second pass makes sure every requested name matched some vertex or edge, and
              // reports the first one that did not.
              for (String name : names)
              {
                boolean hit = false;
                for (VertexType v:vList)
                {
                    if (v.VertexName.equals(name.toLowerCase()))
                    {
                      hit = true; break;
                    }
                }
                if (!hit)
                {
                  for (EdgeType e:eList)
                  {
                      if (e.EdgeName.equals(name.toLowerCase()))
                      {
                        hit = true; break;
                      }
                  }
                }
                if (!hit)
                {
                  SemanticErrorMsg("The name " + name + " does not match any either vertex type or edge type!");
                  return false;
                }
              }
              if (g.VertexTypes.isEmpty())
              {
                SemanticErrorMsg("There are no vertex type specified! Please specify at least one vertex type!");
                return false;
              }
              if (g.EdgeTypes.isEmpty())
              {
                SemanticErrorMsg("There are no edge type specified! Please specify at least one edge type!");
                return false;
              }
              return true;
          }
          else
          {
            SemanticErrorMsg("There are no edge type defined yet! Please first define some edge types!");
            return false;
          }
        }
        else
        {
          SemanticErrorMsg("There are no vertex  type defined yet! Please first define some vertex types!");
          return false;
        }
      }
      else
      {
        SemanticErrorMsg("The graph vertex and edge names are not specified!");
        return false;
      }
    }

    /**
     * Drops the first job whose name matches ignoring case, then rewrites the job file, which is
     * deleted when the list becomes empty. Breaking straight after list.remove keeps the iterator
     * from being used after the change.
     */
    public boolean RemoveJob(String theJobName)
    {
      List<CanonnicalLoaderJobConfig> theList = InMemoryJobConfigs.JobList;
      if (theList.isEmpty()) return false;
      boolean ret = false;
      Iterator<CanonnicalLoaderJobConfig> itr = theList.iterator();
      while (itr.hasNext())
      {
        CanonnicalLoaderJobConfig jb = itr.next();
        if (jb.JobName.equalsIgnoreCase(theJobName))
        {
          ret =   theList.remove(jb);
          break;
        }
      }
      if (ret)
      {
        WriteJobConfigs();
        TypeNames.remove(theJobName);
        KeyWords.remove(theJobName);
      }
      return ret;
    }
    /**
     * Removes the first graph matching ignoring case, then persists the change. With cascade set,
     * every edge of that graph is then dropped with cascade. Removing the graph first matters:
     * otherwise RemoveEdgeType would find the graph still listing its own edges and refuse the
     * drop.
     */
    public boolean RemoveGraph(String theGraphName, boolean cascade)
    {
      List<Graph> theList = InMemoryGraphs.GraphList;
      if (theList.isEmpty()) return false;
      List<VertexType> theVList = null;
      List<EdgeType> theEList = null;
      boolean ret = false;
      Iterator<Graph> itr = theList.iterator();
      while (itr.hasNext())
      {
        Graph g = itr.next();
        if (g.GraphName.equalsIgnoreCase(theGraphName))
        {
          theVList = g.VertexTypes;
          theEList = g.EdgeTypes;
          ret =   theList.remove(g);
          break;
        }
      }
      if (ret)
      {
        WriteGraphs();
        TypeNames.remove(theGraphName);
        KeyWords.remove(theGraphName);
        if (cascade)
        {
          // Each cascaded edge drop can in turn drop its endpoint vertex types. Any other graph
          // that still lists the edge blocks that drop.
          if (theEList != null)
          {
            for (EdgeType e : theEList)
            {
              String name = e.EdgeName;
              RemoveEdgeType(e.EdgeName, true);
              System.out.println("Edge " + name + " is dropped!");
            }
          }
          
        }
      }
      return ret;
    }

    /**
     * Joins CatalogDir and the file name with "/". A CatalogDir that already ends in "/" produces
     * a double slash, which file paths tolerate.
     */
    private String getPath(String FileName)
    {
      return CatalogDir + "/" + FileName;
    }
    
    /**
     * Rewrites all four counters together each time, so the file always holds one consistent
     * snapshot of the latest ids.
     */
    private void WriteGlobalCounters()
    {
        try
        {
            Properties props = new Properties();
            FileOutputStream out = new FileOutputStream(getPath(GlobalCounterFileName));
            props.setProperty("LatestGraphId", LatestGraphId + "");
            props.setProperty("LatestEnumeratorId", LatestEnumeratorId + "");
            props.setProperty("LatestEdgeId", LatestEdgeId + "");
            props.setProperty("LatestVertexId", LatestVertexId + "");
            props.store(out, null);
            out.close();
        }
        catch (Exception e) {throw new RuntimeException(e);}
        
    }
    
    /**
     * With no counter file, all counters start at 0. A non-numeric value ends construction through
     * the wrapped exception.
     */
    private void ReadGlobalCounters()
    {
        try
        {
            Properties props = new Properties();
            File f = new File(getPath(GlobalCounterFileName));
            if (f.exists() && !f.isDirectory())
            {
              
              InputStream in = new FileInputStream(getPath(GlobalCounterFileName));
              props.load(in);
              in.close();
            }
            
            LatestGraphId = Integer.parseInt(props.getProperty("LatestGraphId", "0"));
            LatestEnumeratorId = Integer.parseInt(props.getProperty("LatestEnumeratorId", "0"));
            LatestEdgeId = Integer.parseInt(props.getProperty("LatestEdgeId", "0"));
            LatestVertexId = Integer.parseInt(props.getProperty("LatestVertexId", "0"));
        }
        catch (Exception e) {throw new RuntimeException(e);}
        
    }
    /**
     * A non-empty list is serialized to the catalog file, and an empty list deletes the file so
     * the next start builds a fresh empty list. When InMemoryVertexTypes is null, nothing happens.
     */
    private void WriteVertexTypes()
    {
      try
      {
        if ((InMemoryVertexTypes != null) && (!InMemoryVertexTypes.VertexTypeList.isEmpty()))
        {
          YamlWriter writer = new YamlWriter(new FileWriter(getPath(VertexCatalogFileName)));
          // Declaring the element class of each list lets the YAML writer omit per-item type tags.
          // The reader registers the same element types so the items load back as the same
          // classes.
          writer.getConfig().setPropertyElementType(VertexTypes.class, "VertexTypeList", VertexType.class);
          writer.getConfig().setPropertyElementType(VertexType.class, "Attributes", Attribute.class);
          writer.getConfig().setPropertyElementType(VertexType.class, "SecondaryIds", Attribute.class);
          writer.getConfig().writeConfig.setIndentSize(2);
          // Turning off root tags keeps class names out of the file. ReadVertexTypes supplies the
          // root class itself by calling read(VertexTypes.class).
          writer.getConfig().writeConfig.setWriteRootTags(false);
          writer.getConfig().writeConfig.setWriteRootElementTags(false);
          writer.write(InMemoryVertexTypes);
          writer.close();
        }
        else if ((InMemoryVertexTypes != null) && (InMemoryVertexTypes.VertexTypeList.isEmpty()))
        {
          File f = new File(getPath(VertexCatalogFileName));
          
          if (f.exists() && !f.isDirectory())
            f.delete();

        }
      }
      catch (Exception e) {throw new RuntimeException(e);}
    }
  
    /**
     * Loads the vertex catalog, or creates an empty list when the file is missing. Every loaded
     * name is then added to TypeNames and KeyWords, so KeyWords must already exist.
     */
    private void ReadVertexTypes()
    {
      try
      {
          File f = new File(getPath(VertexCatalogFileName));
          if (f.exists() && !f.isDirectory())
          {
            YamlReader reader = new YamlReader(new FileReader(getPath(VertexCatalogFileName)));
            reader.getConfig().setPropertyElementType(VertexTypes.class, "VertexTypeList", VertexType.class);
            reader.getConfig().setPropertyElementType(VertexType.class, "Attributes", Attribute.class);
            reader.getConfig().setPropertyElementType(VertexType.class, "SecondaryIds", Attribute.class);
            InMemoryVertexTypes = reader.read(VertexTypes.class);
            reader.close();
          }
          else
          {
            InMemoryVertexTypes = new VertexTypes();
            InMemoryVertexTypes.VertexTypeList = new ArrayList<VertexType>();
          }
      }
      catch (Exception e) {throw new RuntimeException(e);}
      List<VertexType> vts = InMemoryVertexTypes.VertexTypeList;
      if ((vts != null) && (!vts.isEmpty()))
        for (VertexType e : vts)
        {
          TypeNames.add(e.VertexName);
          KeyWords.add(e.VertexName);
        }
    }
    
    /**
     * Same write-or-delete rule as WriteVertexTypes, applied to the edge catalog file.
     */
    private void WriteEdgeTypes()
    {
      try
      {
        if ((InMemoryEdgeTypes != null) && (!InMemoryEdgeTypes.EdgeTypeList.isEmpty()))
        {
          YamlWriter writer = new YamlWriter(new FileWriter(getPath(EdgeCatalogFileName)));
          writer.getConfig().setPropertyElementType(EdgeTypes.class, "EdgeTypeList", EdgeType.class);
          writer.getConfig().setPropertyElementType(EdgeType.class, "Attributes", Attribute.class);
          writer.getConfig().writeConfig.setIndentSize(2);
          writer.getConfig().writeConfig.setWriteRootTags(false);
          writer.getConfig().writeConfig.setWriteRootElementTags(false);
          writer.write(InMemoryEdgeTypes);
          writer.close();
        }
        else if ((InMemoryEdgeTypes != null) && InMemoryEdgeTypes.EdgeTypeList.isEmpty())
        {
            File f = new File(getPath(EdgeCatalogFileName));
            if (f.exists() && !f.isDirectory())
                f.delete();
        }
      }
      catch (Exception e) {throw new RuntimeException(e);}
    }

    /**
     * Loads the edge catalog, or creates an empty list, then registers every edge name in both
     * name collections.
     */
    private void ReadEdgeTypes()
    {
      try
      {
          File f = new File(getPath(EdgeCatalogFileName));
          if (f.exists() && !f.isDirectory())
          {
              YamlReader reader = new YamlReader(new FileReader(getPath(EdgeCatalogFileName)));
              reader.getConfig().setPropertyElementType(EdgeTypes.class, "EdgeTypeList", EdgeType.class);
              reader.getConfig().setPropertyElementType(EdgeType.class, "Attributes", Attribute.class);
              InMemoryEdgeTypes = reader.read(EdgeTypes.class);
              reader.close();
          }
          else
          {
              InMemoryEdgeTypes  = new EdgeTypes();
              InMemoryEdgeTypes.EdgeTypeList = new ArrayList<EdgeType>();
          }
      }
      catch (Exception e) {throw new RuntimeException(e);}
      List<EdgeType> ets = InMemoryEdgeTypes.EdgeTypeList;
      if ((ets != null) && (!ets.isEmpty()))
        for (EdgeType e : ets)
        {
          TypeNames.add(e.EdgeName);
          KeyWords.add(e.EdgeName);
        }
    }
    /**
     * Writes one graph to WorkDir/<graph>.yaml, replacing any earlier export, and returns that
     * path. A null graph returns null without writing a file.
     */
    private String WriteGraph(Graph g)
    {
      try
      {
        if (g == null) return null;
        String resultFile = WorkDir + g.GraphName + ".yaml";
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
        System.out.println("Graph schema file " + resultFile + " has been generated!");
        return  resultFile;
      }
      catch (Exception e) {throw new RuntimeException(e);}
    }
    /**
     * Writes the single job config that the loader reads to WorkDir/<job>.yaml and returns that
     * path. Auto-anchoring is off, so objects reached more than once are written out in full
     * instead of as YAML anchors and aliases.
     */
    private String WriteCanonnicalLoaderJobConfig(CanonnicalLoaderJobConfig g)
    {
        try
        {
            if (g == null) return null;
            String configFile = WorkDir + g.JobName + ".yaml";
            YamlWriter writer = new YamlWriter(new FileWriter(configFile));
            writer.getConfig().setPropertyElementType(CanonnicalLoaderJobConfig.class, "VertexTypeConfigs", LoadConfigVertexType.class);   
            writer.getConfig().setPropertyElementType(CanonnicalLoaderJobConfig.class, "EdgeTypeConfigs", LoadConfigEdgeType.class);
            writer.getConfig().writeConfig.setIndentSize(2);
            writer.getConfig().writeConfig.setWriteRootTags(false);
            writer.getConfig().writeConfig.setWriteRootElementTags(false);
            writer.getConfig().writeConfig.setAutoAnchor(false);
            
            writer.getConfig().setPropertyElementType(LoadConfigVertexType.class, "SecondaryIds", Attribute.class);
            writer.getConfig().setPropertyElementType(LoadConfigVertexType.class, "Attributes", Attribute.class);
            writer.getConfig().setPropertyElementType(LoadConfigVertexType.class, "ColumnMapping", SrcColIndexQb.class);
            // KvAggElement and IndexPrimitiveElement lists are registered so the nested index
            // expressions inside column mappings serialize with the right element classes.
            writer.getConfig().setPropertyElementType(KvAggElement.class, "ValList", IndexPrimitiveElement.class);
            writer.getConfig().setPropertyElementType(KvAggElement.class, "GroupByList", IndexPrimitiveElement.class);
            writer.getConfig().setPropertyElementType(IndexPrimitiveElement.class, "IndexElementList", IndexPrimitiveElement.class);
            writer.getConfig().setPropertyElementType(LoadConfigVertexType.class, "ConditionArgumentList", IndexPrimitiveElement.class);
            
            
            writer.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "Attributes", Attribute.class);
            writer.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "FromVertexAttributes", Attribute.class);
            writer.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "ToVertexAttributes", Attribute.class);
            writer.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "ColumnMapping", SrcColIndexQb.class);
            writer.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "ConditionArgumentList", IndexPrimitiveElement.class);
            
            writer.write(g);
            writer.close();
            System.out.println("Job config file " + configFile + " has been generated!");
            return  configFile;
          }
          catch (Exception e) {throw new RuntimeException(e);}
    }
    /**
     * Same write-or-delete rule as the other catalog writers. The element-type mappings match the
     * ones ReadJobConfigs registers, so a saved job reloads with the same classes.
     */
    private void WriteJobConfigs()
    {
      try
      {
        if ((InMemoryJobConfigs != null) && (!InMemoryJobConfigs.JobList.isEmpty()))
        {
          YamlWriter writer = new YamlWriter(new FileWriter(getPath(JobConfigCatalogFileName))); 
          writer.getConfig().setPropertyElementType(JobConfigs.class, "JobList", CanonnicalLoaderJobConfig.class);
          writer.getConfig().setPropertyElementType(CanonnicalLoaderJobConfig.class, "VertexTypeConfigs", LoadConfigVertexType.class);
          writer.getConfig().setPropertyElementType(CanonnicalLoaderJobConfig.class, "EdgeTypeConfigs", LoadConfigEdgeType.class);
          
          writer.getConfig().setPropertyElementType(LoadConfigVertexType.class, "Attributes", Attribute.class);
          writer.getConfig().setPropertyElementType(LoadConfigVertexType.class, "SecondaryIds", Attribute.class);
          writer.getConfig().setPropertyElementType(LoadConfigVertexType.class, "ColumnMapping", SrcColIndexQb.class);
          writer.getConfig().setPropertyElementType(KvAggElement.class, "ValList", IndexPrimitiveElement.class);
          writer.getConfig().setPropertyElementType(KvAggElement.class, "GroupByList", IndexPrimitiveElement.class);
          writer.getConfig().setPropertyElementType(IndexPrimitiveElement.class, "IndexElementList", IndexPrimitiveElement.class);
          writer.getConfig().setPropertyElementType(LoadConfigVertexType.class, "ConditionArgumentList", IndexPrimitiveElement.class);
          
          
          writer.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "Attributes", Attribute.class);
          writer.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "ToVertexAttributes", Attribute.class);
          writer.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "FromVertexAttributes", Attribute.class);
          writer.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "ColumnMapping", SrcColIndexQb.class);
          writer.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "ConditionArgumentList", IndexPrimitiveElement.class);
          writer.getConfig().writeConfig.setIndentSize(2);
          writer.getConfig().writeConfig.setWriteRootTags(false);
          writer.getConfig().writeConfig.setWriteRootElementTags(false);
          writer.write(InMemoryJobConfigs);
          writer.close();
        }
        else if ((InMemoryJobConfigs != null) && (InMemoryJobConfigs.JobList.isEmpty()))
        {
          File f = new File(getPath(JobConfigCatalogFileName));
          if (f.exists() && !f.isDirectory())
            f.delete();
        }
      }
      catch (Exception e) {throw new RuntimeException(e);}
    }
    /**
     * Graphs embed whole vertex and edge type objects, so the graph catalog file repeats those
     * type definitions instead of referring to them by name.
     */
    private void WriteGraphs()
    {
      try
      {
        if ((InMemoryGraphs != null) && (!InMemoryGraphs.GraphList.isEmpty()))
        {
          YamlWriter writer = new YamlWriter(new FileWriter(getPath(GraphCatalogFileName)));
          writer.getConfig().setPropertyElementType(Graphs.class, "GraphList", Graph.class);
          writer.getConfig().setPropertyElementType(Graph.class, "VertexTypes", VertexType.class);
          writer.getConfig().setPropertyElementType(Graph.class, "EdgeTypes", EdgeType.class);
          writer.getConfig().setPropertyElementType(VertexType.class, "Attributes", Attribute.class);
          writer.getConfig().setPropertyElementType(VertexType.class, "SecondaryIds", Attribute.class);
          writer.getConfig().setPropertyElementType(EdgeType.class, "Attributes", Attribute.class);
          writer.getConfig().writeConfig.setIndentSize(2);
          writer.getConfig().writeConfig.setWriteRootTags(false);
          writer.getConfig().writeConfig.setWriteRootElementTags(false);
          writer.write(InMemoryGraphs);
          writer.close();
        }
        else if ((InMemoryGraphs != null) && (InMemoryGraphs.GraphList.isEmpty()))
        {
            File f = new File(getPath(GraphCatalogFileName));
            if (f.exists() && !f.isDirectory())
                f.delete();
        }
      }
      catch (Exception e) {throw new RuntimeException(e);}
    }

    /**
     * Loads the job catalog with the same element-type mappings used to write it, or creates an
     * empty list. Every job name is then registered in both name collections.
     */
    private void ReadJobConfigs()
    {
      try
      {
          File f = new File(getPath(JobConfigCatalogFileName));
          if (f.exists() && !f.isDirectory())
          {
            YamlReader reader = new YamlReader(new FileReader(getPath(JobConfigCatalogFileName)));
            reader.getConfig().setPropertyElementType(JobConfigs.class, "JobList", CanonnicalLoaderJobConfig.class);
            reader.getConfig().setPropertyElementType(JobConfigs.class, "JobList", CanonnicalLoaderJobConfig.class);
            reader.getConfig().setPropertyElementType(CanonnicalLoaderJobConfig.class, "VertexTypeConfigs", LoadConfigVertexType.class);
            reader.getConfig().setPropertyElementType(CanonnicalLoaderJobConfig.class, "EdgeTypeConfigs", LoadConfigEdgeType.class);
            reader.getConfig().setPropertyElementType(LoadConfigVertexType.class, "Attributes", Attribute.class);
            reader.getConfig().setPropertyElementType(LoadConfigVertexType.class, "SecondaryIds", Attribute.class);
            reader.getConfig().setPropertyElementType(LoadConfigVertexType.class, "ColumnMapping", SrcColIndexQb.class);
            reader.getConfig().setPropertyElementType(KvAggElement.class, "ValList", IndexPrimitiveElement.class);
            reader.getConfig().setPropertyElementType(KvAggElement.class, "GroupByList", IndexPrimitiveElement.class);
            reader.getConfig().setPropertyElementType(IndexPrimitiveElement.class, "IndexElementList", IndexPrimitiveElement.class);
            reader.getConfig().setPropertyElementType(LoadConfigVertexType.class, "ConditionArgumentList", IndexPrimitiveElement.class);
            
            
            reader.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "Attributes", Attribute.class);
            reader.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "ToVertexAttributes", Attribute.class);
            reader.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "FromVertexAttributes", Attribute.class);
            reader.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "ColumnMapping", SrcColIndexQb.class);
            reader.getConfig().setPropertyElementType(LoadConfigEdgeType.class, "ConditionArgumentList", IndexPrimitiveElement.class);
            
            InMemoryJobConfigs = reader.read(JobConfigs.class);
            reader.close();
          }
          else
          {
            InMemoryJobConfigs = new JobConfigs();
            InMemoryJobConfigs.JobList = new ArrayList<CanonnicalLoaderJobConfig>();
          }
      }
      catch (Exception e) {throw new RuntimeException(e);}
      List<CanonnicalLoaderJobConfig> js = InMemoryJobConfigs.JobList;
      if ((js != null) && (!js.isEmpty()))
        for (CanonnicalLoaderJobConfig j : js)
        {
          TypeNames.add(j.JobName);
          KeyWords.add(j.JobName);
        }
    }

    /**
     * A real run requires GraphStoreDir to be empty, though a path that is missing or not a
     * directory passes. A dry run skips that check. Exactly one job name is accepted. The job's
     * config is looked up ignoring case, its files are written, and the loader runs to completion.
     */
    public void RunJobs(RunJobQb theQb)
    {
        if (!theQb.DryRun)
        {
            File file = new File(GraphStoreDir);
            // isDirectory is checked first, so list() is only called on an existing directory.
            if (file.isDirectory() && (file.list().length>0))
            {
                SystemErrorMsg("Graph Store " + GraphStoreDir + " is not empty!" + " \n Run \"clear graph store\" first!");
                return;
            }
        }
        List<String> names = theQb.GetJobNames(); 
        if ((names == null) || (names.size() == 0))
        {
            SemanticErrorMsg("Job does not have name!");
            return;
        }
        if (names.size() > 1)
        {
            SemanticErrorMsg("currently we only support running one job at a time!");
            return;
        }
        List<CanonnicalLoaderJobConfig> configList = InMemoryJobConfigs.JobList;
        for (String name : names)
        {
            try
            {
             
             CanonnicalLoaderJobConfig currentConfig = null;
             if ((configList != null) && (!configList.isEmpty()))
             {
               for (CanonnicalLoaderJobConfig cfg : configList)
               {
                  if (cfg.JobName.equalsIgnoreCase(name))
                  {
                      currentConfig = cfg;
                      break;
                  }
                }
             }
             if (currentConfig != null)
             {
                 // The schema export happens before the config is written. Its YAML path is one of
                 // the two arguments the loader receives.
                 String SchemaYamlFile = ExportGraphSchema(currentConfig.GraphName);
                 // Run options are applied to the stored config only while its file is written.
                 // For example, a stored FirstNLines of 0 run with -n 10 writes 10 to the file and
                 // then goes back to 0 in memory. DryRun is set back to false unconditionally.
                 int oldFirstNLines = currentConfig.FirstNLines;
                 if (theQb.FirstNLines >0)
                     currentConfig.FirstNLines = theQb.FirstNLines;
                 if (theQb.DryRun)
                     currentConfig.DryRun = true;
                 // The report settings come from the session parameters or their defaults. Unlike
                 // FirstNLines and DryRun, they remain on the in-memory config after the run.
                 currentConfig.ReportInterval = GetIntSessionParameter("dryrun_report_interval"); 
                 currentConfig.ReportStartLine  = GetIntSessionParameter("dryrun_report_startline");
                     
                 String ConfigYamlFile = WriteCanonnicalLoaderJobConfig(currentConfig);
                 if (theQb.FirstNLines >0)
                     currentConfig.FirstNLines = oldFirstNLines;
                 currentConfig.DryRun = false;

                 if (SchemaYamlFile != null && ConfigYamlFile != null)
                 {
                   
                      System.out.println("Kick off job " + name);
                      System.out.println("[Tips 1: you can run a job over 10 sample lines by \"run job -n 10 jobname\"]");
                      System.out.println("[Tips 2: you can dryrun a job to sanity check source data by \"run job -dryrun jobname\"]");
                      System.out.println("[Tips 3: open another shell and check progress by \"bin/work/log/tail -f load_output.log\"]");
                      ProcessBuilder pb = new ProcessBuilder(CanonnicalLoaderBinary, ConfigYamlFile, SchemaYamlFile, GSELoaderConfig);
                      
                      File Outputlog = new File(GetLoadLogFileName());
                      // The loader's stdout goes to the load log, replacing the file's contents.
                      // If the log directory does not exist, start throws, and the catch below
                      // prints the error.
                      pb.redirectOutput(Outputlog);
                      
                      Process p =pb.start();
                      BufferedReader  stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
                      String s;
                      // stderr is read until the loader closes it, then the process is waited for.
                      // The messages are echoed live while the job runs.
                      while ((s =stdError.readLine())!= null)
                      {
                        System.out.println(s);
                        
                      }
                      
                      p.waitFor();
                      System.out.println("Job " + name + " completes!");
                      if (theQb.FirstNLines > 0)
                      {
                          System.out.println("Please check loading log for dump info at " + GetLoadLogFileName());
                      }
                 }
                 else
                 {
                     // Each file that failed to generate is reported separately. A null schema
                     // path comes from ExportGraphSchema not finding the job's graph.
                     if (SchemaYamlFile == null)
                         System.out.println("cannot run this job since the graphschema file is not generated succesfully");
                     if (ConfigYamlFile == null)
                         System.out.println("cannot run this job since the job configfile is not generated succesfully");
                 }
             }
             else
             {
               // An unknown job name stops the method, and no loader process is started.
               SemanticErrorMsg(" cannot find job " + name);
               return;
             }
            }
            catch (Exception e)
            {
              System.out.println(e);
            }
         }
      
    }
    /**
     * Loads the graph catalog, or creates an empty list when the file is missing. Every graph name
     * is then registered in TypeNames and KeyWords, like the other catalog readers.
     */
    private void ReadGraphs()
    {
      try
      {
          File f = new File(getPath(GraphCatalogFileName));
          if (f.exists() && !f.isDirectory())
          {
            YamlReader reader = new YamlReader(new FileReader(getPath(GraphCatalogFileName)));
            reader.getConfig().setPropertyElementType(Graphs.class, "GraphList", Graph.class);
            reader.getConfig().setPropertyElementType(Graph.class, "VertexTypes", VertexType.class);
            reader.getConfig().setPropertyElementType(Graph.class, "EdgeTypes", EdgeType.class);
            reader.getConfig().setPropertyElementType(VertexType.class, "Attributes", Attribute.class);
            reader.getConfig().setPropertyElementType(VertexType.class, "SecondaryIds", Attribute.class);
            reader.getConfig().setPropertyElementType(EdgeType.class, "Attributes", Attribute.class);
            InMemoryGraphs = reader.read(Graphs.class);
            reader.close();
          }
          else
          {
            InMemoryGraphs = new Graphs();
            InMemoryGraphs.GraphList = new ArrayList<Graph>();
          }
      }
      catch (Exception e) {throw new RuntimeException(e);}
      List<Graph> gs = InMemoryGraphs.GraphList;
      if ((gs != null) && (!gs.isEmpty()))
        for (Graph g : gs)
        {
          TypeNames.add(g.GraphName);
          KeyWords.add(g.GraphName);
        }
    }
}
