/*
 * Holds a list of edge types and copies it through each EdgeType.makeCopy, leaving the copy's list
 * null when the source is empty.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class EdgeTypes {
	public List<EdgeType> EdgeTypeList;
	public EdgeTypes makeCopy() {
		EdgeTypes theCopy = new EdgeTypes();
		if (EdgeTypeList != null && !EdgeTypeList.isEmpty()) {
			theCopy.EdgeTypeList = new ArrayList<EdgeType>();
			for (EdgeType et : this.EdgeTypeList) 
				theCopy.EdgeTypeList.add(et.makeCopy());
		}
		return theCopy;
	}
}
