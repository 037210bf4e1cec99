/*
 * Parse-tree node for a show-catalog command; it carries no data.
 */
package com.elnezo.schema;

public class ShowCatalogQb extends QBNode {

	public ShowCatalogQb(){
		super();
	}
}//class
