/*
 * Declares RxCache providers for the gift list and the seal list. Each method wraps an upstream
 * network Observable and caches its response for one hour under the given DynamicKey. The
 * EvictProvider lets a caller drop the cached entry and fetch again. Results come back wrapped in
 * Reply, which also reports whether the data came from cache or the network.
 */
package com.lansator.needou.message.mvp.model.netapi;

import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.model.gift.SealItem;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface MessageCache {

    @LifeCache(duration = 1, timeUnit = TimeUnit.HOURS)
    Observable<Reply<ResponseWrapBean<List<GiftItem>>>> giftList(Observable<ResponseWrapBean<List<GiftItem>>> oRequestWrapBean, DynamicKey dynamicKey, EvictProvider evictProvider);

    @LifeCache(duration = 1, timeUnit = TimeUnit.HOURS)
    Observable<Reply<ResponseWrapBean<List<SealItem>>>> sealList(Observable<ResponseWrapBean<List<SealItem>>> oRequestWrapBean, DynamicKey dynamicKey, EvictProvider evictProvider);
}
