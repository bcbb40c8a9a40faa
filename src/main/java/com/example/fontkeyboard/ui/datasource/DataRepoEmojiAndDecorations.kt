/*
 * Holds a fixed list of decoration strings and the saved favourites as LiveData for observers.
 * Each favourite insert or delete runs in a new IO coroutine and then reloads the whole table
 * through getFavFromDb, which posts the result with postValue. The init block starts the first
 * load, so favList has no value until that query returns.
 */
package com.example.fontkeyboard.ui.datasource

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.fontkeyboard.ui.favdb.FavouriteModel
import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DataRepoEmojiAndDecorations(application: Application) {
    internal val favDb = LocalBillingDb.getInstance(application)

    private val decorationsList = decorationList()
    private val mutableDecorations = MutableLiveData<List<String>>(decorationsList)
    private val mutableFavList = MutableLiveData<List<FavouriteModel>>()
    val favList: LiveData<List<FavouriteModel>> get() = mutableFavList
    val decorationList: LiveData<List<String>> get() = mutableDecorations

    /**
     * Runs after the fields above are set, since getFavFromDb posts to mutableFavList.
     */
    init {
        getFavFromDb()
    }

    fun addToFav(item: FavouriteModel, favStatus: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = async { favDb.favDao().insertFavouriteItem(item) }
            // A -1 row id means no row was added; favStatus is called on the IO thread in both
            // cases.
            if (result.await() != -1L) {
                favStatus(true)
                getFavFromDb()
            } else {
                favStatus(false)
            }
        }
    }

    fun removeFavDecoration(favItem: FavouriteModel) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = async { favDb.favDao().deleteSingleFavourite(favItem) }
            if (result.await() != -1) {
                getFavFromDb()
            }
        }
    }
    /**
     * Deletes items one at a time, then reloads once after every delete has finished.
     */
    fun removeFavMultipleDecoration(favItems: List<FavouriteModel>) {
        CoroutineScope(Dispatchers.IO).launch {
            async {
                for (model in favItems){
                    favDb.favDao().deleteSingleFavourite(model)
                }
            }.await()
               getFavFromDb()

        }
    }
    internal fun getFavFromDb() {
        CoroutineScope(Dispatchers.IO).launch {
            val fav = async { favDb.favDao().getAllFavourites() }
            mutableFavList.postValue(
                fav.await()
            )
        }
    }
}
