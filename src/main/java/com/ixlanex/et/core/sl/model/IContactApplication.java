/*
 * Adds nothing to IContactInvitationBase and only names the application side as its own type.
 */
package com.ixlanex.et.core.sl.model;

public interface IContactApplication extends IContactInvitationBase {

}
