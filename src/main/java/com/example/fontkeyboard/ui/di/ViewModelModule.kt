/*
 * Registers the app's view models with Koin so screens can get them by type. Each one is built
 * from a repository resolved from the same container, so those repository types need definitions
 * in a loaded module before any of these view models is requested.
 */
package com.example.fontkeyboard.ui.di

import com.example.fontkeyboard.ui.customizefragments.customizeviewmodels.CustomizeBgViewModel
import com.example.fontkeyboard.ui.datasource.DataRepoEmojiAndDecorations
import com.example.fontkeyboard.ui.datasource.DataRepository
import com.example.fontkeyboard.ui.datasource.NickNameRepo
import com.example.fontkeyboard.ui.fontuifragments.viewmodels.DecorationViewModel
import com.example.fontkeyboard.ui.fontuifragments.viewmodels.FontFavouriteViewModel
import com.example.fontkeyboard.ui.fontuifragments.viewmodels.StyleViewModel
import com.example.fontkeyboard.ui.navfragments.CustomizedSharedViewModel
import com.example.fontkeyboard.ui.navfragments.SharedBackPressEvents
import com.example.fontkeyboard.ui.nicknamefragments.SavedNickNamesViewModel
import com.example.fontkeyboard.ui.nicknamefragments.tabfrags.StylishNickNamesViewModel
import com.example.fontkeyboard.ui.subscription.BillingRepository
import com.example.fontkeyboard.ui.subscription.BillingViewModel
import com.example.fontkeyboard.ui.themeuifragments.viewmodelthemes.ViewModelInnerThemes
import com.example.fontkeyboard.ui.viewmodelsactivity.SharedViewModel
import org.koin.dsl.module

/**
 * factory makes Koin build a new instance on every resolution instead of keeping one, so two
 * requests for the same type get separate objects.
 */
val viewModelModule = module{

    factory { ViewModelInnerThemes(get<DataRepository>()) }

    factory { CustomizeBgViewModel(get<DataRepository>()) }

    factory { SharedViewModel(get<DataRepository>()) }
    factory { DecorationViewModel(get<DataRepoEmojiAndDecorations>()) }
    factory { StyleViewModel(get<DataRepository>()) }
    // BillingViewModel is the only entry here built on BillingRepository.
    factory { BillingViewModel(get<BillingRepository>()) }
    // Takes no constructor arguments, so building it resolves nothing from the container.
    factory { CustomizedSharedViewModel() }
    factory { FontFavouriteViewModel(get<DataRepoEmojiAndDecorations>()) }
    factory { SavedNickNamesViewModel(get<NickNameRepo>()) }
    factory { StylishNickNamesViewModel(get<NickNameRepo>()) }
    factory { SharedBackPressEvents() }

}
