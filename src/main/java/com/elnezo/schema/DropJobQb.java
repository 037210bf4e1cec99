/*
 * Parse node listing loading jobs to drop; the driver removes each name in order. AddName keeps
 * duplicates; the getter returns the live list.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class DropJobQb  extends QBNode  {
	private List<String> JobNames = null;
	
	
	public DropJobQb()
	{
		JobNames = new ArrayList<String>(); 
	}
	
	
	public void AddName(String name)
	{
		this.JobNames.add(name);
	}
	
	
	public List<String> GetJobNames()
	{
		return this.JobNames;
	}
	
}
