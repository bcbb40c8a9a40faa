/*
 * Shows font tabs in a RecyclerView through ListAdapter, which diffs each submitted list with
 * FontDiff. Each holder gets one click listener when it is created. That listener reports the font
 * the holder last bound to the onClick given to the adapter.
 */
package com.example.fontkeyboard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.fontkeyboard.databinding.FontsItemsLayoutBinding
import com.example.fontkeyboard.ui.utils.isVisible
import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout.TabData

/**
 * Lists the keyboard's fonts by label; a locked font shows the lock icon.
 */
class FontAdapter(private val onClick: (TabData) -> Unit) :
    ListAdapter<TabData, FontAdapter.FontViewHolder>(FontDiff) {

    /**
     * Rows are matched by name; a matched row is rebound only when the two TabData values are not
     * equal.
     */
    object FontDiff : DiffUtil.ItemCallback<TabData>() {
        override fun areItemsTheSame(oldItem: TabData, newItem: TabData): Boolean =
            oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: TabData, newItem: TabData): Boolean =
            oldItem == newItem
    }

    inner class FontViewHolder(
        private val fontItem: FontsItemsLayoutBinding,
        val onClick: (TabData) -> Unit
    ) : RecyclerView.ViewHolder(fontItem.root) {
        /**
         * Updated on every bind, so a recycled holder's listener reports the font it shows now,
         * not the first one it was given.
         */
        private var currentFont: TabData? = null

        init {
            fontItem.root.setOnClickListener {
                // A click before the first bind has no font and is ignored.
                currentFont?.let { onClick(it) }
            }
        }

        fun bind(item: TabData) {
            currentFont = item
            fontItem.fontNameText.text = item.label
            fontItem.lockIcon.isVisible(item.isLocked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val binding = FontsItemsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FontViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
