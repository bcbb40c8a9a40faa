package com.example.fontkeyboard.ui.fontuifragments.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.example.fontkeyboard.ui.datasource.DataRepoEmojiAndDecorations
import com.example.fontkeyboard.ui.favdb.FavouriteModel

class DecorationViewModel(
    var dataRepository: DataRepoEmojiAndDecorations
) : ViewModel() {

    val decorationLiveData: LiveData<List<String>> = dataRepository.decorationList

    /**
     * result gets true when the item was stored and false when it already was; it runs on an IO
     * thread.
     */
    fun addDecorationToFav(model: FavouriteModel, result: (Boolean) -> Unit) {
        dataRepository.addToFav(model, result)
    }
}
