/*
 * Models one token expression as a tree: a source column reference, a quoted literal, or a user
 * function applied to child elements, optionally wrapped in an aggregate function. Each query
 * method recurses through IndexElementList to answer aggregate and column-index questions for the
 * whole subtree, and toString renders it back as text.
 */
package com.elnezo.schema;

import java.util.List;

public class IndexPrimitiveElement extends QBNode {
	public int SrcColIndex = -1;
	public List<IndexPrimitiveElement> IndexElementList;
	public String Literal;
	public String AggFunc;
	public String UdfName;
	/**
	 * Only children are inspected, so an aggregate set on this element alone still returns false.
	 */
	public boolean IllegalPositionedAggFunc() {
		if (IndexElementList != null) {
			for (IndexPrimitiveElement i : IndexElementList) {
				if (i.HasAggFunc())
					return true;
			}
		}
		return false;
	}
	public boolean HasAggFunc() {
		if (AggFunc != null)
			return true;
		if (IndexElementList != null) {
			for (IndexPrimitiveElement i : IndexElementList) {
				if (i.HasAggFunc())
					return true;
			}
		}
		return false;
	}
	public int MaxTokenIndex(){
		// Starts from this element's own index (-1 when unset) and keeps the largest seen in the
		// subtree, e.g. children $2 and $5 give 5.
		int max = SrcColIndex;
		if (IndexElementList!= null) {
			for (IndexPrimitiveElement i : IndexElementList) {
				int curIdx = i.MaxTokenIndex();
				if (curIdx > max)
					max = curIdx;
			}
			return max;
		}
		
		return max;
	}
	public String toString() {
		String output = "";
		if (this.AggFunc != null)
			output += this.AggFunc + "(";
		if (this.UdfName != null) {
			output += this.UdfName + "(";
			if (this.IndexElementList != null) 
				for (IndexPrimitiveElement i : this.IndexElementList) 
					output += i.toString() + "," ;
			else {
				throw new RuntimeException("UDF token function is used but IndexElementList is null");
			}
			// Drops the trailing comma left by the loop, e.g. f($1,$2, becomes f($1,$2 before the
			// closing parenthesis.
			output = output.substring(0, output.length()- 1);
			output += ")";
		}
		else if (SrcColIndex>-1)
			output += "$" + SrcColIndex;
		else if (Literal != null)
			output += '\"' + Literal + '\"';
		if (this.AggFunc != null)
			output += ")";
		return output;
	}
}
