/*
 * One source-column mapping that holds either a primitive index or a key-value aggregate. toString
 * prefers the primitive form and returns an empty string when neither is set.
 */
package com.elnezo.schema;

public class SrcColIndexQb extends QBNode{
	public IndexPrimitiveElement PrimitiveIndex;
	public KvAggElement KvAggIndex;
	
	
	public SrcColIndexQb(){
		super();
	}
	
	@Override
	public String toString(){
		String output = "";
		if (this.PrimitiveIndex != null){
			output = this.PrimitiveIndex.toString();
		}
		else if (this.KvAggIndex != null){
			output = this.KvAggIndex.toString();
		}
		return output;
	}

}//class
