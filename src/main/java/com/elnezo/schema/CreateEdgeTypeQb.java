/*
 * Parse node carrying the EdgeType from a create-edge command for the driver to add to the
 * catalog.
 */
package com.elnezo.schema;

public class CreateEdgeTypeQb extends QBNode {
	private EdgeType et = null;
	
	
	public CreateEdgeTypeQb(EdgeType theEt)
	{
		this.et = theEt;
	}
	
	public EdgeType getEdgeType()
	{
		return this.et;
	}
	
}
