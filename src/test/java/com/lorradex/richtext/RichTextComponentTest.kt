/*
 * Under Robolectric, feeds a RichTextComponent its attributes as string pairs, renders it and
 * checks that the RichTextView shows each one, then checks a later update, a rejected number and
 * lines used alone.
 */
package com.lorradex.richtext

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RichTextComponentTest {
    @Test
    fun attributesShowInItsView() {
        val c = RichTextComponent(RuntimeEnvironment.getApplication())
        mapOf("text" to "<b>Hi</b> there", "textSize" to "18", "textColor" to "#FF0000", "lines" to "1",
            "maxLines" to "2", "ellipsize" to "end", "textStyle" to "bold|italic", "textAlign" to "center", "" to "x").forEach(c::setAttribute)
        c.setAttribute(null, "x")
        val view = c.render() as RichTextView
        assertSame(view, c.render())
        assertEquals("Hi there", view.text.toString())
        // The markup is parsed: the tags leave the text, and "Hi" at 0 to 2 carries a span.
        assertTrue((view.text as Spanned).getSpans(0, 2, Any::class.java).isNotEmpty())
        // The size is taken in scaled units, so 18 becomes 18 times the density in pixels, 36 at
        // density 2.
        assertEquals(18f * view.resources.displayMetrics.density, view.textSize, 0.01f)
        assertEquals(Color.RED, view.currentTextColor)
        assertEquals(2, view.maxLines)
        assertEquals(TextUtils.TruncateAt.END, view.ellipsize)
        assertEquals(Typeface.BOLD_ITALIC, view.typeface.style)
        assertEquals(Gravity.CENTER, view.gravity)

        c.setAttribute("textAlign", "justify")
        assertEquals(2, c.textAlign)
        assertThrows(NumberFormatException::class.java) { c.setAttribute("maxLines", "two") }
        // The failed parse leaves the earlier value in place.
        assertEquals(2, c.maxLines)
        val capped = RichTextComponent(RuntimeEnvironment.getApplication())
        capped.setAttribute("lines", "3")
        assertEquals(3, (capped.render() as RichTextView).maxLines)
    }
}
