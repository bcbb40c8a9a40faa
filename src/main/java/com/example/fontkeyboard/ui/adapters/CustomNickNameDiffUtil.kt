package com.example.fontkeyboard.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.example.fontkeyboard.ui.savednickname.SavedNickNameModel

/**
 * Rows match by their stored id; a matched row is redrawn only when its text changed.
 */
object CustomNickNameDiffUtil : DiffUtil.ItemCallback<SavedNickNameModel>() {
    override fun areItemsTheSame(oldItem: SavedNickNameModel, newItem: SavedNickNameModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SavedNickNameModel, newItem: SavedNickNameModel): Boolean =
        oldItem == newItem
}
