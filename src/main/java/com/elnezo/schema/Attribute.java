/*
 * Describes one attribute of a schema type and renders it as a column definition whose form
 * depends on AttributeType; makeCopy duplicates it and isValidIDType accepts only three of the
 * types.
 */
package com.elnezo.schema;

public class Attribute {
	public String AttributeName;
	public String AttributeType;
	/**
	 * Kept as text: toString treats a case-insensitive "true" as nullable and any other value as
	 * not null.
	 */
	public String Nullable="true";
	public String DefaultValue;
	public int FixedSize;
	public int Enumerator;
	public String ValueType;
	
	
    /**
     * Copies each of the seven fields into a new instance.
     */
    public Attribute makeCopy()
    {
    	Attribute theCopy = new Attribute();
    	theCopy.AttributeName = this.AttributeName;
    	theCopy.AttributeType = this.AttributeType;
    	theCopy.Nullable = this.Nullable;
    	theCopy.DefaultValue = this.DefaultValue;
    	theCopy.FixedSize = this.FixedSize;
    	theCopy.Enumerator = this.Enumerator;
    	theCopy.ValueType = this.ValueType;
    	return theCopy;
    }
    
    /**
     * A null type, or any type but UINT32, REAL or STRING, gives false.
     */
    public boolean isValidIDType()
	{
		if (this.AttributeType==null)
			return false;
		
		switch (this.AttributeType)
		{
			case "UINT32":
				return true;
			case "REAL":
				return true;
			case "STRING":
				return true;
		}
		
		return false;
	}
	
    @Override
	public String toString()
	{
		String ret = null;
		
		String nullable = this.Nullable.equalsIgnoreCase("true") ? "null" : "not null";
		// Example: name age, type UINT32, Nullable "false" and default 0 render as "age UINT32 not
		// null default 0"; a null default adds nothing.
		String defaultValue =  this.DefaultValue==null ? "" : " default " + this.DefaultValue;
		
		switch (this.AttributeType)
		{
			case "UINT32":
				// A UINT32 with a positive Enumerator, like every UINT32_SET, is written in
				// compressed string form.
				if (this.Enumerator>0)
					ret = this.AttributeName + " " + "STRING" + " COMPRESS "+ nullable + defaultValue;
				else
					ret = this.AttributeName + " " + this.AttributeType + " "+ nullable + defaultValue;	
				break;
			case "REAL":
				ret = this.AttributeName + " " + this.AttributeType + " "+ nullable + defaultValue;
				break;
			case "STRING":
				ret = this.AttributeName + " " + this.AttributeType + " "+ nullable + defaultValue;	
				break;
			case "UINT32_SET":
				ret = this.AttributeName + " STRING_SET" + " COMPRESS " + nullable + defaultValue;
				break;
			case "UINT32_UINT32_KV_LIST":
				ret = this.AttributeName + " " + this.AttributeType + " "+ nullable + defaultValue;	
				break;
			case "UINT32_UDT_KV_LIST":
				ret = this.AttributeName + " " + this.AttributeType + "(" + this.ValueType + ") "+ nullable + defaultValue;	
				break;
			case "FIXED_BINARY":
				// The fixed size goes in parentheses, e.g. FixedSize 16 gives FIXED_BINARY(16).
				ret = this.AttributeName + " " + this.AttributeType + "(" + this.FixedSize + ") "+ nullable + defaultValue;	
				break;
			case "BOOL":
				ret = this.AttributeName + " " + this.AttributeType + " "+ nullable + defaultValue;	
				break;
			default:
				throw new IllegalArgumentException("Invalid attribute type: " + this.AttributeType); 
		}
		
		return ret;
		
	}
}
