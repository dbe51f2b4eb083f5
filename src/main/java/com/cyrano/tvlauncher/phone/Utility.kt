package com.cyrano.tvlauncher.phone

object Utility {
    /**
     * Left and right offsets of each of the columns of a grid: outer edges get edge, gaps between
     * columns get spacing, and each column loses the same width, e.g. (16, 8, 3) gives
     * (16,0) (8,8) (0,16).
     */
    fun getItemOffsetArray(edge: Float, spacing: Float, columns: Int): List<Pair<Float, Float>> {
        val each = (2 * edge + (columns - 1) * spacing) / columns
        var left = edge
        return List(columns) {
            val offsets = left to each - left
            left = spacing - offsets.second
            offsets
        }
    }
}
