/*
 * Room entity for one saved nickname row that is also Parcelable, so it can travel inside Bundles
 * and Intents. The parcel constructor must read fields in the same order that writeToParcel writes
 * them: id first, then text.
 */
package com.example.fontkeyboard.ui.savednickname

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "nickName_table")
data class SavedNickNameModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    @ColumnInfo
    val nickNameText: String?,
) : Parcelable {
    /**
     * The id read back is null when it was written as null, for example for a row that has not
     * been inserted yet. The safe cast also yields null for any non-Int value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Uses writeValue rather than writeInt so that a null id survives the round trip.
        parcel.writeValue(id)
        parcel.writeString(nickNameText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Android framework finds the static field it requires to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SavedNickNameModel> {
        override fun createFromParcel(parcel: Parcel): SavedNickNameModel {
            return SavedNickNameModel(parcel)
        }

        override fun newArray(size: Int): Array<SavedNickNameModel?> {
            return arrayOfNulls(size)
        }
    }
}
