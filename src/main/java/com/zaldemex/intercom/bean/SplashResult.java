/*
 * Public-field holder for a paged response: count, next, previous and AdModel results.
 */
package com.zaldemex.intercom.bean;

import java.util.List;

public class SplashResult {
    public int count;
    public String next;
    public String previous;
    public List<AdModel> results;
}
