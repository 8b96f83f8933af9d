package com.ixlanex.et.core.sl.model;

/**
 * Declares no methods, so nothing can be called through an IConsumeRecord reference.
 */
public interface IConsumeRecord {
}
