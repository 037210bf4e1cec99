/*
 * Configures loading one delimited source file into a vertex type: primary and secondary ids,
 * attributes, column mapping, optional where-condition, separator and header flag. toString prints
 * the matching load statement. ConvertSrcColName2Index reads the header line when $"name"
 * references are present, maps each cleaned column name to its position, writes those positions
 * into the mapping and condition trees, and finally records MaxTokenCount. Any failed check prints
 * a message and returns false.
 */
package com.elnezo.schema;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class LoadConfigVertexType {

    public String Separator;
    public String Header;
    public int VertexId = -1;
    public int SchemaLen;
    public int AttStartPos;
    public String VertexName;
    public Attribute PrimaryId;
    public List<Attribute> SecondaryIds;
    public List<Attribute> Attributes;
    public List<SrcColIndexQb> ColumnMapping;
    public String FileName;
    public boolean UseSecondaryId;
    public String ConditionFunc;
    public int MaxTokenCount;
    public List<IndexPrimitiveElement> ConditionArgumentList;

    @Override
    public String toString() {
        String ret = "load " + "\"" + FileName + "\" to vertex " + VertexName;
        ret += " values(";
        String tmp = "";
        // Needs a non-null ColumnMapping with at least one entry, since two characters are always
        // cut from the joined text.
        for(SrcColIndexQb srcColIndexQb: ColumnMapping) {
            tmp += srcColIndexQb + ", ";
        }
        tmp = tmp.substring(0, tmp.length() - 2);
        ret += tmp + ")";
        tmp = "";
        if(ConditionFunc != null) {
            tmp += " where " + ConditionFunc + "(";
            // Requires ConditionArgumentList to be non-null whenever ConditionFunc is set.
            for(IndexPrimitiveElement indexPrimitiveElement: ConditionArgumentList) {
                tmp += indexPrimitiveElement.toString() + ",";
            }
            tmp = tmp.substring(0, tmp.length() - 1);
            ret += tmp + ")";
        }
        if(Separator != null && !Separator.isEmpty()) ret += " using separator=\"" + Separator + "\"";
        if(Header != null && !Header.isEmpty()) ret += ", header=\"" + Header + "\"";
        ret += ";";
        return ret;
    }

    public boolean ConvertSrcColName2Index() {
        // Detects name references first; when there are none, the method returns true without
        // reading the file or setting MaxTokenCount.
        boolean hasColSrcName = false;
        if(ColumnMapping != null && ColumnMapping.size() > 0) {
            for(SrcColIndexQb srcColIndexQb: ColumnMapping) {
                if(srcColIndexQb.PrimitiveIndex != null) {
                    if(srcColIndexQb.PrimitiveIndex.HasSrcColName()) hasColSrcName = true;
                }
            }
        }
        if(ConditionArgumentList != null && ConditionArgumentList.size() > 0) {
            for(IndexPrimitiveElement indexPrimitiveElement: ConditionArgumentList) {
                if(indexPrimitiveElement != null) {
                    if(indexPrimitiveElement.HasSrcColName()) hasColSrcName = true;
                }
            }
        }
        if(!hasColSrcName) return true;

        // column names can only be resolved from a header line
        if(Header == null || Header.isEmpty() || !Header.trim().equalsIgnoreCase("true")) {
            System.out.println("Semantic Check Fails: header is not set to true for the source file " +
                    FileName + ". But we use $\"colName\" in loading vertex " + VertexName);
            return false;
        }
        HashMap<String, Integer> name2int = new HashMap<String, Integer>();
        try (BufferedReader reader = new BufferedReader(new FileReader(FileName))) {
            String line = null;
            // Reads at most one line. An empty file yields no names, so each reference later fails
            // as not found.
            int cnt = 1;
            while (cnt > 0 && (line = reader.readLine()) != null) {
                cnt--;
                // A single-character separator is matched literally via Pattern.quote, while a
                // longer one is treated as a regex. A null Separator throws and is caught below.
                String[] tokens = line.split(Separator.length() == 1 ? Pattern.quote(Separator) : Separator);
                int index = 0;
                for(String token: tokens) {
                    // Index increments per token, empty ones included: "x;;y" gives x=0, the empty
                    // name 1 and y=2. A repeated name, including a second empty one, fails the
                    // check.
                    String colName = token.trim().replace("\"","");
                    if(name2int.get(colName) != null) {
                        System.out.println("Semantic Check Fails: " + colName + " appears more than once in header of " + FileName);
                        return false;
                    } else {
                        name2int.put(colName, index++);
                    }
                }
            }
        } catch (Exception e) {
            System.err.format("Exception occurred trying to read '%s'.", FileName);
            e.printStackTrace();
            return false;
        }

        // Resolves names only inside PrimitiveIndex entries; KvAggIndex entries are not touched.
        if(ColumnMapping != null && ColumnMapping.size() > 0) {
            for(SrcColIndexQb srcColIndexQb: ColumnMapping) {
                if(srcColIndexQb.PrimitiveIndex != null) {
                    if(srcColIndexQb.PrimitiveIndex.HasSrcColName()) {
                        if(!srcColIndexQb.PrimitiveIndex.ConvertSrcColName2Index(name2int)) return false;
                    }
                }
            }
        }
        if(ConditionArgumentList != null && ConditionArgumentList.size() > 0) {
            for(IndexPrimitiveElement indexPrimitiveElement: ConditionArgumentList) {
                if(indexPrimitiveElement != null) {
                    if(indexPrimitiveElement.HasSrcColName()) {
                        if(!indexPrimitiveElement.ConvertSrcColName2Index(name2int)) return false;
                    }
                }
            }
        }
        // Set only after every reference resolved.
        MaxTokenCount = findMaxTokenIndex();
        return true;
    }

    private int Max_(int a, int b) {
        return b > a ? b : a;
    }

    /**
     * Result is the highest referenced column plus one. For example, a mapping using $1 and $3
     * with a condition on $2 gives 4. No referenced columns leaves -1 and yields 0. A null mapping
     * returns 0 at once, skipping the condition.
     */
    private int findMaxTokenIndex() {
        int ret = -1;
        if(ColumnMapping == null) return 0;
        for(SrcColIndexQb srcColIndexQb: ColumnMapping) {
            if(srcColIndexQb.PrimitiveIndex != null) {
                ret = Max_(ret, srcColIndexQb.PrimitiveIndex.MaxTokenIndex());
            } else if(srcColIndexQb.KvAggIndex != null) {
                // Aggregate key, value and group-by entries contribute only their own SrcColIndex,
                // not their nested elements.
                ret = Max_(ret, srcColIndexQb.KvAggIndex.Key.SrcColIndex);
                for(IndexPrimitiveElement indexPrimitiveElement: srcColIndexQb.KvAggIndex.ValList) {
                    ret = Max_(ret, indexPrimitiveElement.SrcColIndex);
                }
                for(IndexPrimitiveElement indexPrimitiveElement: srcColIndexQb.KvAggIndex.GroupByList) {
                    ret = Max_(ret, indexPrimitiveElement.SrcColIndex);
                }
            }
        }
        if(ConditionArgumentList != null) {
            for(IndexPrimitiveElement indexPrimitiveElement: ConditionArgumentList) {
                ret = Max_(ret, indexPrimitiveElement.MaxTokenIndex());
            }
        }
        return ret + 1;
    }
}
