/*
 * Caches load paths keyed by the data, resource and transcode class triple, and remembers failed
 * lookups by storing a sentinel in place of null. A caller uses get, then isDefaultValue to tell a
 * cached miss from an uncached one, then put after building a path. Lookups reuse a spare key,
 * while stores allocate a fresh key because the map keeps it.
 */
package lookup;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

public class LoadPathCache {
    // stored in place of a null path so that a missing path is cached too
    public static final LoadPath<?, ?, ?> emptyLoadPath = new LoadPath(Object.class, Object.class, Object.class, Collections.<DecodePath<?, ?, ?>>singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    /**
     * Holds at most one spare key. getAndSet(null) hands it to a single caller, so concurrent
     * lookups never fill the same key object; a second caller simply allocates its own.
     */
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();

    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        LoadPath<?, ?, ?> orDefault;
        synchronized (this.cache) {
            orDefault = this.cache.get(key);
        }
        // The key returns to the pool only after the lookup, since a map keeps no reference to a
        // key used for get.
        this.reusableKey.set(key);
        return (LoadPath) orDefault;
    }

    public final MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        MultiClassKey key = this.reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isDefaultValue(@Nullable LoadPath<?, ?, ?> loadPath) {
        return emptyLoadPath.equals(loadPath);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> loadPath) {
        synchronized (this.cache) {
            ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> arrayMap = this.cache;
            MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            if (loadPath == null) {
                loadPath = emptyLoadPath;
            }
            arrayMap.put(key, loadPath);
        }
    }
}
