/*
 * Declares configuration-file operations: import with its state and cancel calls, plus listing,
 * updating, deleting and reading details of stored files. Each method takes the call's parameter
 * map and the MethodChannel.Result through which the implementation replies.
 */
package com.zaldemex.intercom.helper.message;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public interface IConfigInterface {
    void configFileImportState(Map<String, Object> paramsMap, MethodChannel.Result result);

    void configFileImportRequest(Map<String, Object> paramsMap, MethodChannel.Result result);

    void configFileImportCancelRequest(Map<String, Object> paramsMap, MethodChannel.Result result);

    void cancelBackupFrequencyList(Map<String, Object> paramsMap, MethodChannel.Result result);

    void getConfigFiles(Map<String, Object> paramsMap, MethodChannel.Result result);

    void updateConfigFileInfo(Map<String, Object> paramsMap, MethodChannel.Result result);

    void deleteConfigFile(Map<String, Object> paramsMap, MethodChannel.Result result);

    void getConfigFileDetails(Map<String, Object> paramsMap, MethodChannel.Result result);
}
