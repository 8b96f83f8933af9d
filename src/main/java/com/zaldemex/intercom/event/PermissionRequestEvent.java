/*
 * An event that names which permission to check and request; the enum offers only LOCATION.
 */
package com.zaldemex.intercom.event;

/**
 * 用来通知执行权限检查和申请
 */

public class PermissionRequestEvent {

  private PermissionEnum permissionEnum;

  public PermissionRequestEvent(PermissionEnum permissionEnum) {
    this.permissionEnum = permissionEnum;
  }


  public enum PermissionEnum {
    /**
     * 定位权限检查
     */
    LOCATION

  }

}
