/*
 * Exercises adapters between typed mediation interfaces and Function objects that take a
 * SparseArray of arguments keyed by ints. The manager bridges forward each member as a call id to
 * a handler and wrap its replies. Function classes answer call ids from a typed delegate and
 * return null or defaults for unknown ids or a null delegate. Proxy fakes record which interface
 * methods get called, so the tests can check order and laziness. The config-param builders are
 * checked to read values only when asked.
 */
package com.lorradex

import android.util.SparseArray
import android.view.View
import com.bytedance.sdk.openadsdk.mediation.ad.*
import com.bytedance.sdk.openadsdk.mediation.init.*
import com.lorradex.mediation.*
import com.lorradex.mediation2.*
import com.lorradex.mediationconfig.*
import com.lorradex.params.ExtraParamsBuilder
import com.lorradex.qr.NativeAdWrapper
import com.lorradex.util.ObjectUnwrapper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.function.Function

@RunWith(RobolectricTestRunner::class)
class MediationTest {
    /**
     * Builds a proxy of interface T in which every method returns answer(method), ignoring its
     * arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (Method) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m) } as T

    /**
     * Puts the call id under -99999987 and any extra arguments under their own keys before
     * applying f.
     */
    private fun call(f: Function<Any, Any>, id: Int, vararg more: Pair<Int, Any>): Any? =
        f.apply(SparseArray<Any>().apply { put(-99999987, id); more.forEach { put(it.first, it.second) } })

    @Test
    fun managerBridgesForwardEachCallAndWrapReplies() {
        val raw = Any()
        val seen = mutableListOf<Pair<Any?, Any?>>()
        // Records the id and the value each bridge puts under -99999985, which the assertions
        // below compare with Class objects. The reply is chosen by id: 270001 true, 270002 a list
        // of raw, 270003 null, 270005 a list of NativeAdWrapper, anything else raw itself.
        val handler = Function<SparseArray<Any>, Any?> { c ->
            seen += c[-99999987] to c[-99999985]
            when (c[-99999987]) {
                270001 -> true
                270002 -> listOf(raw)
                270003 -> null
                270005 -> listOf(NativeAdWrapper(raw))
                else -> raw
            }
        }
        val r = RewardManagerBridge(handler)
        val f = FullScreenManagerBridge(handler)
        val s = SplashManagerBridge(handler)
        // Each bridge is asked the same seven members in the same order.
        for (replies in listOf(
            listOf(r.isReady, r.adLoadInfo, r.multiBiddingEcpm, r.bestEcpm, r.cacheList, r.showEcpm, r.destroy()),
            listOf(f.isReady, f.adLoadInfo, f.multiBiddingEcpm, f.bestEcpm, f.cacheList, f.showEcpm, f.destroy()),
            listOf(s.isReady, s.adLoadInfo, s.multiBiddingEcpm, s.bestEcpm, s.cacheList, s.showEcpm, s.destroy()))) {
            assertEquals(true, replies[0])
            // The adLoadInfo reply wraps each raw element in an AdLoadInfo that unwraps back to
            // raw.
            assertSame(raw, ObjectUnwrapper.unwrap((replies[1] as List<*>).single() as AdLoadInfo))
            // The null reply for multiBiddingEcpm becomes an empty list.
            assertEquals(emptyList<Any>(), replies[2])
            assertSame(raw, ObjectUnwrapper.unwrap(replies[3] as EcpmInfoAdapter))
            // Each NativeAdWrapper in the cacheList reply is turned into an EcpmInfoAdapter that
            // still unwraps to the raw object.
            assertSame(raw, ObjectUnwrapper.unwrap((replies[4] as List<*>).single() as EcpmInfoAdapter))
        }
        // Ids 270001..270007 in order, once for each of the three bridges: 21 calls.
        assertEquals(List(3) { (270001..270007).toList() }.flatten(), seen.map { it.first })
        val t = listOf(List::class.java, List::class.java, Any::class.java, List::class.java, Any::class.java, Void::class.java)
        val b = Boolean::class.javaPrimitiveType
        // Only isReady's class differs: primitive boolean for the reward and splash bridges, boxed
        // Boolean for the full-screen bridge; the other six members send the same classes t.
        assertEquals(listOf(b) + t + Boolean::class.javaObjectType + t + b + t, seen.map { it.second })
        // With a null handler isReady is false, and the splash bridge's cacheList is an empty list
        // rather than null.
        assertFalse(RewardManagerBridge(null).isReady || FullScreenManagerBridge(null).isReady || SplashManagerBridge(null).isReady)
        assertEquals(emptyList<Any>(), SplashManagerBridge(null).cacheList)
    }

    @Test
    fun adSlotFunctionAnswersEachCallIdFromItsSlot() {
        val called = mutableListOf<String>()
        val slot = fake<IMediationAdSlot> {
            called += it.name
            // Answers by return type: float 0.5, int 7, boolean true, a String equal to the
            // method's name; any other type gets null.
            mapOf(Float::class.javaPrimitiveType to 0.5f, Int::class.javaPrimitiveType to 7,
                Boolean::class.javaPrimitiveType to true, String::class.java to it.name)[it.returnType]
        }
        val fn = AdSlotFunction(slot)
        // 16 ids; the called list shows that each id reaches one slot method, in this order.
        val ids = (266001..266012) + listOf(266103, 266104, 266101, 266102)
        val replies = ids.map { call(fn, it) }
        assertEquals(listOf("isSplashShakeButton", "isSplashPreLoad", "isMuted", "getVolume", "isUseSurfaceView",
            "getExtraObject", "isBidNotify", "getScenarioId", "isAllowShowCloseBtn", "getShakeViewWidth",
            "getShakeViewHeight", "getWxAppId", "getRewardName", "getRewardAmount",
            "getMediationNativeToBannerListener", "getMediationSplashRequestInfo"), called)
        // Index 2 is isMuted, 3 getVolume, 7 getScenarioId (its own name) and 13 getRewardAmount.
        assertEquals(listOf(true, 0.5f, "getScenarioId", 7), listOf(replies[2], replies[3], replies[7], replies[13]))
        // The fake returns null for these two getters, yet the replies are still wrapped into
        // function objects.
        assertTrue(replies[14] is NativeToBannerFunction && replies[15] is SplashRequestFunction)
        // Id 8260031 returns the slot itself; an unknown id and a null slot both give null.
        assertSame(slot, call(fn, 8260031))
        assertNull(call(fn, 1))
        assertNull(call(AdSlotFunction(null), 266001))
    }

    @Test
    fun nativeToBannerHandsTheUnwrappedAdToItsListener() {
        val ad = Any()
        val view = View(RuntimeEnvironment.getApplication())
        var got: Any? = null
        val fn = NativeToBannerFunction(IMediationNativeToBannerListener { got = it; view })
        // Id 266013 passes the NativeAdWrapper under key 0 to the listener and returns the
        // listener's view; the listener receives a wrapper that unwraps to the same ad.
        assertSame(view, call(fn, 266013, 0 to NativeAdWrapper(ad)))
        assertSame(ad, ObjectUnwrapper.unwrap(got as NativeAdWrapper))
        // Any other id, or a null listener, gives null.
        assertNull(call(fn, 266001))
        assertNull(call(NativeToBannerFunction(null), 266013, 0 to ad))
    }

    @Test
    fun splashRequestAndShakeViewFunctionsAnswerAsTheirCommentsSay() {
        val splash = SplashRequestFunction(null)
        // With null request info, ids 267001..267004 answer an empty string, while 267005 and a
        // null shake view answer null.
        assertEquals(List(4) { "" }, (267001..267004).map { call(splash, it) })
        assertNull(call(splash, 267005))
        assertNull(call(ShakeViewFunction(null), 267001))
    }

    @Test
    fun configParamsReadLazyValuesOnlyWhenAsked() {
        val reads = mutableListOf<String>()
        val segment = fake<MediationConfigUserInfoForSegment> { reads += it.name; "u1" }
        val config = fake<IMediationConfig> {
            reads += it.name
            // Booleans answer true and Strings "did"; every other return type, here the segment
            // getter, gets the segment fake.
            mapOf(Boolean::class.javaPrimitiveType to true, String::class.java to "did")[it.returnType] ?: segment
        }
        val v = ExtraParamsBuilder.from(MediationConfigParams.buildConfigParams(config)).build()
        // Building reads only the segment getter, twice; the other values stay unread until
        // objectValue asks for them.
        assertEquals(listOf("getMediationConfigUserInfoForSegment", "getMediationConfigUserInfoForSegment"), reads)
        // 264101 gives getPublisherDid, 264102 isOpenAdnTest and 264103 the segment's own
        // SparseArray, whose 264201 gives getUserId; the reads follow the order of these lookups.
        assertEquals("did", v.objectValue(264101, String::class.java))
        assertEquals(true, v.objectValue(264102, Boolean::class.javaObjectType))
        val seg = ExtraParamsBuilder.from(v.objectValue(264103, SparseArray::class.java) as SparseArray<Any>).build()
        assertEquals("u1", seg.objectValue(264201, String::class.java))
        assertEquals(listOf("getPublisherDid", "isOpenAdnTest", "getUserId"), reads.drop(2))

        val privacy = PrivacyConfigParams.buildPrivacyParams(fake<IMediationPrivacyConfig> { reads += it.name; true })
        // Building the privacy params reads nothing, so the count stays at 2 + 3 = 5 until 262116
        // is looked up.
        assertEquals(5, reads.size)
        assertEquals(true, ExtraParamsBuilder.from(privacy).build().objectValue(262116, Boolean::class.javaObjectType))
        // Both builders return null for a null config.
        assertNull(MediationConfigParams.buildConfigParams(null))
        assertNull(PrivacyConfigParams.buildPrivacyParams(null))
    }
}
