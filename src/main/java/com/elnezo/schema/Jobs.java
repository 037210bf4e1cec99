/*
 * Wraps a list of LoadConfigJob entries as one object.
 */
package com.elnezo.schema;

import java.util.List;

public class Jobs {
	public List<LoadConfigJob> LoadConfigJobList;
}
