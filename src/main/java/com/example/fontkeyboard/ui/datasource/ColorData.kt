/*
 * Holds one color entry: an id, a color string and an icon shape that defaults to square.
 */
package com.example.fontkeyboard.ui.datasource

data class ColorData(

        var id: Long,
        var color: String,
        var iconShape: String="square"
)
