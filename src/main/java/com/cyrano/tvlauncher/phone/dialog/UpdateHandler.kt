/*
 * Routes download status messages to a DialogUpdate. Some codes show a toast or write a log line,
 * and 18 passes msg.obj as a path to installApk. 1001 and 1002 store the total and current size as
 * Floats and redraw the percentage. Handler() binds to the Looper of the thread that constructs
 * the dialog.
 */
package com.cyrano.tvlauncher.phone.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.izpetb.owx.R

@SuppressLint("HandlerLeak")
class UpdateHandler(private val context: Context, private val dialog: DialogUpdate) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            4 -> {
                Toast.makeText(context, "服务器内部异常", Toast.LENGTH_LONG).show()
            }
            5 -> {
                Log.d("DialogUpdate", "REFLESH_TIME:")
            }
            16 -> {
                // 下载失败
                Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show()
            }
            18 -> {
                // 安装apk
                dialog.installApk(msg.obj as String)
            }
            1001 -> {
                dialog.totalSize = msg.obj as Float
                Log.d("DialogUpdate", "totalSize: " + dialog.totalSize)
            }
            1002 -> {
                dialog.currentSize = msg.obj as Float
                Log.d("DialogUpdate", "currentSize: " + dialog.currentSize)
                // For example, a current size of 2.5 and a total of 10 show 25%. If the total is
                // still 0, the Float division gives Infinity or NaN, which toInt turns into
                // Int.MAX_VALUE or 0.
                dialog.view.findViewById<TextView>(R.id.more).text =
                    "下载进度：" + (dialog.currentSize / dialog.totalSize * 100).toInt() + "%"

            }
        }
    }
}
