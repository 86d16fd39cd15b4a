/*
 * Logs ad load failures with the error message and the error's full text, after the base listener
 * handles them.
 */
package com.torletor.justfriends.adapter.postadapter

import com.example.library.util.printLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BindNativeAdvancedAdLoader : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        printLog("Admob Load Error", error.message + "\n" + error)
    }
}
