/*
 * Wraps the splash-picture settings in threeR, which may be null.
 */
package com.cyrano.tvlauncher.entity

data class TvEntity(
    val threeR: SplashEntity?
)
