/*
 * Holds the settings for loading a file into a vertex type, including primary and secondary ids,
 * and renders them as a load statement with values, an optional where clause, separator and
 * header.
 */
package com.elnezo.schema;

import java.util.List;

public class LoadConfigVertexType {
	public int VertexId = -1;
	public String VertexName;
	public Attribute PrimaryId;
	public List<Attribute> SecondaryIds;
	public List<Attribute> Attributes;
	public List<SrcColIndexQb> ColumnMapping;
	public String  FileName;
	public int MaxTokenCount;
	public String Separator;
	public String Header;
	public int SchemaLen;
	public int AttStartPos;
	public boolean UseSecondaryId;
	public String ConditionFunc ;
	public List<IndexPrimitiveElement> ConditionArgumentList ;
	public String toString() {
		String ret = "load \"" + FileName + "\" to vertex " + VertexName ;
		ret += " values(" ;
		String mappings = "" ;
		// An empty ColumnMapping makes the two-character trim below throw, so at least one mapping
		// is required.
		for (SrcColIndexQb a : ColumnMapping) {
			mappings += a + ", ";
		}
		mappings = mappings.substring(0, mappings.length() - 2);
		ret += mappings + ")";
		String condition = "";
		if (ConditionFunc != null) {
			condition += " where " + ConditionFunc + "(";
			// ConditionArgumentList must be non-null whenever ConditionFunc is set, and its last
			// comma is trimmed off.
			for (IndexPrimitiveElement e : ConditionArgumentList) {
				condition += e.toString() + ",";
			}
			condition = condition.substring(0,condition.length() - 1);
			ret += condition + ")";
		}
		if (Separator != null && !Separator.isEmpty()) {
			ret += " using separator=\"" + Separator + "\"";
		}
		// Header is written only when non-empty and is joined to the options with a comma.
		if (Header != null && !Header.isEmpty()) {
			ret += ", header=\"" + Header + "\"" ; 
		}
		ret += ";";
		return ret;
	}
	
}
