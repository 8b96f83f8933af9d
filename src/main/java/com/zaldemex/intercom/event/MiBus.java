/*
 * Keeps one process-wide Otto bus that accepts posts from any thread, reached through getInstance.
 */
package com.zaldemex.intercom.event;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class MiBus {

  private static final Bus bus = new Bus(ThreadEnforcer.ANY);

  public static Bus getInstance() {
    return bus;
  }


  private MiBus() {
  }

}
