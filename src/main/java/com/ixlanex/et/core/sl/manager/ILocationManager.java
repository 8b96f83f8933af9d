/*
 * Declares how SLocation values are kept and sent per Group: listing with a showAll switch,
 * removal by group or by location, taking in new ones, and asking whether sharing is open and
 * which users share.
 */
package com.ixlanex.et.core.sl.manager;

import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.SLocation;
import com.ixlanex.et.model.User;

import java.util.List;

public interface ILocationManager {
    List<SLocation> getLocationList(Group group, boolean showAll);

    boolean removeAllLocations(Group... group);

    boolean removeLocation(SLocation... location);

    void onNewLocation(SLocation location);

    boolean sendLocation(SLocation location);

    boolean isLocationShareOpened(Group group);

    List<User> getLocationShareUser(Group group);
}
