/*
 * Keeps a table of IP addresses together with the time each was last recorded, stored in an SQLite
 * file copied from the app's bundled assets. Building an instance creates the inner helper. The
 * helper works out the databases path and copies the asset file there when a read-only open of it
 * fails. openDatabase must run before the other methods: query and execute do nothing while the
 * database is closed, and clearHistory and recordIp use the handle it sets. Static flags, shared
 * across instances, record whether the file exists and whether setup succeeded.
 */
package app.geoip;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HistoryDatabase {
    /**
     * Set by prepareDatabase. Once it is true, later helpers skip the read-only probe.
     */
    private static boolean databaseExists = false;
    /**
     * Set true in the helper constructor, and set false again if the asset copy fails.
     */
    public static boolean databaseReady = false;
    protected static final String DATE_COLUMN = "date";
    protected static final String ID_COLUMN = "_id";
    protected static final String IP_COLUMN = "ip";
    protected static final String TABLE_NAME = "history";
    static String appPackage = "";
    /**
     * The app's databases directory, with a trailing slash. It is filled in by the helper
     * constructor.
     */
    static String databasePath = "";
    static String DB_NAME = "history.db";
    private final Context context;
    private SQLiteDatabase database;
    private AssetDatabaseHelper helper;
    private boolean opened = false;

    protected HistoryDatabase(Context context) {
        this.context = context;
        this.helper = new AssetDatabaseHelper(context);
    }

    protected void clearHistory() {
        this.database.delete(TABLE_NAME, null, null);
    }

    protected void closeDatabase() {
        if (this.opened) {
            this.helper.close();
        }
        this.opened = false;
    }

    protected HistoryDatabase openDatabase() {
        if (!this.opened) {
            this.database = this.helper.getWritableDatabase();
        }
        this.opened = true;
        execute("PRAGMA synchronous=OFF;");
        return this;
    }

    /**
     * Returns a cursor already moved to its first row. It returns null while the database is
     * closed or when the query throws. The caller owns the cursor and must close it.
     */
    protected Cursor query(String query) {
        Cursor cursor = null;
        if (this.opened) {
            try {
                cursor = this.database.rawQuery(query, null);
                cursor.moveToFirst();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cursor;
    }

    /**
     * SQL errors are swallowed. The result only says whether execSQL ran without throwing, and it
     * is false while the database is closed.
     */
    protected boolean execute(String sql) {
        boolean success = false;
        if (this.opened) {
            try {
                this.database.execSQL(sql);
                success = true;
            } catch (SQLiteException e) {
            }
        }
        return success;
    }

    /**
     * If a row for ip exists, its date is set to the current time in milliseconds; otherwise a row
     * is inserted with that date, so each IP appears once. Returns false only when the check query
     * gives no cursor, for example while the database is closed. The check quotes ip with
     * sqlEscapeString, and the update passes it as a bound argument.
     */
    protected boolean recordIp(String ip) {
        Cursor assetCursor = query("select * from " + TABLE_NAME + " where ip=" + DatabaseUtils.sqlEscapeString(ip));
        if (assetCursor == null) {
            return false;
        }
        if (assetCursor.getCount() > 0) {
            ContentValues values = new ContentValues();
            values.put(DATE_COLUMN, System.currentTimeMillis());
            this.database.update(TABLE_NAME, values, IP_COLUMN + "=?", new String[]{ip});
        } else {
            ContentValues values = new ContentValues();
            values.put(IP_COLUMN, ip);
            values.put(DATE_COLUMN, System.currentTimeMillis());
            this.database.insert(TABLE_NAME, null, values);
        }
        assetCursor.close();
        return true;
    }

    private class AssetDatabaseHelper extends SQLiteOpenHelper {
        private AssetDatabaseHelper(Context context) {
            // Version 1, with empty onCreate and onUpgrade, because the schema comes from the
            // copied asset file rather than from this helper.
            super(context, HistoryDatabase.DB_NAME, null, 1);
            HistoryDatabase.appPackage = context.getPackageName();
            // A files directory of <app dir>/files gives <app dir>/databases/ here.
            HistoryDatabase.databasePath = context.getFilesDir().getParentFile().getPath() + "/databases/";
            HistoryDatabase.databaseReady = true;
            try {
                prepareDatabase();
            } catch (IOException e) {
                HistoryDatabase.databaseReady = false;
                e.printStackTrace();
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * Returns early once the static flag is set. Otherwise it tries a read-only open. A failed
         * open counts as absent.
         */
        private boolean checkDatabaseExists() {
            if (HistoryDatabase.databaseExists) {
                return HistoryDatabase.databaseExists;
            }
            SQLiteDatabase checkDb = null;
            try {
                checkDb = SQLiteDatabase.openDatabase(HistoryDatabase.databasePath + HistoryDatabase.DB_NAME, null,
                        SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            } catch (SQLiteException e) {
            }
            if (checkDb != null) {
                checkDb.close();
            }
            if (checkDb != null) {
                return true;
            }
            return false;
        }

        /**
         * Copies 1024 bytes at a time until read returns -1 at end of stream, overwriting any file
         * at the target path.
         */
        private void copyDatabaseFromAssets() throws IOException {
            InputStream myInput = HistoryDatabase.this.context.getAssets().open(HistoryDatabase.DB_NAME);
            String outFileName = HistoryDatabase.databasePath + HistoryDatabase.DB_NAME;
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            while (true) {
                int length = myInput.read(buffer);
                if (length > 0) {
                    myOutput.write(buffer, 0, length);
                } else {
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                    return;
                }
            }
        }

        private void prepareDatabase() throws IOException {
            boolean exists = checkDatabaseExists();
            HistoryDatabase.databaseExists = exists;
            if (exists) {
                HistoryDatabase.databaseReady = true;
                return;
            }
            // Opening through the helper creates the databases directory and an empty file, so the
            // FileOutputStream in the copy has a directory to write into. The copy then overwrites
            // that file.
            getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                HistoryDatabase.databaseReady = false;
                close();
            }
            // Closes the helper's handle on the file opened before the copy.
            close();
        }
    }
}
