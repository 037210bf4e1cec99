/*
 * A run command naming the jobs to execute in the order they are added, with a FirstNLines value
 * that defaults to -1 and a DryRun flag.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

public class RunJobQb extends QBNode{
	private List<String> JobNames = null;

	public int FirstNLines = -1;
	
	public boolean DryRun = false;
	
	public RunJobQb() {
		super();
		this.JobNames = new ArrayList<String>();
	}//constructor
	
	public void AddName(String name) {
		this.JobNames.add(name);
	}

	/**
	 * Returns the internal list itself, so changes made by the caller alter this node.
	 */
	public List<String> GetJobNames(){
		return this.JobNames;
	}


}//class
