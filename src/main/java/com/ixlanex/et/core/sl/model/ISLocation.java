/*
 * Declares thumbnail URL lookups, one plain and one taking width, height and an int flag.
 */
package com.ixlanex.et.core.sl.model;

public interface ISLocation{
    String getThumbnailUrl();
    String getThumbnailUrl(int width, int height, int flag);

}
