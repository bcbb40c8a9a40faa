/*
 * Loads the font tab list once at construction, off the main thread, and exposes it through
 * LiveData for observers.
 */
package com.example.fontkeyboard.ui.fontuifragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.fontkeyboard.ui.datasource.DataRepository
import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StyleViewModel(
    var dataRepository: DataRepository
) : ViewModel() {

    val fontListLiveData: MutableLiveData<List<FontsTabLayout.TabData>> = MutableLiveData()

    init {
        getFontList()
    }

    private fun getFontList() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue rather than setValue is needed here, since this runs on an IO thread, not
            // the main thread.
            fontListLiveData.postValue(dataRepository.getFontsDataAsync())
        }
    }
}
