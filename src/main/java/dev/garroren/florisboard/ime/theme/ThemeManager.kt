/*
 * Loads Theme objects from JSON text and writes them back as JSON, leaving file access to an
 * AssetManager. A result fails with whatever that read or write reports, or with a decode error.
 * initDefault must run before default().
 */
package dev.garroren.florisboard.ime.theme

import dev.garroren.florisboard.res.AssetManager
import dev.garroren.florisboard.res.FlorisRef

import kotlinx.serialization.json.Json

/**
 * Loads themes from asset or internal references and writes them to internal ones.
 */
class ThemeManager private constructor(private val assetManager: AssetManager) {

    /**
     * Keys a theme file has beyond Theme's fields are skipped, so they do not fail the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun loadTheme(ref: FlorisRef): Result<Theme> =
        assetManager.loadText(ref).mapCatching { json.decodeFromString(Theme.serializer(), it) }

    fun writeTheme(ref: FlorisRef, theme: Theme): Result<Unit> =
        assetManager.writeText(ref, json.encodeToString(Theme.serializer(), theme))

    companion object {
        private var defaultInstance: ThemeManager? = null

        fun initDefault(assetManager: AssetManager) {
            defaultInstance = ThemeManager(assetManager)
        }

        fun default(): ThemeManager =
            checkNotNull(defaultInstance) { "FlorisAppClass.onCreate() has not run" }
    }
}
