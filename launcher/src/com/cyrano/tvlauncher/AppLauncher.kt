package com.cyrano.tvlauncher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrano.tvlauncher.phone.MainActivity
import com.izpetb.owx.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the app as its host does: starts the manifest's launcher activity, follows every activity it starts, prints each
 * screen's visible texts and draws it to target/screens/, and stops once MainActivity shows its recommendations.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun run() {
        if (System.getProperty("cyrano.server") == null) System.setProperty("cyrano.server", "http://127.0.0.1:8765")
        println("cyrano.server = ${System.getProperty("cyrano.server")}")
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val end = System.currentTimeMillis() + 90_000
        var filled = false
        var n = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            intent = null
            // OkHttp answers on its own threads, so the main looper is idled along with the real clock.
            while (intent == null && !filled && System.currentTimeMillis() < end) {
                idle()
                intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
                filled = activity is MainActivity && activity.findViewById<View>(R.id.details_recommend_name) != null
            }
            if (filled) repeat(10) { idle() } // lets the posters arrive
            show(activity, ++n)
        }
        assertTrue("MainActivity with its recommendations was not reached", filled)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun show(activity: Activity, n: Int) {
        val root = activity.window.decorView
        println("== screen $n: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("    $it") }
        val bmp = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        // Fresco's fade-in starts at the first draw, so the picture is drawn again once it has ended.
        root.draw(Canvas(bmp))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        root.draw(Canvas(bmp))
        val file = File("target/screens/$n-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView && v.getGlobalVisibleRect(Rect()) -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
