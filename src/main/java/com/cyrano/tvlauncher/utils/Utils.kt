/*
 * App helpers: the version name, the size and clearing of the internal and external cache dirs,
 * and an APK download that reports progress to a Handler from a background thread. The cache size
 * walks every file under both dirs. Clearing deletes the contents of each dir but keeps the dirs
 * themselves.
 */
package com.cyrano.tvlauncher.utils

import android.content.Context
import android.os.Handler
import java.io.File
import java.util.Locale
import kotlin.concurrent.thread

object Utils {

    /** The manifest's versionName. */
    fun getVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * externalCacheDir is null when shared storage is unavailable; listOfNotNull then drops it.
     */
    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /** Size of the cache dirs as text, e.g. "12.0KB". */
    fun getAppCacheSize(context: Context): String {
        // Counts only regular files, recursively, so directory entries add nothing.
        var size = cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }.toDouble()
        var unit = 0
        // For example, 12288 bytes divides once, giving 12.0 and unit 1, so "12.0KB". GB is the
        // cap, so 5 TB shows as "5120.0GB"; 0 bytes shows as "0.0B".
        while (size >= 1024 && unit < 3) {
            size /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f%s", size, arrayOf("B", "KB", "MB", "GB")[unit])
    }

    fun clearAppCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * Downloads url on a background thread into the app's files and tells handler (UpdateHandler):
     * 1001 total size, 1002 bytes so far (both Float), 18 the file's path, 4 an error status,
     * 16 a failed download.
     */
    fun startDownloadApk(context: Context, url: String, handler: Handler) {
        // Falls back to internal storage when external files are unavailable; each download
        // overwrites update.apk.
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "update.apk")
        thread {
            try {
                // An invalid url throws IOException here, which the catch below reports as 16.
                OkHttpUtil.execute(url).use { response ->
                    if (!response.isSuccessful) {
                        handler.obtainMessage(4).sendToTarget()
                        // Leaving the thread block skips message 18; use still closes the
                        // response.
                        return@thread
                    }
                    val body = response.body!!
                    // contentLength is -1 when the server sends no length, so the reported total
                    // can be -1.
                    handler.obtainMessage(1001, body.contentLength().toFloat()).sendToTarget()
                    var done = 0L
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(16 * 1024)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                // One progress message per buffer read, with the running byte
                                // count.
                                handler.obtainMessage(1002, done.toFloat()).sendToTarget()
                            }
                        }
                    }
                }
                handler.obtainMessage(18, file.path).sendToTarget()
            } catch (e: Exception) {
                // Any exception, from the network or from the file, reports 16; the file may then
                // be partly written.
                handler.obtainMessage(16).sendToTarget()
            }
        }
    }
}
