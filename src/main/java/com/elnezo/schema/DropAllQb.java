/*
 * An empty subclass of QBNode that adds no fields or behaviour of its own.
 */
package com.elnezo.schema;

public class DropAllQb extends QBNode {
}
