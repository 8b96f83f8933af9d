/*
 * Maps a device type code to the hint text shown at each step of connecting to a device. Each
 * method looks up string resources through UIUtils. A few device types get their own wording, and
 * every other code falls through to a shared generic text.
 */
package com.zaldemex.data

import android.text.Html
import com.zaldemex.intercom.R
import com.zaldemex.intercom.constants.DeviceConstants
import com.zaldemex.library.utils.UIUtils

object ConnectTipMessageHelp {
    /**
     * Returns a resource id rather than text, and gives the same id for every device code.
     */
    fun getClickConnectStartDescTip(deviceCode: Int): Int {
        return R.string.connecting_device;
    }

    fun getClickConnectWaitDescTip(deviceCode: Int): String {
        var desc: String
        when (deviceCode) {
            // The HTML markup in these resources is parsed and flattened to plain text by
            // toString.
            DeviceConstants.DEVICE_TYPE_LITE -> desc = Html.fromHtml(UIUtils.getString(R.string.lite_connect_confirm_text)).toString()
            DeviceConstants.DEVICE_TYPE_MI3_LITE -> desc = Html.fromHtml(UIUtils.getString(R.string.lite3_connect_confirm_text)).toString()
            DeviceConstants.DEVICE_TYPE_5PRO -> desc = UIUtils.getString(R.string.connect_start_desc_tip_5pro)!!
            else -> desc = UIUtils.getString(R.string.connect_need_confirm_on_device)!!
        }
        return desc
    }

    /**
     * deviceCode is ignored here, so every device gets the same refusal hint.
     */
    fun getClickConnectRefuseDescTip(deviceCode: Int): String {
        return UIUtils.getString(R.string.connect_please_choice_mitalki)
    }

    /**
     * Any code not matched below gets the generic hint asking the user to make sure the device is
     * on.
     */
    fun getDefaultDescTip(deviceCode:Int): String? {
        var desc:String?
        if(DeviceConstants.DEVICE_TYPE_MINI == deviceCode){
            desc=UIUtils.getString(R.string.connect_search_device_tip)!!
        }else if(DeviceConstants.DEVICE_TYPE_MIHX == deviceCode){
            desc=UIUtils.getString(R.string.mihx_connect_search_device_tip)!!
        }else if(DeviceConstants.DEVICE_TYPE_Mi_CAR == deviceCode){
            desc=UIUtils.getString(R.string.xmsm_connect_search_device_tip)!!
        }else{
            desc=UIUtils.getString(R.string.connect_makesure_device_start)!!
        }
        return desc
    }
}
