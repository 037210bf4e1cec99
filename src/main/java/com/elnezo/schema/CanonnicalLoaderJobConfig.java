/*
 * Holds the settings of one loading job as public fields: target graph, job name, vertex and edge
 * load configs, line limits and reporting values. toString renders them as a "create loading job"
 * block with each vertex config, then each edge config, on its own indented line, closed by "end".
 */
package com.elnezo.schema;

import java.util.List;

public class CanonnicalLoaderJobConfig {

	public String GraphName;
	public String JobName;
	public int LoaderConfigVersion;
	public List<LoadConfigVertexType> VertexTypeConfigs;
	public List<LoadConfigEdgeType> EdgeTypeConfigs;
	public int FirstNLines = -1;
	public int OutputTokenBufferSize;
	public boolean DryRun;
	public int ReportInterval;
	public int ReportStartLine;
	public int ReportFirstNLines;

	@Override
	public String toString() {
		String ret = "  - create loading job " + JobName + " for graph " + GraphName;
		// A null list is skipped, so a job with no configs prints only its opening and closing
		// lines.
		if(VertexTypeConfigs != null) {
			for(LoadConfigVertexType vertexType: VertexTypeConfigs)
				ret += "\n      " + vertexType.toString();
		}
		if(EdgeTypeConfigs != null) {
			for(LoadConfigEdgeType edgeType: EdgeTypeConfigs)
				ret += "\n      " + edgeType.toString();
		}
		ret += "\n    end\n";
		return ret;
	}

}
