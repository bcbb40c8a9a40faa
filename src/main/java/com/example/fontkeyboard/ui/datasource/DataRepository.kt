/*
 * Supplies the keyboard customization screens with their data. Backgrounds, themes, neon themes
 * and colors are each built once when the repository is constructed, then held in a private
 * MutableLiveData and exposed only as read-only LiveData, so observers get the initial list. Font
 * tabs are not cached: each getFontsDataAsync call asks the repository's own LayoutManager again.
 */
package com.example.fontkeyboard.ui.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.fontkeyboard.ui.customizefragments.customizeviewmodels.CustomizeBgViewModel
import com.example.fontkeyboard.ui.themeuifragments.viewmodelthemes.ViewModelInnerThemes

import dev.garroren.florisboard.ime.text.layout.LayoutManager
import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout
import dev.garroren.florisboard.util.isAndroidOreo

class DataRepository {

    /**
     * Public, so callers can reach the same LayoutManager instance that getFontsDataAsync queries.
     */
    val layoutManager = LayoutManager()

    private val backgroundList = keyboardBackgroundsList()
    /**
     * Only this private holder can set a new value; the getter below returns it typed as LiveData,
     * so outside code can observe the list but not replace it.
     */
    private val keyboardBgLiveData = MutableLiveData(backgroundList)
    val backgroundsList: LiveData<List<CustomizeBgViewModel.BgModel>>
        get() = keyboardBgLiveData


    private val themeModels = keyboardThemesList()
    private val keyboardThemesLiveData = MutableLiveData(themeModels)
    val themesList: LiveData<List<ViewModelInnerThemes.InnerThemesModel>>
        get() = keyboardThemesLiveData


    private val neonThemeModels = keyboardNeonThemesList()
    private val keyboardNeonThemesLiveData = MutableLiveData(neonThemeModels)
    val neonThemesList: LiveData<List<ViewModelInnerThemes.InnerThemesModel>>
        get() = keyboardNeonThemesLiveData


    private val colorModels = getColors()
    private val colorsListLiveData = MutableLiveData(colorModels)
    val colorsList: LiveData<List<ColorData>>
        get() = colorsListLiveData



    suspend fun getFontsDataAsync(): List<FontsTabLayout.TabData>? {
        // On Oreo and later every font tab is kept. Below it, only tabs whose isAllSupported is
        // true remain. A null result stays null rather than becoming an empty list.
        return layoutManager.getFontsData()?.filter { layoutData ->
            isAndroidOreo() || layoutData.isAllSupported
        }
    }
}
