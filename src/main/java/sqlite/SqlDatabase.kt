package sqlite

/** The database the schema readers query: androidx.sqlite's SupportSQLiteDatabase. */
typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
