package com.cyrano.tvlauncher.vod.domain

/**
 * One episode: its name and play url.
 */
data class VodUrl(
    val name: String,
    val url: String
)
