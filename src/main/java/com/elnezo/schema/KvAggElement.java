/*
 * Query block node for a key with value and group-by lists, rendered as text by toString.
 */
package com.elnezo.schema;

import java.util.List;

public class KvAggElement extends QBNode{
	public IndexPrimitiveElement Key;
	public List<IndexPrimitiveElement> ValList;
	public List<IndexPrimitiveElement> GroupByList ; 
	public String toString() {
		String output = "Key(";
		output += Key.toString();
		output += ")" ;
		output += ": Val(" ;
		for (IndexPrimitiveElement ide : ValList) {
			output += " " + ide.toString() + ","; 
		}
		// Drops the comma left by the last loop pass, so "Val( a, b," becomes "Val( a, b".
		output = output.substring(0,output.length() - 1);
		output += ") ";
		
		output += "group by (";
		for (IndexPrimitiveElement ide : GroupByList) {
			output += " " + ide.toString() + ","; 
		}
		output = output.substring(0,output.length() - 1);
		output += ")";
		return output;
	}
}
