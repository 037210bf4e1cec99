/*
 * Models one value of a load mapping as a recursive tree: a source column given by index or header
 * name, a quoted literal, an aggregate wrapper or a UDF call over child elements. Each query walks
 * the tree depth-first. HasSrcColName and ConvertSrcColName2Index find header-name references and
 * resolve them to indexes. HasAggFunc and IllegalPositionedAggFunc detect aggregates.
 * MaxTokenIndex gives the highest column used, and toString prints the expression. Names must be
 * resolved before MaxTokenIndex or toString for those results to use the resolved indexes.
 */
package com.elnezo.schema;

import java.util.HashMap;
import java.util.List;

public class IndexPrimitiveElement extends QBNode {

    public int SrcColIndex = -1; // 0-index; <=-1 if not set
    public String Literal;
    public String AggFunc;
    public String UdfName;
    public List<IndexPrimitiveElement> IndexElementList;
    public String SrcColName; // the header name of the source

    public IndexPrimitiveElement() {

    }

    public boolean HasSrcColName() {
        if(SrcColName != null) return true;
        if(IndexElementList != null && IndexElementList.size() > 0) {
            for(IndexPrimitiveElement indexPrimitiveElement: IndexElementList) {
                if(indexPrimitiveElement.HasSrcColName()) return true;
            }
        }
        return false;
    }

    /*
     * Return false means that we encounter one ${srcColName} in the IndexPrimitiveElement is not found.
     */
    public boolean ConvertSrcColName2Index(HashMap<String, Integer> name2int) {
        if(SrcColName != null) {
            // Trims and strips double quotes so that $"col" matches header keys, which the loader
            // configs clean the same way.
            String colName = SrcColName.trim().replace("\"","");
            // The first unresolved name stops the walk; nodes already visited keep the indexes
            // they were given.
            if(name2int.get(colName) == null) {
                System.out.println("Semantic Check Fails: $" + SrcColName + " cannot be found in source file header!");
                return false;
            } else SrcColIndex = name2int.get(colName);
        }
        if(IndexElementList != null && IndexElementList.size() > 0 ) {
            for(IndexPrimitiveElement indexPrimitiveElement: IndexElementList) {
                if(!indexPrimitiveElement.ConvertSrcColName2Index(name2int)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Looks only at the children's subtrees and ignores this node's own AggFunc: max($1) gives
     * false, while f(max($1)) gives true.
     */
    public boolean IllegalPositionedAggFunc() {
        if(IndexElementList != null) {
            for(IndexPrimitiveElement indexPrimitiveElement: IndexElementList) {
                if(indexPrimitiveElement.HasAggFunc()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean HasAggFunc() {
        if(AggFunc != null) return true;
        if(IndexElementList != null) {
            for(IndexPrimitiveElement indexPrimitiveElement: IndexElementList) {
                if(indexPrimitiveElement.HasAggFunc()) return true;
            }
        }
        return false;
    }

    public int MaxTokenIndex() {
        // Starts from this node's own index, so a node without a column and without children
        // yields -1; a UDF over $2 and $5 yields 5.
        int ret = SrcColIndex;

        if(IndexElementList != null) {
            for(IndexPrimitiveElement indexPrimitiveElement: IndexElementList) {
                int tmp = indexPrimitiveElement.MaxTokenIndex();
                if(tmp > ret) ret = tmp;
            }
        }

        return ret;
    }

    @Override
    public String toString() {
        String output = "";
        if(AggFunc != null) output += AggFunc + "(";
        // Precedence is UDF, then resolved index, then literal, then name, so once a name is
        // resolved it prints as $N. For example, AggFunc "max" with SrcColIndex 3 prints max($3).
        if(UdfName != null) {
            output += UdfName + "(";
            if(IndexElementList == null) throw new RuntimeException("UDF token function is used but IndexElementList is null");
            for(IndexPrimitiveElement indexPrimitiveElement: IndexElementList) {
                output += indexPrimitiveElement.toString() + ",";
            }
            // Drops the trailing comma left by the loop.
            output = output.substring(0, output.length() - 1);
            output += ")";
        } else if(SrcColIndex > -1) output += "$" + SrcColIndex;
        else if(Literal != null) output += "\"" + Literal + "\"";
        else if(SrcColName != null) output += "$" + SrcColName;
        if(AggFunc != null) output += ")";
        return output;
    }
}
