/*
 * Creates and owns one shared SQLite helper whose first creation runs two schema statements and
 * then, on an io thread, fills five account slots and links existing download files to the first
 * one. A user saved earlier in the key-value store moves into slot one, and its old entry is
 * removed. The init block hands the download store to DownloadFileDao before any database is
 * opened. updateAccounts opens the database, so onCreate and this setup run the first time it is
 * called on a fresh install.
 */
package whatsapp.scan.whatscan.db

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import androidx.window.layout.d_2

import app.model.ParcelableRecord

import observe.Observer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.database.ScanDatabaseHelper

import store.DownloadStore

import app.store.DownloadFileDao
import storeimpl.DownloadStoreImpl
import storeimpl.WhatsAccountDaoImpl

import whatsapp.scan.whatscan.bean.WaUserBean
import whatsapp.scan.whatscan.db.dao.WhatsAccountDao
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity
import whatsapp.scan.whatscan.db.entity.WhatsAccount
import whatsapp.scan.whatscan.util.AppLog
import whatsapp.scan.whatscan.util.MmkvStore

/**
 * Takes the context for the helper, and also keeps it for reaching the download-file database
 * during onCreate.
 */
class WhatsAccountDbHelper(private val context: Context) :
    SQLiteOpenHelper(context.applicationContext, d_2.q("", ""), null, DB_VERSION) {

    companion object {
        private const val DB_VERSION = 1

        /**
         * Only the application context is held, because getInstance always passes
         * applicationContext.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: WhatsAccountDbHelper? = null

        /**
         * Checks twice, outside and inside the lock, so threads racing on the first call still get
         * a single helper.
         */
        @JvmStatic
        fun getInstance(context: Context): WhatsAccountDbHelper =
            instance ?: synchronized(this) {
                instance ?: WhatsAccountDbHelper(context.applicationContext).also { instance = it }
            }
    }

    private var accountDaoInstance: WhatsAccountDao? = null
    private var dbReaderInstance: DownloadStore? = null

    /**
     * Built on first read and then reused, and bound to this helper.
     */
    val dbReader: DownloadStore
        get() = dbReaderInstance ?: DownloadStoreImpl(this).also { dbReaderInstance = it }

    init {
        // Runs in the constructor, so DownloadFileDao can reach this store even before
        // updateAccounts opens the database.
        DownloadFileDao.linkStore = dbReader
    }

    /** Opens the database once: on a first start this creates it and moves the old account in (onCreate). */
    fun updateAccounts() {
        writableDatabase
    }

    /**
     * Created on first read and reused after that, backed by this helper.
     */
    val accountDao: WhatsAccountDao
        get() {
            if (accountDaoInstance == null) {
                accountDaoInstance = WhatsAccountDaoImpl(this)
            }
            return accountDaoInstance!!
        }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(d_2.q("", ""))
        db.execSQL(d_2.q("", ""))
        // The seeding work runs on the io scheduler, so onCreate returns before accounts and links
        // are written.
        Observable.just("")
            .map { _ ->
                val store = MmkvStore.instance
                val oldBean = store.getObject(d_2.q("", "")) as WaUserBean?
                AppLog.logInfo(d_2.q("", "") + oldBean + d_2.q("", ""))
                val firstAccount = WhatsAccount.UserAccount.USER_1
                val inserted = accountDao.insertAccounts(
                    listOf(
                        WhatsAccount().apply {
                            setUserAccount(firstAccount)
                            userId = oldBean?.userId
                            // Without an old user, slot one gets a null userId, loggedIn false and
                            // loginTime 0.
                            loggedIn = oldBean != null
                            loginTime = oldBean?.loginTime ?: 0L
                        },
                        WhatsAccount().apply { setUserAccount(WhatsAccount.UserAccount.USER_2) },
                        WhatsAccount().apply { setUserAccount(WhatsAccount.UserAccount.USER_3) },
                        WhatsAccount().apply { setUserAccount(WhatsAccount.UserAccount.USER_4) },
                        WhatsAccount().apply { setUserAccount(WhatsAccount.UserAccount.USER_5) }
                    )
                )

                if (oldBean != null) {
                    // Move the stored single-account user into the first account slot and drop the old entry
                    store.putBoolean(d_2.q("", ""), true)
                    // The user is saved again under a key that ends in the first account's id.
                    store.putObject(d_2.q("", "") + firstAccount.id, oldBean)
                    val legacyKey = d_2.q("", "")
                    store.getMmkv()?.remove(legacyKey)
                }
                AppLog.logInfo(d_2.q("", "") + inserted)

                // Link the existing download files to the first account
                val downloadFileDao = ScanDatabaseHelper.getInstance(context).getDao() as DownloadFileDao
                val db2 = downloadFileDao.getDatabase()
                val downloadFiles = mutableListOf<DownloadFileEntity>()
                var cursor: Cursor? = null
                try {
                    // If the query or a row read fails, the error is logged and the files read up
                    // to that point are still linked.
                    cursor = db2.query(d_2.q("", ""), null, null, null, null, null, d_2.q("", ""))
                    while (cursor.moveToNext()) {
                        val file = downloadFileDao.readEntity(cursor)
                        downloadFiles += file
                    }
                } catch (ex: Exception) {
                    AppLog.logError(ex.message, ex)
                } finally {
                    // The cursor is closed here on both success and failure.
                    cursor?.close()
                }

                val rows = mutableListOf<ParcelableRecord>()
                for (file in downloadFiles) {
                    val record = ParcelableRecord()
                    record.offset = file.id
                    record.type = file.fileSourceFrom
                    // Only files where both extendInt1 and fileSourceFrom are 0 get the first
                    // account's id. A file with fileSourceFrom 2 keeps type 2 and a default index.
                    if (file.extendInt1 == 0 && file.fileSourceFrom == 0) {
                        record.index = WhatsAccount.UserAccount.USER_1.id
                    }
                    rows += record
                }
                AppLog.logVerbose(d_2.q("", "") + rows.size + d_2.q("", "") + rows)
                // The cast needs dbReader to be the DownloadStoreImpl created in its getter.
                val am = this.dbReader as DownloadStoreImpl
                val saved = am.saveRecords(rows)
                AppLog.logInfo(d_2.q("", "") + saved)
                true
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean>() {
                // Gets the true returned at the end of map, on the main thread.
                override fun onNext(tt: Boolean) {
                    AppLog.logInfo(d_2.q("K3VTbDdjWm8HbiIgA2gMdDRBEGMgdSd0FmJ-ZVpwE3JPb1xDBGVYdBcgvrTy5eK3oZXD5sKuaeXXs9GzjebjsImNnCCTrrXm-pAg", "YPiMR66v") + tt)
                }
            })
        // This is logged right after subscribing, before the background work is done.
        AppLog.logInfo(d_2.q("", ""))
    }

    /**
     * Has no steps. With DB_VERSION at 1, no upgrade path is taken.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
