/*
 * Writes shared positions through LocationHelp under Robolectric and reads them back by a member's
 * external id. Each position is built with one unique id, passed both to the constructor and to
 * the setter. The lookup is handed a UserInfo whose externalId carries that same string.
 */
package com.zaldemex.intercom.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldemex.help.LocationHelp;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.device.oldDevice.model.ShareLocationModel;
import com.zaldemex.library.account.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Shared positions are kept per member through LocationHelp: a member's new position replaces
 * the one stored for the same unique id.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLocationTest {


    private static BeanUserLocation position(String uniqueId, int longitude, int latitude, long time) {
        // Every position shares the name, the value 12 and frequency 7, so only the id,
        // coordinates and time tell the positions apart.
        BeanUserLocation location = new BeanUserLocation(uniqueId, "Eve", longitude, latitude, 12);
        location.setUserUniqueId(uniqueId);
        location.setTime(time);
        location.setFreq(7);
        return location;
    }

    private static UserInfo member(String externalId) {
        UserInfo user = new UserInfo();
        user.externalId = externalId;
        return user;
    }

    @Test
    public void aMembersNewPositionReplacesTheStoredOne() {
        // Member u-1 is written at time 100 and again at 200, and the second write replaces the
        // first instead of adding a row.
        LocationHelp.INSTANCE.insertOrReplaceDB(position("u-1", 116_300_000, 39_900_000, 100));
        LocationHelp.INSTANCE.insertOrReplaceDB(position("u-2", 121_400_000, 31_200_000, 100));
        LocationHelp.INSTANCE.insertOrReplaceDB(position("u-1", 116_400_000, 39_950_000, 200));

        // queryLocationByUid matches the member's externalId against the stored unique id.
        ShareLocationModel eve = LocationHelp.INSTANCE.queryLocationByUid(member("u-1"));
        assertEquals(116_400_000, eve.getLongitude());
        assertEquals(39_950_000, eve.getLatitude());
        // The longitude, latitude and time all come from the later write, so the whole row was
        // replaced.
        assertEquals(200, eve.getTime());
        // An id that was never stored gives null, not an exception.
        assertNull(LocationHelp.INSTANCE.queryLocationByUid(member("u-3")));
    }
}
