/*
 * Screen that lets the user choose how often the connected device shares its location. On creation
 * it reads the current Bluetooth address, loads the saved device record from the database and
 * shows the stored interval as a label. Tapping the label or its key opens a five-row list dialog,
 * with the row preselected by getDefaultIndex. The chosen row becomes a seconds value that is sent
 * to the device through updateDeviceInfo. Only after the device confirms are the label, the
 * running location service, the client utility and the database record updated. The model field is
 * the state shared by loading, the dialog default and the success handler.
 */
package com.zaldemex.intercom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.blankj.utilcode.util.LogUtils
import com.zaldemex.blelib.command.Commend
import com.zaldemex.intercom.bleManager.BleCoreClient
import com.zaldemex.intercom.database.AppDatabase
import com.zaldemex.intercom.databinding.ActShareLocalConfigBinding
import com.zaldemex.intercom.helper.BasePacketListener
import com.zaldemex.intercom.models.DeviceModel
import com.zaldemex.intercom.protos.CommonProtos
import com.zaldemex.intercom.service.ShareLocationService
import com.zaldemex.intercom.utils.ActivityListManager
import com.zaldemex.intercom.utils.GlobalDialogUtil
import com.zaldemex.intercom.utils.IntentHelp
import com.zaldemex.intercom.utils.MiTalkClientUtil
import com.zaldemex.intercom.utils.imp.BaseActionIpm
import com.zaldemex.library.utils.UIUtils

class ShareLocalConfigActivity : ComponentActivity() {

    /**
     * Stays null when no address is current or no stored record matches it; getDefaultIndex then
     * falls back to row 1.
     */
    private var model: DeviceModel? = null
    private lateinit var binding: ActShareLocalConfigBinding

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ShareLocalConfigActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ActivityListManager.addActivity(this)
        binding = ActShareLocalConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing lets content go under the system bars, so the root is padded by
        // their insets to keep the controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initData()
        initListener()
    }

    private fun initData() {
        val curAddress = BleCoreClient.instance().curAddress
        // With no current address nothing is loaded, so model stays null and the label keeps its
        // layout text.
        if (!TextUtils.isEmpty(curAddress)) {
            val address = IntentHelp.getRealMac(curAddress)
            model = AppDatabase.getInstance().deviceDao.findByAddress(address)
            binding.intervalValue.text = getDefaultDesc(model)
        }
    }

    private fun initListener() {
        binding.titleBarLeft.setOnClickListener {
            finish()
        }
        binding.tvIntervalKey.setOnClickListener {
            showIntervalDialog()
        }
        binding.intervalValue.setOnClickListener {
            showIntervalDialog()
        }
    }



    private fun showIntervalDialog() {
        // Preselects the row matching the stored interval; the position passed back by the dialog
        // indexes the same five rows.
        val defaultIndex = getDefaultIndex(model)
        GlobalDialogUtil.getInstance()
            .showItemListDialog(defaultIndex, object : BaseActionIpm() {
                override fun sureActionClick(position: Int, message: String) {
                    val devicePb = CommonProtos.DeviceInfo.newBuilder()
                    val configInfo = CommonProtos.DeviceConfig.newBuilder()
                    // Rows 0 to 4 map to 60, 180, 300, 600 and 1800 seconds, in the same order
                    // that getDefaultIndex and getDefaultDesc use.
                    if (position == 0) {
                        configInfo.setShareLocIntervals(60)
                    }
                    if (position == 1) {
                        configInfo.setShareLocIntervals(60 * 3)
                    }
                    if (position == 2) {
                        configInfo.setShareLocIntervals(60 * 5)
                    }
                    if (position == 3) {
                        configInfo.setShareLocIntervals(60 * 10)
                    }
                    if (position == 4) {
                        configInfo.setShareLocIntervals(60 * 30)
                    }
                    devicePb.setConfigInfo(configInfo)
                    // With no connected manager the call is skipped, and neither a success nor a
                    // failure message appears.
                    val bleManager = BleCoreClient.instance().curBleManager
                    bleManager?.updateDeviceInfo(devicePb, object : BasePacketListener() {
                        // Local state changes only after the device acknowledges, so a failed
                        // write leaves the label, the service and the database on the old value.
                        override fun responseSuccess(commend: Commend) {
                            GlobalDialogUtil.getInstance().showMessage(R.string.set_success)
                            // The label takes the text of the chosen dialog row rather than
                            // recomputing it through getDefaultDesc.
                            binding.intervalValue.text = message
                            // The proto holds seconds, while the service and the client utility
                            // take milliseconds; for example, 180 s becomes 180000 ms. The running
                            // service is updated only if an instance exists.
                            if (ShareLocationService.getInstance() != null) {
                                ShareLocationService.getInstance()
                                    .setInterval(devicePb.getConfigInfo().getShareLocIntervals() * 1_000L)
                            }
                            MiTalkClientUtil.setLocInterval(
                                BleCoreClient.instance().getCurAddress(),
                                devicePb.getConfigInfo().getShareLocIntervals() * 1_000L
                            )
                            // Persists the new value in seconds so that the next initData shows
                            // it.
                            model?.shareLocIntervals = devicePb.getConfigInfo().getShareLocIntervals()
                            AppDatabase.getInstance().deviceDao.update(model)
                            IntentHelp.startLocationService()
                        }

                        override fun onFailed(code: Int) {
                            GlobalDialogUtil.getInstance().showMessage(R.string.set_failed)
                        }
                    })
                }

            })

    }

    /**
     * Buckets the stored seconds into whole minutes with integer division, so 90 s gives 1 minute
     * and row 0. Any minute count other than 1, 3, 5, 10 or 30, such as 15, falls back to row 1.
     */
    fun getDefaultIndex(model: DeviceModel?): Int {
        if (model == null) {
            return 1
        }
        val interval: Long = model.shareLocIntervals.toLong()
        val minutes = (interval / 60).toInt()
        if (minutes == 1) {
            return 0
        }
        if (minutes == 3) {
            return 1
        }
        if (minutes == 5) {
            return 2
        }
        if (minutes == 10) {
            return 3
        }
        if (minutes == 30) {
            return 4
        }
        return 1
    }

    /**
     * Uses the same minute bucketing as getDefaultIndex, but an unmatched count such as 15 is
     * shown through the generic formatted string instead of falling back to three minutes.
     */
    fun getDefaultDesc(model: DeviceModel?): String {
        if (model == null) {
            LogUtils.i("TAG 数据库获取设备为空")
            return UIUtils.getString(R.string.setting_auto_send_location_3_minute)
        }
        LogUtils.i("TAG 数据库获取设备为空")
        val minutes = model.shareLocIntervals / 60
        if (minutes == 1) {
            return UIUtils.getString(R.string.setting_auto_send_location_1_minute)
        }

        if (minutes == 3) {
            return UIUtils.getString(R.string.setting_auto_send_location_3_minute)
        }
        if (minutes == 5) {
            return UIUtils.getString(R.string.setting_auto_send_location_5_minute)
        }
        if (minutes == 10) {
            return UIUtils.getString(R.string.setting_auto_send_location_10_minute)
        }
        if (minutes == 30) {
            return UIUtils.getString(R.string.setting_auto_send_location_30_minute)
        }

        return UIUtils.getString(R.string.setting_auto_send_location_minute, minutes)

    }
}
