/*
 * Declares accept and refuse with boolean results. This is the element type that
 * IInvitationManager lists.
 */
package com.ixlanex.et.core.sl.model;

public interface IInvitation {
    boolean accept();

    boolean refuse();
}
