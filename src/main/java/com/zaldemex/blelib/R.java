package com.zaldemex.blelib;

public final class R {
    private R() {
    }
}
