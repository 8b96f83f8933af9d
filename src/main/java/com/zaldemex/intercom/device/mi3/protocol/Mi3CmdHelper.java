/*
 * Builds the protobuf messages that the app sends to the radio: queries, channel and frequency
 * writes, custom-channel import markers, device config and talk settings, the user's location, and
 * OTA start and end. Every method is static and stateless, and each one only assembles a message
 * without sending it. Channel messages convert a FrequencyModel through BleChannelUtils, while
 * settings updates wrap a DeviceConfig or a DeviceTalkInfo inside a DeviceInfo.
 * buildUpdateDeviceRequest first asks getConfigBuild which of those two groups the
 * DeviceUpdateInfo touches, then copies only that group's non-empty string fields.
 */
package com.zaldemex.intercom.device.mi3.protocol;

import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.bleManager.DeviceUpdateInfo;
import com.zaldemex.intercom.device.common.constants.ChNumberConstants;
import com.zaldemex.intercom.device.common.util.BleChannelUtils;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.utils.Logger;

import java.io.UnsupportedEncodingException;

public class Mi3CmdHelper {
    /**
     * The message is built with no fields set, so it carries no data of its own.
     */
    public static BleProtos.DeviceInfo buildDeviceInfoQuery() {
        return BleProtos.DeviceInfo.newBuilder().build();
    }
    //获取当前频道信息
    public static Message buildQueryChannelStateRequest() {
        return BleProtos.Channel.newBuilder().build();
    }
    //设置当前频道信息
    public static Message buildUpdateChannelStateRequest(FrequencyModel channelModel, int targetStateIndex) {
        BleProtos.Channel.Builder builder = BleProtos.Channel.newBuilder();
        // Only the slot chosen by targetStateIndex gets the converted channel, but the other slot
        // is still set, to an empty Frequency. For example, MI3_STATE_CH_1_INDEX puts the model in
        // ch1 and an empty Frequency in ch2. Any other index, valid or not, does the reverse.
        if (targetStateIndex == ChNumberConstants.MI3_STATE_CH_1_INDEX) {
            builder.setCh1(BleChannelUtils.toMi3ProtoChannel(channelModel));
            builder.setCh2(BleProtos.Frequency.newBuilder().build());
        } else {
            builder.setCh1(BleProtos.Frequency.newBuilder().build());
            builder.setCh2(BleChannelUtils.toMi3ProtoChannel(channelModel));
        }
        return builder.build();
    }
    //获取官方频道信息
    public static Message buildQueryAllRemoteChannelRequest() {
        // Differs from buildQueryAllCustomChannelRequest only in its type, TYPE_REMOTE here
        // against TYPE_CUSTOM there; no seq is set.
        return BleProtos.Frequency.newBuilder().setType(BleChannelUtils.TYPE_REMOTE).build();
    }
    //开始导入自定义频道信息
    public static Message StartImportConfigFileListRequest(){
        // The start and finish markers differ only in their ImportState value.
        return BleProtos.ImportConfigFile.newBuilder().setState(BleProtos.ImportState.ImportSTART).build();
    }
    //导入自定义频道信息完成
    public static Message FinishImportConfigFileListRequest(){
        return BleProtos.ImportConfigFile.newBuilder().setState(BleProtos.ImportState.ImportFINISH).build();
    }
    //获取自定义频道
    public static Message buildQueryAllCustomChannelRequest() {
        return BleProtos.Frequency.newBuilder().setType(BleChannelUtils.TYPE_CUSTOM).build();
    }
    //从设备获取指定频道信息
    public static Message buildQueryFrequencyRequest(int chSeq, int chType) {
        // Holds the same seq and type fields as buildDeleteFrequencyRequest, so nothing in the
        // message itself tells a query from a delete.
        return BleProtos.Frequency.newBuilder().setSeq(chSeq).setType(chType).build();
    }
    //添加/更新指定频道到设备
    public static Message buildUpdateFrequencyRequest(FrequencyModel channelModel) {
        // Add and update build the same message, the converted model itself; the Lite variant
        // below differs only in the converter it calls.
        return BleChannelUtils.toMi3ProtoChannel(channelModel);
    }
    //添加/更新指定频道到3Lite设备
    public static Message buildUpdate3LiteFrequencyRequest(FrequencyModel channelModel) {
        return BleChannelUtils.toMi3LiteProtoChannel(channelModel);
    }
    //从设备删除指定频率
    public static Message buildDeleteFrequencyRequest(int chSeq, int chType) {
        return BleProtos.Frequency.newBuilder().setType(chType).setSeq(chSeq).build();
    }
    //更新VOX
    public static Message buildUpdateVoxRequest(BleProtos.VoxType vox) {
    BleProtos.DeviceTalkInfo deviceTalkInfo = BleProtos.DeviceTalkInfo.newBuilder().setVox(vox).build();
       // Only talkInfo.vox is set, so config and every other talk field stay unset in the
       // DeviceInfo.
       return BleProtos.DeviceInfo.newBuilder().setTalkInfo(deviceTalkInfo).build();
    }
    //更新设备名称
    public static Message buildUpdateNameRequest(String lineContent) {
        BleProtos.DeviceConfig deviceConfig =null;
        try {
            // The same text is encoded twice, as GB2312 for Name and as UTF-8 for AdvName, so the
            // two byte lengths can differ: one Chinese character takes 2 bytes in GB2312 and 3 in
            // UTF-8, while an ASCII letter takes 1 byte in both.
            deviceConfig = BleProtos.DeviceConfig.newBuilder().setName(ByteString.copyFrom(lineContent,"GB2312")).setAdvName(ByteString.copyFromUtf8(lineContent)).build();

        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return BleProtos.DeviceInfo.newBuilder().setConfigInfo(deviceConfig).build();
    }
    //更新设备配置
    public static Message buildUpdateDeviceRequest(DeviceUpdateInfo deviceUpdateInfo) {
        BleProtos.DeviceConfig configInfo =null;
        BleProtos.DeviceTalkInfo talkInfo=null;
        BleProtos.DeviceInfo deviceInfo=null;
        BleProtos.DeviceConfig.Builder configInfoBuild =null;
        BleProtos.DeviceTalkInfo.Builder talkInfoBuild =null;
        try {
            // Config fields take priority. If any config-side value is present, only a
            // DeviceConfig is built and every talk field is ignored. For example, name "A"
            // together with vox "1" sends the name and drops the vox.
            if (getConfigBuild(deviceUpdateInfo).getValue() == DeviceUpdateInfo.ConfigDev.configInfo.getValue()) {
                configInfoBuild = BleProtos.DeviceConfig.newBuilder();
                if (!TextUtils.isEmpty(deviceUpdateInfo.getName())) {
                    configInfoBuild.setName(ByteString.copyFrom(deviceUpdateInfo.getName(), "GB2312"));
                    configInfoBuild.setAdvName(ByteString.copyFromUtf8(deviceUpdateInfo.getName()));
                }

                if (!TextUtils.isEmpty(deviceUpdateInfo.getKeyVoice())) {
                    // Each switch string maps to ON only for a case-insensitive "true". Any other
                    // non-empty text, such as "1" or "yes", gives OFF, and an empty string leaves
                    // the field unset.
                    configInfoBuild.setKeyVoice(deviceUpdateInfo.getKeyVoice().equalsIgnoreCase("true") ? BleProtos.Switch.ON : BleProtos.Switch.OFF);
                }
                if (!TextUtils.isEmpty(deviceUpdateInfo.getPowerVoice())) {
                    configInfoBuild.setPowerVoice(deviceUpdateInfo.getPowerVoice().equalsIgnoreCase("true") ? BleProtos.Switch.ON : BleProtos.Switch.OFF);
                }
                if (!TextUtils.isEmpty(deviceUpdateInfo.getShareLoc())) {
                    configInfoBuild.setShareLoc(deviceUpdateInfo.getShareLoc().equalsIgnoreCase("true") ? BleProtos.Switch.ON : BleProtos.Switch.OFF);
                }

               if (!TextUtils.isEmpty(deviceUpdateInfo.getCallVoice())) {
                    configInfoBuild.setCallVoice(deviceUpdateInfo.getCallVoice().equalsIgnoreCase("true") ? BleProtos.Switch.ON : BleProtos.Switch.OFF);
                }

               if (!TextUtils.isEmpty(deviceUpdateInfo.getBatchConfig())) {
                    configInfoBuild.setBatchConfig(deviceUpdateInfo.getBatchConfig().equalsIgnoreCase("true") ? BleProtos.Switch.ON : BleProtos.Switch.OFF);
                }
                if (!TextUtils.isEmpty(deviceUpdateInfo.getLangType())) {
                    // Turning the language string into the proto enum is left to
                    // DeviceUpdateInfo.coverToLanguageEnum.
                    configInfoBuild.setLangType(deviceUpdateInfo.coverToLanguageEnum(deviceUpdateInfo.getLangType()));
                }
                if (!TextUtils.isEmpty(deviceUpdateInfo.getVoiceType())) {
                    // 0:关闭   1:中文   2:英文
                    if (TextUtils.equals("1",deviceUpdateInfo.getVoiceType())) {
                        configInfoBuild.setVoiceType(BleProtos.VoiceType.VOICE_CHINESE);
                    } else if(TextUtils.equals("2",deviceUpdateInfo.getVoiceType())){
                        configInfoBuild.setVoiceType(BleProtos.VoiceType.VOICE_ENGLISH);
                    }else if(TextUtils.equals("0",deviceUpdateInfo.getVoiceType())){
                        configInfoBuild.setVoiceType(BleProtos.VoiceType.VOICE_CLOSE);
                    }
                }
                // configInfo stays null unless this branch runs, and the merge after the try
                // depends on that.
                configInfo  = configInfoBuild.build();
            } else if (getConfigBuild(deviceUpdateInfo).getValue() == DeviceUpdateInfo.ConfigDev.talkInfo.getValue()) {

                talkInfoBuild = BleProtos.DeviceTalkInfo.newBuilder();
                if (!TextUtils.isEmpty(deviceUpdateInfo.getPolite())) {
                    talkInfoBuild.setPolite(deviceUpdateInfo.getPolite().equalsIgnoreCase("true") ? BleProtos.Switch.ON : BleProtos.Switch.OFF);
                }

                if (!TextUtils.isEmpty(deviceUpdateInfo.getVox())) {
                    //1:VOX_LOW 低档；2:VOX_MIDDLE 中档；其他:VOX_OFF 关闭
                    if (deviceUpdateInfo.getVox().equalsIgnoreCase("1"))
                        talkInfoBuild.setVox(BleProtos.VoxType.VOX_LOW);
                    else if (deviceUpdateInfo.getVox().equalsIgnoreCase("2"))
                        talkInfoBuild.setVox(BleProtos.VoxType.VOX_MIDDLE);
                    else
                        talkInfoBuild.setVox(BleProtos.VoxType.VOX_OFF);
                }

                if (!TextUtils.isEmpty(deviceUpdateInfo.getBand())) {
                    // 0:窄带   1:宽带
                    talkInfoBuild.setBand(deviceUpdateInfo.getBand().equalsIgnoreCase("0") ? BleProtos.BandType.BAND_NARROW : BleProtos.BandType.BAND_WIDE);
                }
                if (!TextUtils.isEmpty(deviceUpdateInfo.getSq())) {
                    // 0:关闭 1:普通 2:灵敏
                    if (deviceUpdateInfo.getSq().equalsIgnoreCase("1"))
                        talkInfoBuild.setSq(BleProtos.SqType.SQ_NORMAL);
                    else if (deviceUpdateInfo.getSq().equalsIgnoreCase("2"))
                        talkInfoBuild.setSq(BleProtos.SqType.SQ_SENSITIVE);
                    else
                        talkInfoBuild.setSq(BleProtos.SqType.SQ_OFF);
                }
                if (!TextUtils.isEmpty(deviceUpdateInfo.getElim())) {
                    talkInfoBuild.setElim(deviceUpdateInfo.getElim().equalsIgnoreCase("true") ? BleProtos.Switch.ON : BleProtos.Switch.OFF);
                }
                if (!TextUtils.isEmpty(deviceUpdateInfo.getLimtTime())) {
                    // parseInt throws NumberFormatException on non-numeric text such as "30s". The
                    // catch below handles only UnsupportedEncodingException, so that exception
                    // reaches the caller.
                    talkInfoBuild.setLimtTime(Integer.parseInt(deviceUpdateInfo.getLimtTime()));
                }
                // Any non-empty value other than "1" or "2" gives MIC_LOW.
                if (!TextUtils.isEmpty(deviceUpdateInfo.getSensity())) {
                    if (deviceUpdateInfo.getSensity().equalsIgnoreCase("1"))
                        talkInfoBuild.setSensity(BleProtos.MicSensitivity.MIC_MIDDLE);
                    else if (deviceUpdateInfo.getSensity().equalsIgnoreCase("2"))
                        talkInfoBuild.setSensity(BleProtos.MicSensitivity.MIC_HIGH);
                    else
                        talkInfoBuild.setSensity(BleProtos.MicSensitivity.MIC_LOW);
                }
                if (!TextUtils.isEmpty(deviceUpdateInfo.getDoubleCh())) {
                    talkInfoBuild.setDoubleCh(deviceUpdateInfo.getDoubleCh().equalsIgnoreCase("true") ? BleProtos.Switch.ON : BleProtos.Switch.OFF);
                }
                if (!TextUtils.isEmpty(deviceUpdateInfo.getCurChSeq())) {
                    // Follows the same parse rule as the limit time: a non-numeric seq propagates
                    // out of this method.
                    talkInfoBuild.setCurChSeq(Integer.parseInt(deviceUpdateInfo.getCurChSeq()));
                }
                talkInfo = talkInfoBuild.build();
            }
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

        // At most one of configInfo and talkInfo is non-null, because the two branches exclude
        // each other. When getConfigBuild returns none, neither is built and the method returns
        // null.
        if(configInfo!=null)
        deviceInfo = BleProtos.DeviceInfo.newBuilder().setConfigInfo(configInfo).build();
        if(talkInfo!=null)
        deviceInfo = BleProtos.DeviceInfo.newBuilder().setTalkInfo(talkInfo).build();
        Logger.d("deviceConfig = ",""+deviceInfo);
        return deviceInfo;
    }
    /**
     * Decides which message group an update touches by concatenating that group's values and
     * testing the trimmed text. The config group is checked first, so it wins when both groups
     * have values, and none is returned only when both strings trim to empty.
     */
    public static DeviceUpdateInfo.ConfigDev getConfigBuild(DeviceUpdateInfo deviceUpdateInfo ){
        StringBuffer configInfo = new StringBuffer();
        configInfo.append(deviceUpdateInfo.getLangType())
                .append(deviceUpdateInfo.getPowerVoice())
                .append(deviceUpdateInfo.getKeyVoice())
                .append(deviceUpdateInfo.getShareLoc())
                .append(deviceUpdateInfo.getCallVoice())
                .append(deviceUpdateInfo.getBatchConfig())
                .append(deviceUpdateInfo.getName())
                .append(deviceUpdateInfo.getVoiceType());
        Logger.d("configInfo = ",configInfo.toString().trim());
        // Because of the trim, a group whose values contain only spaces counts as empty here.
        if(!configInfo.toString().trim().isEmpty())
            return DeviceUpdateInfo.ConfigDev.configInfo;

        StringBuffer talkInfo = new StringBuffer();
        // Elim, limit time, sensity, double channel and current channel seq also select talkInfo,
        // and buildUpdateDeviceRequest writes them into it with polite, vox, band and sq.
        talkInfo.append(deviceUpdateInfo.getSq())
                .append(deviceUpdateInfo.getVox())
                .append(deviceUpdateInfo.getBand())
                .append(deviceUpdateInfo.getPolite())
                .append(deviceUpdateInfo.getElim())
                .append(deviceUpdateInfo.getLimtTime())
                .append(deviceUpdateInfo.getSensity())
                .append(deviceUpdateInfo.getDoubleCh())
                .append(deviceUpdateInfo.getCurChSeq());
        Logger.d("talkInfo = ", talkInfo.toString().trim());
        if(!talkInfo.toString().trim().isEmpty())
            return DeviceUpdateInfo.ConfigDev.talkInfo;
       return DeviceUpdateInfo.ConfigDev.none;
    }
    //更新位置分享
    public static Message buildShareLocationRequest(boolean enable) {
        // Sets only shareLoc and leaves every other config field unset; buildCallVoiceRequest has
        // the same shape for callVoice.
        BleProtos.DeviceConfig deviceConfig = BleProtos.DeviceConfig.newBuilder().setShareLoc(enable ? BleProtos.Switch.ON : BleProtos.Switch.OFF).build();
        return BleProtos.DeviceInfo.newBuilder().setConfigInfo(deviceConfig).build();
    }

    //更新来电语音提示
    public static Message buildCallVoiceRequest(boolean enable) {
        BleProtos.DeviceConfig deviceConfig = BleProtos.DeviceConfig.newBuilder().setCallVoice(enable ? BleProtos.Switch.ON : BleProtos.Switch.OFF).build();
        return BleProtos.DeviceInfo.newBuilder().setConfigInfo(deviceConfig).build();
    }

    //更新自身位置
    public static Message buildLocationUpdateRequest(BeanUserLocation beanUserLocation) {
        BleProtos.LocationInfo.Builder builder = BleProtos.LocationInfo.newBuilder();
        // userID must be a decimal integer string. parseInt throws otherwise, and nothing in this
        // method catches it.
        builder.setUserId(Integer.parseInt(beanUserLocation.getUserID()));
        try {
            // The user name is sent only as GB2312 bytes, without the UTF-8 copy that device names
            // also get.
            builder.setUserName(ByteString.copyFrom(beanUserLocation.getName().getBytes("GB2312")));
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();

        }

        builder.setLongitude(beanUserLocation.getLongitudeInt());
        builder.setLatitude(beanUserLocation.getLatitudeInt());
        builder.setAltitude(beanUserLocation.getAltitude());
        // If the time value is wider than int, the cast keeps only its low 32 bits.
        builder.setTimestamp((int) beanUserLocation.getTime());
        return builder.build();
    }
    //开始升级
    public static BleProtos.OtaInfo buildOtaStartRequest(int imageSizeBytes) {
        // The start message carries the image size in fSize, while the matching message from
        // buildOtaEndRequest carries only the END state.
        return BleProtos.OtaInfo.newBuilder().setState(BleProtos.OtaState.START).setFSize(imageSizeBytes).build();
    }
    //结束升级
    public static BleProtos.OtaInfo buildOtaEndRequest() {
        return BleProtos.OtaInfo.newBuilder().setState(BleProtos.OtaState.END).build();
    }
}
