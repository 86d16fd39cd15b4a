package com.torletor.justfriends.ui.fragments.settings

import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.torletor.justfriends.R
import com.torletor.justfriends.databinding.ActivitySettingBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity

// SettingActivity is the container activity that hosts the SettingsFragment
class SettingActivity : BaseActivity() {

    // Binding object to reference the UI elements in activity_setting.xml
    private lateinit var binding: ActivitySettingBinding

    // Called when the activity is created
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the layout for this activity using DataBindingUtil
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)

        // Begin a transaction to add SettingsFragment into the fragmentContainer view
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer, // Container view in the layout
                SettingsFragment(), // The fragment to be added
                SettingsFragment().javaClass.canonicalName // Fragment tag
            )
            .commit() // Commit the transaction

        // Runs only after setContentView, because showBannerAds reads binding and the lateinit
        // binding throws if it is still unassigned.
        showBannerAds()
    }

    private fun showBannerAds() {

        // Starts the Mobile Ads SDK before the first request is built and loaded.
        MobileAds.initialize(this)

        val adRequest = AdRequest.Builder().build()

        // The banner view comes from activity_setting, so the layout must keep adViewBannerSetting
        // for this call to compile.
        binding.adViewBannerSetting.loadAd(adRequest)
        Log.i("testingAds", "banner ads called")


    }

    // Initialize the toolbar (can add custom toolbar setup here if needed)
    override fun initToolbar() {
        // Future toolbar setup goes here
    }

    // Initialize components (can add other UI or logic setup here)
    override fun initComponent() {
        // Add other initialization if needed
    }

    // Initialize listeners (for clicks or touch events)
    override fun initListeners() {
        // Add listeners here if needed
    }

    // Initialize data (called when the activity is started)
    override fun initData() {
        // Add data initialization here if needed
    }

    // Observe container (if there's any container to observe, like ViewModel changes)
    override fun initContainerObserver() {
        // Add container observer here if needed
    }

    // Observe API responses (can be added if any network or async operations are needed)
    override fun initApiResponseObserver() {
        // Add API response observer here if needed
    }

}
