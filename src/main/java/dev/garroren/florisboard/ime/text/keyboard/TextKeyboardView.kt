/*
 * setComputedKeyboard rebuilds all children: one horizontal row layout per keyboard row, with each
 * key a TextView tagged with its TextKey. onThemeUpdated walks those views and picks colours from
 * the tags. Each setter keeps its argument so the other can reuse it, so either order of calls
 * ends with themed keys. onMeasure fixes the height in proportion to the row count unless the
 * parent gives an exact height.
 */
package dev.garroren.florisboard.ime.text.keyboard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import dev.garroren.florisboard.R
import dev.garroren.florisboard.ime.theme.Theme
import dev.garroren.florisboard.util.getId

import kotlin.math.roundToInt

/**
 * Shows the keys of a [TextKeyboard] as rows of key views and draws them in a [Theme]. Without a
 * fixed height it takes R.dimen.textKeyboardView_baseHeight for four rows.
 */
class TextKeyboardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    /** Called with the key that was tapped. */
    var onKeyClick: ((TextKey) -> Unit)? = null

    private var keyboard: TextKeyboard? = null

    private var theme: Theme? = null

    init {
        orientation = VERTICAL
    }

    fun setComputedKeyboard(keyboard: TextKeyboard) {
        this.keyboard = keyboard
        removeAllViews()
        keyboard.rows.forEach { row ->
            val rowView = LinearLayout(context).apply {
                gravity = Gravity.CENTER
                // Weights are shares of 10 per row. Ten letters fill a row, and asdfghjkl takes 9,
                // leaving half a key of space at each side when centred. zxcvbnm plus delete is 7
                // + 1.5 = 8.5, and the bottom row is 1 + 6.5 + 1 + 1.5 = 10.
                weightSum = ROW_WEIGHT
            }
            // Each key gets width 0 so its weight alone sets its width, plus 3 dp margins on every
            // side.
            row.forEach { key ->
                val params = LayoutParams(0, LayoutParams.MATCH_PARENT, weightOf(key))
                params.setMargins(dp(KEY_MARGIN_DP), dp(KEY_MARGIN_DP), dp(KEY_MARGIN_DP), dp(KEY_MARGIN_DP))
                rowView.addView(createKeyView(key), params)
            }
            // Height 0 with weight 1 gives every row an equal share of the view's height.
            addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
        // New key views have no colours yet, so a theme set earlier is applied again.
        theme?.let { onThemeUpdated(it) }
    }

    fun onThemeUpdated(theme: Theme) {
        this.theme = theme
        val imageName = theme.getAttr(Theme.Attr.KEYBOARD_DRAWABLE_IMAGE_NAME, TAG).toString()
        // An empty name skips the lookup, and an id of 0 from either path falls back to the solid
        // background colour.
        val imageId = if (imageName.isEmpty()) 0 else context.getId(imageName)
        if (imageId != 0) {
            setBackgroundResource(imageId)
        } else {
            setBackgroundColor(theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND, TAG).toSolidColor().color)
        }
        val keyColor = theme.getAttr(Theme.Attr.KEY_BACKGROUND, TAG).toSolidColor().color
        // Space, delete and enter take the window's primary colour.
        val functionKeyColor = theme.getAttr(Theme.Attr.WINDOW_COLOR_PRIMARY, TAG).toSolidColor().color
        val textColor = theme.getAttr(Theme.Attr.WINDOW_TEXT_COLOR, TAG).toSolidColor().color
        val strokeColor = theme.getAttr(Theme.Attr.KEY_STROKE_COLOR, TAG).toSolidColor().color
        val radius = dpOf(theme.getAttr(Theme.Attr.KEY_CORNER_RADIUS, TAG).toString())
        val elevation = dpOf(theme.getAttr(Theme.Attr.KEY_ELEVATION, TAG).toString())
        forEachKeyView { view, key ->
            view.background = GradientDrawable().apply {
                cornerRadius = radius
                setColor(if (key.type == TextKey.Type.CHARACTER) keyColor else functionKeyColor)
                setStroke(dp(1f), strokeColor)
            }
            view.elevation = elevation
            view.setTextColor(textColor)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        // Under AT_MOST or UNSPECIFIED the computed height replaces the parent's offer. With the
        // number row there are 5 rows, so the height is baseHeight * 5 / 4, a quarter above base;
        // with no keyboard yet it is baseHeight.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val rowCount = keyboard?.rows?.size ?: BASE_ROW_COUNT
            val baseHeight = resources.getDimension(R.dimen.textKeyboardView_baseHeight)
            val height = (baseHeight * rowCount / BASE_ROW_COUNT).roundToInt()
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    private fun createKeyView(key: TextKey) = TextView(context).apply {
        text = key.label
        // The tag is what forEachKeyView reads back to colour the key by its type.
        tag = key
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (key.type == TextKey.Type.SPACE) 14f else 20f)
        // onKeyClick is read at tap time, so setting it after the keys are built still works.
        setOnClickListener { onKeyClick?.invoke(key) }
    }

    private fun forEachKeyView(action: (TextView, TextKey) -> Unit) {
        for (i in 0 until childCount) {
            // The casts hold only while every child was added by setComputedKeyboard; any other
            // child would throw ClassCastException.
            val row = getChildAt(i) as LinearLayout
            for (j in 0 until row.childCount) {
                val view = row.getChildAt(j) as TextView
                action(view, view.tag as TextKey)
            }
        }
    }

    private fun weightOf(key: TextKey): Float = when (key.type) {
        TextKey.Type.CHARACTER -> 1f
        TextKey.Type.SPACE -> 6.5f
        TextKey.Type.DELETE, TextKey.Type.ENTER -> 1.5f
    }

    private fun dp(value: Float): Int = toPx(value).roundToInt()

    /** A size in dp given as text; text that is no number counts as 0. */
    private fun dpOf(text: String): Float = toPx(text.toFloatOrNull() ?: 0f)

    private fun toPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    companion object {
        private const val TAG = "TextKeyboardView"
        private const val ROW_WEIGHT = 10f
        private const val BASE_ROW_COUNT = 4
        private const val KEY_MARGIN_DP = 3f
    }
}
