/*
 * Declares cursor-style navigation over a list of T.
 */
package com.ixlanex.et.model.slinterface;

public interface ETList<T>
{
	T first();

	int index();

	T last();

	T next();

	T previous();

	T startSelect();
}
