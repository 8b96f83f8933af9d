/*
 * Serializable record of a radio's reported parameters: reply status, firmware and hardware
 * versions, device and user ids, mode, location-sharing setting, names and SOS text. The class has
 * no constructor or setters, and its getters cover only the ids, the BLE and MCU versions, the
 * model, the user name and the SOS text; the remaining fields appear only through toString.
 */
package com.zaldemex.intercom.events;

import com.zaldemex.intercom.protos.MitalkProtos;

import java.io.Serializable;

public class ParamUpdateEvent implements Serializable {
    private MitalkProtos.STATECODE stateCode; /* 回复状态码 */
    private int version; /* 版本号 */
    private int deviceId; /* 对讲机ID */
    private int userId; /* 登陆用户ID */
    private int versionBle; /* BLE版本号 */
    private int versionMcu; /* MCU软件版本号 */
    private MitalkProtos.STATEMODE stateMode; /* 对讲机模式 */
    /**
     * Kept as an int flag, unlike allowUpdate and activateChannel, which are booleans.
     */
    private int shareLoc; /* 是否开启位置共享 */
    private int versionHw; /* 对讲机硬件版本号 */
    private String deviceMode; /* 对讲机型号 */
    private String devName; /* 对讲机名称 */
    private String userName; /* 登陆用户呢称 */
    private String sosText; /* SOS广播信息 */
    private boolean allowUpdate; /* BLE/MCU 是否可升级 */
    private boolean activateChannel; /* 当前使用通道 */

    public int getDeviceId() {
        return deviceId;
    }

    public int getUserId() {
        return userId;
    }

    public int getVersionBle() {
        return versionBle;
    }

    public int getVersionMcu() {
        return versionMcu;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public String getUserName() {
        return userName;
    }

    public String getSosText() {
        return sosText;
    }

    /**
     * The labels for the three version fields are upper-cased (versionBLE, versionMCU, versionHW),
     * unlike the field names. devName is printed after sosText, not in declaration order.
     */
    @Override
    public String toString() {
        return "ParamUpdateEvent{" +
                "stateCode=" + stateCode +
                ", version=" + version +
                ", deviceId=" + deviceId +
                ", userId=" + userId +
                ", versionBLE=" + versionBle +
                ", versionMCU=" + versionMcu +
                ", stateMode=" + stateMode +
                ", shareLoc=" + shareLoc +
                ", versionHW=" + versionHw +
                ", deviceMode='" + deviceMode + '\'' +
                ", userName='" + userName + '\'' +
                ", sosText='" + sosText + '\'' +
                ", devName='" + devName + '\'' +
                ", allowUpdate=" + allowUpdate +
                ", activateChannel=" + activateChannel +
                '}';
    }
}
