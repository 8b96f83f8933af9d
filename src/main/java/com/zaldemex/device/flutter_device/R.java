package com.zaldemex.device.flutter_device;

public final class R {

    private R() {
    }
}
