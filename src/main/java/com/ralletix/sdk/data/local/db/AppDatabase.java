/*
 * Room database base type exposing the IAPCachedInfoDao that AppDbHelper routes every query
 * through.
 */
package com.ralletix.sdk.data.local.db;

import androidx.room.RoomDatabase;

import com.ralletix.sdk.data.local.db.dao.IAPCachedInfoDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract IAPCachedInfoDao IAPCachedInfoDao();

}
