/*
 * Builds a theme-customizing screen: a keyboard preview whose height follows the number-row
 * preference, a four-tab pager of editor fragments, and a menu item that applies the edited theme.
 * The tab fragments post edits through a shared view model. This fragment observes them, copies
 * the theme's attribute groups, rewrites single values such as key background, corner radius,
 * stroke color or font color, stores the map back on themeToEdit and pushes it to the preview.
 * Applying writes the theme as an internal JSON file and records it as the day theme, but only
 * once the keyboard checks pass. While changes are pending, back navigation first asks whether to
 * save.
 */
package com.example.fontkeyboard.ui.navfragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.FragmentCustomizeBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.customizefragments.ChangeBackgroundFragment
import com.example.fontkeyboard.ui.customizefragments.ChangeKeyboardFontFragment
import com.example.fontkeyboard.ui.customizefragments.ChangeKeyboardKeysBorderFragment
import com.example.fontkeyboard.ui.customizefragments.ChangeKeysFragment
import com.example.fontkeyboard.ui.utils.boundsAnimation
import com.example.fontkeyboard.ui.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator

import dev.garroren.florisboard.debug.flogError
import dev.garroren.florisboard.ime.theme.Theme
import dev.garroren.florisboard.ime.theme.ThemeValue
import dev.garroren.florisboard.res.FlorisRef
import dev.garroren.florisboard.util.checkIfImeIsEnabled
import dev.garroren.florisboard.util.checkIfImeIsSelected

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import kotlin.math.roundToInt

class CustomizeFragment : BaseFragmentFonts() {
    private lateinit var mainActivity: MainActivity
    private val customizedSharedViewModel: CustomizedSharedViewModel by sharedViewModel()
    /**
     * Lateinit, so a read before the renderKeyboardView callback has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keyBgColor: ThemeValue
    /**
     * Created in onCreateView; onResume and the observer in onViewCreated both use it, and those
     * run after onCreateView.
     */
    lateinit var customizeFragmentBinding: FragmentCustomizeBinding


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MainActivity; any other context makes this cast throw
        // ClassCastException.
        mainActivity = context as MainActivity

        // Without this the menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the preview data asynchronously on mainScope each time the fragment resumes.
        mainScope.launch {
            setKeyboardData(customizeFragmentBinding.keyboardPreview)
        }

    }

    /**
     * Label and icon for one tab; the icon is nullable because ResourcesCompat.getDrawable may
     * return null.
     */
    data class CustomizeTabModel(
        val name: String,
        val image: Drawable?
    )

    inner class ViewPagerCustomize(private val totalTabs: Int) :
        FragmentStateAdapter(this@CustomizeFragment) {
        /**
         * Page order must match the customizeTabs list, because the mediator labels each tab from
         * that list by the same index: 0 is background, 1 keys, 2 font, and any other position (3)
         * border.
         */
        override fun createFragment(position: Int): Fragment {

            return when (position) {
                0 -> ChangeBackgroundFragment()
                1 -> ChangeKeysFragment()
                2 -> ChangeKeyboardFontFragment()
                else -> ChangeKeyboardKeysBorderFragment()
            }
        }

        override fun getItemCount(): Int {
            // Set from the tab count after the four tabs are added in onCreateView, so this is 4.
            return totalTabs
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        customizeFragmentBinding = FragmentCustomizeBinding.inflate(inflater, container, false)
        val customizeTabs = arrayListOf(
            CustomizeTabModel("Background", getMyDrawable(R.drawable.ic_customize_bg)),
            CustomizeTabModel("Keys", getMyDrawable(R.drawable.ic_customize_keys)),
            CustomizeTabModel("Font", getMyDrawable(R.drawable.ic_customize_font)),
            CustomizeTabModel("Border", getMyDrawable(R.drawable.ic_customize_border))
        )


        val defaultKeyboardHeight =
            resources.getDimension(R.dimen.textKeyboardView_baseHeight)

        customizeFragmentBinding.keyboardPreview.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // With the number row the preview is a quarter taller: a base height of 200f gives
            // 250, otherwise 200.
            height = if (keyboardPrefs.keyboard.numberRow) {
                (defaultKeyboardHeight * 1.25).roundToInt()
            } else {
                defaultKeyboardHeight.roundToInt()
            }
        }
        val upArrow = getMyDrawable(R.drawable.ic_keyboard_arrow_up)
        val downArrow = getMyDrawable(R.drawable.ic_keyboard_arrow_down)

        // Toggles the preview; the handle shows a down arrow while the preview is visible and an
        // up arrow while it is hidden.
        customizeFragmentBinding.keyboardHandle.setOnClickListener {
            customizeFragmentBinding.root.boundsAnimation()

            customizeFragmentBinding.keyboardPreview.visibility =
                if (customizeFragmentBinding.keyboardPreview.isVisible) View.GONE else View.VISIBLE
            // Reads the visibility after the flip above, so the icon matches the new state.
            if (customizeFragmentBinding.keyboardPreview.isVisible) {
                customizeFragmentBinding.keyboardHandle.setImageDrawable(
                    downArrow
                )
            } else {
                customizeFragmentBinding.keyboardHandle.setImageDrawable(
                    upArrow
                )
            }
        }
        renderKeyboardView(customizeFragmentBinding.keyboardPreview) {
            // The !! throws NullPointerException if themeToEdit is null when the preview finishes
            // rendering; the color read here is published so the keys tab can start from it.
            keyBgColor = themeToEdit!!.getAttr(Theme.Attr.KEY_BACKGROUND, "themeLabel")
            customizedSharedViewModel.keyOpacityObserver.value =
                keyBgColor.toSolidColor().color
        }


        // These tabs mainly set the count handed to the adapter; TabLayoutMediator.attach below
        // clears and rebuilds the tabs from the adapter, labelling them from the same list.
        customizeTabs.forEach {
            val newTab = customizeFragmentBinding.tabLayoutCustomize.newTab()
            newTab.text = it.name
            newTab.icon = it.image
            customizeFragmentBinding.tabLayoutCustomize.addTab(newTab)
        }

        // Keeps one page on each side of the current one alive.
        customizeFragmentBinding.viewPagerCustomize.offscreenPageLimit = 1
        val adapter = ViewPagerCustomize(customizeFragmentBinding.tabLayoutCustomize.tabCount)
        customizeFragmentBinding.viewPagerCustomize.adapter = adapter
        // Swiping is off, so pages change only through tab taps relayed by the mediator.
        customizeFragmentBinding.viewPagerCustomize.isUserInputEnabled = false
        TabLayoutMediator(
            customizeFragmentBinding.tabLayoutCustomize, customizeFragmentBinding.viewPagerCustomize
        ) { tab, position ->
            tab.text = customizeTabs[position].name
            tab.icon = customizeTabs[position].image
        }.attach()

        return customizeFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so it stops when the view is destroyed. An event has an
        // effect only when themeToEdit is non-null, and at most one sub-model branch runs per
        // event.
        customizedSharedViewModel.callbackCustomizeData.observe(viewLifecycleOwner) {
            val theme = themeToEdit
            if (theme != null) {
                // Copies only the outer map; assignValue copies each inner group it changes, then
                // the whole map replaces the theme's attributes.
                val attributesMap = theme.attributes.toMutableMap()
                if (it.subModel is CustomizedSharedViewModel.KeysCustomizeModel) {
                    val model = it.subModel as CustomizedSharedViewModel.KeysCustomizeModel
                    model.keyColor?.let { keyColor ->
                        assignValue(attributesMap, "key", "background", keyColor)
                        // The chosen key color is mirrored into the window's colorPrimary.
                        assignValue(attributesMap, "window", "colorPrimary", keyColor)
                    }
                    model.keyBorderRadius?.let { borderRadius ->
                        assignValue(attributesMap, "key", "cornerRadius", borderRadius)
                    }
                    model.keyOpacity?.let { opacity ->
                        val keyColor = model.keyColor ?: attributesMap["key"]?.get("background")?.toString()
                        val colorWithAlpha = convertPercentToAlpha(keyColor, opacity)
                        // Keys lose their elevation when translucent: opacity 99 gives 0.0, and
                        // only 100 or more gives 6.0.
                        val elevation = ThemeValue.Other((if (opacity < 100f) "0.0" else "6.0")).toString()
                        assignValue(attributesMap, "key", "elevation", elevation)
                        // Runs after the keyColor block, so this translucent color replaces the
                        // opaque one written there.
                        assignValue(attributesMap, "key", "background", ThemeValue.SolidColor(colorWithAlpha).toString())
                        assignValue(attributesMap, "window", "colorPrimary", ThemeValue.SolidColor(colorWithAlpha).toString())
                    }
                } else if (it.subModel is CustomizedSharedViewModel.FontCustomizeModel) {
                    val model = it.subModel as CustomizedSharedViewModel.FontCustomizeModel
                    model.keyFontColor?.let { fontColor ->
                        assignValue(attributesMap, "window", "textColor", fontColor)
                    }
                    model.fontName?.let { font ->
                        keyboardPrefs.fonts.fontName = font
                        mainScope.launch {
                            setKeyboardData(customizeFragmentBinding.keyboardPreview)
                        }
                    }
                } else if (it.subModel is CustomizedSharedViewModel.BorderCustomizeModel) {
                    val model = it.subModel as CustomizedSharedViewModel.BorderCustomizeModel
                    model.strokeColor?.let { strokeColor ->
                        assignValue(attributesMap, "key", "strokeColor", strokeColor)
                    }
                    model.borderOpacity?.let { opacity ->
                        val opacityColor = model.strokeColor ?: attributesMap["key"]?.get("strokeColor")?.toString()
                        val colorWithAlpha = convertPercentToAlpha(opacityColor, opacity)
                        // Overwrites the strokeColor set just above, or the theme's current one,
                        // with the same color carrying the chosen opacity.
                        assignValue(attributesMap, "key", "strokeColor",ThemeValue.SolidColor(colorWithAlpha).toString())
                    }
                }
                it.drawableResId?.let { drawableResId ->
                    val attributeValue = requireContext().resources.getResourceEntryName(drawableResId)
                    assignValue(attributesMap, "keyboard", "drawableImageName", attributeValue)
                }
                theme.attributes = attributesMap
                // The preview redraws from the theme now carrying the changed attribute map.
                customizeFragmentBinding.keyboardPreview.onThemeUpdated(theme)
            }
        }
    }

    private fun convertPercentToAlpha(colorName: String?, percentage: Float): Int {
        // Maps 0–100 percent to 0–255 alpha: 40 gives 40 * 255 / 100 = 102, and 100 gives 255.
        val alpha = (percentage * 255f / 100).roundToInt()
        // With no color string, the key background of the theme as first loaded is used.
        // keyBgColor is set only in the renderKeyboardView callback, so that must run first.
        // Color.parseColor throws IllegalArgumentException on an unparsable string.
        val color = colorName?.let { Color.parseColor(it) } ?: keyBgColor.toSolidColor().color
        // Replaces any alpha already in the color rather than combining with it.
        return ColorUtils.setAlphaComponent(color, alpha)
    }

    // Helper method to assign values to the attributes map
    private fun assignValue(
        map: MutableMap<String, Map<String, ThemeValue>>,
        key: String,
        valueName: String,
        valueString: String
    ) {
        // The group is copied so the theme's existing inner map stays untouched; the !! throws
        // NullPointerException when the group name is not in the theme.
        val attributeGroup = map[key]?.toMutableMap()
        attributeGroup!!.put(valueName, ThemeValue.fromString(valueString))
        // Replaces the whole group entry with the copy carrying the new or overwritten value.
        map.put(key, attributeGroup)
    }

    private fun getMyDrawable(drawableRes: Int): Drawable? {
        // Resolves theme attributes in the drawable against the activity's theme.
        return ResourcesCompat.getDrawable(resources, drawableRes, mainActivity.theme)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items put there by the activity or other fragments so only this screen's menu
        // shows.
        menu.clear()
        mainActivity.menuInflater.inflate(R.menu.customize_theme_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.applyCustomTheme -> {
                // Apply has three outcomes: the confirm sheet when the keyboard is enabled and
                // selected, otherwise a sheet asking to enable it or to select it.
                if (handleMultipleClick()) {
                    if (checkIfImeIsEnabled(mainActivity)) {
                        if (checkIfImeIsSelected(mainActivity)) {
                            bottomSheetAT()
                        } else {
                            bottomSheetEk(
                                mainActivity,
                                "Select the FontsApp Keyboard as default  to \n Apply your created Theme."
                            )
                        }
                    } else {
                        bottomSheetEk(
                            mainActivity,
                            "Enable the FontsApp Keyboard  and \n Apply your created Theme."
                        )
                    }
                }
            }

        }
        // The result comes from super for every item, including the apply item handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun bottomSheetAT() {
        val bottomSheetViewAt =
            this.layoutInflater.inflate(R.layout.action_apply_theme_bottomsheet, null)
        val mBottomSheetDialogAt =
            BottomSheetDialog(mainActivity, R.style.CustomBottomSheetDialogTheme)
        mBottomSheetDialogAt.setContentView(bottomSheetViewAt)
        // Makes the dialog window transparent so only the sheet layout's own background shows.
        mBottomSheetDialogAt.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBottomSheetDialogAt.show()

        mBottomSheetDialogAt.findViewById<TextView>(R.id.cancelBtnAT)?.setOnClickListener {
            mBottomSheetDialogAt.dismiss()
        }
        mBottomSheetDialogAt.findViewById<TextView>(R.id.applyThemeTv)?.setOnClickListener {
            applyThemeChanges()
            mainActivity.showToast("Custom theme  has Applied.")
            mBottomSheetDialogAt.dismiss()
            // Only a confirmed apply clears the pending-changes flag; Cancel leaves it set.
            isChangesMade = false
        }
        mBottomSheetDialogAt.show()
    }

    private fun applyThemeChanges() {
        themeToEdit?.let { theme ->
            val refToEdit = FlorisRef.internal("ime/theme/${theme.name}.json")
            // On success the day-theme preference points at the written file; on failure the error
            // is only logged and the preference keeps its old value.
            themeManager.writeTheme(refToEdit, theme).onSuccess {
                keyboardPrefs.theme.dayThemeRef = refToEdit.toString()
            }.onFailure {
                flogError { it.toString() }
            }
        }
    }

    /**
     * Returns true when changes are pending and the save dialog is shown, false otherwise.
     */
    override fun onBackPressed(): Boolean {
        if (isChangesMade) {
            showChangesDialog()
            return isChangesMade
        }
        return false
    }

    private fun showChangesDialog() {
        val builder = AlertDialog.Builder(mainActivity)
        builder.setTitle("Theme Changes")
        builder.setMessage("Do you want to save changes in current theme.")

        // YES runs the same enable and select checks as the menu item, but applies at once without
        // the confirm sheet.
        builder.setPositiveButton("YES") { dialog, _ ->
            if (handleMultipleClick()) {
                if (checkIfImeIsEnabled(mainActivity)) {
                    if (checkIfImeIsSelected(mainActivity)) {
                        applyThemeChanges()
                        isChangesMade = false
                    } else {
                        bottomSheetEk(
                            mainActivity,
                            "Select the FontsApp Keyboard as default  to \n Apply your created Theme."
                        )
                    }
                } else {
                    bottomSheetEk(
                        mainActivity,
                        "Enable the FontsApp Keyboard  and \n Apply your created Theme."
                    )
                }
            }
            dialog.dismiss()
            // Goes back once the changes are applied. If the keyboard wasn't enabled or selected,
            // isChangesMade is still true, so this call shows the dialog again.
            mainActivity.onBackPressed()
        }

        // NO drops the edits: the flag is cleared before going back, so onBackPressed returns
        // false and no dialog appears again.
        builder.setNegativeButton("NO") { dialog, _ ->
            isChangesMade = false
            // The activity's view model keeps the last event for the next visit; an empty one
            // stands in its place so the discarded change is not shown again.
            customizedSharedViewModel.callbackCustomizeData.value = CustomizedSharedViewModel.RequiredDataForTheme()
            mainActivity.onBackPressed()
            dialog.dismiss()
        }

        // Not cancelable, so the dialog closes only through YES or NO.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
