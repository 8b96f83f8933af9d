/*
 * Static builders for the protobuf requests sent to the device, each turning an app model or a
 * flag into one message. Optional text fields are written only when non-empty; strings become
 * UTF-8 ByteStrings and the user id becomes Base64-decoded bytes. Fields left unset keep their
 * protobuf defaults. Query requests are empty or nearly empty messages, and the channel and
 * single-frequency builders share one field mapping from FrequencyModel.
 */
package com.zaldemex.intercom.device.mi5pro;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.zaldemex.FyBase64Utils;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.database.CustomFrequencyGroup;
import com.zaldemex.intercom.database.contacts.ContactModel;
import com.zaldemex.intercom.database.group.RxGroupModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.Pro5Protos;
import com.zaldemex.intercom.utils.Logger;

import java.util.List;

/**
 * Holds no state; every method builds a fresh message from its arguments alone.
 */
public class Mi5ProHelp {
    // ------------------- OTHER -----------------------------------------------------------------------------------------
    public static CommonProtos.OtaInfo buildOtaStartRequest(int fileSize) {
        // Only the start request carries the file size; buildOtaEndRequest sets nothing but the
        // state.
        return CommonProtos.OtaInfo.newBuilder()
                .setState(CommonProtos.OtaState.START)
                .setFSize(fileSize).build();
    }

    public static CommonProtos.OtaInfo buildOtaEndRequest() {
        return CommonProtos.OtaInfo.newBuilder()
                .setState(CommonProtos.OtaState.END).build();
    }

    public static Message buildLocationUpdateRequest(BeanUserLocation beanUserLocation) {
        Pro5Protos.LocationInfo.Builder build = Pro5Protos.LocationInfo.newBuilder();
        build.setLongitude(beanUserLocation.getLongitudeInt());
        build.setLatitude(beanUserLocation.getLatitudeInt());
        build.setAltitude(beanUserLocation.getAltitude());
        // The unique id is URL-safe Base64 text decoded to raw bytes before wrapping; when it is
        // empty, the field keeps its default empty bytes.
        if (!TextUtils.isEmpty(beanUserLocation.getUserUniqueId())) {
            build.setUserUniqueId(ByteString.copyFrom(FyBase64Utils.INSTANCE.decodeBase64URLSafe(beanUserLocation.getUserUniqueId())));
        }
        if (!TextUtils.isEmpty(beanUserLocation.getName())) {
            build.setUserName(ByteString.copyFromUtf8(beanUserLocation.getName()));
        }

        // The time value is narrowed by a cast to int before it is stored.
        build.setTimestamp((int) beanUserLocation.getTime());

        // Every location request carries the same fixed coordinate-type text, whatever the source
        // of the position.
        build.setCoordType(ByteString.copyFromUtf8("GCJ02"));
        return build.build();
    }

    /**
     * 设置是否分享位置(基本配置里面的一项)
     */
    public static Message buildIsShareLocation(boolean isShareLoc) {
        // Only shareLoc is set in the config, and the config is nested in a DeviceInfo whose other
        // fields stay unset.
        CommonProtos.DeviceInfo.Builder builder = CommonProtos.DeviceInfo.newBuilder();
        CommonProtos.DeviceConfig.Builder configBuilder = CommonProtos.DeviceConfig.newBuilder();
        configBuilder.setShareLoc(isShareLoc ? CommonProtos.Switch.ON : CommonProtos.Switch.OFF);

        builder.setConfigInfo(configBuilder.build());

        return builder.build();
    }

    /**
     * 设置导入配置的开始、结束、取消
     */
    public static Message queryImportConfigFileListStart() {
        // The three import helpers differ only in the state they set; the parser reads replies of
        // this type back as ImportConfigFile.
        return Pro5Protos.ImportConfigFile.newBuilder().setState(Pro5Protos.ImportState.ImportSTART).build();
    }

    public static Message queryImportConfigFileListCancel() {
        return Pro5Protos.ImportConfigFile.newBuilder().setState(Pro5Protos.ImportState.ImportCANCEL).build();
    }

    public static Message queryImportConfigFileListEnd() {
        return Pro5Protos.ImportConfigFile.newBuilder().setState(Pro5Protos.ImportState.ImportFINISH).build();
    }

    /**
     * 设置自定义频率列表
     */
    public static Pro5Protos.CustomFrequencyList addCustomFrequencyList(CustomFrequencyGroup customFrequencyGroup) {
        Pro5Protos.CustomFrequencyList.Builder builder = Pro5Protos.CustomFrequencyList.newBuilder();
        // The name is written only when non-empty; seq is always set.
        if (!TextUtils.isEmpty(customFrequencyGroup.getName())) {
            builder.setName(ByteString.copyFromUtf8(customFrequencyGroup.getName()));
        }
        builder.setSeq(customFrequencyGroup.getSeq());
        builder.setAction(1); // 0x01：自定义列表添加  0x02：自定义列表删除 0x03：自定义列表修改
        return builder.build();
    }

    public static Pro5Protos.CustomFrequencyList updateCustomFrequencyList(CustomFrequencyGroup customFrequencyGroup) {
        Pro5Protos.CustomFrequencyList.Builder builder = Pro5Protos.CustomFrequencyList.newBuilder();
        if (!TextUtils.isEmpty(customFrequencyGroup.getName())) {
            builder.setName(ByteString.copyFromUtf8(customFrequencyGroup.getName()));
        }
        builder.setSeq(customFrequencyGroup.getSeq());
        // The action follows the name: a null or empty name sends 2 and any other name sends 3, so
        // a name of "Hall" gives 3 while null gives 2.
        builder.setAction(TextUtils.isEmpty(customFrequencyGroup.getName()) ? 2 : 3); // 0x01：自定义列表添加  0x02：自定义列表删除 0x03：自定义列表修改
        return builder.build();
    }


    /**
     * 配置通道
     */
    public static Pro5Protos.Channel updateChannelRequest(List<FrequencyModel> list) {
        Pro5Protos.Channel.Builder builder = Pro5Protos.Channel.newBuilder();

        // Only entries with channel index 1 or 2 are used and the rest are skipped. If two entries
        // share an index, the later replaces the earlier; an index with no entry leaves that
        // channel unset.
        for (int i = 0; i < list.size(); i++) {
            FrequencyModel frequencyModel = list.get(i);
            if (frequencyModel.getChannelIndex() == 1) {
                builder.setCh1(coverToFrequency(frequencyModel));
            } else if (frequencyModel.getChannelIndex() == 2) {
                builder.setCh2(coverToFrequency(frequencyModel));
            }
        }

        Pro5Protos.Channel build = builder.build();
        // An unset channel reads back as the default Frequency, so hasName logs false for it.
        Logger.d("==", "channel.getCh1() " + build.getCh1().hasName());
        Logger.d("==", "channel.getCh2() " + build.getCh2().hasName());
        return build;
    }


    /**
     * Returns the unbuilt builder, which the Channel setters accept. The empty checks keep null or
     * empty names out of the ByteString fields.
     */
    private static Pro5Protos.Frequency.Builder coverToFrequency(FrequencyModel model) {
        Pro5Protos.Frequency.Builder builder = Pro5Protos.Frequency.newBuilder();
        builder.setRxFreq(model.getReceiveFreq());
        builder.setTxFreq(model.getSendFreq());
        builder.setRxId(model.getRxID());
        builder.setContactSeq(model.getContactID());
        builder.setSeq(model.getChannelSeq());
        if (!TextUtils.isEmpty(model.getContactName())) {
            builder.setCallUserName(ByteString.copyFromUtf8(model.getContactName()));
        }
        if (!TextUtils.isEmpty(model.getRxName())) {
            builder.setRxGrpName(ByteString.copyFromUtf8(model.getRxName()));
        }
        builder.setRxCss(model.getReceiveToneValue());
        builder.setTxCss(model.getSendToneValue());
        builder.setType(model.getChannelType()); // 联系人：0x00 群组：0x02 数字：0x03
        if (!TextUtils.isEmpty(model.getChannelName())) {
            builder.setName(ByteString.copyFromUtf8(model.getChannelName()));
        }
        builder.setColorCode(model.getColorCode());

        LogUtils.d("builder ", builder.toString());

        return builder;
    }

    /**
     * Same field mapping as coverToFrequency, but the result is a built message for a
     * single-frequency request.
     */
    public static Pro5Protos.Frequency updateFrequencyQueryRequest(FrequencyModel model) {
        Pro5Protos.Frequency.Builder builder = Pro5Protos.Frequency.newBuilder();
        builder.setRxFreq(model.getReceiveFreq())
                .setTxFreq(model.getSendFreq())
                .setRxId(model.getRxID())
                .setContactSeq(model.getContactID())
                .setSeq(model.getChannelSeq())
                .setRxCss(model.getReceiveToneValue())
                .setTxCss(model.getSendToneValue())
                .setType(model.getChannelType()) // 联系人：0x00 群组：0x02 数字：0x03
                .setColorCode(model.getColorCode());

        if (!TextUtils.isEmpty(model.getContactName())) {
            builder.setCallUserName(ByteString.copyFromUtf8(model.getContactName()));
        }
        if (!TextUtils.isEmpty(model.getRxName())) {
            builder.setRxGrpName(ByteString.copyFromUtf8(model.getRxName()));
        }
        if (!TextUtils.isEmpty(model.getChannelName())) {
            builder.setName(ByteString.copyFromUtf8(model.getChannelName()));
        }

        Pro5Protos.Frequency build = builder.build();
        LogUtils.d("builder.build()" + build.toString());
        return build;
    }

    public static Pro5Protos.FrequencyList frequencyBatchQueryRequest() {
        // Wraps one Frequency whose only set field is type 0x03; frequencyBatchAllQueryRequest
        // below wraps one with no fields set.
        Pro5Protos.Frequency build = Pro5Protos.Frequency.newBuilder().setType(0x03).build();
        return Pro5Protos.FrequencyList.newBuilder().addFrequencyList(build).build();
    }

    public static Pro5Protos.FrequencyList frequencyBatchAllQueryRequest() {
        Pro5Protos.Frequency build = Pro5Protos.Frequency.newBuilder().build();
        return Pro5Protos.FrequencyList.newBuilder().addFrequencyList(build).build();
    }

    public static Pro5Protos.FrequencyList customFrequencyBatchQueryRequest(int groupSeq, String groupName) {

        // The custom list goes into the FrequencyList's custom-list field. Seq is always set, and
        // the name only when non-empty.
        Pro5Protos.CustomFrequencyList.Builder builder = Pro5Protos.CustomFrequencyList.newBuilder();
        builder.setSeq(groupSeq);
        if (!TextUtils.isEmpty(groupName)) {
            builder.setName(ByteString.copyFromUtf8(groupName));
        }
        Pro5Protos.CustomFrequencyList build = builder.build();

        return Pro5Protos.FrequencyList.newBuilder().addCustomFrequencyList(build).build();
    }

    public static Pro5Protos.RxGroupInfo buildRxGroupUpdateRequest(RxGroupModel rxGroupModel) {
        Pro5Protos.RxGroupInfo.Builder build = Pro5Protos.RxGroupInfo.newBuilder();
        build.setRxId(rxGroupModel.getRxId());
        if (!TextUtils.isEmpty(rxGroupModel.getRxName())) {
            build.setRxName(ByteString.copyFromUtf8(rxGroupModel.getRxName()));
        }
        // Relation and timestamp are copied with no empty check, so both must be non-null; an
        // empty string sends empty bytes.
        build.setContactRelation(ByteString.copyFromUtf8(rxGroupModel.getContactRelation()));
        build.setTimestamp(ByteString.copyFromUtf8(rxGroupModel.getTimestamp()));
        return build.build();
    }

    public static Pro5Protos.AddressBookInfo buildAddressBookRequest() {
        // Carries no fields.
        return Pro5Protos.AddressBookInfo.newBuilder().build();
    }

    public static Pro5Protos.ContactInfo buildContactUpdateRequest(ContactModel contactModel) {
        Pro5Protos.ContactInfo.Builder build = Pro5Protos.ContactInfo.newBuilder();

        if (!TextUtils.isEmpty(contactModel.getContactName())) {
            build.setContactName(ByteString.copyFromUtf8(contactModel.getContactName()));
        }

        // Seq and call id are narrowed to int by casts. The timestamp, as in the Rx group request,
        // is copied unconditionally and must be non-null.
        build.setSeq((int) contactModel.getSeq());
        build.setContactType(contactModel.getContactType());
        build.setCallId((int) contactModel.getCallID());
        build.setTimestamp(ByteString.copyFromUtf8(contactModel.getTimestamp()));

        return build.build();
    }

    /**
     * An empty Channel, with neither ch1 nor ch2 set.
     */
    public static Pro5Protos.Channel buildQueryChannelStateRequest() {
        return Pro5Protos.Channel.newBuilder().build();
    }
}
