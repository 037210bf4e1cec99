/*
 * Describes a vertex type schema, laid out as the primary id first, then any secondary ids, then
 * the attributes. The position helpers compute offsets from this layout,
 * populateLoaderConfigVertexType merges the schema with a LoadVertexQb clause into a loader
 * config, and makeCopy produces a deep copy.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class VertexType {
	/**
	 * Stays -1 until an id is assigned.
	 */
	public int VertexId = -1; 
	public String VertexName;
	public Attribute PrimaryId;
	public List<Attribute> SecondaryIds;
	public List<Attribute> Attributes;
	
	/**
	 * The primary id takes position 0, so with 2 secondary ids the attributes start at position 3.
	 */
	public int GetAttributeStartPos(){
		int len = 1;
		if (SecondaryIds != null){
			len += SecondaryIds.size();
		}
		return len;
	}
	
	/**
	 * Counts the primary id plus the secondary ids plus the attributes; 2 secondary ids and 4
	 * attributes give 7.
	 */
	public int GetSchemaLen(){
		int len = 1;
		if (SecondaryIds != null){
			len += SecondaryIds.size();
		}
		if (Attributes != null){
			len += Attributes.size();
		}
		return len;
	}
	
	public LoadConfigVertexType populateLoaderConfigVertexType(LoadVertexQb theLVQb){
		LoadConfigVertexType lcvt = new LoadConfigVertexType();
		
		lcvt.VertexId = this.VertexId;
		lcvt.VertexName = this.VertexName;
		// The attribute lists and the column mapping are shared by reference, so changes made
		// through the config also show up in this type.
		lcvt.PrimaryId = this.PrimaryId;		
		lcvt.SecondaryIds = this.SecondaryIds;		
		lcvt.Attributes = this.Attributes;
		lcvt.ColumnMapping = theLVQb.SrcColIndices;
		lcvt.FileName = theLVQb.SrcPath;
		lcvt.ConditionFunc = theLVQb.ConditionFunc;
		lcvt.ConditionArgumentList = theLVQb.ConditionArgumentList;
		lcvt.MaxTokenCount = theLVQb.findMaxTokenIndex();
		// Defaults are a comma separator and header "false"; a given header is lower-cased and
		// trimmed, so " TRUE " becomes "true".
		lcvt.Separator = ",";
		lcvt.Header = "false";
		if (theLVQb.Config != null){
			String s = theLVQb.Config.getProperty("separator");
			lcvt.Separator = (s != null) ? s : lcvt.Separator;
			
			String t = theLVQb.Config.getProperty("header");
			lcvt.Header = (t != null) ? t.toLowerCase().trim() : "false";
		}
		lcvt.SchemaLen = this.GetSchemaLen();
		// This is true whenever the list exists, even when it is empty.
		lcvt.UseSecondaryId = (this.SecondaryIds != null);
		lcvt.AttStartPos = this.GetAttributeStartPos();
		
		return lcvt;
	}
	
	/**
	 * @param startIndex  the offset added to each enumerator's running count
	 * @return the number of attributes that have been enumerated. 
	 */
	public int getAndSetEnumeratorCnt( int startIndex){
		if( Attributes == null || Attributes.isEmpty() )
			return 0;
		
		// Only attributes with a positive Enumerator are renumbered, to startIndex+1, startIndex+2
		// and so on in list order. For example, startIndex 10 with enumerators [1,0,7] becomes
		// [11,0,12] and returns 2.
		int cnt = 0;
		for(Attribute att : Attributes ){
			if( att.Enumerator > 0 ){
				cnt++;
				att.Enumerator = cnt + startIndex;
			}
				
		}
		return cnt;
	}
	
	
	/**
	 * Copies each attribute through Attribute.makeCopy; empty lists come back as null in the copy.
	 * PrimaryId must not be null.
	 */
	public VertexType makeCopy(){
		VertexType theCopy = new VertexType();
		
		theCopy.VertexId = this.VertexId;
		theCopy.VertexName = this.VertexName;
		theCopy.PrimaryId = this.PrimaryId.makeCopy();
		
		if(SecondaryIds != null && !this.SecondaryIds.isEmpty() ){
			theCopy.SecondaryIds = new ArrayList<Attribute>();		
			for (Attribute attr : this.SecondaryIds)
				theCopy.SecondaryIds.add(attr.makeCopy() );
		}
		
		if (Attributes!= null && !this.Attributes.isEmpty() ){
			theCopy.Attributes =  new ArrayList<Attribute>();
			for( Attribute attr : this.Attributes)
				theCopy.Attributes.add( attr.makeCopy() );
		}
		return theCopy;
	}//makeCopy()
	
	
	@Override
	public String toString() {
		// Dereferences PrimaryId, so it must be set before printing.
		String ret =  "- vertex " + this.VertexName + "(primary_id " + this.PrimaryId.toString();
		if (SecondaryIds != null && !SecondaryIds.isEmpty() ){
			for (Attribute elem: this.SecondaryIds) {
				ret += ", secondary_id " + elem.toString();
			}	
		}
		if (Attributes != null && !Attributes.isEmpty() ){
			for (Attribute elem: this.Attributes){
				ret += ", " + elem.toString();
			}
		}
		ret += ")";
		
		return ret;
	}//toString()
	
}//class
