/*
 * Holds one graph loading job's settings as public fields, and toString renders them as a "create
 * loading job" block listing vertex configs, then edge configs, then "end".
 */
package com.elnezo.schema;

import java.util.List;

public class CanonnicalLoaderJobConfig {
	public String GraphName;
	public String JobName;
	public int LoaderConfigVersion;
    public List<LoadConfigVertexType> VertexTypeConfigs;
    public List<LoadConfigEdgeType> EdgeTypeConfigs;
    public int FirstNLines =-1;
    public int OutputTokenBufferSize;
    public boolean DryRun;
    public int ReportInterval;
    public int ReportStartLine;
    
	@Override
	public String toString()
	{
		String ret = "  - create loading job " + JobName + " for graph " + GraphName;
		
		// Null lists are skipped, so a job with neither list prints only the header line and
		// "end".
		if (VertexTypeConfigs!=null)
			for(LoadConfigVertexType a : VertexTypeConfigs)
				ret += "\n      " + a.toString();
		
		if (EdgeTypeConfigs!=null)
			for(LoadConfigEdgeType b : EdgeTypeConfigs)
				ret += "\n      " + b.toString();
		
		ret += "\n    end\n";
		
		
		
		return ret;
	}
    
}
