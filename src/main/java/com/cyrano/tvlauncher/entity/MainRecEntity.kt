package com.cyrano.tvlauncher.entity

/**
 * One row of the recommendations: 1 banner (imgData), 3 hot item (hotData), 4 movie and 5 TV item
 * (hotMovieData), 100/101/102 title (titleData).
 */
data class MainRecEntity(
    val type: Int,
    val imgData: List<ImgData>?,
    val hotMovieData: HotMovieData?,
    val hotData: HotData?,
    val titleData: String?
) {
    data class ImgData(val imgUrl: String?, val movieId: String)

    data class HotMovieData(val vod_id: Int, val vod_name: String?, val vod_pic: String?)

    data class HotData(val id: Int, val tjinfo: String?, val tjpicslideurl: String?)
}
