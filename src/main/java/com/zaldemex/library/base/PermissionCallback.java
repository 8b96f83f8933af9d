package com.zaldemex.library.base;

import java.util.List;

/**
 * Each list holds the permissions that result applies to.
 */
public interface PermissionCallback {

    /**
     * 权限申请 被允许
     *
     * @param granted
     * @param all     true，表明所有权限都被允许
     */
    void onGranted(List<String> granted, boolean all);

    /**
     * 权限申请 被拒绝
     *
     * @param denied
     * @param never  true，表明是用户点击了不再询问的
     */
    void onDenied(List<String> denied, boolean never);

}
