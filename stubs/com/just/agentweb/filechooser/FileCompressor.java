// Stand-in for AgentWeb's file chooser (io.github.justson:agentweb-filechooser), which no served
// repository holds. Written from the app's callers: files picked for a page pass through the
// registered compress engine (the last registered one) before they reach the page.
package com.just.agentweb.filechooser;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public final class FileCompressor {
    private static final FileCompressor INSTANCE = new FileCompressor();
    private final List<FileCompressEngine> engines = new ArrayList<>();

    public interface FileCompressEngine {
        void compressFile(String type, Uri[] uris, ValueCallback<Uri[]> callback);
    }

    private FileCompressor() {
    }

    public static FileCompressor getInstance() {
        return INSTANCE;
    }

    public synchronized void registerFileCompressEngine(FileCompressEngine engine) {
        if (engine != null && !engines.contains(engine)) {
            engines.add(engine);
        }
    }

    public synchronized void unregisterFileCompressEngine(FileCompressEngine engine) {
        engines.remove(engine);
    }

    /** Hands the picked files to the engine, or straight to the callback when there is none. */
    public void fileCompress(String type, Uri[] uris, ValueCallback<Uri[]> callback) {
        FileCompressEngine engine;
        synchronized (this) {
            engine = engines.isEmpty() ? null : engines.get(engines.size() - 1);
        }
        if (engine == null) {
            callback.onReceiveValue(uris);
        } else {
            engine.compressFile(type, uris, callback);
        }
    }
}
