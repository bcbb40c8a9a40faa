package dev.garroren.florisboard

import android.app.Application

import dev.garroren.florisboard.ime.core.Preferences
import dev.garroren.florisboard.ime.theme.ThemeManager
import dev.garroren.florisboard.res.AssetManager

/**
 * Sets up the keyboard's app-wide state that both the keyboard and the app read afterwards: the
 * default Preferences, asset access and the theme manager. Runs again for each new Application.
 */
class FlorisAppClass(private val application: Application) {

    fun onCreate() {
        Preferences.initDefault(application)
        AssetManager.initDefault(application)
        ThemeManager.initDefault(AssetManager.default())
    }
}
