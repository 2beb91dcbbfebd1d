/*
 * Reactive contract for storing, looking up, listing and deleting IAPCachedInfo records, where
 * every result reaches callers by subscribing to an Observable.
 */
package com.ralletix.sdk.data.local.db;

import com.ralletix.sdk.data.model.db.IAPCachedInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface DbHelper {

    Observable<IAPCachedInfo> getIAPCachedInfoId(final Long cachedId);

    Observable<Long> saveIAPCachedInfo(final IAPCachedInfo iapCachedInfo);

    Observable<List<IAPCachedInfo>> getIAPCachedInfoPurchasedSuccess();

    Observable<Boolean> deleteIAPCachedInfo(final IAPCachedInfo iapCachedInfo);

    /**
     * In AppDbHelper this deletes every row whose created_at is at or before three days ago.
     */
    Observable<Boolean> clearOldIAPCachedInfo();

}
