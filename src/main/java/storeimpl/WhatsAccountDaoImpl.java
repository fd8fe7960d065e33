/*
 * Keeps account rows in one table, keyed by slot id, and maps them to and from WhatsAccount
 * through toValues and read. Reads go through getAccount, which falls back to a fresh slot object
 * when no row exists. readAll calls getAccount once per UserAccount value, so its list has one
 * entry for each slot in enum order, and the Observable methods defer that work until
 * subscription. Each write opens the writable database on its call. Each write method logs any
 * exception and returns false.
 */
package storeimpl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import whatsapp.scan.whatscan.db.dao.WhatsAccountDao;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.util.AppLog;

/**
 * The five account slots in WhatsAccountDbHelper's account table. A slot counts as in use
 * ({@link WhatsAccount#selected}) when it is the first one or has logged in.
 */
public class WhatsAccountDaoImpl implements WhatsAccountDao {
    public static final String TABLE = "whats_account";
    public static final String COLUMN_ID = "user_account_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_LOGGED_IN = "logged_in";
    public static final String COLUMN_LOGIN_TIME = "login_time";

    public final SQLiteOpenHelper helper;

    public WhatsAccountDaoImpl(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * No handle is cached here. Each call asks the helper, which hands back its already-open
     * database after the first time.
     */
    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    private static ContentValues toValues(WhatsAccount account) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, account.userAccount.getId());
        values.put(COLUMN_NAME, account.name);
        values.put(COLUMN_USER_ID, account.userId);
        // SQLite has no boolean, so loggedIn is stored as 1 or 0, and read() maps any nonzero
        // value back to true.
        values.put(COLUMN_LOGGED_IN, account.loggedIn ? 1 : 0);
        values.put(COLUMN_LOGIN_TIME, account.loginTime);
        return values;
    }

    private static WhatsAccount read(Cursor cursor) {
        WhatsAccount account = new WhatsAccount();
        account.setUserAccount(WhatsAccount.UserAccount.fromId(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID))));
        account.name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME));
        account.userId = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_USER_ID));
        account.loggedIn = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_LOGGED_IN)) != 0;
        account.loginTime = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_LOGIN_TIME));
        // selected is derived, not stored. USER_1 always counts as in use, and any other slot only
        // while it is logged in; a USER_3 row with logged_in 0 reads back with selected false.
        account.selected = account.userAccount == WhatsAccount.UserAccount.USER_1 || account.loggedIn;
        return account;
    }

    @Override
    public boolean insertAccounts(List<WhatsAccount> accounts) {
        try {
            SQLiteDatabase db = db();
            db.beginTransaction();
            try {
                for (WhatsAccount account : accounts) {
                    // CONFLICT_IGNORE returns -1 when the slot's row already exists, and the
                    // follow-up lookup turns that case into success. Only an insert that failed
                    // with no row present aborts the batch and rolls it back. Existing rows are
                    // kept, not overwritten.
                    if (db.insertWithOnConflict(TABLE, null, toValues(account), SQLiteDatabase.CONFLICT_IGNORE) == -1
                            && getAccountOrNull(account.userAccount.getId()) == null) {
                        return false;
                    }
                }
                db.setTransactionSuccessful();
                return true;
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public boolean clearAccounts() {
        try {
            // Deletes every row and returns true even when the table was already empty.
            db().delete(TABLE, null, null);
            return true;
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public boolean deleteAccount(int waId) {
        try {
            // True only when a row with this slot id was actually removed.
            return db().delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(waId)}) > 0;
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        }
    }

    private WhatsAccount getAccountOrNull(int waId) {
        // The cursor is closed by try-with-resources. Query errors propagate to the caller, where
        // getAccount and insertAccounts catch them.
        try (Cursor cursor = db().query(TABLE, null, COLUMN_ID + " = ?", new String[]{String.valueOf(waId)},
                null, null, null)) {
            return cursor.moveToNext() ? read(cursor) : null;
        }
    }

    /** The stored slot, or a fresh one of that id when it is not stored (or cannot be read). */
    @Override
    public WhatsAccount getAccount(int waId) {
        WhatsAccount account = null;
        try {
            account = getAccountOrNull(waId);
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        }
        // This covers both a missing row and a failed read. The new slot keeps the fields new
        // WhatsAccount gives it, and is selected only for USER_1, which matches read()'s rule for
        // a logged-out row.
        if (account == null) {
            account = new WhatsAccount();
            account.setUserAccount(WhatsAccount.UserAccount.fromId(waId));
            account.selected = account.userAccount == WhatsAccount.UserAccount.USER_1;
        }
        return account;
    }

    /** The five slots in order, stored values where there are any. */
    public List<WhatsAccount> readAll() {
        List<WhatsAccount> list = new ArrayList<>();
        for (WhatsAccount.UserAccount slot : WhatsAccount.UserAccount.values()) {
            list.add(getAccount(slot.getId()));
        }
        return list;
    }

    @Override
    public Observable<List<WhatsAccount>> getAllAccounts() {
        // fromCallable runs readAll only when subscribed to, on the subscriber's thread or
        // scheduler.
        return Observable.fromCallable(this::readAll);
    }

    @Override
    public Observable<List<WhatsAccount>> getAllAccountsSingle() {
        return getAllAccounts();
    }

    @Override
    public boolean saveAccount(WhatsAccount account) {
        try {
            // CONFLICT_REPLACE overwrites any row with the same slot id, so this call both inserts
            // and updates.
            return db().insertWithOnConflict(TABLE, null, toValues(account), SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public boolean updateLoginStatus(int waId, boolean isLogin) {
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_LOGGED_IN, isLogin ? 1 : 0);
            // The login time is refreshed only on login; a logout keeps the last login time.
            if (isLogin) {
                values.put(COLUMN_LOGIN_TIME, System.currentTimeMillis());
            }
            // Returns false when no row with this id exists, so a slot has to be saved before its
            // status can change.
            return db().update(TABLE, values, COLUMN_ID + " = ?", new String[]{String.valueOf(waId)}) > 0;
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        }
    }
}
