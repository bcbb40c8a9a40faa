/*
 * Hosts the main font screen: four tabs, each of which swaps in its own child screen through
 * loadFragmentFont, starting with the style screen. The toolbar menu opens the premium and
 * settings screens. An image action view in that menu opens a themed popup whose items share the
 * app, show a rating bottom sheet, send feedback mail or open the privacy policy. Most methods
 * reach the host through the activity cached in onAttach. The Favourites tab, index 3, is tied to
 * the shared view model: selecting it calls unSelectCheckBox, and back presses are forwarded to it
 * only while that tab is selected.
 */
package com.example.fontkeyboard.ui.navfragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.FragmentFontBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.activities.PremiumActivity
import com.example.fontkeyboard.ui.activities.SettingsActivity
import com.example.fontkeyboard.ui.fontuifragments.DecorationFragment
import com.example.fontkeyboard.ui.fontuifragments.EmojiFragment
import com.example.fontkeyboard.ui.fontuifragments.FavouriteFragment
import com.example.fontkeyboard.ui.fontuifragments.StyleFragment
import com.example.fontkeyboard.ui.utils.KeyValues
import com.example.fontkeyboard.ui.utils.privacyPolicy
import com.example.fontkeyboard.ui.utils.rateUs
import com.example.fontkeyboard.ui.utils.shareApp
import com.example.fontkeyboard.ui.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FontFragment : BaseFragmentFonts(), PopupMenu.OnMenuItemClickListener {
    /**
     * Assigned in onCreateView, so onBackPressed and the tab listener must not run before the view
     * is created.
     */
    lateinit var fontBinding: FragmentFontBinding
    /**
     * The cast throws ClassCastException if the fragment is attached to any activity other than
     * MainActivity.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * Scoped to the host activity, so every fragment of that activity gets this instance and its
     * nullable callbacks.
     */
    private val backPressVm by sharedViewModel<SharedBackPressEvents>()
    /**
     * Written by the rating bar listener and read by the rate-us button of the same bottom sheet.
     */
    private var isGotoStoreRating = false
    data class MainTabModel(val name: String, val image: Drawable?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        fontBinding = FragmentFontBinding.inflate(layoutInflater, container, false)

        // The order sets the tab positions used in onTabSelected and in onBackPressed, for example
        // Favourites is position 3.
        val mainTabs = mutableListOf<MainTabModel>().apply {
            add(MainTabModel("Style", getMyDrawable(R.drawable.style_unselec)))
            add(MainTabModel("Emojis", getMyDrawable(R.drawable.ic_emojis_main)))
            add(MainTabModel("Decorations", getMyDrawable(R.drawable.ic_decorations_main)))
            add(MainTabModel("Favourites", getMyDrawable(R.drawable.ic_fav_main)))
        }
        mainTabs.forEach {
            fontBinding.tabLayout.addTab(
                fontBinding.tabLayout.newTab().apply { text = it.name; icon = it.image })
        }


        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab does not fire it; the initial screen is loaded explicitly below instead.
        fontBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 ->
                        loadFragmentFont(
                            this@FontFragment,
                            StyleFragment(),
                            "StyleFragment"
                        )
                    1 ->
                        loadFragmentFont(
                            this@FontFragment,
                            EmojiFragment(),
                            "EmojiFragment"
                        )
                    2 ->
                        loadFragmentFont(
                            this@FontFragment,
                            DecorationFragment(),
                            "DecorationFragment"
                        )
                    3 -> {
                        loadFragmentFont(
                            this@FontFragment,
                            FavouriteFragment(),
                            "favFragment"
                        )
                        // Runs after the favourites screen is loaded; a null callback makes this a
                        // no-op.
                        backPressVm.unSelectCheckBox?.invoke()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // A reselected tab is ignored, so tapping the current tab does not reload its screen.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Needed because the listener missed the first tab's selection; without it the screen
        // would start with no content.
        loadFragmentFont(
            this,
            StyleFragment(),
            "StyleFragment"
        )


        return fontBinding.root
    }

    /**
     * Resolves the drawable against the activity theme; a null result leaves that tab without an
     * icon.
     */
    private fun getMyDrawable(drawable: Int): Drawable? {
        return ResourcesCompat.getDrawable(
            resources,
            drawable,
            mainActivity.theme
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items already in the menu from appearing twice when this menu is
        // inflated.
        menu.clear()
        mainActivity.menuInflater.inflate(R.menu.mainscreen_menu, menu)
        // The menu layout must supply an ImageView as this item's action view, otherwise the cast
        // throws.
        val menuActionView = menu.findItem(R.id.action_menu).actionView
        (menuActionView as ImageView).apply {
            setImageResource(R.drawable.ic_ham_menu)
            // Padding is given in raw pixels, so its visual size varies with screen density.
            setPadding(40, 40, 40, 40)
            setOnClickListener {
                showPopupMenu(it)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Both handled items still fall through to the superclass result rather than returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_subscription -> {
                val intent = Intent(mainActivity, PremiumActivity::class.java)
                startActivity(intent)
            }
            R.id.action_settings -> {
                val intent = Intent(mainActivity, SettingsActivity::class.java)
                startActivity(intent)
            }


        }
        return super.onOptionsItemSelected(item)
    }

    fun showPopupMenu(view: View) {
        // Wrapping the activity with ThemePopUpMenu styles the popup without changing the activity
        // theme.
        val wrapper: Context = ContextThemeWrapper(mainActivity, R.style.ThemePopUpMenu)
        val popupMenu = PopupMenu(wrapper, view)
        popupMenu.inflate(R.menu.more_items_menu)
        (popupMenu.menu as MenuBuilder).setOptionalIconsVisible(true)
        // Clicks go to onMenuItemClick below.
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.show()

    }


    /**
     * A rating of 4 or 5 stars followed by rate us opens the store; 3 stars or fewer, or no
     * rating, shows a thanks toast instead. Either way the rated flag is saved, while no thanks
     * only dismisses.
     */
    private fun bottomSheet() {
        // Inflated without a parent because the dialog supplies the container when the content is
        // set.
        val view = layoutInflater.inflate(R.layout.rating_bottomsheet_layout, null, false)
        val dialog = BottomSheetDialog(mainActivity, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // Each sheet starts unrated, so only a rating given in it can lead to the store.
        isGotoStoreRating = false

        // Views are looked up on the dialog and are nullable, so a missing view leaves its button
        // without a handler.
        val noThanks = dialog.findViewById<TextView>(R.id.no_thanks)
        noThanks?.setOnClickListener {
            dialog.dismiss()
        }
        val rateUsView = dialog.findViewById<TextView>(R.id.rate_us)
        rateUsView?.setOnClickListener {
            if (isGotoStoreRating) {
                rateUs(mainActivity)
            } else {
                mainActivity.showToast("Thanks for Rating us.")
            }
            pref.myPreferences.edit {
                putBoolean(KeyValues.isFontKeyboardRated, true)
            }
            dialog.dismiss()
        }

        val ratingBar = dialog.findViewById<RatingBar>(R.id.RatingBar)
        // Only ratings above 3 stars send the user to the store
        ratingBar?.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                isGotoStoreRating = rating.toInt() > 3
            }
    }

    /**
     * Returns true for the four known items and false for any other item or a null item, leaving
     * those unhandled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.shareAppBtn -> {
                mainActivity.shareApp()
            }
            R.id.rateUsBtn -> {
                bottomSheet()

            }
            R.id.feedBackBtn -> {
                sendEmail()
            }
            R.id.privacyPolicyBtn -> {
                mainActivity.privacyPolicy()
            }
            else -> return false

        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressed()
    }


    /**
     * Returns true only when the Favourites tab is selected and the shared callback exists and
     * reports the press as consumed; otherwise false.
     */
    override fun onBackPressed(): Boolean {

        return if (fontBinding.tabLayout.selectedTabPosition == 3) {
            backPressVm.onBackPress?.invoke() ?: false

        } else {
            false

        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent with a preset subject, body and recipient list.
     */
    fun sendEmail() {
        val implicitIntent = Intent()
        implicitIntent.action = Intent.ACTION_SEND
        implicitIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "Font Keyboard Feedback"
        )
        implicitIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Kindly tell us which issues you are facing?"
        )
        implicitIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("feedback@mail.example")
        )
        implicitIntent.type = "text/plain"
        val packageManager: PackageManager = mainActivity.packageManager
        // When the named package is present the intent is pinned to it; otherwise the system picks
        // any app that handles the intent.
        if (isPackageInstalled(packageManager, "com.google.android.gm")) {
            implicitIntent.setPackage("com.google.android.gm")
        }
        // Starting the activity throws if no installed app handles the intent, so the user gets a
        // toast instead of a crash.
        try {
            startActivity(implicitIntent)
        } catch (e: ActivityNotFoundException) {
            mainActivity.showToast("No app found to perform this action")
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, which is mapped to
     * false.
     */
    private fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
