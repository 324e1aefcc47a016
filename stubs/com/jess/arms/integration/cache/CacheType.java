// Stand-in for MVPArms' CacheType (com.jess.arms, not served): the kinds of cache a Cache.Factory builds, with their sizes.
package com.jess.arms.integration.cache;

public enum CacheType {
    FRAGMENT(80);

    final int size;

    CacheType(int size) {
        this.size = size;
    }
}
