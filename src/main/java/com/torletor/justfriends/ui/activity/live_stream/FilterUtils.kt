/*
 * Maps a numeric filter index to a pair of an Agora BeautyOptions preset and a drawable resource.
 * The presets are fixed values built once on the singleton. getFilterBg only chooses among these
 * presets and never builds new options.
 */
package com.torletor.justfriends.ui.activity.live_stream

import com.torletor.justfriends.R
import io.agora.rtc.video.BeautyOptions

object FilterUtils {

    val FILTER_0 = BeautyOptions(0, 0.0f, 0.0f, 0.0f)

    val FILTER_1 = BeautyOptions(0, 0.3f, 0.6f, 0.0f)

    val FILTER_2 = BeautyOptions(0, 0.0f, 0.6f, 0.6f)

    val FILTER_3 = BeautyOptions(0, 0.0f, 1.0f, 0.0f)

    val FILTER_4 = BeautyOptions(1, 1.0f, 0.0f, 0.0f)

    val FILTER_5 = BeautyOptions(2, 1.0f, 1.0f, 0.0f)

    val FILTER_6 = BeautyOptions(0, 1.0f, 1.0f, 1.0f)

    val FILTER_7 = BeautyOptions(1, 0.0f, 1.0f, 0.0f)

    val FILTER_8 = BeautyOptions(1, 0.0f, 1.0f, 1.0f)

    val FILTER_9 = BeautyOptions(1, 1.0f, 0.0f, 0.3f)

    /**
     * FILTER_10 through FILTER_16 hold identical values. So for indices 10 to 16, getFilterBg
     * returns the same beauty settings, and only the paired drawable differs.
     */
    val FILTER_10 = BeautyOptions(0, 0.4f, 0.2f, 0.0f)

    val FILTER_11 = BeautyOptions(0, 0.4f, 0.2f, 0.0f)

    val FILTER_12 = BeautyOptions(0, 0.4f, 0.2f, 0.0f)

    val FILTER_13 = BeautyOptions(0, 0.4f, 0.2f, 0.0f)

    val FILTER_14 = BeautyOptions(0, 0.4f, 0.2f, 0.0f)

    val FILTER_15 = BeautyOptions(0, 0.4f, 0.2f, 0.0f)

    val FILTER_16 = BeautyOptions(0, 0.4f, 0.2f, 0.0f)


    /**
     * Mutable state on the singleton, shared by every caller in the process; it starts at index 1.
     */
    var currentFilter = 1

    fun getFilterBg(filt: Int): Pair<BeautyOptions, Int> {
        // Indices 0 to 9 get this transparent background, and only 10 to 16 get a filter overlay
        // drawable.
        val defaultBg = R.drawable.bg_square_transparent
        return when (filt) {
            0 -> Pair(FILTER_0, defaultBg)
            1 -> Pair(FILTER_1, defaultBg)
            2 -> Pair(FILTER_2, defaultBg)
            3 -> Pair(FILTER_3, defaultBg)
            4 -> Pair(FILTER_4, defaultBg)
            5 -> Pair(FILTER_5, defaultBg)
            6 -> Pair(FILTER_6, defaultBg)
            7 -> Pair(FILTER_7, defaultBg)
            8 -> Pair(FILTER_8, defaultBg)
            9 -> Pair(FILTER_9, defaultBg)
            10 -> Pair(FILTER_10, R.drawable.filter_1)
            11 -> Pair(FILTER_11, R.drawable.filter_2)
            12 -> Pair(FILTER_12, R.drawable.filter_3)
            13 -> Pair(FILTER_13, R.drawable.filter_4)
            14 -> Pair(FILTER_14, R.drawable.filter_5)
            15 -> Pair(FILTER_15, R.drawable.filter_6)
            16 -> Pair(FILTER_16, R.drawable.filter_7)
            else -> {
                // Any index outside 0 to 16, such as -1 or 17, falls back to the preset at index 0
                // with the transparent background.
                Pair(FILTER_0, defaultBg)
            }
        }
    }
}
