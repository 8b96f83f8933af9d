/*
 * Wraps a single value of type T in a mutable holder; the class is marked deprecated.
 */
package com.ixlanex.et.model;

@Deprecated
public class CommonBody<T> {

	private T cBody; // T类型的内容主体

	public CommonBody(T t) {
		this.cBody = t;
	}

	public T getcBody() {
		return cBody;
	}

	public void setcBody(T cBody) {
		this.cBody = cBody;
	}
}
