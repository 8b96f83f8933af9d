/*
 * Extends the shared invitation fields with accept and refuse, each returning a boolean.
 */
package com.ixlanex.et.core.sl.model;

public interface IContactInvitation extends IContactInvitationBase {
    boolean accept();

    boolean refuse();
}
