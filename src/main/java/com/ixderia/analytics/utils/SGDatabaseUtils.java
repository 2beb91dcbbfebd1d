/*
 * Keeps analytics records in a local SQLite file with two tables of the same shape, install and
 * event. Each row holds an auto-incremented _id and a BLOB value that is read back as JSON. One
 * shared instance holds a single database handle, and open() and close() keep a counter so the
 * file is closed only when the last open() has been matched. The generic read and write methods
 * are synchronized, check that open() has succeeded, and print failures rather than throw them.
 * The table-specific methods just pass a fixed table name to the generic insert, delete and query
 * methods.
 */
package com.ixderia.analytics.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.cynevel.sdk.utils.SGDebug;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * android数据库操作助手类
 */
public class SGDatabaseUtils {

    private static final String TAG = "SoulGameDB>>>";

    // 数据库名称与版本号
    private static final String DB_NAME = "IxdeRia.db";

    /**
     * Set once by getInstance and never cleared, so later calls ignore the Context they pass in.
     */
    private static SGDatabaseUtils mInstance = null;

    private static final int VERSION = 1;

    // install
    public static final String TABLE_INSTALL = "intall";

    // event
    public static final String TABLE_EVENT = "event";

    private SGDatabaseUtils() {
    }

    /**
     * 创建数据库
     */
    private DBHelper mDBHelper = null;

    /**
     * The one handle every query uses; open() sets it, and close() closes it only when openCounter
     * reaches zero.
     */
    private SQLiteDatabase mSQLiteDatabase = null;

    /**
     * Counts open() calls not yet matched by close(); a failed open is taken back out of the
     * count.
     */
    private AtomicInteger openCounter;

    private SGDatabaseUtils(Context context) {
        this.mDBHelper = new DBHelper(context);
        this.openCounter = new AtomicInteger();
    }

    /**
     * Lazy singleton; synchronized, so threads calling this at once share one instance.
     */
    public static synchronized SGDatabaseUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SGDatabaseUtils(context);
        }
        return mInstance;
    }

    /**
     * Every call counts, so the file stays open until each open() has had its close(), also when
     * threads overlap.
     */
    public synchronized void open() {
        // Example: the first open() raises the count to 1 and opens the file; a second raises it
        // to 2 and returns early. If the handle is null or closed, the file is opened again even
        // when the count is above 1.
        if (openCounter.incrementAndGet() > 1 && mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
            return ;
        }
        // Opening new database; if opening throws, the handle stays null, this call is not
        // counted, and the next open() tries again.
        try {
            // getReadableDatabase returns a writable database when it can and a read-only one
            // otherwise, which is why the write methods test isReadOnly. On a fresh install the
            // first call runs DBHelper.onCreate.
            this.mSQLiteDatabase = this.mDBHelper.getReadableDatabase();
        } catch (Exception e) {
            openCounter.decrementAndGet();
            e.printStackTrace();
        }
    }

    public synchronized void insert(String tableName, ContentValues values) {
        // Without a prior successful open() the call is only logged; nothing is written and the
        // caller is not told.
        if (mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
            SGDebug.print_e(TAG + "Did you call method 'open' before you call this method?");
            return ;
        }
        // 插入之前数据库必须处于打开的状态
        if (mSQLiteDatabase.isReadOnly()) {
            // 判断如果数据库是以只读的方式打开的，那么不去执行插入操作
            SGDebug.print_e(TAG + "Your memory is not enough!");
            return;
        }
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that value is
        // discarded here; exceptions are only printed.
        try {
            // 执行插入语句
            mSQLiteDatabase.insert(tableName, null, values);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * strWhere and strArgs go straight to SQLiteDatabase.delete, where a null strWhere removes
     * every row of the table.
     */
    public synchronized void delete(String tableName, String strWhere, String[] strArgs) {
        if (mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
            SGDebug.print_e(TAG + "Did you call method 'open' before you call this method?");
            return ;
        }
        // 删除之前数据库必须处于打开的状态
        if (mSQLiteDatabase.isReadOnly()) {
            // 判断如果数据库是以只读的方式打开的，那么不去执行删除操作
            SGDebug.print_e(TAG + "Your memory is not enough!");
            return;
        }
        try {
            // 执行删除语句, 删除完成之后会返回删除了多少行记录
            int rows = mSQLiteDatabase.delete(tableName, strWhere, strArgs);
            // The deleted row count is only logged, so callers cannot tell whether a matching row
            // existed.
            SGDebug.v(this, "delete row:" + rows);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回对应表前N条数据
     * @param tableName  表名
     * @param maxNum     返回条数
     * @return 返回对应表前N条数据
     */
    public synchronized QueryData queryDataWithLimit(String tableName, int maxNum) {
        // Returns null when the database isn't open, while an empty table yields a QueryData with
        // an empty idList and jsonStr "[]".
        if (mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
            SGDebug.print_e(TAG + "Did you call method 'open' before you call this method?");
            return null;
        }
        QueryData queryData = null;
        try {
            // The limit is bound as a parameter, but no ORDER BY is given, so SQLite decides which
            // N rows come back.
            String sql = "SELECT * FROM " + tableName + " limit ?";
            // 执行查询, 返回一个游标
            Cursor cursor = mSQLiteDatabase.rawQuery(sql, new String[]{String.valueOf(maxNum)});
            if (cursor != null) {
                List<String> idList = new ArrayList<>();
                // 轮询游标数据
                JSONArray array = new JSONArray();
                try {
                    while (cursor.moveToNext()) {
                        // getColumnIndex relies on the _id and value columns that
                        // DBHelper.onCreate defines for both tables.
                        int id = cursor.getInt(cursor.getColumnIndex("_id"));
                        byte[] objValue = cursor.getBlob(cursor.getColumnIndex("value"));
                        // idList and array are filled in step, so entry i of idList is the _id of
                        // element i in jsonStr. With maxNum 50 and 3 stored rows, both hold 3
                        // entries.
                        idList.add(String.valueOf(id));
                        // A null or unparsable blob gives a null JSONObject, which is still
                        // appended so the two lists keep the same length.
                        array.put(byteArrayToJsonObj(objValue));
                    }
                } finally {
                    // 关闭并释放游标
                    cursor.close();
                }
                String jsonStr = array.toString();
                queryData = new QueryData(idList, jsonStr);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return queryData;
    }

    /**
     * Pairs the row ids of one query with their values as a JSON array string, giving the caller
     * the ids that deleteFromInstallById or deleteFromEventById need for those same rows.
     */
    public class QueryData {
        public List<String> idList;
        public String jsonStr;

        public QueryData() {

        }

        public QueryData(List<String> idList, String jsonStr) {
            this.idList = idList;
            this.jsonStr = jsonStr;
        }

    }

    /**
     * 返回对应表数据总数
     * @param tableName  表名
     * @return 返回对应表数据总数
     */
    public synchronized long queryDataCount(String tableName) {
        // 0 is returned both when the database isn't open and when the count query fails, so 0
        // does not prove the table is empty.
        if (mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
            SGDebug.print_e(TAG + "Did you call method 'open' before you call this method?");
            return 0;
        }
        long count = 0;
        try {
            String sql = "SELECT COUNT(*) FROM " + tableName;
            // compileStatement with simpleQueryForLong reads the single cell that COUNT(*)
            // returns.
            SQLiteStatement statement = mSQLiteDatabase.compileStatement(sql);
            count = statement.simpleQueryForLong();
            statement.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 更新数据
     */
    public synchronized void update(String tableName, ContentValues values, String strWhere, String[] strArgs) {
        if (mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
            SGDebug.print_e(TAG + "Did you call method 'open' before you call this method?");
            return ;
        }
        // 更新之前数据库必须处于打开的状态
        if (mSQLiteDatabase.isReadOnly()) {
            // 判断如果数据库是以只读的方式打开的，那么不去执行更新操作
            SGDebug.print_e(TAG + "Your memory is not enough!");
            return;
        }
        // As with delete, a null strWhere applies the new values to every row of the table.
        try {
            // 执行更新语句, 更新完成之后会返回更新了多少行记录
            int rows = mSQLiteDatabase.update(tableName, values, strWhere, strArgs);
            // The changed row count is only logged; callers get no result.
            SGDebug.d(this, "update row:" + rows);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row count of the event table, where 0 has the same ambiguous meaning as in queryDataCount.
     */
    public synchronized long queryDataCountFromEvent() {
        return queryDataCount(TABLE_EVENT);
    }

    /**
     * Keys in values must match the what, value and priority columns that DBHelper creates;
     * otherwise the insert fails and is only logged.
     */
    public void insertToInstall(ContentValues values) {
        insert(TABLE_INSTALL, values);
    }

    public void insertToEvent(ContentValues values) {
        insert(TABLE_EVENT, values);
    }

    /**
     * Removes at most one row, since _id is the primary key.
     */
    public void deleteFromInstallById(String id) {
        delete(TABLE_INSTALL, "_id=?", new String[]{id});
    }

    public void deleteFromEventById(String id) {
        delete(TABLE_EVENT, "_id=?", new String[]{id});
    }

    /**
     * Same as queryDataWithLimit on the install table, including a null result when the database
     * isn't open.
     */
    public QueryData queryDataFromInstallWithLimit(int maxNum) {
        return queryDataWithLimit(TABLE_INSTALL, maxNum);
    }

    public QueryData queryDataFromEventWithLimit(int maxNum) {
        return queryDataWithLimit(TABLE_EVENT, maxNum);
    }

    /**
     * Called on a closed or never-opened handle, it only warns and leaves the counter unchanged.
     */
    public synchronized void close(){
        if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
            SGDebug.print_w(TAG + "Database was closed!");
            return ;
        }
        // Example: after two open() calls, the first close() brings the count to 1 and keeps the
        // file open; the second brings it to 0 and closes it.
        if (openCounter.decrementAndGet() == 0) {
            // Closing database
            try {
                mSQLiteDatabase.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes a stored blob as text in the platform default charset and parses it as one JSON
     * object. Returns null for a null blob or for text that isn't a JSON object.
     */
    private JSONObject byteArrayToJsonObj(byte[] byteValue) {
        JSONObject jsonObject = null;
        if (byteValue != null) {
            try {
                ByteArrayInputStream is = new ByteArrayInputStream(byteValue);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8192);
                String line;
                StringBuffer text = new StringBuffer();
                // Lines are joined without their line breaks, which JSON whitespace doesn't need.
                while ((line =reader.readLine()) != null){
                    text.append(line);
                }
                jsonObject = new JSONObject(text.toString());
            }catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Opens IxdeRia.db at VERSION 1; onCreate builds both tables the first time the file is
     * created.
     */
    private class DBHelper extends SQLiteOpenHelper {

        public DBHelper(Context context) {
            super(context, DB_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Both tables share one schema so queryDataWithLimit can read either the same way, and
            // IF NOT EXISTS makes a rerun harmless.
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ TABLE_INSTALL + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "what char, " +
                    "value BLOB, " +
                    "priority INTEGER" +
                    ");");

            db.execSQL("CREATE TABLE IF NOT EXISTS "+ TABLE_EVENT + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "what char, " +
                    "value BLOB, " +
                    "priority INTEGER" +
                    ");");
        }

        /**
         * Does nothing, so raising VERSION leaves the existing tables as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

}
