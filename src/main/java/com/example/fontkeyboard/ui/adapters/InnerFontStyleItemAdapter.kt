/*
 * Displays font tab entries as buttons in a RecyclerView and reports taps to the caller.
 * ListAdapter diffs each submitted list with InnerFontStyleDiff. onBindViewHolder hands each
 * TabData to its holder, which stores it so the click listener set once in init can pass that item
 * and its adapter position to onClick.
 */
package com.example.fontkeyboard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.fontkeyboard.databinding.InnerFontsItemLayoutBinding
import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout
import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout.TabData

class InnerFontStyleItemAdapter (
    private val onClick: (Int, FontsTabLayout.TabData) -> Unit,
) : ListAdapter<TabData, InnerFontStyleItemAdapter.InnerFontStyleViewHolder>(InnerFontStyleDiff) {
    /**
     * Rows count as the same item when their TabData values are equal, and their contents are then
     * compared by name alone.
     */
    object InnerFontStyleDiff : DiffUtil.ItemCallback<TabData>() {
        override fun areItemsTheSame(oldItem:TabData, newItem: TabData): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem:TabData, newItem: TabData): Boolean =
            oldItem.name == newItem.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerFontStyleViewHolder {
        val innerFontStyleBinding =
            InnerFontsItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InnerFontStyleViewHolder(innerFontStyleBinding)
    }

    override fun onBindViewHolder(holder: InnerFontStyleViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class InnerFontStyleViewHolder(
        private val fontLayoutItem: InnerFontsItemLayoutBinding
    ): RecyclerView.ViewHolder(fontLayoutItem.root) {
            /**
             * Set in bind and read by the click listener. It is null only before the first bind,
             * and taps in that state are ignored.
             */
            private var currentFontItem: FontsTabLayout.TabData? = null

        init {

            fontLayoutItem.fontSelectBtnRvItem.setOnClickListener {
                val currentFontItem = currentFontItem ?: return@setOnClickListener
                // bindingAdapterPosition is read at tap time, so it gives the row's current place
                // after list changes, not the position it was bound at.
                onClick(bindingAdapterPosition, currentFontItem)
            }
        }

        fun bind(item: FontsTabLayout.TabData) {
            currentFontItem = item
            item?.let {
                fontLayoutItem.fontSelectBtnRvItem.text = it.label
            }


        }
    }
}
