/*
 * Implements IAPCachedInfoDao against the iap_cached_infos table through a RoomDatabase. Writes
 * (insert, delete and clearing old rows) run synchronously on the calling thread, each in its own
 * transaction, using adapters and a shared statement built once in the constructor. Reads return
 * RxJava Singles whose callables run the SQL only when subscribed, then map each cursor row column
 * by column into an IAPCachedInfo, converting created_at through DateConverter. AppDbHelper wraps
 * the writes in Observable.fromCallable and turns the reads into Observables.
 */
package com.ralletix.sdk.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralletix.sdk.data.model.db.IAPCachedInfo;
import com.ralletix.sdk.utils.DateConverter;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IAPCachedInfoDao_Impl implements IAPCachedInfoDao {
  // Owns the connection and transactions; every adapter and statement below is bound to this same
  // database.
  private final RoomDatabase __db;

  // Compiles the insert SQL and binds an entity into it, so insert only supplies the object.
  private final EntityInsertionAdapter<IAPCachedInfo> __insertionAdapterOfIAPCachedInfo;

  // Deletes rows by primary key only, so the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<IAPCachedInfo> __deletionAdapterOfIAPCachedInfo;

  // Shares one compiled DELETE between calls; it must be acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfClearOldIAPCachedInfo;

  public IAPCachedInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameters are bound in the exact column order of the INSERT below, from 1 for id to 8 for
    // created_at; adding a column means changing both the SQL and this order.
    this.__insertionAdapterOfIAPCachedInfo = new EntityInsertionAdapter<IAPCachedInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `iap_cached_infos` (`id`,`status`,`receipt_data`,`server_id`,`character_id`,`partner_token`,`item_id`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IAPCachedInfo value) {
        // A null id is bound as NULL so the database can assign the key; insertAndReturnId then
        // reports the row id it chose.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // Status is a primitive int, so unlike the other columns it is never bound as NULL.
        stmt.bindLong(2, value.getStatus());
        if (value.getReceipt_data() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReceipt_data());
        }
        if (value.getServer_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServer_id());
        }
        if (value.getCharacter_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCharacter_id());
        }
        if (value.getPartner_token() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPartner_token());
        }
        if (value.getItem_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItem_id());
        }
        // created_at is stored as the Long from DateConverter; a null Date becomes a NULL column.
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfIAPCachedInfo = new EntityDeletionOrUpdateAdapter<IAPCachedInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so an entity loaded earlier and later edited still deletes the
        // stored row.
        return "DELETE FROM `iap_cached_infos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IAPCachedInfo value) {
        // With a NULL id, "id = NULL" matches no row in SQL, so deleting an unsaved entity removes
        // nothing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__preparedStmtOfClearOldIAPCachedInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // strftime('%s', ...) gives Unix seconds for now minus three days, and multiplying by 1000
        // puts the cutoff in milliseconds. Example: at Unix second 1,000,000 the cutoff is 1000 ×
        // (1,000,000 − 259,200) = 740,800,000, so rows with created_at at or below that value are
        // deleted, and rows with NULL created_at are kept because the comparison is not true for
        // them.
        final String _query = "DELETE FROM iap_cached_infos WHERE created_at <= 1000 * strftime('%s', datetime('now', '-3 day'))";
        return _query;
      }
    };
  }

  @Override
  public long insert(final IAPCachedInfo iap_cached_info) {
    // Checks that the call is not made from inside a suspending Room transaction before opening a
    // blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row, which AppDbHelper emits to its
      // subscriber.
      long _result = __insertionAdapterOfIAPCachedInfo.insertAndReturnId(iap_cached_info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If anything threw before setTransactionSuccessful, ending the transaction rolls it back,
      // so a failed insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final IAPCachedInfo iap_cached_infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE bound with this entity's id; the count of removed rows is discarded.
      __deletionAdapterOfIAPCachedInfo.handle(iap_cached_infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearOldIAPCachedInfo() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and returned in the finally
    // block, so a failing delete still hands it back for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOldIAPCachedInfo.acquire();
    __db.beginTransaction();
    try {
      // Clears every matching row in one statement; the number deleted is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearOldIAPCachedInfo.release(_stmt);
    }
  }

  // Builds and binds the query immediately, but nothing reads the database until the returned
  // Single is subscribed.
  @Override
  public Single<IAPCachedInfo> getIAPCachedInfoId(final Long iap_cached_info) {
    // LIMIT 1 stops at the first match; since id is the key used by insert and delete, at most one
    // row is expected.
    final String _sql = "SELECT * FROM iap_cached_infos WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "id = NULL" never matches, so the Single fails with
    // EmptyResultSetException.
    if (iap_cached_info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, iap_cached_info);
    }
    // Each subscription calls this callable afresh, reusing the same bound statement, so the
    // Single can be subscribed more than once.
    return RxRoom.createSingle(new Callable<IAPCachedInfo>() {
      @Override
      public IAPCachedInfo call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the table's column order does not matter; a missing
          // column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_data");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "character_id");
          final int _cursorIndexOfPartnerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_token");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final IAPCachedInfo _result;
          // Only the first row is mapped; with no row the result stays null and is turned into an
          // error below.
          if(_cursor.moveToFirst()) {
            _result = new IAPCachedInfo();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpReceipt_data;
            if (_cursor.isNull(_cursorIndexOfReceiptData)) {
              _tmpReceipt_data = null;
            } else {
              _tmpReceipt_data = _cursor.getString(_cursorIndexOfReceiptData);
            }
            _result.setReceipt_data(_tmpReceipt_data);
            final String _tmpServer_id;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServer_id = null;
            } else {
              _tmpServer_id = _cursor.getString(_cursorIndexOfServerId);
            }
            _result.setServer_id(_tmpServer_id);
            final String _tmpCharacter_id;
            if (_cursor.isNull(_cursorIndexOfCharacterId)) {
              _tmpCharacter_id = null;
            } else {
              _tmpCharacter_id = _cursor.getString(_cursorIndexOfCharacterId);
            }
            _result.setCharacter_id(_tmpCharacter_id);
            final String _tmpPartner_token;
            if (_cursor.isNull(_cursorIndexOfPartnerToken)) {
              _tmpPartner_token = null;
            } else {
              _tmpPartner_token = _cursor.getString(_cursorIndexOfPartnerToken);
            }
            _result.setPartner_token(_tmpPartner_token);
            final String _tmpItem_id;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItem_id = null;
            } else {
              _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
            }
            _result.setItem_id(_tmpItem_id);
            final Date _tmpCreated_at;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreated_at = DateConverter.toDate(_tmp);
            _result.setCreatedAt(_tmpCreated_at);
          } else {
            _result = null;
          }
          // An empty result is signalled as an error rather than a null value, because a Single
          // cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping a column throws.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because every
      // later subscription still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<IAPCachedInfo>> getIAPCachedInfoPurchasedSuccess() {
    // Selects only rows whose status is 1; no arguments are bound, hence the zero passed to
    // acquire.
    final String _sql = "SELECT * FROM iap_cached_infos WHERE status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<IAPCachedInfo>>() {
      @Override
      public List<IAPCachedInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReceiptData = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_data");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "character_id");
          final int _cursorIndexOfPartnerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_token");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Presizing with the row count avoids regrowing the list; with no matching rows the
          // Single emits an empty list, not an error.
          final List<IAPCachedInfo> _result = new ArrayList<IAPCachedInfo>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is mapped exactly once, in the
          // order the database returns them.
          while(_cursor.moveToNext()) {
            final IAPCachedInfo _item;
            _item = new IAPCachedInfo();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpReceipt_data;
            if (_cursor.isNull(_cursorIndexOfReceiptData)) {
              _tmpReceipt_data = null;
            } else {
              _tmpReceipt_data = _cursor.getString(_cursorIndexOfReceiptData);
            }
            _item.setReceipt_data(_tmpReceipt_data);
            final String _tmpServer_id;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServer_id = null;
            } else {
              _tmpServer_id = _cursor.getString(_cursorIndexOfServerId);
            }
            _item.setServer_id(_tmpServer_id);
            final String _tmpCharacter_id;
            if (_cursor.isNull(_cursorIndexOfCharacterId)) {
              _tmpCharacter_id = null;
            } else {
              _tmpCharacter_id = _cursor.getString(_cursorIndexOfCharacterId);
            }
            _item.setCharacter_id(_tmpCharacter_id);
            final String _tmpPartner_token;
            if (_cursor.isNull(_cursorIndexOfPartnerToken)) {
              _tmpPartner_token = null;
            } else {
              _tmpPartner_token = _cursor.getString(_cursorIndexOfPartnerToken);
            }
            _item.setPartner_token(_tmpPartner_token);
            final String _tmpItem_id;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItem_id = null;
            } else {
              _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
            }
            _item.setItem_id(_tmpItem_id);
            final Date _tmpCreated_at;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreated_at = DateConverter.toDate(_tmp);
            _item.setCreatedAt(_tmpCreated_at);
            // Each row becomes a new IAPCachedInfo, so callers can change the items without
            // affecting each other.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because DateConverter is called statically, so no type converter
  // instance has to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
