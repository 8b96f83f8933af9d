/*
 * Plain data holder for a result string, a description and an Info payload, with a toString that
 * prints all three fields.
 */
package com.zaldemex.intercom.bean;

public class XiaomiResult {
    public String result;
    public String description;
    public Info data;

    @Override
    public String toString() {
        return "XiaomiResult{" +
                "result='" + result + '\'' +
                ", description='" + description + '\'' +
                ", data=" + data +
                '}';
    }
}
