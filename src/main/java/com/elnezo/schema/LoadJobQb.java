/*
 * A named load job for one graph that collects its vertex, edge and for-each loading clauses.
 * toString prints a header line and then each vertex and edge clause, each ended by ";", and
 * leaves out the for-each list.
 */
package com.elnezo.schema;

import java.util.List;

public class LoadJobQb extends QBNode{
	public String JobName;
	public String GraphName;
	
	public List<LoadVertexQb> LoadVertexQbList;
	public List<LoadEdgeQb> LoadEdgeQbList;
	public List<ForEachQb> ForEachQbList;
	
	public LoadJobQb(){
		super();
	}
	
	@Override
	public String toString() {
		String ret = "Job " + JobName + " for graph " + GraphName + "\n";
		if (LoadVertexQbList!= null){
			for (LoadVertexQb lvqb: LoadVertexQbList){
				ret += lvqb + ";\n";
			}
		}
		if (LoadEdgeQbList!= null){
			for (LoadEdgeQb leqb: LoadEdgeQbList){
				ret += leqb + ";\n";
			}
		}
		
		return ret;
	}

}//class
