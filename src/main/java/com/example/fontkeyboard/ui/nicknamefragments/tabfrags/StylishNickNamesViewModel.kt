/*
 * Loads left and right decoration lists from NickNameRepo into LiveData when created and forwards
 * nickname saves to the repository. Both loads start in init, so observers receive values as soon
 * as the repository calls back.
 */
package com.example.fontkeyboard.ui.nicknamefragments.tabfrags

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.fontkeyboard.ui.datasource.NickNameRepo
import com.example.fontkeyboard.ui.savednickname.SavedNickNameModel

class StylishNickNamesViewModel(private val dataRepository: NickNameRepo) : ViewModel() {
    val myDecorationsList: MutableLiveData<List<String>> = MutableLiveData()
    val myDecorationsListRight: MutableLiveData<List<String>> = MutableLiveData()

    init {
        getDecorations()
        getDecorationsRight()
    }

    private fun getDecorations() {
        dataRepository.nicknamesStylesList {
            if (it != null) {
                // postValue accepts calls from any thread; null results are skipped, leaving the
                // LiveData unset or at its last value.
                myDecorationsList.postValue(it)
            }
        }
    }

    private fun getDecorationsRight() {
        dataRepository.nicknamesStylesListRight {
            if (it != null) {
                myDecorationsListRight.postValue(it)
            }
        }
    }

    fun saveNickName(
        item: SavedNickNameModel,
        savedStatus: (Boolean) -> Unit
    ) {
        dataRepository.saveNickname(item) { savedStatus(it) }
    }
}
