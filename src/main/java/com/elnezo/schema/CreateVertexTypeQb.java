/*
 * Parse node carrying the VertexType from a create-vertex command for the driver to add to the
 * catalog.
 */
package com.elnezo.schema;

public class CreateVertexTypeQb extends QBNode {
	private VertexType vt = null;
	
	public CreateVertexTypeQb(VertexType theVt)
	{
		this.vt = theVt;
	}
	
	public VertexType getVertexType()
	{
		return this.vt;
	}
	
}
