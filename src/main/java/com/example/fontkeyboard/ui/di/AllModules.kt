/*
 * Declares the app-wide Koin singletons. Each single block runs once, when its type is first
 * requested, and its get() call fills the constructor argument from the container.
 */
package com.example.fontkeyboard.ui.di

import com.example.fontkeyboard.ui.ads.InterstitialManager
import com.example.fontkeyboard.ui.datasource.DataRepoEmojiAndDecorations
import com.example.fontkeyboard.ui.datasource.DataRepository
import com.example.fontkeyboard.ui.datasource.NickNameRepo
import com.example.fontkeyboard.ui.subscription.BillingRepository
import com.example.fontkeyboard.ui.utils.FontKeyboardPreferences
import org.koin.dsl.module

val ListModules = module {

    // Each get() throws at creation time if no loaded module defines the type that constructor
    // needs.
    single { FontKeyboardPreferences(get()) }
    single {DataRepository()  }
    single { InterstitialManager(get())  }
    single { DataRepoEmojiAndDecorations(get())  }
    single { BillingRepository(get())   }
    single { NickNameRepo(get())   }


}
