package com.example.fontkeyboard.ui.adapters

import android.annotation.SuppressLint
import com.example.fontkeyboard.databinding.FavDecorationsItemLayoutBinding
import com.example.fontkeyboard.ui.favdb.FavouriteModel

/**
 * FavAdapterNew with a submitted list and selection mode: while the check boxes show, a tap on an
 * item's check box reports its position and the state it asks for; handleSingleCheckBox applies
 * it.
 */
@SuppressLint("NotifyDataSetChanged")
class FavouriteAdapter(
    onClick: (FavouriteModel) -> Unit,
    private val onCheckBoxClick: (Int, Boolean) -> Unit
) : FavAdapterNew(emptyList(), onClick, {}) {

    private var checkBoxesShown = false

    val currentList: List<FavouriteModel> get() = bookMarkList

    /**
     * New items take the current selection mode, so a reload keeps the check boxes as they are.
     */
    fun submitList(list: List<FavouriteModel>) {
        list.forEach { it.visible = checkBoxesShown }
        bookMarkList = list
        notifyDataSetChanged()
    }

    fun showAllCheckBox(show: Boolean) {
        checkBoxesShown = show
        bookMarkList.forEach { it.visible = show }
        notifyDataSetChanged()
    }

    fun handleSingleCheckBox(position: Int, checked: Boolean, onDone: () -> Unit) {
        bookMarkList[position].selected = checked
        notifyItemChanged(position)
        onDone()
    }

    override fun onBindViewHolder(holder: FavAdapterNew.BookMarkViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = bookMarkList[position]
        FavDecorationsItemLayoutBinding.bind(holder.itemView).checkBoxItem.setOnClickListener {
            onCheckBoxClick(holder.bindingAdapterPosition, !item.selected)
        }
    }
}
