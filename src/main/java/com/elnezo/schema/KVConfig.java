/*
 * Plain pair of key and value strings.
 */
package com.elnezo.schema;

public class KVConfig {
	public String Key ;
	public String Val ;
}
