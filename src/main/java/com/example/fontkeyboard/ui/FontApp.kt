/*
 * Application entry point: it first runs FlorisAppClass's onCreate with this application, then
 * starts Koin with the application context, info-level logging and applicationModules.
 */
package com.example.fontkeyboard.ui

import android.app.Application
import com.example.fontkeyboard.ui.di.applicationModules
import dev.garroren.florisboard.FlorisAppClass
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class FontApp : Application() {
    override fun onCreate() {
        super.onCreate()
        FlorisAppClass(this).onCreate()
        startKoin {
            androidContext(this@FontApp)
            androidLogger(Level.INFO)
            modules(applicationModules)
        }
    }
}
