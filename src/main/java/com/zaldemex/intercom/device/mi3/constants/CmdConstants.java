package com.zaldemex.intercom.device.mi3.constants;

/**
 * 小蜜蜂3设备的命令相关常量类
 */
public interface CmdConstants {

    // ---------------------------------------------------------------------------------------------
    // 设备配对相关
    // ---------------------------------------------------------------------------------------------

    /** 请求进行密钥协商 */
    int KeyExchangeRequest = 0x4E21;

    /** 密钥协商返回值 */
    int KeyExchangeResponse = 0x4E22;

    /** 设备连接请求 */
    int ConnectRequest = 0x4E23;

    /** 设备连接返回值 */
    int ConnectResponse = 0x4E24;

    /**  设备搜索请求 */
    int SearchDevRequest = 0x4E25;


    // ---------------------------------------------------------------------------------------------
    // 同步设备参数相关
    // ---------------------------------------------------------------------------------------------

    /** 设备参数查询 */
    int DeviceParamQueryRequest = 0x4E2A;

    /** 设备参数查询应答 */
    int DeviceParamQueryResponse = 0x4E2B;

    /** 设备参数更新请求 */
    int DeviceParamUpdateRequest = 0x4E2C;

    /** 设备参数更新返回值 */
    int DeviceParamUpdateResponse = 0x4E2D;

    /** 设备参数通知 */
    int DeviceParamNotify = 0x4E2E;

    /** 频率查询请求 */
    int FrequencyQueryRequest = 0x4E34;

    /** 频率查询返回值 */
    int FrequencyQueryResponse = 0x4E35;

    /** 频率更新请求 */
    int FrequencyUpdateRequest  = 0x4E3A;

    /** 频率更新返回值 */
    int FrequencyUpdateResponse = 0x4E3B;

    /** 频率变更通知 */
    int FrequencyNotify = 0x4E3C;


    // ---------------------------------------------------------------------------------------------
    // 频道管理相关
    // ---------------------------------------------------------------------------------------------

    /** 请求查询频道配置 */
    int ChannelQueryRequest = 0x4E3E;

    /** 频道配置查询的返回值 */
    int ChannelQueryResponse = 0x4E3F;

    /** 请求修改频道配置 */
    int ChannelUpdateRequest = 0x4E41;

    /** 频道配置修改的返回值 */
    int ChannelUpdateResponse = 0x4E42;

    /** 频道配置变更通知 */
    int ChannelNotify = 0x4E40;

    /** 请求查询列表配置 */
    int CustomListQueryRequest = 0x4E4D;

    /** 列表配置查询的返回值 */
    int CustomListQueryResponse = 0x4E4E;

    /** 请求修改列表配置 */
    int CustomListUpdateRequest = 0x4E4F;

    /** 列表配置修改的返回值 */
    int CustomListUpdateResponse = 0x4E50;

    /** 列表配置变更通知 */
    int CustomListNotify = 0x4E51;


    // ---------------------------------------------------------------------------------------------
    // 频率相关
    // ---------------------------------------------------------------------------------------------

    /** 批量频率查询请求 */
    int FrequencyBatchQueryRequest = 0x4E52;

    /** 批量频率查询返回值 */
    int FrequencyBatchQueryResponse = 0x4E53;

    /** 频率配置导入配置请求 */
    int ImportConfigFileRequest = 0x4E54;

    /** 频率配置导入配置返回值 */
    int ImportConfigFileResponse = 0x4E55;


    // ---------------------------------------------------------------------------------------------
    // 设备远程定位相关
    // ---------------------------------------------------------------------------------------------

    /** APP 位置更新请求 */
    int LocationUpdateRequest = 0x4E66;

    /** APP 位置更新返回值 */
    int LocationUpdateResponse = 0x4E67;

    /** APP 位置更新 */
    int LocationUpdateNotify = 0x4E68;

    /** 获取位置更新 */
    int LocationUpdateQuery = 0x4E69;

    /**设备发送定位上报请求 */
    int LocationStateDevRequest = 0x4E6A;

    /** 设备发送定位上报应答 */
    int LocationStateDevResponse = 0x4E6B;


    // ---------------------------------------------------------------------------------------------
    // 固件相关：发起固件升级、状态上报
    // ---------------------------------------------------------------------------------------------

    /** 升级包更新请求，下发升级包信息给到设备 */
    int OtaRequest = 0x4E5C;

    /** 升级包信息返回值，设备返回升级容器准备状态 */
    int OtaResponse = 0x4E5D;

    /** 升级状态变更通知，设备升级状态通知 */
    int OtaStatusNotify = 0x4E5E;


    // ---------------------------------------------------------------------------------------------
    // 通讯录相关
    // ---------------------------------------------------------------------------------------------

    /** 请求查询通讯录配置 */
    int ContactQueryRequest = 0x4E43;

    /** 通讯录配置查询的返回值 */
    int ContactQueryResponse = 0x4E44;

    /** 请求修改通讯录配置 */
    int ContactUpdateRequest = 0x4E45;

    /** 通讯录配置修改的返回值 */
    int ContactUpdateResponse = 0x4E46;


    // ---------------------------------------------------------------------------------------------
    // 群组相关
    // ---------------------------------------------------------------------------------------------

    /** 请求查询群组配置 */
    int GroupQueryRequest = 0x4E47;

    /** 群组配置查询的返回值 */
    int GroupQueryResponse = 0x4E48;

    /** 请求修改群组配置 */
    int GroupUpdateRequest = 0x4E49;

    /** 群组配置修改的返回值 */
    int GroupUpdateResponse = 0x4E4A;


    // ---------------------------------------------------------------------------------------------
    // 通讯录(群组/联系人)签名相关
    // ---------------------------------------------------------------------------------------------

    /** 通讯录内容查询请求 */
    int AddressBookQueryRequest = 0x4E4B;

    /** 通讯录内容查询的返回值 */
    int AddressBookQueryResponse = 0x4E4C;

    /** 自定义频道插入请求 */
    int CustomListInsertRequest = 0x4E95;

    /** 自定义频道插入返回值 */
    int CustomListInsertResponse = 0x4E96;


    // ---------------------------------------------------------------------------------------------
    // 应用绑定信息相关
    // ---------------------------------------------------------------------------------------------

    /** 应用绑定信息上报请求 */
    int BondAppInfoUpdateRequest = 0x4E90;


    // ---------------------------------------------------------------------------------------------
    // 恢复出厂设置相关
    // ---------------------------------------------------------------------------------------------

    /** 重置特定的信息请求 */
    int DevResetInfoUpdateRequest = 0x4E9A;

    /** 重置特定的信息的返回值 */
    int DevResetInfoUpdateResponse = 0x4E9B;


    // ---------------------------------------------------------------------------------------------
    // 群组/联系人签名
    // ---------------------------------------------------------------------------------------------

    /** 联系人签名更新请求 */
    int ContactInsertRequest = 0x4E91;

    /** 联系人签名更新返回值 */
    int ContactInsertReponse = 0x4E92;

    /** 群组签名更新请求 */
    int GroupInsertRequest = 0x4E93;

    /** 群组签名更新返回值 */
    int GroupInsertReponse = 0x4E94;

}
