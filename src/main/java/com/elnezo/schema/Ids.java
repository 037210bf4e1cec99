/*
 * Groups one primary id attribute with a list of secondary id attributes; both start null.
 */
package com.elnezo.schema;

import java.util.List;

public class Ids {
	public Attribute PrimaryId = null;
	public List<Attribute> SecondaryIds = null;
}
