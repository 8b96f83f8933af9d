/*
 * Five fixed outcome constants that callers compare against or switch over.
 */
package com.zaldemex.intercom.bean;

public enum FyPermissionResult {
    all_granted,
    denied_someone,
    allGranted_not_agree_private,
    denied_can_ask_again,
    denied_do_not_ask_again
}
