package com.ralletix.sdk.data.local.db.dao;

import com.ralletix.sdk.data.model.db.IAPCachedInfo;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Data access for iap_cached_infos. Implemented by IAPCachedInfoDao_Impl.
 */
public interface IAPCachedInfoDao {

    /**
     * Errors with EmptyResultSetException when no row has this id.
     */
    Single<IAPCachedInfo> getIAPCachedInfoId(final Long id);

    /**
     * Returns the row id; an entry with an existing id replaces that row.
     */
    long insert(final IAPCachedInfo iap_cached_info);

    Single<List<IAPCachedInfo>> getIAPCachedInfoPurchasedSuccess();

    void delete(final IAPCachedInfo iap_cached_info);

    // Removes cached entries created three or more days ago.
    void clearOldIAPCachedInfo();
}
