package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop edge type query bundle.
 *
 */
public class DropEdgeQb extends QBNode
{
    private List<String> EdgeTypeNames = null;

    /**
     * The constructor.
     */
    public DropEdgeQb() {
        EdgeTypeNames = new ArrayList<>();
    }

    public void AddName(String name)
    {
        EdgeTypeNames.add(name);
    }

    /**
     * get the EdgeTypeNames from parsing
     * returns the EdgeTypeNames
     */
    public List<String> GetEdgeTypeNames()
    {
        return EdgeTypeNames;
    }
}
