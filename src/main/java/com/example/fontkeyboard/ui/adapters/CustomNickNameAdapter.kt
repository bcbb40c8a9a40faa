package com.example.fontkeyboard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.CustomNicknameItemBinding
import com.example.fontkeyboard.ui.adapters.actions.UserActions
import com.example.fontkeyboard.ui.savednickname.SavedNickNameModel

class CustomNickNameAdapter(private val onClick: (SavedNickNameModel, UserActions) -> Unit) :
    ListAdapter<SavedNickNameModel, CustomNickNameAdapter.DecorationViewHolder>(
        CustomNickNameDiffUtil
    ) {
    /**
     * Tapping the row reports NORMAL. The share, copy and delete icons report their own action
     * through onClick(View).
     */
    class DecorationViewHolder(
        private val customFontItem: CustomNicknameItemBinding,
        val onClick: (SavedNickNameModel, UserActions) -> Unit
    ) : RecyclerView.ViewHolder(customFontItem.root),
        View.OnClickListener {
        /**
         * Stays null until bind runs. Row taps before then are ignored.
         */
        private var currentCustomFontItem: SavedNickNameModel? = null

        init {
            customFontItem.root.setOnClickListener {
                currentCustomFontItem?.let { onClick.invoke(it, UserActions.NORMAL) }
            }
            customFontItem.shareNickName.setOnClickListener(this)
            customFontItem.copyNickName.setOnClickListener(this)
            customFontItem.deleteNickName.setOnClickListener(this)
        }

        fun bind(customFontData: SavedNickNameModel) {
            currentCustomFontItem = customFontData
            customFontData.let {
                customFontItem.decorationTv.text = it.nickNameText
            }
        }

        /**
         * Icon clicks expect bind to have run, since the item is read with !!. Views with other
         * ids are ignored.
         */
        override fun onClick(view: View?) {
            when(view?.id){
                R.id.copyNickName->{
                    onClick.invoke(currentCustomFontItem!!,UserActions.COPY)
                }
                R.id.shareNickName->{
                    onClick.invoke(currentCustomFontItem!!,UserActions.SHARE)
                }
                R.id.deleteNickName->{
                    onClick.invoke(currentCustomFontItem!!,UserActions.DELETE)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
        val colorLayoutBinding =
            CustomNicknameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DecorationViewHolder(colorLayoutBinding, onClick)
    }

    override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(it)
        }
    }
}
