/*
 * Passes the saved favourites from DataRepoEmojiAndDecorations to the screen and sends single or
 * bulk removals back to the same repository.
 */
package com.example.fontkeyboard.ui.fontuifragments.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.example.fontkeyboard.ui.datasource.DataRepoEmojiAndDecorations
import com.example.fontkeyboard.ui.favdb.FavouriteModel

class FontFavouriteViewModel(
    var dataRepository: DataRepoEmojiAndDecorations
) : ViewModel() {

    val favList: LiveData<List<FavouriteModel>> = dataRepository.favList

    /**
     * Removes every item in the given list with one repository call.
     */
    fun removeSelected(list: List<FavouriteModel>) {
        dataRepository.removeFavMultipleDecoration(list)
    }

    fun removeDecorationFav(fav: FavouriteModel) {
        dataRepository.removeFavDecoration(fav)
    }
}
