/*
 * Room database for three entity tables, each reached through its abstract DAO getter, which Room
 * implements. getInstance creates the single database lazily under a lock and returns the same
 * object on every later call.
 */
package com.example.fontkeyboard.ui.subscription.localdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.fontkeyboard.ui.favdb.FavouriteDao
import com.example.fontkeyboard.ui.favdb.FavouriteModel
import com.example.fontkeyboard.ui.savednickname.NickNameDao
import com.example.fontkeyboard.ui.savednickname.SavedNickNameModel

/**
 * The app's one database: store details of the billing products, favourites and saved nicknames.
 */
@Database(
    entities = [AugmentedSkuDetails::class, FavouriteModel::class, SavedNickNameModel::class],
    version = 1,
    exportSchema = false
)
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun skuDetailsDao(): AugmentedSkuDetailsDao
    abstract fun favDao(): FavouriteDao
    abstract fun nickNameDao(): NickNameDao

    companion object {
        private const val DATABASE_NAME = "font_keyboard_db"

        @Volatile
        private var INSTANCE: LocalBillingDb? = null

        fun getInstance(context: Context): LocalBillingDb =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases. Building from applicationContext keeps the instance from
                // holding a caller's activity.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    LocalBillingDb::class.java,
                    DATABASE_NAME
                ).build().also { INSTANCE = it }
            }
    }
}
