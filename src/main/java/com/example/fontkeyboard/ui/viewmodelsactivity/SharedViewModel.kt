/*
 * A ViewModel that gives observers font tab data and colour data from a DataRepository.
 * Construction starts a background load of the font list into fontsListCustomized.
 */
package com.example.fontkeyboard.ui.viewmodelsactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.fontkeyboard.ui.datasource.ColorData
import com.example.fontkeyboard.ui.datasource.DataRepository

import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SharedViewModel (var dataRepository: DataRepository) : ViewModel() {

    // fontsList (LiveData for observing changes)
    val fontsListCustomized = MutableLiveData<List<FontsTabLayout.TabData>>()
    /**
     * This holds the repository's LiveData itself, not a list, so observers must also observe the
     * inner LiveData to see colour changes.
     */
    val colorsList = MutableLiveData<LiveData<List<ColorData>>>(dataRepository.colorsList)


    init {
        getFontList()
    }

    private fun getFontList(){
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because this runs off the main thread, where setValue would
            // throw.
            fontsListCustomized.postValue( dataRepository.getFontsDataAsync())
        }
    }
}
