package com.elnezo.schema;

/**
 * Plain holder. Size is 0 and Compress is false unless set.
 */
public class DataType {
	public String TypeName;
	public int Size;
	public boolean Compress=false;  //true for STRING ONLY
	public String ValueType; //Only for Map
}
