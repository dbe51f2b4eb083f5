package com.cyrano.tvlauncher.entity

/**
 * Ad settings: sfkq "1" turns ads on, mtid the splash ad id, appid the SDK app id, xxlid the feed
 * ("information") ad id.
 */
data class AdEntity(
    val sfkq: String?,
    val mtid: String?,
    val appid: String?,
    val xxlid: String?
)
