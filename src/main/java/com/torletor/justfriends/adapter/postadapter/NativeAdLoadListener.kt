/*
 * Ad listener that logs only ad load failures, with the error message first and the whole error
 * object on the next line.
 */
package com.torletor.justfriends.adapter.postadapter

import com.example.library.util.printLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdLoadListener : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        printLog("Admob Load Error", loadAdError.message + "\n" + loadAdError)
    }
}
