/*
 * Loader job configuration: a version number plus the vertex and edge type entries it loads.
 */
package com.elnezo.schema;

import java.util.List;

public class LoadConfigJob {
	public int LoaderConfigVersion;
	public List<LoadConfigEdgeType> EdgeTypes;
	public List<LoadConfigVertexType> VertexTypes;
	
}
