/*
 * Logs ad load failures by printing the error's message and then its full text under one log tag.
 */
package com.torletor.justfriends.adapter.postadapter

import com.example.library.util.printLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadListener:AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        printLog("Admob Load Error", "${loadAdError.message}\n$loadAdError")
    }
}
