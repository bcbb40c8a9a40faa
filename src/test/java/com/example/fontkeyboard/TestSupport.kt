package com.example.fontkeyboard

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider

import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.navfragments.FontFragment
import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb

import dev.garroren.florisboard.ime.core.FlorisBoard

import kotlinx.coroutines.runBlocking

import org.junit.Assert.fail
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkCapabilities

import org.robolectric.Shadows.shadowOf

import java.time.Duration

private val app get() = ApplicationProvider.getApplicationContext<Context>()

/** Sets the system's view of this app's keyboard: enabled in the input-method list, and default. */
fun setKeyboardState(enabled: Boolean, selected: Boolean) {
    val context = app
    val id = "${context.packageName}/dev.garroren.florisboard.ime.core.FlorisBoard"
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    shadowOf(imm).setEnabledInputMethodInfoList(
        if (enabled) listOf(InputMethodInfo(context.packageName, "dev.garroren.florisboard.ime.core.FlorisBoard", "Fonts", null))
        else emptyList()
    )
    Settings.Secure.putString(
        context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
        if (selected) id else "com.other.keyboard/.Ime"
    )
}

/** Online on Wi-Fi, or with no active network. */
fun setOnline(online: Boolean) {
    val cm = app.getSystemService(ConnectivityManager::class.java)
    if (online) shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    else shadowOf(cm).setActiveNetworkInfo(null)
}

/**
 * Undoes what outlives one test's Application: Koin (FontApp starts it again), the database
 * instance held by LocalBillingDb and the keyboard service FlorisBoard keeps. Call it from each
 * test class's @After.
 */
fun resetApp() {
    stopKoin()
    ReflectionHelpers.getStaticField<LocalBillingDb?>(LocalBillingDb::class.java, "INSTANCE")?.close()
    ReflectionHelpers.setStaticField(LocalBillingDb::class.java, "INSTANCE", null)
    ReflectionHelpers.setStaticField(FlorisBoard::class.java, "instance", null)
}

/** Runs what the main looper has due within the next [ms] of the test clock. */
fun idle(ms: Long = 500) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** Taps [view] past the 1 s double-tap guard, then lets the tap take effect. */
fun tap(view: View) {
    idle(2000)
    view.performClick()
    idle(2000)
}

/** Idles the main looper until [done] holds (Room works on IO threads); fails the test after about 5 s. */
fun waitFor(what: String = "the condition", done: () -> Boolean) {
    repeat(250) {
        idle(20)
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** The screen the bottom navigation shows. */
fun MainActivity.shownScreen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** Starts the app and opens tab [index] of the Fonts screen. */
fun openFontsTab(index: Int): FontFragment {
    val fonts = Robolectric.buildActivity(MainActivity::class.java).setup().get().shownScreen() as FontFragment
    fonts.fontBinding.tabLayout.getTabAt(index)!!.view.performClick()
    idle(2000)
    return fonts
}

/** The grid's item at [position], scrolled into view. */
fun item(grid: RecyclerView, position: Int): View {
    grid.scrollToPosition(position)
    idle()
    return grid.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Whether the theme/background item at [position] shows its tick. */
fun ticked(grid: RecyclerView, position: Int) =
    item(grid, position).findViewById<View>(R.id.tickThemeSelected).visibility == View.VISIBLE

fun clipText(): String? =
    app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

fun favTexts() =
    runBlocking { LocalBillingDb.getInstance(app).favDao().getAllFavourites().map { it.favText } }
