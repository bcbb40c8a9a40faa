/*
 * Lists saved nicknames and shows each one's text. It reports user actions to a single callback as
 * the item plus a UserActions value. A tap on the row gives NORMAL. The copy, share and delete
 * buttons all route through the holder's own onClick, which picks COPY, SHARE or DELETE from the
 * clicked view's id.
 */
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
    ListAdapter<SavedNickNameModel, CustomNickNameAdapter.NickNameViewHolder>(
        CustomNickNameDiffUtil
    ) {
    class NickNameViewHolder(
        private val nickNameItem: CustomNicknameItemBinding,
        val onClick: (SavedNickNameModel, UserActions) -> Unit
    ) : RecyclerView.ViewHolder(nickNameItem.root),
        View.OnClickListener {
        /**
         * Refreshed on every bind; all four listeners read it at click time, so they report the
         * nickname this recycled holder currently shows.
         */
        private var currentNickName: SavedNickNameModel? = null

        init {
            nickNameItem.root.setOnClickListener {
                currentNickName?.let { onClick.invoke(it, UserActions.NORMAL) }
            }
            // The three buttons share this holder as their listener, and onClick tells them apart
            // by view id.
            nickNameItem.shareNickName.setOnClickListener(this)
            nickNameItem.copyNickName.setOnClickListener(this)
            nickNameItem.deleteNickName.setOnClickListener(this)
        }

        fun bind(nickNameData: SavedNickNameModel) {
            currentNickName = nickNameData
            nickNameData.let {
                nickNameItem.decorationTv.text = it.nickNameText
            }
        }

        override fun onClick(view: View?) {
            // A view with any other id falls through without calling the callback.
            when(view?.id){
                R.id.copyNickName->{
                    onClick.invoke(currentNickName!!,UserActions.COPY)
                }
                R.id.shareNickName->{
                    onClick.invoke(currentNickName!!,UserActions.SHARE)
                }
                R.id.deleteNickName->{
                    onClick.invoke(currentNickName!!,UserActions.DELETE)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NickNameViewHolder {
        val nickNameBinding =
            CustomNicknameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NickNameViewHolder(nickNameBinding, onClick)
    }

    override fun onBindViewHolder(holder: NickNameViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(it)
        }
    }
}
