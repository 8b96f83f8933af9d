// Stand-in for AgentWeb (io.github.justson:agentweb-core), which no served repository holds.
// Written from the app's callers: file and thread helpers for pages.
package com.just.agentweb;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AgentWebUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AgentWebUtils() {
    }

    /** The folder AgentWeb keeps its files in (created when missing). */
    public static String getAgentWebFilePath(Context context) {
        File dir = new File(context.getCacheDir(), "agentweb-cache");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Local paths of {@code uris}: a file Uri gives its path, a content Uri is copied into
     * AgentWeb's folder. Returns null when one cannot be read.
     */
    public static String[] uriToPath(Context context, Uri[] uris) {
        if (context == null || uris == null) {
            return null;
        }
        String[] paths = new String[uris.length];
        for (int i = 0; i < uris.length; i++) {
            Uri uri = uris[i];
            if (uri == null) {
                return null;
            }
            if ("file".equals(uri.getScheme())) {
                paths[i] = uri.getPath();
                continue;
            }
            File out = new File(getAgentWebFilePath(context), System.currentTimeMillis() + "_" + i + "_" + displayName(context, uri));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    return null;
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
            } catch (IOException | SecurityException e) {
                return null;
            }
            paths[i] = out.getAbsolutePath();
        }
        return paths;
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                return c.getString(0).replace('/', '_');
            }
        } catch (RuntimeException ignored) {
            // fall back to the last path segment
        }
        String last = uri.getLastPathSegment();
        return last != null ? last.replace('/', '_') : "file";
    }

    /** A Uri another app may read for {@code file}. */
    public static Uri getUriFromFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    public static void runInUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
