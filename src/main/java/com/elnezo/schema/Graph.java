/*
 * Holds one graph schema: its vertex and edge types plus graph-wide counters. reIndex must run
 * after types are added or removed, since it reassigns ids and attribute enumerator numbers.
 * GetVertex and GetEdge look types up by name, and makeCopy gives a copy with its own type
 * objects.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class Graph {
	public int GraphConfigVersion;
	public String GraphName;
	public int GraphId= -1;
	public List<VertexType> VertexTypes;
	public List<EdgeType> EdgeTypes;
	/**
	 * Total of numbered attributes across all vertex and edge types, set by reIndex.
	 */
	public int AttributeEnumerators = 0;
	public int SegSizeInBits = -1 ;
	/**
	 * One running total passes first through vertex types, then edge types, so enumerator numbers
	 * are unique within the graph: two vertex types with 2 and 1 flagged attributes and one edge
	 * type with 1 get numbers 1-2, 3 and 4, and AttributeEnumerators becomes 4. Vertex and edge
	 * ids each restart at 0 in list order.
	 */
	public void reIndex(Catalog theCatalog) {
		GraphId = 0;
		int totEnumerator = 0;
		int index = 0;
		if (VertexTypes != null && !VertexTypes.isEmpty()) {
			index = 0;
			for (VertexType vt : VertexTypes) {
				totEnumerator += vt.getAndSetEnumeratorCnt(totEnumerator);
				vt.VertexId = index++;
			}
		}
		if (EdgeTypes != null && !EdgeTypes.isEmpty()) {
			index = 0;
			for (EdgeType et : EdgeTypes) {
				totEnumerator += et.getAndSetEnumeratorCnt(totEnumerator);
				et.EdgeId = index++;
			}
		}
		AttributeEnumerators = totEnumerator;
		SegSizeInBits = theCatalog.SegSizeInBits;
	}
	public VertexType GetVertex(String theVertexTypeName) {
		if (VertexTypes ==null || VertexTypes.isEmpty()) {
			return null;
		}
		for (VertexType vt : VertexTypes)  {
			// Matching ignores case and returns the first hit, or null when none match.
			if (vt.VertexName.equalsIgnoreCase(theVertexTypeName)) {
				return vt;
			}
		}
		return null;
		
	}
	public EdgeType GetEdge(String theEdgeTypeName) {
		if (EdgeTypes ==null || EdgeTypes.isEmpty()) {
			return null;
		}
		for (EdgeType et : EdgeTypes)  {
			if (et.EdgeName.equalsIgnoreCase(theEdgeTypeName)) {
				return et;
			}
		}
		return null;
		
	}
	public Graph makeCopy() {
		Graph theCopy = new Graph();
		theCopy.GraphConfigVersion = this.GraphConfigVersion;
		theCopy.GraphName = this.GraphName;
		theCopy.GraphId = this.GraphId;
		if (this.VertexTypes != null && !this.VertexTypes.isEmpty()) {
			theCopy.VertexTypes = new ArrayList<VertexType>();
			for (VertexType vt : this.VertexTypes)  {
				theCopy.VertexTypes.add(vt.makeCopy());
			}
		}
		if (this.EdgeTypes != null && !this.EdgeTypes.isEmpty()) {
			theCopy.EdgeTypes = new ArrayList<EdgeType>();
			for (EdgeType et : this.EdgeTypes)  {
				theCopy.EdgeTypes.add(et.makeCopy());
			}
		}
		theCopy.AttributeEnumerators = this.AttributeEnumerators;
		theCopy.SegSizeInBits = this.SegSizeInBits;
		return theCopy;
	}
	public String toString() {
		String ret = "- Graph " + this.GraphName + "(" ;
		boolean first = true;
		if (VertexTypes != null && !VertexTypes.isEmpty()) {
			for (VertexType v : VertexTypes) {
				if (first) {
					ret += v.VertexName + ":v";
					first = false;
				}
				else {
					ret += ", " + v.VertexName + ":v";
				}
			}
		}
		if (EdgeTypes != null && !EdgeTypes.isEmpty()) {
			for (EdgeType e : EdgeTypes) {
				ret += (first ? "" : ", ") + e.EdgeName + ":e";
				first = false;
			}
		}
		ret += ")";
		return ret;
	}

}
