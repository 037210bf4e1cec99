/*
 * Parse node for dropping graphs: names to drop plus a cascade flag that stays false unless
 * SetCascade is called; the driver removes each name in order with that one flag. AddName keeps
 * duplicates; the getter returns the live list.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class DropGraphQb  extends QBNode  {
	private List<String> GraphNames = null;
	private boolean cascade = false;
	
	
	public DropGraphQb()
	{
		GraphNames = new ArrayList<String>();
	}
		
	public void AddName(String name)
	{
		this.GraphNames.add(name);
	}
	
	public void SetCascade(boolean val)
	{
		this.cascade = val;
	}
	
	public boolean GetCascade()
	{
		return this.cascade;
	}
	
	public List<String> GetGraphNames()
	{
	return this.GraphNames;	
	} 
}
