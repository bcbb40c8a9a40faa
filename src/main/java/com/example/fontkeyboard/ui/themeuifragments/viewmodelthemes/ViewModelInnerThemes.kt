/*
 * Exposes the repository's regular and neon theme lists as LiveData, read once at construction,
 * whose items are InnerThemesModel rows.
 */
package com.example.fontkeyboard.ui.themeuifragments.viewmodelthemes

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.fontkeyboard.ui.datasource.DataRepository

class ViewModelInnerThemes(    var datasource: DataRepository
) : ViewModel() {

    val themeLiveData: LiveData<List<InnerThemesModel>> = datasource.themesList
    val neonLiveData: LiveData<List<InnerThemesModel>> = datasource.neonThemesList


    /**
     * Fields are var, so a row's lock and selection flags can be changed in place.
     */
    data class InnerThemesModel(
        var id: Long,
        var pathForPreview: String,
        var themeAssetsPath: String,
        var isLocked: Boolean = false,
        var selected: Boolean = false
    )
}
