/*
 * Builds the ordered lists of keyboard theme models for the simple and neon collections. Each
 * model pairs a web-style asset preview image with a JSON path under "assets:ime/theme/". Each
 * model also carries the current clock time and a lock flag. The position in each returned list
 * sets the order, and the theme numbers are neither contiguous nor sorted.
 */
package com.example.fontkeyboard.ui.datasource

import com.example.fontkeyboard.ui.themeuifragments.viewmodelthemes.ViewModelInnerThemes

/**
 * Returns 40 models. Numbers 8 to 10, 12 and 14 to 16 are absent, and every model is built
 * unlocked.
 */
internal fun keyboardThemesList(): List<ViewModelInnerThemes.InnerThemesModel> {

    val theme1Json = generateModel("theme1")
    val theme2Json = generateModel("theme2")
    val theme3Json = generateModel("theme3")

    // theme47 is placed fourth, right after theme3, because list order follows this declaration
    // order and not the number.
    val theme47Json = generateModel("theme47")
    val theme4Json = generateModel("theme4")
    val theme5Json = generateModel("theme5")
    val theme6Json = generateModel("theme6")
    val theme7Json = generateModel("theme7")

    val theme11Json = generateModel("theme11")
    val theme13Json = generateModel("theme13")
    val theme17Json = generateModel("theme17")
    val theme18Json = generateModel("theme18")
    val theme19Json = generateModel("theme19")

    val theme20Json = generateModel("theme20")
    val theme21Json = generateModel("theme21")
    val theme22Json = generateModel("theme22")
    val theme23Json = generateModel("theme23")
    val theme24Json = generateModel("theme24")

    val theme25Json = generateModel("theme25")
    val theme26Json = generateModel("theme26")
    val theme27Json = generateModel("theme27")
    val theme28Json = generateModel("theme28")
    val theme29Json = generateModel("theme29")
    val theme30Json = generateModel("theme30")

    val theme31Json = generateModel("theme31")
    val theme32Json = generateModel("theme32")
    val theme33Json = generateModel("theme33")
    val theme34Json = generateModel("theme34")
    val theme35Json = generateModel("theme35")
    val theme36Json = generateModel("theme36")

    val theme37Json = generateModel("theme37")
    val theme38Json = generateModel("theme38")
    val theme39Json = generateModel("theme39")
    val theme40Json = generateModel("theme40")
    val theme41Json = generateModel("theme41")
    val theme42Json = generateModel("theme42")

    val theme43Json = generateModel("theme43")
    val theme44Json = generateModel("theme44")
    val theme45Json = generateModel("theme45")
    val theme46Json = generateModel("theme46")

    /**
     * Keyboard themes list
     * */
    return listOf(theme1Json, theme2Json, theme3Json, theme47Json, theme4Json, theme5Json, theme6Json, theme7Json, theme11Json, theme13Json, theme17Json, theme18Json, theme19Json, theme20Json, theme21Json, theme22Json, theme23Json, theme24Json, theme25Json, theme26Json, theme27Json, theme28Json, theme29Json, theme30Json, theme31Json, theme32Json, theme33Json, theme34Json, theme35Json, theme36Json, theme37Json, theme38Json, theme39Json, theme40Json, theme41Json, theme42Json, theme43Json, theme44Json, theme45Json, theme46Json)
}

fun generateModel(
    themeName: String, isLocked: Boolean = false
): ViewModelInnerThemes.InnerThemesModel {

    val previewFolder = "file:///android_asset/simplethemes"
    val assetJson = "assets:ime/theme/"
    val jsonType = ".json"
    val imageType = ".webp"



    // The first value is the clock time in milliseconds at creation. Models built within the same
    // millisecond share it, so it does not tell themes apart.
    return ViewModelInnerThemes.InnerThemesModel(
        System.currentTimeMillis(),
        "$previewFolder/$themeName$imageType",
        "$assetJson$themeName$jsonType",
        isLocked
    )

}


/**
 * The order is 2, 4, 1, 3, 5, 6, and all six are unlocked by default.
 */
internal fun keyboardNeonThemesList(): List<ViewModelInnerThemes.InnerThemesModel> {

    val neon2 = generateNeonModel("neon2")
    val neon4 = generateNeonModel("neon4")
    val neon1 = generateNeonModel("neon1")
    val neon3 = generateNeonModel("neon3")
    val neon5 = generateNeonModel("neon5")
    val neon6 = generateNeonModel("neon6")

    /**
     * Neon keyboard themes list
     * */
    return listOf(
        neon2,
        neon4,
        neon1,
        neon3,
        neon5,
        neon6
    )

}

fun generateNeonModel(neonThemeName: String, isLocked: Boolean = false): ViewModelInnerThemes.InnerThemesModel {

    val previewFolder = "file:///android_asset/neonthemes"
    // Neon JSON sits in the same folder as the simple themes, so names must not collide; only the
    // preview folder differs.
    val assetJson = "assets:ime/theme/"
    val jsonType = ".json"
    val imageType = ".webp"

    return ViewModelInnerThemes.InnerThemesModel(
        System.currentTimeMillis(),
        "$previewFolder/$neonThemeName$imageType",
        "$assetJson$neonThemeName$jsonType",
        isLocked
    )

}
