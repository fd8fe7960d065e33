package whatsapp.scan.whatscan.db.dao

import gh.d_2
import oh.g
import oh.h_2
import whatsapp.scan.whatscan.db.entity.WhatsAccount

interface WhatsAccountDao {

    fun insertAccounts(accounts: List<WhatsAccount>): Boolean

    fun clearAccounts(): Boolean

    fun deleteAccount(waId: Int): Boolean

    fun getAccount(waId: Int): WhatsAccount

    fun getAllAccounts(): d_2<List<WhatsAccount>>

    fun getAllAccountsSingle(): d_2<List<WhatsAccount>>

    fun saveAccount(account: WhatsAccount): Boolean

    fun updateLoginStatus(waId: Int, isLogin: Boolean): Boolean

    fun saveAccountSingle(account: WhatsAccount): d_2<Boolean> =
        h_2(g(account)) { saveAccount(it) }

    fun getAccountSingle(accountId: Int): d_2<WhatsAccount> =
        h_2(d_2.g(accountId)) { getAccount(it) }

    fun updateLoginStatusSingle(accountId: Int, isLogin: Boolean): d_2<Boolean> =
        h_2(d_2.g(accountId)) { updateLoginStatus(it, isLogin) }

    fun deleteAccountSingle(accountId: Int): d_2<Boolean> =
        h_2(d_2.g(accountId)) { deleteAccount(it) }

}
