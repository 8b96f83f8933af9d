/*
 * Has only an empty constructor and no fields, so instances carry no state.
 */
package com.zaldemex.intercom.device.common.event;

public class ReConnect {

  public ReConnect() {
  }
}
