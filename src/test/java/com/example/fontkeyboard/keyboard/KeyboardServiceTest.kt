/*
 * Drives the FlorisBoard input method service end to end under Robolectric. startKeyboard creates
 * the input view and places it under a plain EditText in a host activity. It then starts input on
 * that EditText's connection, so key taps on the TextKeyboardView write into editText. Tests
 * switch font tabs, change Preferences and theme references, and read the result from the field,
 * the selected tab or key background colours. Preferences.default() is shared state that resetApp
 * resets after each test.
 */
package com.example.fontkeyboard.keyboard

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.example.fontkeyboard.idle
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.ui.activities.SettingsActivity

import dev.garroren.florisboard.databinding.TextInputLayoutBinding
import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.core.Preferences
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboardView
import dev.garroren.florisboard.ime.theme.Theme
import dev.garroren.florisboard.ime.theme.ThemeManager
import dev.garroren.florisboard.ime.theme.ThemeValue
import dev.garroren.florisboard.res.FlorisRef

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class KeyboardServiceTest {

    /**
     * Each test instance has one host activity and one EditText. startKeyboard reuses the EditText
     * across services after detaching it from its old parent.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val editText = EditText(activity)
    private val prefs get() = Preferences.default()

    @After
    fun tearDown() = resetApp()

    @Test
    fun typesInChosenFontAndKeepsItAcrossRestart() {
        val first = Robolectric.buildService(FlorisBoard::class.java).create()
        var keyboard = startKeyboard(first.get())
        // Backspace on an empty field leaves it empty.
        keyboard.mainKeyboardView.tap("⌫")
        assertEquals("", editText.text.toString())
        "hello".forEach { keyboard.mainKeyboardView.tap(it.toString()) }
        assertEquals("hello", editText.text.toString())

        keyboard.fontTabs.getTabAt(1)!!.view.performClick()
        idle()
        "hello".forEach { keyboard.mainKeyboardView.tap(BOLD.getValue(it)) }
        keyboard.mainKeyboardView.tap("⌫")
        // Backspace removes one whole bold glyph, although each one is two UTF-16 chars, which
        // leaves "hello𝐡𝐞𝐥𝐥".
        assertEquals("hello𝐡𝐞𝐥𝐥", editText.text.toString())
        assertEquals("bold", prefs.fonts.fontName)

        keyboard.settingBtn.performClick()
        assertEquals(SettingsActivity::class.java.name,
            shadowOf(first.get()).nextStartedActivity.component?.className)

        // numberRow is set before the first service is destroyed, so the second service builds its
        // layout with the number row already in the bold font.
        prefs.keyboard.numberRow = true
        first.destroy()
        keyboard = startKeyboard(Robolectric.buildService(FlorisBoard::class.java).create().get())
        // The font chosen before the restart is read back from preferences, so tab 1 is selected
        // again.
        assertEquals(1, keyboard.fontTabs.selectedTabPosition)
        val labels = keyboard.mainKeyboardView.keys().map { it.text.toString() }
        assertTrue(labels.containsAll(listOf("𝐡", "𝟏")))
    }

    @Test
    fun fontTabsStillSwitchAfterTheInputViewIsAttachedAgain() {
        val keyboard = startKeyboard(Robolectric.buildService(FlorisBoard::class.java).create().get())
        // The root is detached while fontName changes to "italic". After it is reattached and the
        // main looper idles, the tabs must follow the change by selecting position 2, and tapping
        // a tab must still write the font preference.
        val parent = keyboard.root.parent as ViewGroup
        parent.removeView(keyboard.root)
        prefs.fonts.fontName = "italic"
        parent.addView(keyboard.root)
        idle()
        assertEquals(2, keyboard.fontTabs.selectedTabPosition)
        keyboard.fontTabs.getTabAt(1)!!.view.performClick()
        idle()
        assertEquals("bold", prefs.fonts.fontName)
        keyboard.mainKeyboardView.tap("𝐡")
        assertEquals("𝐡", editText.text.toString())
    }

    @Test
    fun appliesAssetThemeThenWrittenCustomTheme() {
        // Set before the service starts, so the first layout already uses this asset theme.
        prefs.theme.dayThemeRef = "assets:ime/theme/theme5.json"
        val keys = startKeyboard(Robolectric.buildService(FlorisBoard::class.java).create().get())
            .mainKeyboardView
        assertEquals(0xFFB2F5FF.toInt(), keys.colorOf("q"))

        val manager = ThemeManager.default()
        val theme = manager.loadTheme(FlorisRef.from(prefs.theme.dayThemeRef)).getOrThrow()
        // Copies the loaded attributes and replaces only key.background with red; all other groups
        // stay as loaded.
        theme.attributes = theme.attributes +
            ("key" to theme.attributes.getValue("key") + ("background" to ThemeValue.SolidColor(Color.RED)))
        val ref = FlorisRef.internal("ime/theme/custom.json")
        manager.writeTheme(ref, Theme("custom", theme.attributes)).getOrThrow()
        // The service picks up the new dayThemeRef without a restart once pending work has run.
        prefs.theme.dayThemeRef = ref.toString()
        idle()
        assertEquals(Color.RED, keys.colorOf("q"))

        // A theme that cannot be read leaves the keys as they are.
        prefs.theme.dayThemeRef = "internal:ime/theme/missing.json"
        idle()
        assertEquals(Color.RED, keys.colorOf("q"))
    }

    /** Shows the service's input view with [editText] attached as its editor, as the system does. */
    private fun startKeyboard(service: FlorisBoard): TextInputLayoutBinding {
        // onCreateInputView is called directly, before the view is attached to the activity.
        val inputView = service.onCreateInputView()
        (editText.parent as? ViewGroup)?.removeView(editText)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(editText)
            addView(inputView)
        })
        val info = EditorInfo()
        val ic = editText.onCreateInputConnection(info)
        // doStartInput is called by reflection with exact parameter types; false is its restarting
        // flag, so this is a fresh start.
        ReflectionHelpers.callInstanceMethod<Any>(service, "doStartInput",
            ClassParameter.from(InputConnection::class.java, ic),
            ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        // onStartInputView follows doStartInput, so the input view is shown only once the service
        // has an input connection and editor info.
        service.onStartInputView(info, false)
        idle()
        // Binding the returned view gives typed access to its tabs, keyboard and settings button.
        return TextInputLayoutBinding.bind(inputView)
    }

    /**
     * Assumes the keyboard view's children are rows and each row's children are TextView keys; any
     * other child makes a cast throw.
     */
    private fun TextKeyboardView.keys(): List<TextView> = (0 until childCount).flatMap { r ->
        val row = getChildAt(r) as ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) as TextView }
    }

    /**
     * first throws NoSuchElementException if no key has that label, so a wrong font or layout
     * fails here.
     */
    private fun TextKeyboardView.tap(label: String) = keys().first { it.text == label }.performClick()

    /**
     * Reads the default colour of the key's GradientDrawable background, which is where the key
     * background colour is checked.
     */
    private fun TextKeyboardView.colorOf(label: String) =
        (keys().first { it.text == label }.background as GradientDrawable).color!!.defaultColor

    private companion object {
        val BOLD = mapOf('h' to "𝐡", 'e' to "𝐞", 'l' to "𝐥", 'o' to "𝐨")
    }
}
