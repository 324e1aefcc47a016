// Stand-in for MVPArms' Cache (com.jess.arms, not served): a bounded in-memory cache built per CacheType.
package com.jess.arms.integration.cache;

import android.util.LruCache;

public interface Cache<K, V> {

    interface Factory {
        <K, V> Cache<K, V> build(CacheType type);
    }

    final class Lru<K, V> extends LruCache<K, V> implements Cache<K, V> {
        Lru(int maxSize) {
            super(maxSize);
        }
    }

    Factory DEFAULT_FACTORY = new Factory() {
        @Override
        public <K, V> Cache<K, V> build(CacheType type) {
            return new Lru<>(type.size);
        }
    };
}
