/*
 * Extends the shared group invitation fields with accept and refuse, each returning a boolean.
 */
package com.ixlanex.et.core.sl.model;

public interface IGroupInvitation extends IGroupInvitationBase {
    boolean accept();

    boolean refuse();
}
