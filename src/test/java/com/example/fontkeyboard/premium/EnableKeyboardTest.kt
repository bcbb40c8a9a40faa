/*
 * Checks the keyboard setup screen in Robolectric for the three keyboard states that can hold
 * before it opens: not enabled, enabled but not the default, and both. Each test sets the state
 * with setKeyboardState and builds EnableKeyboardActivity. It then reads the step label and the
 * button, or checks that the screen is finishing and has shown its toast. tearDown calls resetApp
 * after every test.
 */
package com.example.fontkeyboard.premium

import android.provider.Settings
import android.widget.TextView

import com.example.fontkeyboard.R
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.setKeyboardState
import com.example.fontkeyboard.ui.activities.EnableKeyboardActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnableKeyboardTest {
    @After
    fun tearDown() = resetApp()

    /**
     * step() and button() look the views up on every call, so they see text the activity sets
     * after a resume or a focus change.
     */
    private fun EnableKeyboardActivity.step() = findViewById<TextView>(R.id.setting_up_).text.toString()
    private fun EnableKeyboardActivity.button() = findViewById<TextView>(R.id.enableKeyboardBtn)

    @Test
    fun disabledKeyboardButtonOpensInputMethodSettingsAndTheStepIsReadAgainOnReturn() {
        setKeyboardState(enabled = false, selected = false)
        val controller = Robolectric.buildActivity(EnableKeyboardActivity::class.java).setup()
        val activity = controller.get()
        assertEquals("Step 1: enable the FontsApp Keyboard", activity.step())

        activity.button().performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // The state changes only after the settings intent was started, and pause().resume() then
        // shows that returning to the screen, not just creating it, moves it on to step 2.
        setKeyboardState(enabled = true, selected = false)
        controller.pause().resume()
        assertEquals("Step 2: select the FontsApp Keyboard", activity.step())
        assertEquals("Select keyboard", activity.button().text.toString())
    }

    @Test
    fun enabledButNotDefaultAsksForThePickerAndMovesOnOnceChosen() {
        setKeyboardState(enabled = true, selected = false)
        val activity = Robolectric.buildActivity(EnableKeyboardActivity::class.java).setup().get()
        activity.button().performClick()
        ShadowLooper.idleMainLooper()
        // the picker is a system dialog: no screen is started and this one waits behind it
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        setKeyboardState(enabled = true, selected = true)
        // The test calls onWindowFocusChanged(true) directly to stand for focus coming back once
        // the picker closes, since no real dialog is drawn here.
        activity.onWindowFocusChanged(true)
        assertTrue(activity.isFinishing)
        assertEquals("The FontsApp Keyboard is enabled and selected.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun enabledAndDefaultKeyboardClosesTheScreen() {
        setKeyboardState(enabled = true, selected = true)
        val activity = Robolectric.buildActivity(EnableKeyboardActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals("The FontsApp Keyboard is enabled and selected.", ShadowToast.getTextOfLatestToast())
    }
}
