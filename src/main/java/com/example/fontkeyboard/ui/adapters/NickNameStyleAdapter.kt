/*
 * Builds a list in which each row shows the same nickname rewritten in one letter style, with the
 * row index picking the style. The adapter creates one holder per visible row and binds it with no
 * data of its own. Each holder reads the nickname, the letter arrays and the row's binding
 * position to build its text. Tapping a row's text hands the styled string to onClick, and
 * long-pressing a row's root runs the adapter's longPress hook, if one is set.
 */
package com.example.fontkeyboard.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.fontkeyboard.databinding.DecorationsItemLayoutBinding
import com.example.fontkeyboard.ui.utils.NickNamesGeneratorArrayClass

/**
 * The nickname and click callback are fixed at construction, so every row styles the same text; a
 * new nickname needs a new adapter.
 */
class NickNameStyleAdapter(
    private val nickName: String,
    private val onClick: (String) -> Unit,
) :
    RecyclerView.Adapter<NickNameStyleAdapter.NickNameStylesViewHolder>() {

    /**
     * Overwritten on every onCreateViewHolder, so it only refers to the most recently inflated
     * row; each holder keeps its own binding, passed in through its constructor.
     */
    private lateinit var binding: DecorationsItemLayoutBinding
    /**
     * Optional hook run on a long press of any row; holders read it at press time, so setting it
     * after rows exist still takes effect.
     */
    var longPress: (() -> Unit)? = null


    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NickNameStylesViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        binding = DecorationsItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder gets the same onClick the adapter was given.
        return NickNameStylesViewHolder(binding,onClick)
    }

    /**
     * Row count follows fancyA alone, so the other letter arrays may be shorter; bind() then uses
     * their entry 0 for the rows past their end.
     */
    override fun getItemCount(): Int = NickNamesGeneratorArrayClass.fancyA.size


    /**
     * The position argument is not passed on; bind() reads the holder's bindingAdapterPosition
     * instead.
     */
    override fun onBindViewHolder(
        holder: NickNameStylesViewHolder,
        position: Int
    ) {

        holder.bind()
    }

    /**
     * Declared inner so bind() and the long-click listener can reach the adapter's nickName and
     * longPress.
     */
    inner class NickNameStylesViewHolder(
        private val styleNameItemLayout: DecorationsItemLayoutBinding ,
        val onClick: (String) -> Unit,
    ) :
        RecyclerView.ViewHolder(styleNameItemLayout.root) {

        /**
         * The long-click listener is set once, when the holder is created, because it does not
         * depend on which row is bound.
         */
        init {
            styleNameItemLayout.root.setOnLongClickListener {
                // Nothing happens if no hook is set.
                longPress?.invoke()
                // Returning false reports the long press as not consumed.
                false
            }

        }

        /**
         * The lint warning is suppressed because the text is built by concatenation rather than
         * taken from a string resource.
         */
        @SuppressLint("SetTextI18n")
        fun bind() {
            // Inside apply, decorationTv refers to this holder's own binding, not to the adapter's
            // shared binding field.
            styleNameItemLayout.apply {
                // Rebuilt from empty on every bind, so a recycled holder never keeps text from its
                // previous row; an empty nickname gives an empty row.
                var modifiedNickName = ""

                // Each letter is replaced by its variant in the style of this row; the first style is the fallback.
                for (i in this@NickNameStyleAdapter.nickName.indices) {
                    // Upper and lower case map to the same entry, so case is not kept. Digits,
                    // punctuation and non-ASCII letters pass through unchanged. For example, "Ab
                    // 1" at row 2 becomes fancyA[2] + fancyB[2] + " " + "1".
                    when (this@NickNameStyleAdapter.nickName[i]) {
                        'a', 'A' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyA.size) NickNamesGeneratorArrayClass.fancyA[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyA[0]
                        ' ' -> modifiedNickName += " "
                        'b', 'B' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyB.size) NickNamesGeneratorArrayClass.fancyB[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyB[0]
                        'c', 'C' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyC.size) NickNamesGeneratorArrayClass.fancyC[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyC[0]
                        'd', 'D' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyD.size) NickNamesGeneratorArrayClass.fancyD[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyD[0]
                        'e', 'E' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyE.size) NickNamesGeneratorArrayClass.fancyE[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyE[0]
                        'f', 'F' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyF.size) NickNamesGeneratorArrayClass.fancyF[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyF[0]
                        'g', 'G' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyG.size) NickNamesGeneratorArrayClass.fancyG[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyG[0]
                        'h', 'H' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyH.size) NickNamesGeneratorArrayClass.fancyH[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyH[0]
                        'i', 'I' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyI.size) NickNamesGeneratorArrayClass.fancyI[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyI[0]
                        'j', 'J' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyJ.size) NickNamesGeneratorArrayClass.fancyJ[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyJ[0]
                        'k', 'K' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyK.size) NickNamesGeneratorArrayClass.fancyK[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyK[0]
                        'l', 'L' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyL.size) NickNamesGeneratorArrayClass.fancyL[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyL[0]
                        'm', 'M' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyM.size) NickNamesGeneratorArrayClass.fancyM[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyM[0]
                        'n', 'N' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyN.size) NickNamesGeneratorArrayClass.fancyN[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyN[0]
                        'o', 'O' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyO.size) NickNamesGeneratorArrayClass.fancyO[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyO[0]
                        'p', 'P' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyP.size) NickNamesGeneratorArrayClass.fancyP[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyP[0]
                        'q', 'Q' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyQ.size) NickNamesGeneratorArrayClass.fancyQ[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyQ[0]
                        'r', 'R' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyR.size) NickNamesGeneratorArrayClass.fancyR[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyR[0]
                        's', 'S' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyS.size) NickNamesGeneratorArrayClass.fancyS[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyS[0]
                        't', 'T' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyT.size) NickNamesGeneratorArrayClass.fancyT[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyT[0]
                        'u', 'U' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyU.size) NickNamesGeneratorArrayClass.fancyU[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyU[0]
                        'v', 'V' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyV.size) NickNamesGeneratorArrayClass.fancyV[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyV[0]
                        'w', 'W' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyW.size) NickNamesGeneratorArrayClass.fancyW[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyW[0]
                        'x', 'X' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyX.size) NickNamesGeneratorArrayClass.fancyX[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyX[0]
                        'y', 'Y' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyY.size) NickNamesGeneratorArrayClass.fancyY[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyY[0]
                        'z', 'Z' -> modifiedNickName += if (bindingAdapterPosition < NickNamesGeneratorArrayClass.fancyZ.size) NickNamesGeneratorArrayClass.fancyZ[bindingAdapterPosition] else NickNamesGeneratorArrayClass.fancyZ[0]

                        else -> modifiedNickName += this@NickNameStyleAdapter.nickName[i]
                    }
                }

                // For example, the nickname "hi" at row 3 shows fancyH[3] + fancyI[3], or
                // fancyH[0] for the h if fancyH has three or fewer entries.
                decorationTv.text = modifiedNickName
                // A new listener replaces the old one on each bind.
                decorationTv.setOnClickListener {
                    // The text is read when the tap happens, so the callback gets exactly what the
                    // row shows, with the row's letter variants and not the plain nickname.
                    onClick(decorationTv.text.toString())
                }
            }
        }
    }
}
