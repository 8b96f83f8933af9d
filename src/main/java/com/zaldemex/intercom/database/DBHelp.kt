/*
 * Resets cached data across helpers: channel, address book and device info sync flags go false,
 * and channel, address book, frequency and custom group data are cleaned.
 */
package com.zaldemex.intercom.database

import com.zaldemex.help.ChannelHelp
import com.zaldemex.help.CustomFrequencyGroupHelp
import com.zaldemex.help.DeviceInfoHelp
import com.zaldemex.help.FrequencyHelp
import com.zaldemex.intercom.database.contacts.AddressBookDaoHelp

object DBHelp {
    fun cleanCatch() {
        ChannelHelp.sync = false
        ChannelHelp.clean()

        AddressBookDaoHelp.sync = false
        AddressBookDaoHelp.clearAddressBook()

        FrequencyHelp.clean()
        CustomFrequencyGroupHelp.clean()
        // Device info only has its flag reset here; no clean call is made for it.
        DeviceInfoHelp.sync = false
    }
}
