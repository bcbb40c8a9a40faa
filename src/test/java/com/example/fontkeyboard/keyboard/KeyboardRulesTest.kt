/*
 * Checks keyboard-engine rules without starting the input service. It covers which fonts
 * DataRepository and FontsTabLayout list at a given SDK level, and how ThemeValue and FlorisRef
 * turn into text and back. It also checks that every theme offered by DataRepository loads with
 * the expected groups. fontsListedAt overwrites Build.VERSION.SDK_INT by reflection and restores
 * it in finally, so later tests see the real level.
 */
package com.example.fontkeyboard.keyboard

import android.graphics.Color
import android.os.Build
import android.os.Looper
import android.view.ContextThemeWrapper

import androidx.test.core.app.ApplicationProvider

import com.example.fontkeyboard.R
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.ui.datasource.DataRepository

import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout
import dev.garroren.florisboard.ime.theme.Theme
import dev.garroren.florisboard.ime.theme.ThemeManager
import dev.garroren.florisboard.ime.theme.ThemeValue
import dev.garroren.florisboard.res.FlorisRef

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class KeyboardRulesTest {

    @After
    fun tearDown() = resetApp()

    @Test
    fun fontTabsDropLockedFontsAndBeforeOreoTheNotAllSupported() {
        // At the runner's own SDK level, the repository lists both smallcaps and script, and the
        // tabs list everything except "script".
        val oreo = fontsListedAt(Build.VERSION.SDK_INT)
        assertTrue(oreo.first.containsAll(listOf("smallcaps", "script")))
        assertEquals(oreo.first - "script", oreo.second)

        // At N_MR1 the repository also drops smallcaps, and the tabs then drop both smallcaps and
        // script.
        val nougat = fontsListedAt(Build.VERSION_CODES.N_MR1)
        assertEquals(oreo.first - "smallcaps", nougat.first)
        assertEquals(oreo.first - "smallcaps" - "script", nougat.second)
    }

    @Test
    fun themeValuesKeepTheirTextForm() {
        // A six-digit hex colour gets full alpha, so "#112233" reads as 0xFF112233 and prints with
        // an FF prefix; an eight-digit colour keeps its own alpha.
        assertEquals(ThemeValue.SolidColor(0xFF112233.toInt()), ThemeValue.fromString("#112233"))
        assertEquals("#FF112233", ThemeValue.fromString("#112233").toString())
        assertEquals("#80112233", ThemeValue.fromString("#80112233").toString())
        // Each of these is not a six- or eight-digit hex colour, including the empty string. Each
        // one becomes Other and prints back unchanged.
        listOf("8.0", "", "bg_1", "#12345", "#GG1122").forEach {
            assertEquals(ThemeValue.Other(it), ThemeValue.fromString(it))
            assertEquals(it, ThemeValue.fromString(it).toString())
        }
        // Converting a non-colour value to a solid colour yields transparent. A theme with no
        // attributes answers Other("") for any attribute asked for.
        assertEquals(Color.TRANSPARENT, ThemeValue.Other("8.0").toSolidColor().color)
        assertEquals(ThemeValue.Other(""), Theme("t", emptyMap()).getAttr(Theme.Attr.KEY_BACKGROUND, "test"))
    }

    @Test
    fun everyThemeOfTheThemeScreensLoadsWithTheEditedGroups() {
        val repo = DataRepository()
        val refs = repo.themesList.value!! + repo.neonThemesList.value!!
        refs.forEach {
            // getOrThrow raises the load failure for the first bad path; that path is also the
            // message of each assertion.
            val theme = ThemeManager.default().loadTheme(FlorisRef.from(it.themeAssetsPath)).getOrThrow()
            assertTrue(it.themeAssetsPath, theme.attributes.keys.containsAll(listOf("window", "key", "keyboard")))
            // The key background must resolve to a solid colour, not to Other.
            assertTrue(it.themeAssetsPath, theme.getAttr(Theme.Attr.KEY_BACKGROUND, "test") is ThemeValue.SolidColor)
        }
    }

    @Test
    fun referencesReadBackFromTheirTextForm() {
        // The text form is a prefix followed by a relative path. A bare path, the "file:" prefix
        // and "assets:" with nothing after it all throw IllegalArgumentException below.
        val asset = FlorisRef.from("assets:ime/theme/theme5.json")
        assertTrue(asset.isAssets)
        assertEquals("ime/theme/theme5.json", asset.relativePath)
        assertEquals("assets:ime/theme/theme5.json", asset.toString())
        val internal = FlorisRef.internal("ime/theme/custom.json")
        assertEquals(internal.toString(), FlorisRef.from(internal.toString()).toString())
        assertTrue(FlorisRef.from(internal.toString()).isInternal)
        listOf("ime/theme/theme5.json", "file:ime/theme/theme5.json", "assets:").forEach {
            assertThrows(IllegalArgumentException::class.java) { FlorisRef.from(it) }
        }
        // Writing to an assets reference is reported as a failed Result rather than a thrown
        // exception.
        assertTrue(ThemeManager.default().writeTheme(asset, Theme("t", emptyMap())).isFailure)
    }

    /** The font names DataRepository lists and those FontsTabLayout shows as tabs, at [sdk]. */
    private fun fontsListedAt(sdk: Int): Pair<List<String>, List<String>> {
        val saved = Build.VERSION.SDK_INT
        // SDK_INT is a static final field. ReflectionHelpers overwrites it so that code reading
        // Build.VERSION.SDK_INT during this call sees sdk.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try {
            val repoFonts = runBlocking { DataRepository().getFontsDataAsync() }!!
            val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
            val tabs = FontsTabLayout(context)
            // Idling the main looper runs any work posted while the tab layout was built, before
            // the tabs are counted.
            shadowOf(Looper.getMainLooper()).idle()
            val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
            // The text of each tab must equal the label of the font at the same index.
            assertEquals(tabs.fontsList!!.map { it.label }, labels)
            return repoFonts.map { it.name } to tabs.fontsList!!.map { it.name }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", saved)
        }
    }
}
