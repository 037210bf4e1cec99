package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents vertex type.
 *
 */
public class VertexType 
{
    /**
     * For graph vertex type.
     */
    public int VertexId = -1;

    /**
     * The vertex name.
     */
    public String VertexName;

    /**
     * The primary id definition.
     */
    public Attribute PrimaryId;

    /**
     * The secondary id definitions.
     */
    public List<Attribute> SecondaryIds;

    /**
     * The attribute definitions.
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
    public VertexType makeCopy() {
        VertexType theCopy = new VertexType();
        theCopy.VertexId = this.VertexId;
        theCopy.VertexName = this.VertexName;
        theCopy.PrimaryId = this.PrimaryId.makeCopy();
        if (this.SecondaryIds != null && !this.SecondaryIds.isEmpty()) {
            theCopy.SecondaryIds = new ArrayList<>();
            for (Attribute attr: this.SecondaryIds) {
                theCopy.SecondaryIds.add(attr.makeCopy());
            }
        }

        if (this.Attributes == null || this.Attributes.isEmpty()) { return theCopy; }
        theCopy.Attributes = new ArrayList<>();
        for (Attribute attr : this.Attributes) {
            theCopy.Attributes.add(attr.makeCopy());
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
        String ret = "- vertex " + this.VertexName + "(primary_id " + this.PrimaryId.toString(); 
        if (this.SecondaryIds != null && !this.SecondaryIds.isEmpty()) {
            for(Attribute elem:this.SecondaryIds) {
                ret += ", secondary_id " +  elem.toString(); 
            }
        }

        if (this.Attributes != null && !this.Attributes.isEmpty()) {
            for(Attribute elem:this.Attributes) {
                ret += ", " + elem.toString(); 
            }
        }
        ret += ")";

        return ret;
    }
}
