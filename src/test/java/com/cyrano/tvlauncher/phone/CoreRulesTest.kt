/*
 * Checks two core rules against the shared mock server. One is RetryService moving on to the first
 * server URL that answers. The other is Utility.getItemOffsetArray splitting a row into edge and
 * gap offsets.
 */
package com.cyrano.tvlauncher.phone

import com.cyrano.tvlauncher.ServerTest
import com.cyrano.tvlauncher.phone.base.RetryService
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest : ServerTest() {
    /**
     * Only paths under /good/ get a 200 with "{}", and everything else gets 500.
     */
    override fun answer(path: String) =
        if (path.startsWith("/good/")) MockResponse().setBody("{}") else MockResponse().setResponseCode(500)

    @Test
    fun retryMovesToTheNextServerThatAnswers() {
        GlobalVar.serverUrls.clear()
        GlobalVar.serverUrls += listOf("http://app.example/bad/", "http://app.example/good/")
        GlobalVar.baseUrl = "http://app.example/bad/"
        GlobalVar.serverIndex = 0
        GlobalVar.lastSuccessTime = 0
        // The bad URL must fail, and the retry is expected to settle on index 1 and record a
        // success time, which is reset to 0 beforehand so the wait below means something.
        Robolectric.setupService(RetryService::class.java).restartRetry()
        idleUntil { GlobalVar.lastSuccessTime > 0 }
        assertEquals("http://app.example/good/", GlobalVar.baseUrl)
        assertEquals(1, GlobalVar.serverIndex)
    }

    @Test
    fun itemOffsetsGiveEdgesGapsAndEqualWidths() {
        for ((edge, spacing, columns) in listOf(Triple(16f, 8f, 3), Triple(10f, 4f, 4))) {
            val offsets = Utility.getItemOffsetArray(edge, spacing, columns)
            assertEquals(edge, offsets.first().first, 1e-4f)
            assertEquals(edge, offsets.last().second, 1e-4f)
            // For 16, 8 and 3 columns these checks force (16,0), (8,8), (0,16): the edges are 16,
            // the gaps are 0+8 and 8+0, and every column sums to 16.
            for (i in 1 until columns) assertEquals(spacing, offsets[i - 1].second + offsets[i].first, 1e-4f)
            offsets.forEach { assertEquals(offsets[0].first + offsets[0].second, it.first + it.second, 1e-4f) }
        }
    }
}
