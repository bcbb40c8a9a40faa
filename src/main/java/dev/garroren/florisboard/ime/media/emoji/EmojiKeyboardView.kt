/*
 * An eight-column grid of emoji keys, built once in init from fixed code point ranges. Each key
 * view keeps one click listener that looks up its row at tap time, so recycled holders stay
 * correct. Taps before a listener is set do nothing.
 */
package dev.garroren.florisboard.ime.media.emoji

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid of emoji keys; a tap hands the emoji to the listener set by [setEmojiClickListener].
 */
class EmojiKeyboardView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    constructor(context: Context) : this(context, null)

    private var emojiClickListener: ((EmojiKeyData) -> Unit)? = null

    init {
        layoutManager = GridLayoutManager(context, SPAN_COUNT)
        // The ranges are flattened in listed order: 80 + 7 + 13 + 56 + 2 + 37 = 195 keys, which
        // makes 24 full rows of eight and a last row of three.
        adapter = EmojiAdapter(EMOJI_RANGES.flatMap { range -> range.map { EmojiKeyData(it) } })
    }

    fun setEmojiClickListener(listener: (EmojiKeyData) -> Unit) {
        emojiClickListener = listener
    }

    private inner class EmojiAdapter(private val emojis: List<EmojiKeyData>) :
        Adapter<EmojiAdapter.EmojiViewHolder>() {

        inner class EmojiViewHolder(val keyView: TextView) : ViewHolder(keyView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
            val keyView = TextView(parent.context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
                // setPadding takes pixels, so the 12 is not scaled by screen density.
                setPadding(0, 12, 0, 12)
            }
            return EmojiViewHolder(keyView).also { holder ->
                keyView.setOnClickListener {
                    // NO_POSITION, which a holder can report while the list is being relaid out,
                    // is ignored.
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) emojiClickListener?.invoke(emojis[position])
                }
            }
        }

        override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
            holder.keyView.text = emojis[position].asString(true)
        }

        override fun getItemCount(): Int = emojis.size
    }

    companion object {
        private const val SPAN_COUNT = 8

        // Smileys, hand and heart signs, food, and transport: emoji shown as emoji by default.
        private val EMOJI_RANGES = listOf(
            0x1F600..0x1F64F, 0x1F44A..0x1F450, 0x1F493..0x1F49F, 0x1F345..0x1F37C, 0x1F37E..0x1F37F,
            0x1F680..0x1F6A4,
        )
    }
}

/**
 * One emoji; the text a key shows is the text it types.
 */
class EmojiKeyData(private val codePoint: Int) {

    /**
     * Character.toChars gives two UTF-16 chars here, since every listed code point lies above
     * 0xFFFF.
     */
    fun asString(isForDisplay: Boolean): String = String(Character.toChars(codePoint))
}
