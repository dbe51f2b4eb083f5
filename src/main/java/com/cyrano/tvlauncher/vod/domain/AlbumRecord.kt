package com.cyrano.tvlauncher.vod.domain

/**
 * A VodDao row: type 1 collect, 2 history.
 */
data class AlbumRecord(
    val type: Int,
    val albumId: String,
    val albumType: String,
    val albumName: String?,
    val albumPoster: String?,
    val collectionTime: Long,
    val playIndex: Int,
    val albumSourceType: String?
)
