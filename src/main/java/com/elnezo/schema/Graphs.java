/*
 * Wraps a list of Graph schemas as a single object.
 */
package com.elnezo.schema;

import java.util.List;

public class Graphs {
	public List<Graph> GraphList;
}
