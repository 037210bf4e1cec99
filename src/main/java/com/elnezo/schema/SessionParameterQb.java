/*
 * Pairs a session parameter name with its literal text; both stay null until SetSessionParameter
 * assigns them together.
 */
package com.elnezo.schema;

public class SessionParameterQb extends QBNode{
	public String ParameterName = null;
	public String Lit = null;
	
	public SessionParameterQb() {
		super();
	}
	
	public void SetSessionParameter(String name, String line) {
		this.ParameterName = name;	
		this.Lit = line;
	}
}
