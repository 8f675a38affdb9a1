package app.util;

import com.google.gson.Gson;

/**
 * The one shared Gson instance; callers reach it as getGson(), get() or gson().
 */
public final class GsonHolder {
    private static final Gson GSON = new Gson();

    private GsonHolder() {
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
