package dev.garroren.florisboard.res

/**
 * A reference to a file of the app, in the text form "assets:<path>" (inside the app's assets)
 * or "internal:<path>" (under the app's files dir).
 */
class FlorisRef private constructor(private val scheme: String, val relativePath: String) {

    val isAssets: Boolean get() = scheme == ASSETS

    val isInternal: Boolean get() = scheme == INTERNAL

    override fun toString(): String = "$scheme:$relativePath"

    companion object {
        private const val ASSETS = "assets"
        private const val INTERNAL = "internal"

        fun assets(path: String): FlorisRef = FlorisRef(ASSETS, path)

        fun internal(path: String): FlorisRef = FlorisRef(INTERNAL, path)

        /**
         * Reads a reference back from its text form; throws IllegalArgumentException for any
         * other scheme or an empty path.
         */
        fun from(text: String): FlorisRef {
            val scheme = text.substringBefore(':', "")
            val path = text.substringAfter(':')
            require((scheme == ASSETS || scheme == INTERNAL) && path.isNotEmpty()) {
                "Not a file reference: $text"
            }
            return FlorisRef(scheme, path)
        }
    }
}
