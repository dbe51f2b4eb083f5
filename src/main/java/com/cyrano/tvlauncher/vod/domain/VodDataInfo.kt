package com.cyrano.tvlauncher.vod.domain

/**
 * A title in search and category lists; nextlink carries its id as "ids=<id>".
 */
data class VodDataInfo(
    val title: String,
    val state: String,
    val score: String,
    val pic: String,
    val nextlink: String,
    val type: String
)
