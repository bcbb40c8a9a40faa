package com.example.fontkeyboard.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.example.fontkeyboard.ui.themeuifragments.viewmodelthemes.ViewModelInnerThemes.InnerThemesModel

/**
 * Theme ids come from the clock and can repeat, so a theme is identified by its asset path.
 */
object InnerThemesDiff : DiffUtil.ItemCallback<InnerThemesModel>() {
    override fun areItemsTheSame(oldItem: InnerThemesModel, newItem: InnerThemesModel): Boolean =
        oldItem.themeAssetsPath == newItem.themeAssetsPath
    override fun areContentsTheSame(oldItem: InnerThemesModel, newItem: InnerThemesModel): Boolean =
        oldItem == newItem
}
