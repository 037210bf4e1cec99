package com.elnezo.schema;

/**
 * Carries no fields; the node's type alone marks the command.
 */
public class QuitQb extends QBNode{
	/**
	 * class representing a QUIT command
	 */
	
	public QuitQb() {
		super();
	}

}
