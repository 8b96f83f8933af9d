/*
 * Appends an int then a char to the caller's builder and returns the builder's whole text.
 */
package com.ixlanex.et.model;

/**
 * 类似有变量的字符串，字符串生成
 */
public abstract class StringBuilderHelper {
    public static String appendAndToString(StringBuilder sb, int type, char c) {
        sb.append(type);
        sb.append(c);
        return sb.toString();
    }

}
