/*
 * Exposes the repository's background list as LiveData for a screen to observe, and defines
 * BgModel for a single background entry.
 */
package com.example.fontkeyboard.ui.customizefragments.customizeviewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.fontkeyboard.ui.datasource.DataRepository

class CustomizeBgViewModel(var dataRepository: DataRepository) : ViewModel() {


    /**
     * Read once at construction, so this keeps the repository's LiveData object and any later
     * emissions reach observers through it.
     */
    val bgLiveData: LiveData<List<BgModel>> = dataRepository.backgroundsList


    /**
     * Holds a background's id, its asset preview name and its selected and locked flags, both
     * false by default.
     */
    data class BgModel(
            var id: Long,
            var bgsFromAssetsPreview: String,
            var selected: Boolean = false,
            var isLocked: Boolean=false
    )
}
