package com.zaldemex.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers. Failures are logged and reported as null/false, never thrown.
 */
public class FileUtils {

    /**
     * Writes bytes to dir/name (creating dir), replacing any old file; null on failure.
     */
    public static File writeBytes(byte[] bytes, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            Logger.e("FileUtils", "writeBytes " + e);
            return null;
        }
    }

    /**
     * The whole file, or null when it can't be read.
     */
    public static byte[] readBytes(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } catch (IOException e) {
            Logger.e("FileUtils", "readBytes " + e);
            return null;
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteDirWithFiles(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirWithFiles(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * A byte count as text in the largest fitting unit, e.g. 1536 gives "1.500KB".
     */
    public static String byte2FitMemorySize(long byteSize) {
        if (byteSize < 0) {
            return "shouldn't be less than zero!";
        } else if (byteSize < 1024) {
            return String.format(java.util.Locale.getDefault(), "%.3fB", (double) byteSize);
        } else if (byteSize < 1024 * 1024) {
            return String.format(java.util.Locale.getDefault(), "%.3fKB", (double) byteSize / 1024);
        } else if (byteSize < 1024L * 1024 * 1024) {
            return String.format(java.util.Locale.getDefault(), "%.3fMB", (double) byteSize / (1024 * 1024));
        }
        return String.format(java.util.Locale.getDefault(), "%.3fGB", (double) byteSize / (1024L * 1024 * 1024));
    }

    /**
     * "mp4" for "/a/b.mp4"; "" when the name has no extension.
     */
    public static String getExtensionByFilePath(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf(File.separatorChar);
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1) : "";
    }
}
