/*
 * Query block node with no fields of its own beyond QBNode.
 */
package com.elnezo.schema;

public class HelpQb extends QBNode{
}
