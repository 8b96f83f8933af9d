/*
 * Copies files bundled in the app's assets into private storage, and can load a copied file as a
 * native library. Each copy streams the asset in 512-byte chunks. The write is skipped entirely
 * when the target file already exists, so an existing file is kept as it is. loadLib builds on the
 * libs-directory copy and hands the resulting absolute path to System.load.
 */
package com.ixlanex.et.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {
    public static boolean loadLib(Context context, String assetName) {
        // Uses the asset name as the target file name too.
        return loadLib(context, assetName, assetName);
    }

    /**
     * Returns false without loading when the copy fails. Errors from System.load, such as
     * UnsatisfiedLinkError, are not caught and reach the caller.
     */
    public static boolean loadLib(Context context, String assetName, String libName) {
        String filePath = copyToLibsDir(context, assetName, libName);
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        MyLog.i("SL", "load:" + filePath);
        System.load(filePath);
        return true;
    }

    /**
     * Returns true both after a fresh copy and when the target already existed. It returns false
     * only when opening or copying throws IOException.
     */
    public static boolean copyToFileDir(Context context, String assetName, String targetName) {
        boolean result = false;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getAssets().open(assetName);
            File f = new File(context.getFilesDir(), targetName);
            if (!f.exists()) {
                byte[] buffer = new byte[512];
                out = new FileOutputStream(f);
                while (true) {
                    int read = in.read(buffer);
                    // read returns -1 at end of stream; the check also stops on 0.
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
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        return result;
    }

    public static String copyToLibsDir(Context context, String assetName, String targetName) {
        String filePath = null;
        InputStream in = null;
        FileOutputStream out = null;
        // getDir creates the private directory if it is missing, so the file can be opened for
        // writing.
        File f = new File(context.getDir("libs", Context.MODE_PRIVATE), targetName);
        try {
            in = context.getAssets().open(assetName);
            if (!f.exists()) {
                byte[] buffer = new byte[512];
                out = new FileOutputStream(f);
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
            // The path is set only after the copy finished or the file already existed; any
            // IOException leaves it null.
            filePath = f.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is deleted so that the next call does not see it as existing
            // and skip the copy.
            if (out != null) {
                closeQuietly(out);
                f.delete();
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        return filePath;
    }

    /**
     * Skips null and swallows close errors, so the finally blocks can pass streams that were never
     * opened or are already closed.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
