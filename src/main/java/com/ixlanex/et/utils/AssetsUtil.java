package com.ixlanex.et.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {
    public static boolean loadLib(Context context, String assetName) {
        return loadLib(context, assetName, assetName);
    }

    public static boolean loadLib(Context context, String assetName, String libName) {
        String filePath = copyToLibsDir(context, assetName, libName);
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        MyLog.i("SL", "load:" + filePath);
        System.load(filePath);
        return true;
    }

    public static boolean copyToFileDir(Context context, String assetName, String targetName) {
        boolean result = false;
        try {
            InputStream in = context.getAssets().open(assetName);
            File f = new File(context.getFilesDir(), targetName);
            if (!f.exists()) {
                byte[] buffer = new byte[512];
                FileOutputStream out = new FileOutputStream(f);
                while (true) {
                    int read = in.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                out.flush();
                out.close();
            }
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String copyToLibsDir(Context context, String assetName, String targetName) {
        String filePath = null;
        try {
            InputStream in = context.getAssets().open(assetName);
            File f = new File(context.getDir("libs", 0), targetName);
            if (!f.exists()) {
                byte[] buffer = new byte[512];
                FileOutputStream out = new FileOutputStream(f);
                while (true) {
                    int read = in.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                out.flush();
                out.close();
            }
            filePath = f.getAbsolutePath();
        } catch (IOException e) {
        }
        return filePath;
    }
}
