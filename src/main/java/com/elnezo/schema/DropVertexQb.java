/*
 * Parse node listing vertex types to drop; the driver removes each name in order. AddName keeps
 * duplicates, and the getter returns the live list.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class DropVertexQb extends QBNode {
	private List<String> VertexTypeNames = null;
	
	
	public DropVertexQb()
	{
		VertexTypeNames = new ArrayList<String>();
	}
	
	public void AddName(String name)
	{
		this.VertexTypeNames.add(name);
	}
	
	public List<String> GetVertexTypeNames()
	{
	return this.VertexTypeNames;	
	}

}
