/*
 * Checks the settings screen's user name, version, cache size, version check, about link,
 * agreement dialog and logout. A stored user name, a parsed ServerEntity and a cache file of known
 * size set up the screen. The mock server serves only the agreement text. Later steps swap
 * GlobalVar.serverEntity between clicks, so the screen's handlers read it again on each click.
 */
package com.cyrano.tvlauncher.phone

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import com.cyrano.tvlauncher.ServerTest
import com.cyrano.tvlauncher.entity.ServerEntity
import com.cyrano.tvlauncher.utils.Utils
import com.google.gson.Gson
import com.izpetb.owx.R
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : ServerTest() {
    /**
     * Only the agreement URL's path /xy is served; every other path gets 404.
     */
    override fun answer(path: String) =
        if (path == "/xy") MockResponse().setBody("用户协议正文") else MockResponse().setResponseCode(404)

    @Test
    fun userVersionCacheAboutAgreementLogout() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("data", 0)
        // commit writes synchronously, so the name is stored before the activity reads it while
        // being built.
        prefs.edit().putString("userName", "小明").commit()
        // azbb 301 is one above the displayed version 300, so the version check reports a newer
        // version; the empty aboutUs is what makes the about entry toast an invalid address.
        GlobalVar.serverEntity = Gson().fromJson("""{"azbb":"301","aboutUs":"","yonghuxy":"http://app.example/xy"}""", ServerEntity::class.java)
        // Emptying the cache first makes the displayed size come only from the 2048-byte file:
        // 2048 / 1024 = 2.0KB.
        Utils.clearAppCache(app)
        File(app.cacheDir, "c").writeBytes(ByteArray(2048))
        val bind = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().mDataBind

        assertEquals(listOf("小明", "300", "2.0KB"), listOf(bind.tvUser, bind.tvVersionNum, bind.tvCacheSize).map { it.text.toString() })
        bind.tvClearCache.performClick()
        assertEquals("0.0B", bind.tvCacheSize.text.toString())
        bind.flVersion.performClick()
        assertEquals("检测到新版本，请到官网下载！", ShadowToast.getTextOfLatestToast())
        // azbb now equals the displayed 300, so the check reports the latest version; with aboutUs
        // absent, the about entry still toasts an invalid address.
        GlobalVar.serverEntity = Gson().fromJson("""{"azbb":"300","yonghuxy":"http://app.example/xy"}""", ServerEntity::class.java)
        bind.flVersion.performClick()
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        bind.flAbout.performClick()
        assertEquals("无效的网址", ShadowToast.getTextOfLatestToast())

        bind.tvMZ.performClick()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt)
        // The agreement text is fetched asynchronously into the dialog's txt view, so poll instead
        // of asserting at once.
        idleUntil { text.text.toString() == "用户协议正文" }

        bind.tvLogout.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the confirm button before checking that the label shows not
        // logged in and that the stored name is now an empty string.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未登录", bind.tvUser.text.toString())
        assertEquals("", prefs.getString("userName", null))
    }
}
