/*
 * Inflates every data-binding layout of the app and checks that DataBinderMapperImpl creates the
 * matching BindingImpl class. It checks that every public view field is filled and that each
 * layout tag maps back to its layout id. A second test checks that a root tagged for one layout is
 * refused when another layout is asked for.
 */
package com.ixdano.mzm

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.izpetb.owx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    /**
     * Layout resource names; each must exist as a field of R.layout and have a generated binding.
     */
    private val layouts = listOf(
        "dialog_bottom_juji", "dialog_bottom_speed", "mv_media_controler_phone", "mv_media_play_top",
        "phone_activity_history_collect", "phone_activity_main", "phone_activity_msg", "phone_activity_msg_detail",
        "phone_activity_search", "phone_activity_settings", "phone_activity_splash", "phone_activity_video_detail_play",
        "phone_activity_web", "phone_fragment_main", "phone_fragment_main_rec", "phone_fragment_main_type",
        "phone_fragment_mine", "popup_window_juji", "popup_window_scale", "popup_window_skip", "popup_window_speed"
    )
    /**
     * Themed with AppTheme so layouts that use theme attributes inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val mapper = DataBinderMapperImpl()

    @Test
    fun eachLayoutInflatesIntoItsImplWithItsViews() {
        for (name in layouts) {
            val layoutId = R.layout::class.java.getField(name).getInt(null)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false, null)
            // For example, "phone_activity_web" becomes "PhoneActivityWebBindingImpl".
            val impl = name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(impl, binding.javaClass.simpleName)
            // The superclass is the generated binding class whose public fields hold the bound
            // views; each must be non-null after inflation, and a failure names the layout and
            // field.
            binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
            // The root tag "layout/<name>_0" must resolve to the same layout id.
            assertEquals(layoutId, mapper.getLayoutId("layout/${name}_0"))
        }
    }

    @Test
    fun rootTaggedForAnotherLayoutIsRefused() {
        // The root claims to be the web layout while the splash layout is requested, so the mapper
        // must throw IllegalArgumentException.
        val root = FrameLayout(context).apply { tag = "layout/phone_activity_web_0" }
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, root, R.layout.phone_activity_splash)
        }
    }
}
