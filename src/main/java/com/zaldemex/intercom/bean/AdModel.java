package com.zaldemex.intercom.bean;

/**
 * One splash advertisement of {@link SplashResult}; nothing reads its fields yet.
 */
public class AdModel {
}
