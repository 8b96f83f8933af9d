package com.zaldemex.analytics;

public final class R {
    private R() {
    }
}
