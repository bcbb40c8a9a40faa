/*
 * Shows keyboard background previews in a RecyclerView grid, each with a selection tick, a dimmed
 * image when selected and a lock icon. Selection is kept in each BgModel's mutable selected flag,
 * not in the adapter. The caller changes it through updateCheck, updatePreviouslySelected and
 * removedPreviouslySelected, which edit items of currentList in place and call notifyItemChanged
 * so those rows rebind. Taps return the row position and its model to the caller.
 */
package com.example.fontkeyboard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.fontkeyboard.databinding.ThemesGridItemLayoutBinding
import com.example.fontkeyboard.ui.customizefragments.customizeviewmodels.CustomizeBgViewModel.BgModel
import com.example.fontkeyboard.ui.utils.isVisible
import dev.garroren.florisboard.util.getId

class CustomizeKeyboardBgAdapter(private val onClick: (position: Int, previews: BgModel) -> Unit) :
    ListAdapter<BgModel, CustomizeKeyboardBgAdapter.CustomizeBgViewHolder>(CustomizeBgDiff) {

    /**
     * Uses the model's own id as the row id, so the id follows the item rather than its position.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].id
    }

    inner class CustomizeBgViewHolder(
        private val themesLayoutItem: ThemesGridItemLayoutBinding,
        val onClick: (position: Int, previews: BgModel) -> Unit
    ) :
        RecyclerView.ViewHolder(themesLayoutItem.root) {
        /**
         * Set on each bind, so the one click listener made in init reports whichever item this
         * recycled holder shows now.
         */
        private var currentBg: BgModel? = null

        init {
            themesLayoutItem.root.setOnClickListener {
                currentBg?.let { it1 -> onClick(bindingAdapterPosition, it1) }
            }
        }

        fun bind(item: BgModel) {
            currentBg = item
            Glide.with(themesLayoutItem.root)
                .load(themesLayoutItem.root.context.getId(item.bgsFromAssetsPreview))
                .into(themesLayoutItem.themeIv)

            // Both branches set alpha and tick visibility because a recycled holder may still look
            // selected from an earlier row.
            if (item.selected) {
                themesLayoutItem.themeIv.alpha = .8f
                themesLayoutItem.tickThemeSelected.visibility = View.VISIBLE
            } else {
                themesLayoutItem.themeIv.alpha = 1.0f
                themesLayoutItem.tickThemeSelected.visibility = View.INVISIBLE
            }
            themesLayoutItem.lockIcon.isVisible(item.isLocked)
        }
    }

    /**
     * function to update check items/themes
     */
    fun updateCheck(previousPosition: Int, newPosition: Int) {
        // The flags are edited in place, so DiffUtil sees no list change and each touched row is
        // rebound by hand. previousPosition is indexed in both branches. For example,
        // updateCheck(2, 5) clears item 2, ticks item 5 and rebinds both, while updateCheck(2, -1)
        // only clears item 2.
        if (newPosition == -1) {
            currentList[previousPosition].selected = false
            notifyItemChanged(previousPosition)
        } else {
            currentList[previousPosition].selected = false
            notifyItemChanged(previousPosition)
            currentList[newPosition].selected = true
            notifyItemChanged(newPosition)
        }
    }

    fun updatePreviouslySelected(oldSelectedItem: Int) {
        // A value of -1 or less means nothing was selected, and the call does nothing.
        if (oldSelectedItem > -1) {
            currentList[oldSelectedItem].selected = true
            notifyItemChanged(oldSelectedItem)
        }
    }

    fun removedPreviouslySelected(oldSelectedItem: Int) {
        // Same guard as above: negative positions are ignored.
        if (oldSelectedItem > -1) {
            currentList[oldSelectedItem].selected = false
            notifyItemChanged(oldSelectedItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizeBgViewHolder {

        return CustomizeBgViewHolder(
            ThemesGridItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onClick
        )
    }

    override fun onBindViewHolder(holder: CustomizeBgViewHolder, position: Int) {
        getItem(position).apply {
            holder.bind(this)
        }
    }
}
