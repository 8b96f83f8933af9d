/*
 * Serializable pair of a member's name and uid, both held as strings.
 */
package com.ixlanex.et.web.im.model;

import java.io.Serializable;

public class IMember implements Serializable {
    String name;
    String uid;
}
