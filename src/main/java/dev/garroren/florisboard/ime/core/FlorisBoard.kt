/*
 * Creates the input view in the app theme, then applies the stored theme and font when the view is
 * created and whenever input starts. A preference listener reapplies the theme as soon as its
 * reference changes; a changed font shows only at those points or through changeFont. changeFont
 * builds the keys in a coroutine on the main thread and cancels the previous build, and key taps
 * go to EditorInstance. The companion's instance lets other code reach the running service, and
 * onDestroy undoes onCreate's registration.
 */
package dev.garroren.florisboard.ime.core

import android.content.Intent
import android.content.SharedPreferences
import android.inputmethodservice.InputMethodService
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.graphics.ColorUtils

import com.example.fontkeyboard.ui.activities.SettingsActivity

import dev.garroren.florisboard.R
import dev.garroren.florisboard.databinding.TextInputLayoutBinding
import dev.garroren.florisboard.debug.flogError
import dev.garroren.florisboard.ime.text.keyboard.TextKey
import dev.garroren.florisboard.ime.text.layout.LayoutManager
import dev.garroren.florisboard.ime.theme.Theme
import dev.garroren.florisboard.ime.theme.ThemeManager
import dev.garroren.florisboard.res.FlorisRef

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The keyboard: its input view shows the font tabs and the keys of the saved font; a key tap types
 * the key's character in that font into the current editor.
 */
class FlorisBoard : InputMethodService() {

    interface EventListener {
        fun onStartInputView(instance: EditorInstance, restarting: Boolean)
    }

    /**
     * A getter, so each use reads Preferences.default(), which throws until
     * FlorisAppClass.onCreate has run.
     */
    private val prefs get() = Preferences.default()

    private val layoutManager = LayoutManager()

    private val editorInstance = EditorInstance(this)

    /**
     * Copy-on-write lets a listener add or remove listeners while onStartInputView walks the list.
     */
    private val eventListeners = CopyOnWriteArrayList<EventListener>()

    /**
     * SupervisorJob keeps one failed build from cancelling the scope. Main.immediate runs view
     * updates at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var keyboardJob: Job? = null

    /**
     * Null before onCreateInputView and after onDestroy; changeFont and applyTheme return early
     * while it is null.
     */
    private var binding: TextInputLayoutBinding? = null

    // Held in a field: SharedPreferences keeps its listeners only weakly.
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == Preferences.DAY_THEME_REF) applyTheme()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        prefs.shared.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    override fun onCreateInputView(): View {
        // The service context carries no app theme, so the wrapper gives the inflated views
        // AppTheme's attributes.
        val inflater = LayoutInflater.from(ContextThemeWrapper(this, R.style.AppTheme))
        val newBinding = TextInputLayoutBinding.inflate(inflater)
        binding = newBinding
        newBinding.mainKeyboardView.onKeyClick = ::onKeyClick
        newBinding.settingBtn.setOnClickListener {
            // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
            startActivity(
                Intent(this, SettingsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Called only after binding is set, since both return early without it.
        applyTheme()
        changeFont(prefs.fonts.fontName)
        return newBinding.root
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        applyTheme()
        changeFont(prefs.fonts.fontName)
        eventListeners.forEach { it.onStartInputView(editorInstance, restarting) }
    }

    override fun onDestroy() {
        prefs.shared.unregisterOnSharedPreferenceChangeListener(prefsListener)
        scope.cancel()
        // The identity check keeps a destroyed older service from clearing a newer one's instance.
        if (instance === this) instance = null
        binding = null
        super.onDestroy()
    }

    fun addEventListener(listener: EventListener) {
        eventListeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: EventListener) {
        eventListeners.remove(listener)
    }

    /**
     * Shows the keys of the font [name]; saving the choice is up to the caller.
     */
    fun changeFont(name: String) {
        val keyboardView = binding?.mainKeyboardView ?: return
        val numberRow = prefs.keyboard.numberRow
        // For example, changeFont("a") followed by changeFont("b") before a's keys arrive cancels
        // a's job, so b's keys are the ones requested last.
        keyboardJob?.cancel()
        keyboardJob = scope.launch {
            keyboardView.setComputedKeyboard(layoutManager.computeKeyboard(name, numberRow))
        }
    }

    private fun onKeyClick(key: TextKey) {
        // DELETE and ENTER carry empty text and go to their own edits; CHARACTER and SPACE type
        // their text.
        when (key.type) {
            TextKey.Type.DELETE -> editorInstance.deleteBackwards()
            TextKey.Type.ENTER -> editorInstance.performEnter()
            TextKey.Type.CHARACTER, TextKey.Type.SPACE -> editorInstance.commitText(key.text)
        }
    }

    /**
     * Loads the theme that Preferences.theme.dayThemeRef names and applies it to the input view.
     */
    private fun applyTheme() {
        val binding = binding ?: return
        // Covers both FlorisRef.from and the loading failure that getOrThrow raises. On either,
        // the error is logged and the current colours stay.
        val theme = runCatching {
            ThemeManager.default().loadTheme(FlorisRef.from(prefs.theme.dayThemeRef)).getOrThrow()
        }.getOrElse {
            flogError { "Theme ${prefs.theme.dayThemeRef} not applied: $it" }
            return
        }
        binding.mainKeyboardView.onThemeUpdated(theme)
        val background = theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND, TAG).toSolidColor().color
        val primary = theme.getAttr(Theme.Attr.WINDOW_COLOR_PRIMARY, TAG).toSolidColor().color
        val textColor = theme.getAttr(Theme.Attr.WINDOW_TEXT_COLOR, TAG).toSolidColor().color
        binding.root.setBackgroundColor(background)
        binding.settingBtn.setColorFilter(textColor)
        binding.fontTabs.apply {
            // The second colour is the text colour at alpha 0x99, which is 153 of 255 or about
            // 60%.
            setTabTextColors(
                createColorStateList(textColor, ColorUtils.setAlphaComponent(textColor, 0x99))
            )
            setSelectedTabIndicatorColor(primary)
            // Only tabs present now get a background, each with its own drawable from
            // makeSelector.
            for (i in 0 until tabCount) getTabAt(i)?.view?.background = makeSelector(primary)
        }
    }

    companion object {
        private const val TAG = "FlorisBoard"

        private var instance: FlorisBoard? = null

        fun getInstance(): FlorisBoard? = instance
    }
}
