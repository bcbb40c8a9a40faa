/*
 * Lists decoration strings in a RecyclerView and passes the tapped string to onClick. When a new
 * list is submitted, the DecorationDiffUtil callback compares the rows. Each holder keeps the
 * string it last bound, so its single click listener, set when the holder is created, reports the
 * current row.
 */
package com.example.fontkeyboard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.fontkeyboard.databinding.DecorationsItemLayoutBinding

class DecorationAdapter(private val onClick: (String) -> Unit) :
    ListAdapter<String, DecorationAdapter.DecorationViewHolder>(DecorationDiffUtil) {

    inner class DecorationViewHolder(private val decorationItem: DecorationsItemLayoutBinding, val onClick: (String) -> Unit) : RecyclerView.ViewHolder(decorationItem.root) {
        private var currentDecorItem: String? = null

        init {
            decorationItem.root.setOnClickListener {
                // currentDecorItem is null only before the first bind, and a tap then does
                // nothing.
                currentDecorItem?.let { it1 -> onClick(it1) }
            }
        }

        fun bind(decoration: String) {
            currentDecorItem = decoration
            if (decoration.isNotEmpty()) {
                decorationItem.decorationTv.text = decoration
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
        val decorationBinding =
            DecorationsItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DecorationViewHolder(decorationBinding, onClick)
    }

    override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
        getItem(position).apply {
            holder.bind(this)
        }

    }
}
