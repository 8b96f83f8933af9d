package com.zaldemex.ble;

public final class R {
    private R() {
    }
}
