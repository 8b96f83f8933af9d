package com.zaldemex.core;

public final class R {

    private R() {
    }
}
