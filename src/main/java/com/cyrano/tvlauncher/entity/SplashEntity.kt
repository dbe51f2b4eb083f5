package com.cyrano.tvlauncher.entity

/**
 * Splash picture: kq "1" shows it, dz its image url, tz the page a tap opens.
 */
data class SplashEntity(
    val kq: String?,
    val dz: String?,
    val tz: String?
)
