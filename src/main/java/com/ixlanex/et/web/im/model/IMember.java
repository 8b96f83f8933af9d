package com.ixlanex.et.web.im.model;

/**
 * Member with a string uid. The fields have no accessors.
 */
public class IMember {
    String name;
    String uid;
}
