package util;

import com.google.gson.Gson;

/**
 * The SDK's one Gson. Its callers reach it under four names.
 */
public class GsonUtils2 {
    private static final Gson GSON = createGson();

    public static Gson createGson() {
        return new Gson();
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson get() {
        return GSON;
    }

    public static Gson gson() {
        return GSON;
    }
}
