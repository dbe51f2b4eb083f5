/*
 * Window helpers. transparentStatusBar lets an activity's layout extend behind a fully transparent
 * status bar, while the stable layout flag keeps inset values from changing as system bars show or
 * hide.
 */
package com.cyrano.tvlauncher.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object SysUtils {
    /** Draws the content under a transparent status bar. */
    fun transparentStatusBar(activity: Activity) {
        activity.window.apply {
            // The window paints its own status bar color only with this flag, which statusBarColor
            // below needs.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            statusBarColor = Color.TRANSPARENT
        }
    }
}
