package com.cyrano.tvlauncher.entity

import com.cyrano.tvlauncher.vod.domain.VodUrl

/**
 * One play source: its name and its episodes.
 */
data class PlayerSource(
    val show: String,
    val list: List<VodUrl>
)
