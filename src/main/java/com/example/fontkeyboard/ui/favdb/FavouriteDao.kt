/*
 * Room data access for the fav_notes table, with suspend functions to read all rows, insert or
 * update one row, and delete one row, a row by id, or every row.
 */
package com.example.fontkeyboard.ui.favdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FavouriteDao {
    
    @Query("SELECT * FROM fav_notes")
    suspend fun getAllFavourites(): List<FavouriteModel>

    /**
     * With IGNORE, inserting a row whose key already exists leaves the table unchanged and returns
     * -1 instead of the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFavouriteItem(note: FavouriteModel): Long

    @Update
    suspend fun updateNote(note: FavouriteModel)

    @Delete
    suspend fun deleteSingleFavourite(note: FavouriteModel): Int

    @Query("DELETE FROM fav_notes")
    suspend fun deleteAllFav()

    @Query("DELETE FROM fav_notes WHERE id = :id")
    suspend fun deleteFavouriteById(id: Int)

    @Query("DELETE FROM fav_notes")
    suspend fun clearFavourites()
}
