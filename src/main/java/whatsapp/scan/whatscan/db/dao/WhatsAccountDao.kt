/*
 * Declares the storage operations for WhatsApp accounts. The blocking calls return plain values,
 * and default wrappers lift each one into an RxJava Observable so callers can subscribe instead of
 * calling directly.
 */
package whatsapp.scan.whatscan.db.dao

import io.reactivex.Observable
import whatsapp.scan.whatscan.db.entity.WhatsAccount

interface WhatsAccountDao {

    fun insertAccounts(accounts: List<WhatsAccount>): Boolean

    fun clearAccounts(): Boolean

    fun deleteAccount(waId: Int): Boolean

    fun getAccount(waId: Int): WhatsAccount

    fun getAllAccounts(): Observable<List<WhatsAccount>>

    fun getAllAccountsSingle(): Observable<List<WhatsAccount>>

    fun saveAccount(account: WhatsAccount): Boolean

    fun updateLoginStatus(waId: Int, isLogin: Boolean): Boolean

    /**
     * The argument is held by Observable.just, and map calls the blocking method once per
     * subscription. Each of these wrappers emits one value even though its name ends in Single.
     */
    fun saveAccountSingle(account: WhatsAccount): Observable<Boolean> =
        Observable.just(account).map { saveAccount(it) }

    fun getAccountSingle(accountId: Int): Observable<WhatsAccount> =
        Observable.just(accountId).map { getAccount(it) }

    fun updateLoginStatusSingle(accountId: Int, isLogin: Boolean): Observable<Boolean> =
        Observable.just(accountId).map { updateLoginStatus(it, isLogin) }

    fun deleteAccountSingle(accountId: Int): Observable<Boolean> =
        Observable.just(accountId).map { deleteAccount(it) }

}
