/*
 * Redeclares getGroup from the base with the same Group return type and adds no other members.
 */
package com.ixlanex.et.core.sl.model;

import com.ixlanex.et.model.Group;

public interface IGroupApplication extends IGroupInvitationBase {
    @Override
    Group getGroup();
}
