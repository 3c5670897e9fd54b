package storage

import android.content.Context
import java.io.File

/** Small text files under the app's cache, in the JsonCache folder the update check makes. */
object FileStorage {

    fun cacheDirectory(context: Context): File = context.cacheDir

    fun saveFile(context: Context, text: String, name: String) {
        val directory = File(cacheDirectory(context), "JsonCache")
        // mkdirs returns false when the folder already exists. The result is ignored, and
        // writeText throws if the folder is missing.
        directory.mkdirs()
        // This overwrites any earlier file of the same name.
        File(directory, name).writeText(text)
    }

    /** Returns null when the file was never written. */
    fun readFile(context: Context, name: String): String? {
        val file = File(File(cacheDirectory(context), "JsonCache"), name)
        // Cache files can be removed by the system, so a missing file is a normal case.
        return if (file.exists()) file.readText() else null
    }
}
