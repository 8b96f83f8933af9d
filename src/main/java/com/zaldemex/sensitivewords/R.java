package com.zaldemex.sensitivewords;

public final class R {

  private R() {
  }
}
