package whatsapp.scan.whatscan.db.entity

/** One of the five web-client account slots, as stored in WhatsAccountDbHelper's account table. */
class WhatsAccount {

    @JvmField var userAccount: UserAccount = UserAccount.USER_1
    @JvmField var name: String? = null
    @JvmField var userId: String? = null
    @JvmField var loggedIn: Boolean = false
    @JvmField var loginTime: Long = 0L

    /** Set on the account that is the current one when the list is read. */
    @JvmField var selected: Boolean = false

    fun setUserAccount(account: UserAccount) {
        userAccount = account
    }

    override fun equals(other: Any?): Boolean =
        other is WhatsAccount && other.userAccount == userAccount && other.name == name &&
            other.userId == userId && other.loggedIn == loggedIn && other.loginTime == loginTime &&
            other.selected == selected

    override fun hashCode(): Int = userAccount.id

    override fun toString(): String = "WhatsAccount(${userAccount.id}, $name, $loggedIn, $selected)"

    enum class UserAccount(val id: Int) {
        USER_1(1), USER_2(2), USER_3(3), USER_4(4), USER_5(5);

        companion object {
            /** The slot with that id; slot 1 for an unknown id. */
            @JvmStatic
            fun fromId(id: Int): UserAccount = values().firstOrNull { it.id == id } ?: USER_1
        }
    }
}
