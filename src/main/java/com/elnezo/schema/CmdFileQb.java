/*
 * Parse node naming a command file; the driver opens path and runs its lines.
 */
package com.elnezo.schema;

public class CmdFileQb extends QBNode {
	public String path;
}
