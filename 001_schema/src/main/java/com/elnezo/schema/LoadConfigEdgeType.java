/*
 * Holds the settings for loading a file into an edge type: endpoint vertices, column mappings, an
 * optional filter function and parse options. toString rebuilds them as a load statement with
 * values, an optional where clause, separator and header.
 */
package com.elnezo.schema;

import java.util.List;

public class LoadConfigEdgeType extends QBNode {
	public int EdgeId = -1;
	public String EdgeName;
	public List<Attribute> Attributes;
	public String 	IsDirected;
	public String FromVertexName;
	public int FromVertexId = -1;
	public List<Attribute> FromVertexAttributes;
	public String  ToVertexName;
	public int  ToVertexId = -1;
	public List<Attribute> ToVertexAttributes;
	public List<SrcColIndexQb> ColumnMapping;
	public String FileName;
	public int MaxTokenCount;
	public String Separator;
	public String Header;
	public int SchemaLen = -1;
	public int AttStartPos;
	public String ConditionFunc ;
	public List<IndexPrimitiveElement> ConditionArgumentList ;
	public String toString() {
		String ret = "load \"" + FileName + "\" to edge " + EdgeName ;
		ret += " values(" ;
		String mappings = "" ;
		// ColumnMapping must be non-null and non-empty, since an empty list makes the
		// two-character trim below throw StringIndexOutOfBoundsException.
		for (SrcColIndexQb a : ColumnMapping) {
			mappings += a + ", ";
		}
		mappings = mappings.substring(0, mappings.length() - 2);
		ret += mappings + ")";
		String condition = "";
		if (ConditionFunc != null) {
			condition += " where " + ConditionFunc + "(";
			// Once ConditionFunc is set, ConditionArgumentList must be non-null; the trailing
			// comma is trimmed before the closing parenthesis.
			for (IndexPrimitiveElement e : ConditionArgumentList) {
				condition += e.toString() + ",";
			}
			condition = condition.substring(0,condition.length() - 1);
			ret += condition + ")";
		}
		if (Separator != null && !Separator.isEmpty()) {
			ret += " using separator=\"" + Separator + "\"";
		}
		if (Header != null && !Header.isEmpty()) {
			// The header option starts with a comma, e.g. using separator="," , header="true"; in
			// the output.
			ret += ", header=\"" + Header + "\"" ; 
		}
		ret += ";";
		return ret;
	}
}
