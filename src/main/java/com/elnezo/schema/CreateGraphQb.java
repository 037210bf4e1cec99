/*
 * Parse node for creating a graph: a graph name plus the listed type names, which the driver
 * passes to the catalog to fill the graph. AddName appends in order and keeps duplicates; the
 * getter returns the live list.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class CreateGraphQb  extends QBNode {
	private String GraphName = null;
	private List<String> ComponentNames = null;
	
	public CreateGraphQb()
	{
		this.ComponentNames = new ArrayList<String>();
	}
	
	public List<String> GetComponentNames()
	{
		return ComponentNames;
	}
	
	public void AddName(String name)
	{
		ComponentNames.add(name);
	}
	
	public String GetGraphName()
	{
		return GraphName;
	}
	
	public void SetGraphName(String name)
	{
		GraphName = name;
	}
	
	
}
