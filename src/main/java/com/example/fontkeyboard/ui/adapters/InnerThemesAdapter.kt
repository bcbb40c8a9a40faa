/*
 * Shows theme previews in a grid, marking the selected theme with a tick and a dimmed image, and
 * locked themes with a lock icon. Each holder keeps the model from its last bind, so the click
 * listener set in init reports that model and its current adapter position to onClick. Selection
 * lives in each model's selected flag. updateCheck, unSelectTheme and updatePreviouslySelected
 * change that flag in place on items in currentList and then call notifyItemChanged, because the
 * submitted list itself is unchanged and no diff runs.
 */
package com.example.fontkeyboard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.fontkeyboard.databinding.ThemesGridItemLayoutBinding
import com.example.fontkeyboard.ui.themeuifragments.viewmodelthemes.ViewModelInnerThemes
import com.example.fontkeyboard.ui.utils.isVisible

class InnerThemesAdapter(
    private val onClick: (Int, ViewModelInnerThemes.InnerThemesModel) -> Unit,
) : ListAdapter<ViewModelInnerThemes.InnerThemesModel, InnerThemesAdapter.InnerThemesViewHolder>(InnerThemesDiff) {
    /**
     * Uses the model's id as the row id, which RecyclerView relies on when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerThemesViewHolder {
        val binding = ThemesGridItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InnerThemesViewHolder(binding , onClick)
    }

    override fun onBindViewHolder(holder: InnerThemesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class InnerThemesViewHolder(
        private val themesLayoutItem: ThemesGridItemLayoutBinding,
        val onClick: (Int, ViewModelInnerThemes.InnerThemesModel) -> Unit
    ): RecyclerView.ViewHolder(themesLayoutItem.root){

        /**
         * Null until the first bind, and taps before then are ignored.
         */
        private var currentTheme : ViewModelInnerThemes.InnerThemesModel? = null
        init {
            themesLayoutItem.root.setOnClickListener {
                val currentTheme = currentTheme ?: return@setOnClickListener

                onClick(bindingAdapterPosition, currentTheme)
            }
        }
        fun bind(item: ViewModelInnerThemes.InnerThemesModel) {
            currentTheme = item
            item?.let {
                // Glide is scoped to the root view and loads the preview path into themeIv.
                Glide.with(themesLayoutItem.root)
                    .load(it.pathForPreview)
                    .into(themesLayoutItem.themeIv)

                // Both branches set alpha and tick visibility because holders are recycled.
                // Without that, a holder bound as selected would keep its tick when rebound to an
                // unselected theme. INVISIBLE keeps the tick's space in the layout.
                if (it.selected){
                    themesLayoutItem.themeIv.apply {
                        alpha = 0.8f
                    }
                    themesLayoutItem.tickThemeSelected.apply {
                        visibility = View.VISIBLE
                    }

                }else{
                    themesLayoutItem.themeIv.apply {
                        alpha = 1f
                    }

                    themesLayoutItem.tickThemeSelected.apply {
                        visibility = View.INVISIBLE
                    }
                }
                themesLayoutItem.lockIcon.isVisible(it.isLocked)
            }

        }
    }

    /**
     * Moves the selection. With newPosition -1, only previousPosition is cleared. Otherwise, for
     * example with previousPosition 2 and newPosition 5, item 2 is unselected, item 5 is selected,
     * and both rows are rebound. previousPosition must be a valid index in currentList.
     */
    fun updateCheck(previousPosition: Int, newPosition: Int) {
        if (newPosition== -1){
            currentList[previousPosition].selected = false
            notifyItemChanged(previousPosition)

        }
        else{
            currentList[previousPosition].selected = false
            currentList[newPosition].selected = true

            notifyItemChanged(previousPosition)
            notifyItemChanged(newPosition)
        }
    }

    /**
     * Clears the flag at position. Values of -1 or lower mean nothing is selected and are skipped.
     */
    fun unSelectTheme(position: Int) {
        if (position > -1) {
            currentList[position].selected = false
            notifyItemChanged(position)
        }
    }
    /**
     * The counterpart of unSelectTheme: it sets the selected flag back on oldSelectedItem and
     * skips -1 or lower.
     */
    fun updatePreviouslySelected(oldSelectedItem: Int) {
        if (oldSelectedItem > -1) {
            currentList[oldSelectedItem].selected = true
            notifyItemChanged(oldSelectedItem)
        }
    }

}
