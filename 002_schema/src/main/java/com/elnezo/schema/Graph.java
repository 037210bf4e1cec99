package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * This class gives the definition of a graph type
 *
 */
public class Graph
{
    /**
     * The version of this graph type
     */
    public int GraphConfigVersion;

    /**
     * The graph type name
     */
    public String GraphName;

    /**
     * For the graph itself
     */
    public int GraphId = -1;

    /**
     * The list of vertex types to form the graph
     */
    public List<VertexType> VertexTypes;

    /**
     * The list of edge types to form the graph
     */
    public List<EdgeType> EdgeTypes;

    /**
     * The total attribute enumerators in this graph schema
     */
    public int AttributeEnumerators = 0;

    /**
     * size of compact binary vid attribute
     */
    public int SegSizeInBits = -1;

    /**
     * Numbers the graph's types by position and adds up their attribute enumerators. Vertex ids
     * and edge ids each start at 0 on their own. The running total goes on from the vertex types
     * into the edge types. For example, vertex types returning 3 and 2 and one edge type returning
     * 4 give AttributeEnumerators = 9. A null or empty list adds nothing.
     */
    public void reIndex(int theSegSizeInBits) {
        this.GraphId = 0;

        int totEnumerator = 0;
        if (this.VertexTypes != null && !this.VertexTypes.isEmpty()) {
            int index = 0;
            for (VertexType vt: this.VertexTypes) {
                // Gets the total so far, and what it returns is added to the total.
                totEnumerator += vt.getAndSetEnumeratorCnt(totEnumerator);
                vt.VertexId = index++;
            }
        }
        if (this.EdgeTypes != null && !this.EdgeTypes.isEmpty()) {
            int index = 0;
            for (EdgeType et: this.EdgeTypes) {
                totEnumerator += et.getAndSetEnumeratorCnt(totEnumerator);
                et.EdgeId = index++;
            }
        }

        this.AttributeEnumerators = totEnumerator;
        this.SegSizeInBits = theSegSizeInBits;
    }

    /**
     * The make a copy.
     */
    public Graph makeCopy() {
        Graph theCopy = new Graph();
        theCopy.GraphConfigVersion = this.GraphConfigVersion;
        theCopy.GraphName = this.GraphName;
        theCopy.GraphId = this.GraphId;

        if (this.VertexTypes != null && !this.VertexTypes.isEmpty()) {
            theCopy.VertexTypes = new ArrayList<>();
            for (VertexType vt: this.VertexTypes) {
                theCopy.VertexTypes.add(vt.makeCopy());
            }
        }
        if (this.EdgeTypes != null && !this.EdgeTypes.isEmpty()) {
            theCopy.EdgeTypes = new ArrayList<>();
            for (EdgeType et: this.EdgeTypes) {
                theCopy.EdgeTypes.add(et.makeCopy());
            }
        }
        theCopy.AttributeEnumerators = this.AttributeEnumerators;
        theCopy.SegSizeInBits = this.SegSizeInBits;
        return theCopy;
    }
    
    /**
     * To string output.
     *
     * @return string
     */
    @Override
    public String toString() {
        String ret = "- Graph " + this.GraphName + "(";
        // Shared by both loops, so there is no leading comma when the graph has no vertex types.
        // Example: vertex types A and B and edge type E give "- Graph G(A:v, B:v, E:e)".
        boolean first = true;
        if (this.VertexTypes != null && !this.VertexTypes.isEmpty()) {
            for (VertexType v: this.VertexTypes) {
                if (first) {
                    ret += v.VertexName + ":v";
                    first = false;
                }
                else {
                    ret += ", " + v.VertexName + ":v";
                }
            }
        }
        if (this.EdgeTypes != null && !this.EdgeTypes.isEmpty()) {
            for (EdgeType e: this.EdgeTypes) {
                ret += (first ? "" : ", ") + e.EdgeName + ":e";
                first = false;
            }
        }
        ret += ")";
        return ret;
    }
}
