package com.example.fontkeyboard.ui.favdb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * favText is unique, so inserting a text that is already stored is refused and the insert returns
 * -1. visible and selected are list state only and are not stored.
 */
@Entity(tableName = "fav_notes", indices = [Index(value = ["favText"], unique = true)])
data class FavouriteModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    @ColumnInfo
    val favText: String?,
) {
    @Ignore
    var visible: Boolean = false

    @Ignore
    var selected: Boolean = false
}
