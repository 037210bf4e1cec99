/*
 * Holds the list of vertex types. makeCopy deep-copies each entry through VertexType.makeCopy, and
 * a null or empty list leaves the copy's list null.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class VertexTypes {
	public List<VertexType> VertexTypeList;
	
	public VertexTypes makeCopy(){
		VertexTypes theCopy = new VertexTypes();
		if( VertexTypeList != null && !VertexTypeList.isEmpty() ){
			theCopy.VertexTypeList = new ArrayList<VertexType>();
			for (VertexType vt : this.VertexTypeList)
				theCopy.VertexTypeList.add( vt.makeCopy() );
		}
		return theCopy;
	}
}
