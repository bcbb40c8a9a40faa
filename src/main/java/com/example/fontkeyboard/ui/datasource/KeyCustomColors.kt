/*
 * Builds the fixed palette of custom key colors. Each entry is a hex string wrapped in a ColorData
 * by generateColorModel, and callers receive the entries in the order they are listed.
 * DataRepository calls getColors once, when it is constructed, and keeps the result in its colors
 * LiveData.
 */
package com.example.fontkeyboard.ui.datasource

fun getColors() : List<ColorData> {
    // Holds 42 entries, each written as # followed by six hex digits. A new list and new ColorData
    // objects are built on every call.
    return listOf(
         generateColorModel("#ECECEC"),
         generateColorModel("#FFFFFF"),
         generateColorModel("#000000"),
        generateColorModel("#FE5A00"),
        generateColorModel("#FFEF00"),
        generateColorModel("#9DFE00"),
        generateColorModel("#51FE2F"),
        generateColorModel("#009CB1"),
        generateColorModel("#FF00FF"),
        generateColorModel("#FE0B01"),
        generateColorModel("#6C6C6C"),
        generateColorModel("#FF8989"),
        generateColorModel("#FFF4AC"),
        generateColorModel("#FFAD61"),
        generateColorModel("#E84753"),
        generateColorModel("#AEC968"),
        generateColorModel("#48CEC2"),
        generateColorModel("#1F98D0"),
        generateColorModel("#AB93F0"),
        generateColorModel("#ED6CB2"),
        generateColorModel("#C6FFB8"),
        generateColorModel("#2763BD"),
        generateColorModel("#C3F6EC"),
        generateColorModel("#E5BAD4"),
        generateColorModel("#B5B95A"),
        generateColorModel("#4D9CA6"),
        generateColorModel("#F2E519"),
        generateColorModel("#006137"),
        generateColorModel("#FC5B37"),
        generateColorModel("#3EFCCE"),
        generateColorModel("#E115E5"),
        generateColorModel("#11AB14"),
        generateColorModel("#FDFF9A"),
        generateColorModel("#006BFF"),
        generateColorModel("#D1A133"),
        generateColorModel("#2F0260"),
        generateColorModel("#A4644D"),
        generateColorModel("#283B63"),
        generateColorModel("#FFDDB6"),
        generateColorModel("#00D3E0"),
        generateColorModel("#A6F400"),
        generateColorModel("#4300FE"),
    )
}


/**
 * The id is the wall-clock time in milliseconds at the moment of the call, so it records when the
 * entry was created rather than its place in the list. The color string is passed through
 * unchanged; for example, "#FE5A00" keeps its leading # and uppercase digits.
 */
fun generateColorModel(color: String) : ColorData{
    return ColorData(
        id = System.currentTimeMillis(),
        color = color
    )
}
