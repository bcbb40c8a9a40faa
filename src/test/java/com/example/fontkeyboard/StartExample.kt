/*
 * Smoke run that builds MainActivity and prints the visible texts of its window. It then creates
 * the FlorisBoard service, puts its input view into the same activity and prints that view's
 * texts. The texts walk flattens a view tree depth-first into one entry per label, and sums up
 * each tab bar or bottom navigation in a single entry.
 */
package com.example.fontkeyboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.fontkeyboard.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

import dev.garroren.florisboard.ime.core.FlorisBoard

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as its host does (`mvn -q test -Dtest=StartExample`): launches MainActivity under
 * FontApp, creates the keyboard service with its input view, and prints the texts each shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs pending main-looper work, so text set after setup is shown before it is read.
        ShadowLooper.idleMainLooper()
        println("== MainActivity\n" + texts(activity.window.decorView).joinToString("\n"))

        val service = Robolectric.buildService(FlorisBoard::class.java).create().get()
        val inputView = service.onCreateInputView()
        // Attaches the input view to the activity's window, so idling the looper can lay it out.
        activity.setContentView(inputView)
        ShadowLooper.idleMainLooper()
        println("== Keyboard input view\n" + texts(inputView).joinToString("  "))
        // Clears Koin, the billing database and the held service, so a later test starts fresh.
        resetApp()
    }

    /**
     * A hidden view yields nothing, and neither do its children. A ViewGroup recurses into its
     * children in order, and blank TextViews are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Joins the menu titles with bars, e.g. three items give "[bottom navigation] A | B | C";
        // the children of this view are not walked.
        view is BottomNavigationView -> listOf("[bottom navigation] " +
            (0 until view.menu.size()).joinToString(" | ") { view.menu.getItem(it).title })
        view is TabLayout -> listOf("[tabs] " +
            (0 until view.tabCount).joinToString(" | ") { view.getTabAt(it)?.text ?: "" })
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
