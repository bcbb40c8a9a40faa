/*
 * Lets a list adapter diff ColorData: items with an equal color are the same row, and that row is
 * redrawn only when the two items are not equal.
 */
package com.example.fontkeyboard.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.example.fontkeyboard.ui.datasource.ColorData

object ColorDiffUtil : DiffUtil.ItemCallback<ColorData>() {
    override fun areItemsTheSame(oldItem: ColorData, newItem: ColorData): Boolean = oldItem.color == newItem.color
    override fun areContentsTheSame(oldItem: ColorData, newItem: ColorData): Boolean = oldItem == newItem
}
