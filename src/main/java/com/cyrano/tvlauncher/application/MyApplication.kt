/*
 * Keeps the running Application in a companion field for code that has no Context, and sets up
 * Fresco's image pipeline at start.
 */
package com.cyrano.tvlauncher.application

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType

class MyApplication : Application() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws, since it is lateinit.
         */
        lateinit var application: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        // Fresco without its native code: Java memory chunks, no SoLoader.
        val config = ImagePipelineConfig.newBuilder(this)
            .experiment().setNativeCodeDisabled(true)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .build()
        Fresco.initialize(this, config, null, false)
    }
}
