/*
 * Query block node whose children form a tree of nested ForEachQb blocks.
 */
package com.elnezo.schema;

import java.util.List;

public class ForEachQb extends QBNode {
	public List<ForEachQb> ForEachChildrenQbList ;
}
