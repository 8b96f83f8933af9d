/*
 * Uploads the app's logs on demand. Each intent resets a shared retry counter, pauses log-to-file
 * writing and runs uploadWithRetry. That method zips the AppLogs and cache directories under the
 * external app data path and uploads the zip, or, if zipping fails, uploads a temporary copy of
 * the current log file as plain text. A successful upload returns a URL, which uploadUrlWithRetry
 * posts as JSON. A failed upload increments the static counter and schedules uploadWithRetry again
 * on the IO scheduler. Log writing is switched back on in finally blocks and error handlers.
 */
package com.zaldemex.intercom;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.http.entity.UploadFileEntity;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 日志上传
 */
public class LogIntentService extends IntentService {

    private static final String TAG = "LogIntentService";

    private static final int MAX_RETRY_COUNT = 2;

    /**
     * Shared by every upload attempt in the process, reset when an intent is handled and
     * incremented on each failure. Both error handlers
     * retry while it is below MAX_RETRY_COUNT, so starting from 0 the first failure retries and
     * the second stops.
     */
    private static int retryCount = 0;

    /**
     * The name is passed to IntentService for its worker thread, which handles intents one at a
     * time off the main thread.
     */
    public LogIntentService() {
        super("LogIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent does nothing, and the log-to-file switch keeps its current state.
        if (intent != null) {
            // The counter is reset only here. Retries scheduled from the error handlers call
            // uploadWithRetry directly, so they keep counting toward the limit.
            LogIntentService.retryCount = 0;
            try {
                //暂停写入日志文件
                LogUtils.getConfig().setLog2FileSwitch(false);
                uploadWithRetry();
            } catch (Exception e) {
                Log.e(TAG, "上传日志发生异常", e);
                LogUtils.getConfig().setLog2FileSwitch(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "服务已销毁");
    }

    /**
     * Entry point for the first attempt and for every scheduled retry. Each exit path turns file
     * logging back on, either directly or through a finally block.
     */
    private void uploadWithRetry() throws IOException {
        String logPath = LogUtils.getCurrentLogFilePath();
        // With no current log file there is nothing to upload; the method stops without retrying.
        if (TextUtils.isEmpty(logPath)) {
            Log.i(TAG, "logPath 为空！");
            LogUtils.getConfig().setLog2FileSwitch(true);
            return;
        }
        //暂停写入日志文件
        LogUtils.getConfig().setLog2FileSwitch(false);
        File logFile = new File(logPath);
        if (!logFile.exists()) {
            Log.i(TAG, "日志文件不存在");
            LogUtils.getConfig().setLog2FileSwitch(true);
            return;
        }
        // 将 AppLogs 与 cache 目录压缩为 log_cache.zip
        List<String> zipFiles = new ArrayList<>();
        zipFiles.add(PathUtils.getExternalAppDataPath() + "/AppLogs");
        zipFiles.add(PathUtils.getExternalAppDataPath() + "/cache");
        // Both directories go into one archive at the same fixed path on every attempt. The file
        // path below is rebuilt from the same string.
        boolean zipResult = ZipUtils.zipFiles(zipFiles, PathUtils.getExternalAppDataPath() + "/log_cache.zip");
        if (zipResult) {
            // The finally block also runs on the early return below. Because the upload is
            // asynchronous, logging resumes as soon as the request is subscribed, not when it
            // completes.
            try {
                File zipResultFile = new File(PathUtils.getExternalAppDataPath() + "/log_cache.zip");
                if (!zipResultFile.exists()) {
                    Log.i(TAG, "zipResult 日志文件不存在");
                    return;
                }
                Log.i(TAG, "zipResult 准备上传ZIP文件: " + zipResultFile.getName() + "");
                uploadZipFileWithRetry(zipResultFile);
            } finally {
                LogUtils.getConfig().setLog2FileSwitch(true);
            }
        } else {
            // Fallback path: only the current log file is sent, read from a copy rather than from
            // the live file.
            try {
                // 尝试直接上传原始日志文件
                File tempCopy = createTempCopy(logFile);
                // A null copy means copying failed; nothing is uploaded and no retry is scheduled.
                if (tempCopy != null) {
                    uploadFileWithRetry(tempCopy);
                }
            } finally {
                LogUtils.getConfig().setLog2FileSwitch(true);
            }
        }
    }


    /**
     * 查找目录中最新的ZIP文件
     *
     * @param dir 目录
     * @return 最新的ZIP文件
     */
    private File findLatestZipFile(File dir) {
        // The filter matches case-insensitively, so "LOG.ZIP" is included. listFiles returns null
        // when dir is not a readable directory.
        File[] zipFiles = dir.listFiles((dir1, name) -> name.toLowerCase().endsWith(".zip"));

        if (zipFiles == null || zipFiles.length == 0) {
            return null;
        }

        // 按修改时间排序（最新的在前面）
        Arrays.sort(zipFiles, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        return zipFiles[0]; // 返回最新的文件
    }

    /**
     * 创建日志文件的临时副本
     *
     * @param original 原始文件
     * @return 临时文件
     */
    private File createTempCopy(File original) throws IOException {
        // The file gets a unique name in the app cache directory. If creation fails, the
        // IOException propagates to the caller, because this line is outside the try.
        File tempFile = File.createTempFile("log_upload_", ".txt", getCacheDir());

        // Try-with-resources closes both channels even when the transfer throws.
        try (FileChannel srcChannel = new FileInputStream(original).getChannel();
             FileChannel dstChannel = new FileOutputStream(tempFile).getChannel()) {
            dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
        } catch (IOException e) {
            Log.e(TAG, "创建临时副本失败", e);
            if (tempFile.exists()) {
                tempFile.delete();
            }
            return null;
        }

        return tempFile;
    }

    private void uploadZipFileWithRetry(final File logFile) throws IOException {
        // This local counter is separate from the static one and is touched only by the
        // synchronous catch below.
        AtomicInteger retryCount = new AtomicInteger(0);

        try {
            // 创建请求体 - 明确指定类型
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/zip"),
                    logFile
            );

            MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                    "file",
                    logFile.getName(),
                    requestBody
            );

            // The call returns right after subscribing. Success and failure are handled only in
            // the two callbacks below.
            AppServiceClient.getAppApiService().uploadLogFile(filePart)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(Transformer.subIoObMain())
                    .subscribe(new Consumer<UploadFileEntity>() {
                        @Override
                        public void accept(UploadFileEntity entity) throws Exception {
                            Log.i(TAG, "zipResult logPath 上传成功！");
                            uploadUrlWithRetry(entity.getUrl());
                            // 退出时删除ZIP文件
                            try {
                                // Marks the zip to be deleted when the process's VM exits, not
                                // immediately.
                                logFile.deleteOnExit();
                                Log.i(TAG, "zipResult 删除");
                            } catch (Exception e) {
                                Log.i(TAG, "zipResult 删除异常！");
                            }
                        }
                    }, new ErrorConsumer() {
                        @Override
                        public void accept(NewApiException exception) throws IOException {
                            Log.i(TAG, "zipResult logPath 上传失败！" + exception.getErrorMsg());
                            // A retry restarts at uploadWithRetry, so it re-zips and may take the
                            // plain-file path instead.
                            LogIntentService.retryCount++;
                            if (MAX_RETRY_COUNT > LogIntentService.retryCount) {
                                // The retry runs after a 1000 ms delay. Its catch turns logging
                                // back on because an exception from uploadWithRetry skips that
                                // method's own restore steps.
                                Schedulers.io().scheduleDirect(() -> {
                                    try {
                                        Log.i(TAG, "zipResult 重试次数 " + LogIntentService.retryCount);
                                        uploadWithRetry();
                                    } catch (IOException e) {
                                        Log.e(TAG, "上传日志发生异常", e);
                                        LogUtils.getConfig().setLog2FileSwitch(true);
                                    }
                                }, 1000, TimeUnit.MILLISECONDS);
                            }
                        }
                    });


        } catch (Exception e) {
            retryCount.incrementAndGet();
            Log.w(TAG, String.format("上传失败 (尝试 %d/%d): %s", retryCount.get(), MAX_RETRY_COUNT, e.getMessage()));
            if (retryCount.get() >= MAX_RETRY_COUNT) {
                Log.e(TAG, "达到最大重试次数，放弃上传", e);
            }
        }
    }

    /**
     * Mirrors the zip upload but sends the temp copy as text/plain. On success it does not mark
     * the file for deletion.
     */
    private void uploadFileWithRetry(final File logFile) throws IOException {
        AtomicInteger retryCount = new AtomicInteger(0);
        try {
            // 创建请求体 - 明确指定类型
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("text/plain"),
                    logFile
            );

            MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                    "file",
                    logFile.getName(),
                    requestBody
            );

            AppServiceClient.getAppApiService().uploadLogFile(filePart)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(Transformer.subIoObMain())
                    .subscribe(new Consumer<UploadFileEntity>() {
                        @Override
                        public void accept(UploadFileEntity entity) throws Exception {
                            Log.i(TAG, "logPath 上传成功！");
                            uploadUrlWithRetry(entity.getUrl());
                        }
                    }, new ErrorConsumer() {
                        @Override
                        public void accept(NewApiException exception) throws IOException {
                            Log.i(TAG, "logPath 上传失败！" + exception.getErrorMsg());
                            LogIntentService.retryCount++;
                            if (MAX_RETRY_COUNT > LogIntentService.retryCount) {
                                // Unlike the zip path, this retry is scheduled with no delay.
                                Schedulers.io().scheduleDirect(() -> {
                                    try {
                                        uploadWithRetry();
                                    } catch (IOException e) {
                                        Log.e(TAG, "上传日志发生异常", e);
                                        LogUtils.getConfig().setLog2FileSwitch(true);
                                    }
                                });
                            }
                        }
                    });


        } catch (Exception e) {
            retryCount.incrementAndGet();
            Log.w(TAG, String.format("上传失败 (尝试 %d/%d): %s", retryCount.get(), MAX_RETRY_COUNT, e.getMessage()));
            if (retryCount.get() >= MAX_RETRY_COUNT) {
                Log.e(TAG, "达到最大重试次数，放弃上传", e);
            }
        }
    }


    /**
     * 上传日志文件的URL
     *
     * @param url 日志文件地址
     */
    private void uploadUrlWithRetry(final String url) {
        // A null or empty URL is skipped, so an upload response without a URL ends the chain here.
        if (TextUtils.isEmpty(url)) return;
        try {
            Map<String, Object> maps = new HashMap<>();
            maps.put("url", url);
            // The body is a JSON object with a single "url" key, for example {"url":"..."}.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(maps).toString());
            AppServiceClient.getAppApiService().uploadUrl(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(Transformer.subIoObMain())
                    .subscribe(result -> Log.i(TAG, "上传日志成功 " + result.getCode()), new ErrorConsumer() {
                        @Override
                        public void accept(NewApiException exception) {
                            Log.i(TAG, "uploadPortrait fail" + exception.getErrorMsg());
                        }
                    });
            // Logged right after subscribing, before any response arrives.
            Log.i(TAG, "日志URL上传成功");
        } catch (Exception e) {
            Log.e(TAG, "达到最大重试次数，放弃URL上传", e);
        }
    }
}
