/*
 * Shows saved favourite texts in a RecyclerView with a selection mode, where a model's visible
 * flag swaps its menu icon for a checkbox. Selection is kept in each FavouriteModel's mutable
 * selected flag. getCheckedItemList, getSelectedItemCount and selectAll read or write that flag
 * directly over bookMarkList. Taps on a row or its menu icon pass the model to onClick. A long
 * press calls the optional longPress hook, which the owner assigns.
 */
package com.example.fontkeyboard.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.fontkeyboard.databinding.FavDecorationsItemLayoutBinding
import com.example.fontkeyboard.ui.favdb.FavouriteModel
import com.example.fontkeyboard.ui.utils.isVisible

@SuppressLint("NotifyDataSetChanged")
open class FavAdapterNew(
    var bookMarkList: List<FavouriteModel>,
    private val onClick: (FavouriteModel) -> Unit,
    private val onCheckBoxClick: () -> Unit
) : RecyclerView.Adapter<FavAdapterNew.BookMarkViewHolder>() {
    private var currentSelectedPos: Int = 0
    var itemCounter: Int = 0
    /**
     * Assigned from outside; while it is null, a long press calls nothing.
     */
    var longPress: (() -> Unit)? = null

    /**
     * Holds only the binding inflated most recently, while each holder keeps its own.
     */
    private var binding: FavDecorationsItemLayoutBinding? = null

    @SuppressLint("ClickableViewAccessibility")
    inner class BookMarkViewHolder(
        private val favItemLayout: FavDecorationsItemLayoutBinding,
        val onClick: (FavouriteModel) -> Unit,
        private val onCheckBoxClick: () -> Unit
    ) : RecyclerView.ViewHolder(favItemLayout.root) {
        private var currentFav: FavouriteModel? = null

        init {

            favItemLayout.root.setOnClickListener {
                onClick(currentFav!!)
            }
            favItemLayout.root.setOnLongClickListener {
                longPress?.invoke()
                // Returning false leaves the long press unconsumed.
                false
            }
        }



        fun bind(item: FavouriteModel?) {
            currentFav = item
            if (item != null) {
                // The visible flag swaps the checkbox and the menu icon, and the selected flag
                // checks the box. All are set on every bind because holders are recycled.
                if (item.visible) {
                    favItemLayout.checkBoxItem.isVisible(true)
                    favItemLayout.menuIconIv.isVisible(false)

                } else {
                    favItemLayout.checkBoxItem.isVisible(false)
                    favItemLayout.menuIconIv.isVisible(true)
                }
                favItemLayout.checkBoxItem.setImageResource(
                    if (item.selected) android.R.drawable.checkbox_on_background
                    else android.R.drawable.checkbox_off_background
                )
                favItemLayout.decorationTv.text = item.favText

                // Set again on each bind, so the menu icon passes the item shown now and not one
                // from an earlier bind.
                favItemLayout.menuIconIv.setOnClickListener {
                    onClick(item)
                }
            }

            // currentSelectedPos starts at 0, so the first bind at position 0 sets it to -1, and
            // after that no position matches.
            if (currentSelectedPos == bindingAdapterPosition) currentSelectedPos = -1

        }


    }

    fun getCheckedItemList(): List<FavouriteModel> {
        return bookMarkList.filter { it.selected }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookMarkViewHolder {
        binding = FavDecorationsItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BookMarkViewHolder(binding!!, onClick, onCheckBoxClick)
    }

    override fun onBindViewHolder(holder: BookMarkViewHolder, position: Int) {
        holder.bind(bookMarkList[position])
    }


    override fun getItemCount() = bookMarkList.size

    fun getSelectedItemCount(): Int {

        return bookMarkList.filter { it.selected }.size
    }


    /**
     * An empty list returns early without calling onComplete. Otherwise every item's flag is set
     * to selectAll in place, all rows are rebound, and then onComplete runs.
     */
    fun selectAll(selectAll: Boolean, onComplete: (() -> Unit)? = null) {
        if (bookMarkList.isNotEmpty()) {
            bookMarkList.map { it.selected = selectAll }
            notifyDataSetChanged()
            onComplete?.invoke()
        }
    }


}
