/*
 * Shows a horizontal list of color swatch buttons. Each button is filled with its item's color
 * string and given rounded or square corners from the item's mutable shape field. A tap hands the
 * item and its position to the caller's callback. The caller then uses changeShape or
 * changeShapePreviousSelected to edit shape fields in the current list and request rebinds, and
 * bind turns each shape into corner sizes through drawShape.
 */
package com.example.fontkeyboard.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.ColorItemLayoutBinding
import com.example.fontkeyboard.ui.datasource.ColorData
import com.google.android.material.button.MaterialButton

class ColorAdapterHorizontal(private val onClick: (ColorData, Int) -> Unit) :
    ListAdapter<ColorData, ColorAdapterHorizontal.ColorViewHolder>(ColorDiffUtil) {
    inner class ColorViewHolder(
        private val colorItem: ColorItemLayoutBinding,
        val onClick: (ColorData, Int) -> Unit
    )
        : RecyclerView.ViewHolder(colorItem.root) {
            /**
             * Set on every bind, so the click listener, installed once per holder, reports the
             * item this recycled view currently shows.
             */
            private var currentColor: ColorData? = null

            init {
                colorItem.colorItemBtn.setOnClickListener {
                    // The position is read at click time, so it reflects where the holder sits now
                    // and not where it was when bound.
                    currentColor?.let { onClick.invoke(it,bindingAdapterPosition) }
                }
            }

            fun bind(colorData: ColorData) {
                currentColor = colorData
                colorData.let {
                    drawShape(colorItem.colorItemBtn,it.iconShape)
                    // Color.parseColor accepts forms such as "#RRGGBB"; a string it cannot parse
                    // throws IllegalArgumentException here.
                    colorItem.colorItemBtn.setBackgroundColor(Color.parseColor(it.color))
                }
            }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val colorLayoutBinding = ColorItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ColorViewHolder(colorLayoutBinding,onClick)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(it)
        }
    }
    // Marks the new selection as a circle and resets the previous one to a square.
    fun changeShape(previousPosition:Int, position: Int){
        if (previousPosition>-1){
            // Items are changed in place, so a list diff would see no change, and
            // notifyItemChanged is what makes the rows rebind. A previousPosition of -1 skips the
            // reset; for example, changeShape(-1, 3) only rounds item 3.
            currentList[previousPosition].iconShape = "square"
            notifyItemChanged(previousPosition)
        }
        currentList[position].iconShape = "circle"
        notifyItemChanged(position)
    }

    fun changeShapePreviousSelected(previousPosition:Int){
        if (previousPosition>-1){
            currentList[previousPosition].iconShape = "square"
            notifyItemChanged(previousPosition)
        }
        notifyItemChanged(previousPosition)
    }
    /**
     * A shape name other than "circle" or "square" leaves the button's current corners, which on a
     * recycled view are those of the item it showed before.
     */
    fun drawShape(view: MaterialButton, shapeName: String) {
        if (shapeName == "circle"){
            val radius = view.context.resources.getDimension(R.dimen.corner_radius)
            val shapeAppearanceModel = view.shapeAppearanceModel.toBuilder().setAllCornerSizes(radius).build()
            view.shapeAppearanceModel = shapeAppearanceModel

        }else if (shapeName == "square"){
            val radius = view.context.resources.getDimension(R.dimen.corner_radius_square)
            val shapeAppearanceModel = view.shapeAppearanceModel.toBuilder().setAllCornerSizes(radius).build()
            view.shapeAppearanceModel = shapeAppearanceModel
        }
    }
}
