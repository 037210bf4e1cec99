package com.elnezo.schema;

/**
 * Holds no state; subclasses add their own public fields.
 */
public class QBNode {
	/**
	 * the base class for nodes in the parsing tree.
	 */
	public QBNode(){
		
	}
}
