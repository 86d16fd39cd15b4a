/*
 * Runs a user search screen: typed text, debounced by 700 ms, starts
 * SearchViewModel.apicallForSearch, and each successful SearchBean replaces the list adapter bound
 * into the layout. The activity binds SearchViewModel and ToolbarViewModel to the layout and loads
 * the stored login data into the view model before any search can run. It disables the view tree
 * while a request is in flight, using the isContainerClickable flag. Toolbar clicks arrive as
 * one-shot events, the back icon closes the screen, and a banner ad loads on each creation.
 */
package com.torletor.justfriends.ui.activity.search

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.library.util.enableDisableViewGroup
import com.example.library.util.printLog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.SearchAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.SearchBean
import com.torletor.justfriends.databinding.ActivitySearchBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.fromView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SearchActivity : BaseActivity() {

    /**
     * ViewModelProvider returns the retained instance after a configuration change, so the also
     * block points its activity at the current one; otherwise headers, toasts and errors would go
     * to a destroyed activity.
     */
    val vmSearch: SearchViewModel by lazy { ViewModelProvider(this, SearchViewModel.SearchViewModelFactory(this)).get(SearchViewModel::class.java).also { it.activity = this } }
    private val vmToolbar: ToolbarViewModel by lazy { ViewModelProvider(this, ToolbarViewModel.ToolbarViewModelFactory(this)).get(ToolbarViewModel::class.java) }
    private lateinit var binding: ActivitySearchBinding
    /**
     * The order matters: binding must exist before the init steps use it, and initData stores the
     * user before the text listener can fire a search that reads it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()

        showBannerAds()
    }

    @SuppressLint("CheckResult")
    private fun showBannerAds() {
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adViewBannerSearch.loadAd(adRequest)
    }

    override fun initComponent() {
        binding.vmSearch = vmSearch
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
        vmToolbar.title.value = getString(R.string.title_search)
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = false
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_back_arrow)
    }

    override fun initListeners() {
        vmToolbar.navigateToDetails.observe(this, Observer {
            // getContentIfNotHandled yields the clicked view id only the first time, so a replayed
            // event does not trigger back navigation again.
            val id = it.getContentIfNotHandled()
            if (id != null) {
                when (id) {
                    binding.includeHeader.ivBack.id -> {
                        onBackPressed()
                    }
                }
            }
        })
        // Search once the user stops typing for a moment
        binding.tiedtPostDesc.fromView()
            .debounce(700, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Empty text starts no request; apicallForSearch reads its query from
                // vmSearch.search, not from the emitted value.
                if (it.isNotEmpty()) {
                    vmSearch.apicallForSearch()
                }
            }, {
                printLog(this@SearchActivity, it.message)
            })

    }

    override fun initData() {
        // The stored login JSON becomes Login.Data, whose id the search, follow and unfollow calls
        // all send.
        vmSearch.user.value = Gson().fromJson(SharedPreferenceUtility().getData(this, SP_USER_DATA, "") as String, Login.Data::class.java)
    }

    override fun initContainerObserver() {
        vmSearch.isContainerClickable.observe(this, Observer {
            // apicallForSearch sets this false when a request starts and true when it ends, so the
            // root view group is disabled for the whole call.
            enableDisableViewGroup(binding.root, it)
        })
    }

    override fun initApiResponseObserver() {
        vmSearch.searchRes.observe(this, Observer { searchRes ->
            searchRes?.let {
                // A new adapter is built from each successful response, so the list shows only the
                // latest result rather than appending pages.
                binding.adapter = SearchAdapter(searchRes.data as MutableList<SearchBean.Data>, this)

            }
        })
    }
}
