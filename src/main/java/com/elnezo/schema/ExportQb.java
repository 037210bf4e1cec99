/*
 * Query block node carrying only a graph name.
 */
package com.elnezo.schema;

public class ExportQb extends QBNode {
	public String GraphName;
}
