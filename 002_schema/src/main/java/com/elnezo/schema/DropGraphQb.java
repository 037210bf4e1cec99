package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop graph type query bundle.
 *
 */
public class DropGraphQb extends QBNode
{
    private List<String> GraphNames = null;

    /**
     * The constructor.
     */
    public DropGraphQb() {
        GraphNames = new ArrayList<>();
    }

    public void AddName(String name)
    {
        GraphNames.add(name);
    }

    /**
     * get the GraphNames from parsing
     * returns the GraphNames
     */
    public List<String> GetGraphNames()
    {
        return GraphNames;
    }
}
