package com.zaldemex.intercom.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.models.DeviceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rules the DAO queries rest on: devices are found by address and type, and net devices are
 * listed and cleared by type.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryRulesTest {


    private static DeviceModel device(String address, int type, long updateTime) {
        DeviceModel device = new DeviceModel();
        device.setAddress(address);
        device.setDeviceType(type);
        device.setUpdateTime(updateTime);
        return device;
    }

    @Test
    public void devicesAreFoundByAddressAndTypeAndNetDevicesListedAndClearedByType() {
        DeviceDao dao = AppDatabase.getInstance().getDeviceDao();
        dao.insert(device("AA:01", 43, 1));
        dao.insert(device("AA:02", 1, 5));
        dao.insert(device("SN-13", 13, 3));
        dao.insert(device("SN-36", 36, 4));

        assertEquals(43, dao.findByAddress("AA:01").getDeviceType());
        assertNull(dao.findByAddress("AA:09"));
        assertEquals(1, dao.findALLByType(13).size());
        // only the old types (up to 2) are listed by findAll
        assertEquals(Arrays.asList("AA:02"), addresses(dao.findAll()));

        ArrayList<Integer> netTypes = new ArrayList<>(Arrays.asList(13, 36, 33, 48));
        // the net devices are those of the net types only (the add-member page shows them)
        assertEquals(Arrays.asList("SN-13", "SN-36"), addresses(dao.findALLNetDevice(netTypes)));
        dao.deleteAllNetDevice(new ArrayList<>());
        assertEquals(2, dao.findALLNetDevice(netTypes).size());
        dao.deleteAllNetDevice(netTypes);
        assertTrue(dao.findALLNetDevice(netTypes).isEmpty());
        assertEquals(1, dao.findALLByType(43).size());
        assertEquals(1, dao.deleteByAddress("AA:01"));
        assertEquals(0, dao.deleteByAddress("AA:01"));
    }

    private static ArrayList<String> addresses(java.util.List<DeviceModel> devices) {
        ArrayList<String> out = new ArrayList<>();
        for (DeviceModel device : devices) {
            out.add(device.getAddress());
        }
        java.util.Collections.sort(out);
        return out;
    }
}
