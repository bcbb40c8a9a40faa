package com.example.fontkeyboard.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.fontkeyboard.databinding.DecorationsItemLayoutBinding
import com.example.fontkeyboard.ui.utils.NickNamesGeneratorArrayClass

/**
 * Lists one styled rendering of nickName per row, where row N uses entry N of each per-letter
 * array in NickNamesGeneratorArrayClass.
 */
class NickNameStyleAdapter(
    private val nickName: String,
    private val onClick: (String) -> Unit,
) :
    RecyclerView.Adapter<NickNameStyleAdapter.NickNameStylesViewHolder>() {

    /**
     * Holds only the most recently inflated row; each holder keeps its own binding, so bind()
     * never reads this field.
     */
    private lateinit var binding: DecorationsItemLayoutBinding
    /**
     * Shared by every row and read at the moment of the long press, so it can be set or replaced
     * after the rows already exist.
     */
    var longPress: (() -> Unit)? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NickNameStylesViewHolder {
        binding = DecorationsItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NickNameStylesViewHolder(binding,onClick)
    }

    /**
     * Row count follows f201a alone, so the other letter arrays may be shorter; bind() then uses
     * their entry 0 for the rows past their end.
     */
    override fun getItemCount(): Int = NickNamesGeneratorArrayClass.f201a.size


    override fun onBindViewHolder(
        holder: NickNameStylesViewHolder,
        position: Int
    ) {

        // The row index comes from bindingAdapterPosition inside bind() rather than from position.
        holder.bind()
    }

    /**
     * Inner so that bind() can read nickName and longPress from the adapter.
     */
    inner class NickNameStylesViewHolder(
        private val styleNameItemLayout: DecorationsItemLayoutBinding ,
        val onClick: (String) -> Unit,
    ) :
        RecyclerView.ViewHolder(styleNameItemLayout.root) {

        init {
            styleNameItemLayout.root.setOnLongClickListener {
                longPress?.invoke()
                // Returning false leaves the long press unconsumed.
                false
            }

        }

        @SuppressLint("SetTextI18n")
        fun bind() {
            styleNameItemLayout.apply {
                // Rebuilt from scratch on every bind, so a recycled row never keeps text from an
                // earlier position.
                var modifiedNickName = ""

                // Each letter is replaced by its variant in the style of this row; the first style is the fallback.
                for (i in this@NickNameStyleAdapter.nickName.indices) {
                    // Upper and lower case map to the same entry, so case is not kept. Digits,
                    // punctuation and non-ASCII letters pass through unchanged. For example, "Ab
                    // 1" at row 2 becomes f201a[2] + f202b[2] + " " + "1".
                    when (this@NickNameStyleAdapter.nickName[i]) {
                        'a', 'A' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f201a.size) NickNamesGeneratorArrayClass.f201a[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f201a[0]
                        ' ' -> modifiedNickName += " "
                        'b', 'B' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f202b.size) NickNamesGeneratorArrayClass.f202b[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f202b[0]
                        'c', 'C' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f203c.size) NickNamesGeneratorArrayClass.f203c[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f203c[0]
                        'd', 'D' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f204d.size) NickNamesGeneratorArrayClass.f204d[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f204d[0]
                        'e', 'E' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f205e.size) NickNamesGeneratorArrayClass.f205e[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f205e[0]
                        'f', 'F' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f206f.size) NickNamesGeneratorArrayClass.f206f[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f206f[0]
                        'g', 'G' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f207g.size) NickNamesGeneratorArrayClass.f207g[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f207g[0]
                        'h', 'H' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f208h.size) NickNamesGeneratorArrayClass.f208h[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f208h[0]
                        'i', 'I' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f209i.size) NickNamesGeneratorArrayClass.f209i[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f209i[0]
                        'j', 'J' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f210j.size) NickNamesGeneratorArrayClass.f210j[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f210j[0]
                        'k', 'K' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f211k.size) NickNamesGeneratorArrayClass.f211k[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f211k[0]
                        'l', 'L' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f212l.size) NickNamesGeneratorArrayClass.f212l[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f212l[0]
                        'm', 'M' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f213m.size) NickNamesGeneratorArrayClass.f213m[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f213m[0]
                        'n', 'N' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f214n.size) NickNamesGeneratorArrayClass.f214n[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f214n[0]
                        'o', 'O' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f215o.size) NickNamesGeneratorArrayClass.f215o[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f215o[0]
                        'p', 'P' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f216p.size) NickNamesGeneratorArrayClass.f216p[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f216p[0]
                        'q', 'Q' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f217q.size) NickNamesGeneratorArrayClass.f217q[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f217q[0]
                        'r', 'R' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f218r.size) NickNamesGeneratorArrayClass.f218r[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f218r[0]
                        's', 'S' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f219s.size) NickNamesGeneratorArrayClass.f219s[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f219s[0]
                        't', 'T' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f220t.size) NickNamesGeneratorArrayClass.f220t[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f220t[0]
                        'u', 'U' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f221u.size) NickNamesGeneratorArrayClass.f221u[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f221u[0]
                        'v', 'V' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f222v.size) NickNamesGeneratorArrayClass.f222v[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f222v[0]
                        'w', 'W' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f223w.size) NickNamesGeneratorArrayClass.f223w[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f223w[0]
                        'x', 'X' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f224x.size) NickNamesGeneratorArrayClass.f224x[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f224x[0]
                        'y', 'Y' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f225y.size) NickNamesGeneratorArrayClass.f225y[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f225y[0]
                        'z', 'Z' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.f226z.size) NickNamesGeneratorArrayClass.f226z[bindingAdapterPosition] else NickNamesGeneratorArrayClass.f226z[0]

                        else -> modifiedNickName += this@NickNameStyleAdapter.nickName[i]
                    }
                }

                // An empty nickName leaves the row with empty text.
                decorationTv.text = modifiedNickName
                decorationTv.setOnClickListener {
                    // Passes the styled text as displayed, not the plain nickName, and it is read
                    // from the view when tapped.
                    onClick(decorationTv.text.toString())
                }
            }
        }
    }
}
