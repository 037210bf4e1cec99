package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents edge type.
 *
 */
public class EdgeType extends QBNode
{
    /**
     * For graph edge type
     */
    public int EdgeId = -1;

    /**
     * The edge name.
     */
    public String EdgeName;

    /**
     * The edge is directed or not.
     */
    public String IsDirected;

    /**
     * The vertex from which edge starts.
     */
    public String FromVertexTypeName;

    /**
     * The vertex to which edge goes.
     */
    public String ToVertexTypeName;

    /**
     * The attributes.
     */
    public List<Attribute> Attributes;

    /**
     * Set the enumerator and return the count for total number of enumerators.
     *
     * @return total number of enumerator
     */
    public int getAndSetEnumeratorCnt(int startIndex) {
        if (Attributes == null || Attributes.isEmpty()) { return 0; }
        int cnt = 0;
        for (Attribute att: Attributes) {
            if (att.Enumerator > 0) {
                cnt += 1;
                att.Enumerator = cnt + startIndex;
            }
        }
        return cnt;
    }

    
    /**
     * The make a copy.
     */
    public EdgeType makeCopy() {
        EdgeType theCopy = new EdgeType();
        theCopy.EdgeId = this.EdgeId;
        theCopy.EdgeName = this.EdgeName;
        theCopy.IsDirected = this.IsDirected;
        theCopy.FromVertexTypeName = this.FromVertexTypeName;
        theCopy.ToVertexTypeName = this.ToVertexTypeName;
        if (this.Attributes == null || this.Attributes.isEmpty()) { return theCopy; }
        theCopy.Attributes = new ArrayList<>();
        for (Attribute att: this.Attributes) {
            theCopy.Attributes.add(att.makeCopy());
        }
        return theCopy;
    }

    /**
     * To string output.
     *
     * @return string
     */
    @Override
    public String toString() {
        String ret = "- ";
        if (this.IsDirected.toLowerCase().equals("true")) {
            ret += "directed (" + this.FromVertexTypeName + " -> " + this.ToVertexTypeName + ")";
        }
        else {
            ret += "undirected (" + this.FromVertexTypeName + " - " + this.ToVertexTypeName + ")";
        }
        ret += " edge " + this.EdgeName + "(";

        if (this.Attributes != null && !this.Attributes.isEmpty()) {
            for(Attribute elem:this.Attributes) {
                ret += elem.toString() + ",";
            }
            ret = ret.substring(0, ret.length() - 1);
        }
        ret += ")";

        return ret;
    }
}
