/*
 * Dataless parse node; the driver dispatches on its type to call the catalog's ClearStore.
 */
package com.elnezo.schema;

public class ClearStoreQb  extends QBNode {}
