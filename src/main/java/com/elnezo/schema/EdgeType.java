/*
 * Describes one edge type of a graph schema and turns it into a loader configuration.
 * populateLoaderConfigEdgeType merges the edge's own fields with a load-edge query block and the
 * owning Graph, resolving each endpoint to a vertex type by name. getAndSetEnumeratorCnt is driven
 * by Graph.reIndex to number flagged attributes across the whole graph, and makeCopy yields a copy
 * with its own attribute objects.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class EdgeType extends QBNode {
	public int EdgeId = -1;
	public String EdgeName;
	public String 	IsDirected;
	public String FromVertexTypeName;
	public String  ToVertexTypeName;
	public List<Attribute> Attributes;
	/**
	 * Attribute values begin after two leading positions; GetSchemaLen counts the same two.
	 */
	public int GetAttributeStartPos() {
		return 2 ;
		
	}
	/**
	 * Two fixed positions plus one per attribute, so three attributes give 5 and a null list gives
	 * 2.
	 */
	public int GetSchemaLen() {
		int len = 2 ;
		if (Attributes != null)
			len += Attributes.size();
		return len ;
	}
	public LoadConfigEdgeType populateLoaderConfigEdgeType(LoadEdgeQb theLEQb , Graph theGraph) {
		LoadConfigEdgeType lcet = new LoadConfigEdgeType();
		lcet.EdgeId = this.EdgeId;
		lcet.EdgeName = this.EdgeName;
		// The list reference is shared, so changes made through the loader config show in this
		// edge type too.
		lcet.Attributes = this.Attributes;
		lcet.IsDirected = this.IsDirected.toLowerCase();
		lcet.ColumnMapping = theLEQb.SrcColIndices;
		lcet.FileName = theLEQb.SrcPath;
		lcet.AttStartPos = GetAttributeStartPos();
		// A "*" endpoint takes its vertex name from the block's "from" property, and with no
		// Config the endpoint fields keep their defaults. An unknown vertex name gives id -1 and
		// null attributes.
		if (this.FromVertexTypeName.equals("*")) {
			if (theLEQb.Config != null) {
				String FromVertexName = theLEQb.Config.getProperty("from") ;
				lcet.FromVertexName =FromVertexName;
				VertexType vt =  theGraph.GetVertex(FromVertexName);
				lcet.FromVertexId = (vt == null) ?  -1 : vt.VertexId;
				lcet.FromVertexAttributes = (vt == null) ? null :  vt.Attributes;
			}
		}
		else {
			lcet.FromVertexName = FromVertexTypeName;
			VertexType vt =  theGraph.GetVertex(FromVertexTypeName);
			lcet.FromVertexId = (vt == null) ?  -1 : vt.VertexId;
			lcet.FromVertexAttributes = (vt == null) ? null :  vt.Attributes;
		}
		if (this.ToVertexTypeName.equals("*")) {
			if (theLEQb.Config != null) {
				String ToVertexName= theLEQb.Config.getProperty("to") ;
				lcet.ToVertexName = ToVertexName;
				VertexType vt =  theGraph.GetVertex(ToVertexName);
				lcet.ToVertexId = (vt == null) ?  -1 : vt.VertexId;
				lcet.ToVertexAttributes = (vt == null) ? null :  vt.Attributes;
			}
		}
		else {
			lcet.ToVertexName = ToVertexTypeName;
			VertexType vt =  theGraph.GetVertex(ToVertexTypeName);
			lcet.ToVertexId = (vt == null) ?  -1 : vt.VertexId;
			lcet.ToVertexAttributes = (vt == null) ? null :  vt.Attributes;
		}
		lcet.ConditionFunc = theLEQb.ConditionFunc;
		lcet.ConditionArgumentList = theLEQb.ConditionArgumentList;
		lcet.MaxTokenCount = theLEQb.findMaxTokenIndex();
		// Defaults are a comma separator and "false" for the header; Config values override them,
		// with the header lowercased and trimmed.
		lcet.Separator = ",";
		lcet.Header = "false";
		if (theLEQb.Config != null) {
			String s = theLEQb.Config.getProperty("separator") ;
			lcet.Separator = (s != null ) ? s : lcet.Separator;
			String header = theLEQb.Config.getProperty("header");
			lcet.Header = (header != null) ? header.toLowerCase().trim() : "false";
		}
		lcet.SchemaLen = this.GetSchemaLen();
		return lcet;
	}
	/**
	 * Renumbers attributes whose Enumerator is above zero as startIndex+1, startIndex+2 and so on,
	 * returning how many it found; with startIndex 3 and Enumerators 0, 5, 1 the last two become 4
	 * and 5 and the result is 2.
	 */
	public int getAndSetEnumeratorCnt(int startIndex) {
		if (Attributes == null || Attributes.isEmpty())
			return 0;
		int cnt = 0;
		for (Attribute att : this.Attributes) {
			if (att.Enumerator > 0) {
				cnt++;
				att.Enumerator = cnt + startIndex;
			}
		}
		return cnt;
	}
	public EdgeType makeCopy() {
		EdgeType theCopy = new EdgeType();
		theCopy.EdgeId = this.EdgeId;
		theCopy.EdgeName = this.EdgeName;
		theCopy.IsDirected = this.IsDirected;
		theCopy.FromVertexTypeName = this.FromVertexTypeName;
		theCopy.ToVertexTypeName  = this.ToVertexTypeName;
		// Attributes are copied one by one; an empty list becomes null in the copy.
		if (this.Attributes != null && !this.Attributes.isEmpty() ) {
			theCopy.Attributes = new ArrayList<Attribute>();
			for (Attribute att : this.Attributes) {
				theCopy.Attributes.add(att.makeCopy());
			}
		}
		return theCopy;
	}
	public String toString() {
		String ret = "- ";
		if (this.IsDirected.toLowerCase().equals("true"))
			ret += "directed";
		else 
			ret += "undirected";
		ret += " edge " + this.EdgeName + "(from " + this.FromVertexTypeName + ", to " + this.ToVertexTypeName;
		if (Attributes != null && !Attributes.isEmpty()) 
			for (Attribute elem : Attributes) 
				ret = ret + ", " + elem.toString();
		ret += ")";
		return ret;
	}

}
