/*
 * A single-method test that answers true or false for a value of type T.
 */
package com.ixlanex.et.utils;

public interface Predicate<T> {
    boolean test(T t);
}
