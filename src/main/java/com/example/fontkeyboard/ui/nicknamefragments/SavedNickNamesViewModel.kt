package com.example.fontkeyboard.ui.nicknamefragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.example.fontkeyboard.ui.datasource.NickNameRepo
import com.example.fontkeyboard.ui.savednickname.SavedNickNameModel

class SavedNickNamesViewModel(private val dataRepository: NickNameRepo) : ViewModel() {

    /**
     * The repository reloads this list, newest first, after every save and removal.
     */
    val savedNickNames: LiveData<List<SavedNickNameModel>> = dataRepository.getNickNameList()

    fun removeSavedNickName(item: SavedNickNameModel) {
        dataRepository.removeSavedNickName(item)
    }
}
