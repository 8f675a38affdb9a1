package lookup;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import c0.g_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import k0.h_2;

import q.i_2;
import q.t_2;

public class LoadPathCache {
    // stored in place of a null path so that a missing path is cached too
    public static final t_2<?, ?, ?> emptyLoadPath = new t_2(Object.class, Object.class, Object.class, Collections.<i_2<?, ?, ?>>singletonList(new i_2(Object.class, Object.class, Object.class, Collections.emptyList(), new g_2(), null)), null);
    /**
     * Holds at most one spare key; getAndSet(null) means concurrent gets never share the same key
     * object.
     */
    public final AtomicReference<h_2> reusableKey = new AtomicReference<>();
    public final ArrayMap<h_2, t_2<?, ?, ?>> cache = new ArrayMap<>();

    @Nullable
    public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        h_2 key = getKey(dataClass, resourceClass, transcodeClass);
        t_2<?, ?, ?> orDefault;
        // ArrayMap is not thread-safe, so every read and write locks the map itself.
        synchronized (this.cache) {
            orDefault = this.cache.get(key);
        }
        // The key goes back only after the lookup, and it is never stored in the map, so refilling
        // it later cannot alter cached entries.
        this.reusableKey.set(key);
        return (t_2) orDefault;
    }

    public final h_2 getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        h_2 key = this.reusableKey.getAndSet(null);
        if (key == null) {
            key = new h_2();
        }
        key.a(dataClass, resourceClass, transcodeClass);
        return key;
    }

    /**
     * True for a cached miss, which differs from an absent entry, where get returns null.
     */
    public boolean isDefaultValue(@Nullable t_2<?, ?, ?> loadPath) {
        return emptyLoadPath.equals(loadPath);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable t_2<?, ?, ?> loadPath) {
        synchronized (this.cache) {
            ArrayMap<h_2, t_2<?, ?, ?>> arrayMap = this.cache;
            // A fresh key per entry, never the reusable one.
            h_2 key = new h_2(dataClass, resourceClass, transcodeClass);
            if (loadPath == null) {
                loadPath = emptyLoadPath;
            }
            arrayMap.put(key, loadPath);
        }
    }
}
