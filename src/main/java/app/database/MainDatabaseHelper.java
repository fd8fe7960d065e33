/*
 * Keeps one SQLite database for the process: getInstance builds the helper once, getDao lazily
 * creates one ChatMessageDao bound to it, and onCreate runs two SQL statements the first time the
 * database file is created.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.window.layout.d_2;

import app.store.ChatMessageDao;
import database.ChatMessageStore;

public class MainDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = d_2.q("", "");
    public static final int DATABASE_VERSION = 1;
    public static MainDatabaseHelper instance;

    public ChatMessageStore dao;

    public MainDatabaseHelper(Context context) {
        // Passing the application context keeps this long-lived singleton from holding an activity
        // or other short-lived context.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Only the first caller's context is used; later calls return the existing helper and ignore
     * their argument.
     */
    public static synchronized MainDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MainDatabaseHelper(context);
        }
        return instance;
    }

    public ChatMessageDao getDao() {
        if (dao == null) {
            dao = new ChatMessageDao(this);
        }
        // The cast holds because the only assignment here stores a ChatMessageDao in the public
        // field.
        return (ChatMessageDao) dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(d_2.q("", ""));
        db.execSQL(d_2.q("", ""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
