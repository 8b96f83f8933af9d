/*
 * Stages native libraries and loads them with System.load. loadLib copies an asset into the app's
 * private "libs" directory through copyToLibsDir and loads the absolute path it returns, while
 * copyToFileDir does the same kind of copy into the files directory without loading anything.
 * loadLibFromSDCard copies an existing .so file into the files directory with FileUtils.copyFile
 * and loads that copy, not the source path. Both asset copies skip a target that already exists,
 * so a library present from an earlier run is reused rather than refreshed.
 */
package com.ixlanex.et.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * so库工具
 */
public class LibUtil {
    /**
     * 从assets中复制库到libs目录，并加载
     *
     * @param context
     * @param libName 库名，比如 libfoo.so
     * @return
     */
    public static boolean loadLib(Context context, String libName) {
        // Uses the asset name as the target file name as well.
        return loadLib(context, libName, libName);
    }

    /**
     * 从assets中复制库到应用目录，并加载
     *
     * @param context
     * @param libName  库名，比如 libfoo.so
     * @param fileName 库的文件名，比如 libfoo2.so  fileName==libName
     * @return
     */
    public static boolean loadLib(Context context, String libName, String fileName) {
        String libPath = copyToLibsDir(context, libName, fileName);

        // copyToLibsDir returns null on any IOException, which TextUtils.isEmpty treats as
        // failure; errors thrown by System.load are not caught here and reach the caller.
        if (TextUtils.isEmpty(libPath)) {
            return false;
        } else {
            MyLog.i("SL", "load:" + libPath);
            System.load(libPath);
            return true;
        }
    }

    /**
     * 从assets中复制库到应用目录
     *
     * @param context
     * @param libName  原库文件名，比如 libfoo.so
     * @param fileName 目的 库文件名，fileName==libName
     * @return
     */
    public static boolean copyToFileDir(Context context, String libName, String fileName) {
        boolean isOK = false;
        final int BUFSIZE = 512;
        try {
            //打开原文件输入流
            InputStream is = context.getAssets().open(libName);
            try {
                //获取目标地址
                File dir = context.getFilesDir();
                File dstFile = new File(dir, fileName);
                //如果文件不存在则赋值
                if (!dstFile.exists()) {
                    byte[] buf = new byte[BUFSIZE];
                    int offset = 0;
                    FileOutputStream os = new FileOutputStream(dstFile);
                    try {
                        //将输入流复制给目标流
                        while ((offset = is.read(buf)) > 0) {
                            os.write(buf, 0, offset);
                        }
                        os.flush();
                    } finally {
                        os.close();
                    }
                }
            } finally {
                is.close();
            }
            // Reached only when opening, any copying and both closes succeed.
            isOK = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isOK;
    }

    /**
     * 从assets中复制库到 根路径/libs  目录，并返回目标文件的绝对路径 / 失败返回null
     *
     * @param context
     * @param libName  原库名，比如 libfoo.so
     * @param fileName 目的库名，fileName==libName
     * @return 目标文件的绝对路径 / 失败返回null
     */
    public static String copyToLibsDir(Context context, String libName, String fileName) {
        final int BUFSIZE = 512;
        String filePath = null;
        try {
            //打开原文件输入流
            InputStream is = context.getAssets().open(libName);
            try {
                //获取目标地址，这里的getDir函数如果目录存在就返回，不存在就创建，并返回
                File dir = context.getDir("libs", Context.MODE_PRIVATE);
                //新建目标文件
                File file = new File(dir, fileName);
                //文件不存在则进行复制
                if (!file.exists()) {
                    byte[] buf = new byte[BUFSIZE];
                    int offset;
                    // done stays false if a read or write throws, so the finally deletes the
                    // partial file and the next call copies again instead of reusing a truncated
                    // library.
                    boolean done = false;
                    FileOutputStream os = new FileOutputStream(file);
                    try {
                        while ((offset = is.read(buf)) > 0) {
                            os.write(buf, 0, offset);
                        }
                        os.flush();
                        done = true;
                    } finally {
                        os.close();
                        if (!done) {
                            file.delete();
                        }
                    }
                }
                // The path is returned both for a fresh copy and for a file that was already
                // there.
                filePath = file.getAbsolutePath();
            } finally {
                is.close();
            }
        } catch (IOException e) {
        }

        return filePath;
    }

    /**
     * True only for an existing regular file whose name ends in ".so"; null gives false.
     */
    private static final boolean isSOFile(File file) {
        return file != null &&
                file.exists() &&
                file.isFile() &&
                file.getName().endsWith(".so");
    }

    public static boolean loadLibFromSDCard(Context context, File soFile){
        final String TAG= "SL-LIBS";
        // A null context fails before any file is touched.
        if(context == null){
            MyLog.e(TAG,"loadLibFromSDCard: context is null");
            return false;
        }
        if(isSOFile(soFile)){
            try{
                File targetFile = new File(context.getFilesDir(),soFile.getName());

                // Any earlier copy with the same name is removed and recreated empty, so the copy
                // always starts from the current source.
                if(targetFile.isFile() && targetFile.exists()){
                    targetFile.delete();
                }

                targetFile.createNewFile();
                // An IOException from creating or copying is logged and turns into false below.
                FileUtils.copyFile(soFile,targetFile);
                MyLog.d(TAG, "要加载so: " + targetFile.getAbsolutePath());
                System.load(targetFile.getAbsolutePath());
                MyLog.d(TAG,"加载了so: " + targetFile.getAbsolutePath());
                return true;
            }catch (IOException e){
                MyLog.e(TAG,"loadLibFromSDCard: 加载异常" + e);
                e.printStackTrace();
            }
        }else{
            MyLog.d(TAG,"loadLibFromSDCard: not so file... >"+(soFile == null ? null : soFile.getAbsolutePath()));
        }
        // Reached for a non-.so input or after an IOException.
        return false;
    }
}
