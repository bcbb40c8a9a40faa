/*
 * Room data-access interface for nickName_table rows of SavedNickNameModel. Every method is
 * suspend, so callers must invoke it from a coroutine.
 */
package com.example.fontkeyboard.ui.savednickname

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NickNameDao
{
    // With IGNORE, a row whose primary key already exists is skipped, and Room returns -1 instead
    // of the new row id.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNickNameItem(note: SavedNickNameModel): Long
    @Update
    suspend fun updateNickName(note: SavedNickNameModel)
    @Query("SELECT * FROM nickName_table ORDER BY Id DESC")
    suspend fun getAllNickNames(): List<SavedNickNameModel>
    @Query("Delete from nickName_table where Id = :id")
    suspend fun deleteNickNameById(id: Int)
    // Matches the row by primary key and returns the number of rows deleted, which is 0 if none
    // matched.
    @Delete
    suspend fun deleteSingleNickName(note: SavedNickNameModel) : Int
    @Query("DELETE FROM nickName_table")
    suspend fun deleteAllNickNames()
    @Query("DELETE FROM nickName_table")
    suspend fun clearNickNames()
}
