/*
 * Adapts IAPCachedInfoDao to the Observable-based DbHelper contract, so every cached-record
 * operation reaches callers as an Observable. Reads convert the DAO's Singles with toObservable,
 * while writes are wrapped in fromCallable so the synchronous DAO call runs only on subscription,
 * on the subscribing thread, with its exceptions delivered as onError.
 */
package com.ralletix.sdk.data.local.db;

import com.ralletix.sdk.data.model.db.IAPCachedInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class AppDbHelper implements DbHelper {

    private final AppDatabase mAppDatabase;

    public AppDbHelper(AppDatabase appDatabase) {
        mAppDatabase = appDatabase;
    }

    @Override
    public Observable<IAPCachedInfo> getIAPCachedInfoId(final Long iapCachedId) {
        // A missing id makes the DAO's Single fail with EmptyResultSetException, which arrives
        // here as onError rather than an empty stream.
        return mAppDatabase.IAPCachedInfoDao().getIAPCachedInfoId(iapCachedId).toObservable();
    }

    @Override
    public Observable<Long> saveIAPCachedInfo(IAPCachedInfo iapCachedInfo) {
        // The timestamp is taken when this method is called, not when the insert runs, and it is
        // written into the caller's object; clearOldIAPCachedInfo later deletes rows by this
        // value.
        if (iapCachedInfo.getCreatedAt() == null)
            iapCachedInfo.setCreatedAt(new Date());
        return Observable.fromCallable(() -> mAppDatabase.IAPCachedInfoDao().insert(iapCachedInfo));
    }

    @Override
    public Observable<List<IAPCachedInfo>> getIAPCachedInfoPurchasedSuccess() {
        return mAppDatabase.IAPCachedInfoDao().getIAPCachedInfoPurchasedSuccess().toObservable();
    }

    @Override
    public Observable<Boolean> deleteIAPCachedInfo(IAPCachedInfo iapCachedInfo) {
        return Observable.fromCallable(() -> {
            mAppDatabase.IAPCachedInfoDao().delete(iapCachedInfo);
            // Failures arrive as onError, so true is the only value ever emitted.
            return true;
        });
    }

    @Override
    public Observable<Boolean> clearOldIAPCachedInfo() {
        return Observable.fromCallable(() -> {
            mAppDatabase.IAPCachedInfoDao().clearOldIAPCachedInfo();
            return true;
        });
    }

}
