/*
 * Abstract base whose subclasses must supply tag; logDebug does nothing.
 */
package com.ixlanex.et.core.manager;

abstract class CommonManager {

    public CommonManager() { }

    public void logDebug(Object... objects) {

    }

    public abstract String tag();

}
