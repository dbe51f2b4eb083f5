/*
 * Tests the update dialog's download against a mock server that sends 100000 zero bytes. Only
 * /app.apk finishes; other paths cut the connection mid-body. The success test checks the install
 * intent, the downloaded file's size and the progress text; the failure test waits for the failure
 * toast.
 */
package com.cyrano.tvlauncher.phone.dialog

import android.content.Intent
import android.widget.TextView
import com.cyrano.tvlauncher.ServerTest
import com.cyrano.tvlauncher.entity.ServerEntity
import com.cyrano.tvlauncher.phone.GlobalVar
import com.cyrano.tvlauncher.phone.SettingsActivity
import com.google.gson.Gson
import com.izpetb.owx.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogUpdateTest : ServerTest() {
    /**
     * Disconnecting during the body makes any URL other than the APK fail partway, after the
     * response has started.
     */
    override fun answer(path: String) =
        MockResponse().setBody(Buffer().write(ByteArray(100_000)))
            .apply { if (path != "/app.apk") socketPolicy = SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY }

    /**
     * gxdz is the URL the dialog downloads from; the dialog is shown over SettingsActivity, and
     * clicking its close view starts the download.
     */
    private fun clickUpdate(gxdz: String): Pair<SettingsActivity, DialogUpdate> {
        GlobalVar.serverEntity = Gson().fromJson("""{"gxnr":"新版","gxdz":"$gxdz"}""", ServerEntity::class.java)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val dialog = DialogUpdate(activity)
        dialog.show()
        dialog.findViewById<TextView>(R.id.close).performClick()
        return activity to dialog
    }

    @Test
    fun downloadShowsProgressAndInstalls() {
        val (activity, dialog) = clickUpdate("http://app.example/app.apk")
        var intent: Intent? = null
        // The download runs in the background, so poll for the started install activity.
        idleUntil { intent = shadowOf(activity).nextStartedActivity; intent != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        // The APK is handed over through a content URI, and reading it back gives all 100000
        // bytes.
        assertEquals("application/vnd.android.package-archive", intent!!.type)
        assertEquals("content", intent!!.data!!.scheme)
        assertEquals(100_000, activity.contentResolver.openInputStream(intent!!.data!!)!!.use { it.readBytes().size })
        // The progress label ends at 100% once every byte has arrived.
        assertEquals("下载进度：100%", dialog.findViewById<TextView>(R.id.more).text.toString())
    }

    @Test
    fun failedDownloadToasts() {
        clickUpdate("http://app.example/broken.apk")
        // The disconnect must surface as the failure toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "下载失败" }
    }
}
