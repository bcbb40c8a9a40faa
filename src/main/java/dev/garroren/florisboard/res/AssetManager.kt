/*
 * Reads text from the app's assets or its files dir, and writes text only under the files dir,
 * wrapping any thrown error in a Result. The shared instance must be set with initDefault before
 * default() is called.
 */
package dev.garroren.florisboard.res

import android.content.Context

import java.io.File

/**
 * Reads and writes the text files that [FlorisRef]s name. Assets are read-only.
 */
class AssetManager private constructor(private val context: Context) {

    fun loadText(ref: FlorisRef): Result<String> = runCatching {
        // An assets reference opens the packaged asset; any other reference reads a file under
        // filesDir.
        if (ref.isAssets) {
            context.assets.open(ref.relativePath).bufferedReader().use { it.readText() }
        } else {
            File(context.filesDir, ref.relativePath).readText()
        }
    }

    fun writeText(ref: FlorisRef, text: String): Result<Unit> = runCatching {
        // An assets reference fails here, before any file is touched.
        require(ref.isInternal) { "Cannot write to $ref" }
        val file = File(context.filesDir, ref.relativePath)
        // Creates missing parent folders so a nested relative path can be written.
        file.parentFile?.mkdirs()
        file.writeText(text)
    }

    companion object {
        private var defaultInstance: AssetManager? = null

        fun initDefault(context: Context) {
            defaultInstance = AssetManager(context.applicationContext)
        }

        fun default(): AssetManager =
            checkNotNull(defaultInstance) { "FlorisAppClass.onCreate() has not run" }
    }
}
