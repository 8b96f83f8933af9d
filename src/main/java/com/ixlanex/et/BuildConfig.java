package com.ixlanex.et;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.ixlanex.et";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_BRANCH = "0717OkhttpRetrofit3.0";
    public static final String BUILD_SHA = "718aa88";
    public static final String BUILD_TIME = "2026-04-21 16:18:20";
    public static final String DEFAULT_SERVER_ACCOUNT = "gateway2.talk.example";
    public static final String DEFAULT_SERVER_IM = "gateway2.talk.example";
    public static final String DEFAULT_SERVER_AUDIO = "redirector.talk.example";
    // Fields from build type: release
    public static final int VERSION_CODE = 644;
    public static final String VERSION_NAME = "v1.3.1_sc-20260421";
}
