/*
 * Diffs background choices for a list adapter: two BgModel entries are the same row when their
 * asset preview matches, and that row is redrawn when the models are not equal.
 */
package com.example.fontkeyboard.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.example.fontkeyboard.ui.customizefragments.customizeviewmodels.CustomizeBgViewModel.BgModel

object CustomizeBgDiff : DiffUtil.ItemCallback<BgModel>() {
    override fun areItemsTheSame(oldItem: BgModel, newItem: BgModel): Boolean = oldItem.bgsFromAssetsPreview == newItem.bgsFromAssetsPreview
    override fun areContentsTheSame(oldItem: BgModel, newItem: BgModel): Boolean = oldItem == newItem
}
