/*
 * Holds one edge-loading clause of a load job: the target edge name, the source path, column index
 * specs, a Properties config and an optional condition function with its arguments. toString
 * renders the clause as one summary line, and findMaxTokenIndex scans the column specs and
 * condition arguments to find how many source tokens a row must supply.
 */
package com.elnezo.schema;

import java.util.List;
import java.util.Properties;

public class LoadEdgeQb extends QBNode{
	public String EdgeName;
	public List<SrcColIndexQb> SrcColIndices;
	public Properties Config;
	public String SrcPath;
	public List<IndexPrimitiveElement> ConditionArgumentList;
	public String ConditionFunc;
	
	
	public LoadEdgeQb(){
		super();
	}//constructor
	
	@Override
	public String toString(){
		// Falls back to a comma when Config or its separator key is absent.
		String separator = Config == null || Config.getProperty("separator") == null ? "," : Config.getProperty("separator");
		String header = Config == null || Config.getProperty("header") == null ? "," : Config.getProperty("header");	
		
		String output = " Edge "+ this.EdgeName + ": " + " separator=\"" + separator +"\", header=\""+header+"\"";
		
		if (SrcColIndices != null){
			output += ", srcIndex(";
			for (SrcColIndexQb s: SrcColIndices){
				output += s.toString() + ",";
			}
			// Cuts the single trailing comma left by the loop above.
			output = output.substring(0, output.length() - 1);
			output += ")";
		}
		
		if (ConditionFunc != null && ConditionArgumentList != null ){
			output += ", ConditionFunc=" + ConditionFunc + "(";
			for (IndexPrimitiveElement e: ConditionArgumentList){
				output += e.toString() +  ", ";
			}
			// The condition arguments are joined with ", ", so two characters are trimmed here.
			output = output.substring(0, output.length() - 2);
			output += ")";
		}
		
		output += " ,srcPath = " + this.SrcPath;
		return output;
	}
	
	private int Max_(int a, int b){
		if (b > a){
			return b;
		}
		else return a;
	}
	
	/**
	 * Returns the highest zero-based column referenced plus one, the token count a row needs; for
	 * example, specs on columns 0 and 3 and a condition argument on 5 give 6. The start value of
	 * -1 makes an empty list with no arguments return 0, and a null SrcColIndices returns 0
	 * without looking at the condition arguments.
	 */
	public int findMaxTokenIndex(){
		if (this.SrcColIndices == null){
			return 0;
		}
		int max = -1;
		for (SrcColIndexQb s: SrcColIndices){
			// A primitive index takes precedence, and a spec with both forms null adds nothing.
			if (s.PrimitiveIndex != null){
				max = Max_(max, s.PrimitiveIndex.MaxTokenIndex());
			}
			else if (s.KvAggIndex != null){
				// The key, value and group-by columns of an aggregate all count toward the
				// maximum.
				max = Max_(max, s.KvAggIndex.Key.SrcColIndex);
				for (IndexPrimitiveElement ie: s.KvAggIndex.ValList){
					max = Max_(max, ie.SrcColIndex);
				}	
				
				for(IndexPrimitiveElement ie : s.KvAggIndex.GroupByList) {
					max = Max_(max, ie.SrcColIndex);
				}
			}
		}
		if (this.ConditionArgumentList != null){
			for (IndexPrimitiveElement e: this.ConditionArgumentList){
				max = Max_(max, e.MaxTokenIndex());
			}
		}
		return max + 1;
	}//end function
	

}//class
