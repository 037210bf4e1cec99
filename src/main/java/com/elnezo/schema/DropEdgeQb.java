/*
 * Parse node for dropping edge types: names to drop plus a cascade flag that stays false unless
 * SetCascade is called; the driver removes each name in order with that one flag. AddName keeps
 * duplicates; the getter returns the live list.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class DropEdgeQb extends QBNode {
	private List<String> EdgeTypeNames = null;
	private boolean cascade = false;
	
	
	public DropEdgeQb()
	{
		EdgeTypeNames = new ArrayList<String>();
	}
	
	public void AddName(String name)
	{
		this.EdgeTypeNames.add(name);
	}
	
	public void SetCascade(boolean val)
	{
		this.cascade = val;
	}
	
	public boolean GetCascade()
	{
		return this.cascade;
	}
	
	public List<String> GetEdgeTypeNames()
	{
	return this.EdgeTypeNames;	
	}
}
