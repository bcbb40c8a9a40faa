/*
 * Each property reads the current stored value on get, falling back to its default when the key is
 * missing, and writes it on set through edit, which applies rather than commits. initDefault makes
 * the single instance from the application context, and default() throws IllegalStateException
 * until then. The key names are public so change listeners can match them.
 */
package dev.garroren.florisboard.ime.core

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.preference.PreferenceManager

/**
 * The keyboard's preferences. They live in the app's default SharedPreferences, so the settings
 * screen edits the same values under the same keys.
 */
class Preferences private constructor(context: Context) {

    val shared: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val fonts = Fonts()
    val keyboard = Keyboard()
    val theme = Theme()

    inner class Fonts {
        var fontName: String
            get() = shared.getString(FONT_NAME, DEFAULT_FONT_NAME) ?: DEFAULT_FONT_NAME
            set(value) = shared.edit { putString(FONT_NAME, value) }
    }

    inner class Keyboard {
        var numberRow: Boolean
            get() = shared.getBoolean(NUMBER_ROW, false)
            set(value) = shared.edit { putBoolean(NUMBER_ROW, value) }
    }

    inner class Theme {
        var dayThemeRef: String
            get() = shared.getString(DAY_THEME_REF, DEFAULT_DAY_THEME_REF) ?: DEFAULT_DAY_THEME_REF
            set(value) = shared.edit { putString(DAY_THEME_REF, value) }
    }

    companion object {
        const val FONT_NAME = "font_name"
        const val NUMBER_ROW = "number_row"
        const val DAY_THEME_REF = "day_theme_ref"

        private const val DEFAULT_FONT_NAME = "normal"
        private const val DEFAULT_DAY_THEME_REF = "assets:ime/theme/theme1.json"

        private var defaultInstance: Preferences? = null

        /**
         * Calling it again replaces the instance; code that calls default() each time then gets
         * the new one.
         */
        fun initDefault(context: Context) {
            defaultInstance = Preferences(context.applicationContext)
        }

        fun default(): Preferences =
            checkNotNull(defaultInstance) { "FlorisAppClass.onCreate() has not run" }
    }
}
