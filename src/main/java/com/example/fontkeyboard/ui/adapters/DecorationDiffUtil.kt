package com.example.fontkeyboard.ui.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * A decoration is only its text, so equal strings are the same item with the same contents.
 */
object DecorationDiffUtil : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
