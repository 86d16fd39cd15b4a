/*
 * Shows one post followed by its related posts in a list, with a banner ad and native ad slots
 * placed among the rows. onCreate binds the layout and runs the init steps in a fixed order.
 * initData restores the signed-in user, reads the post id and asks the view model to fetch. The
 * postRes observer rebuilds postList and the adapter from each response, and swipe-to-refresh
 * empties the list and repeats the same fetch.
 */
package com.torletor.justfriends.ui.activity.discoverpost

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.DiscoverPostAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.databinding.ActivityDiscoverPostBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class DiscoverPostActivity : BaseActivity() {
    private lateinit var binding: ActivityDiscoverPostBinding
    private var postId : Int? = null
    /**
     * Created on first use through a factory given this activity; the also block then sets the
     * view model's activity field to this instance.
     */
    val vmDiscover: DiscoverPostViewModel by lazy {
        ViewModelProvider(
            this, DiscoverPostViewModel.DiscoverViewModelFactory(this)
        ).get(DiscoverPostViewModel::class.java).also { it.activity = this }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discover_post)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
        showBannerAds()

    }
    private fun showBannerAds() {
        // The ads SDK is initialized before the banner request is built and loaded into the
        // layout's banner view.
        MobileAds.initialize(this)
        val adRequest: AdRequest = AdRequest.Builder().build()
        binding.adViewBannerNotification.loadAd(adRequest)
    }

    override fun initComponent() {

    }

    override fun initToolbar() {

    }

    override fun initListeners() {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        // Clearing and notifying first empties the screen while the request for the same postId
        // runs; the postRes observer refills the list.
        binding.swipeRefresh.setOnRefreshListener{
            vmDiscover.postList.value?.clear()
            binding.rvPost.adapter?.notifyDataSetChanged()
            vmDiscover.apicallForGetPosts(postId.toString())
        }
    }

    override fun initData() {
        // Restores the signed-in user by parsing the JSON kept in shared preferences under
        // SP_USER_DATA into Login.Data.
        vmDiscover.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(
                this,
                SP_USER_DATA,
                ""
            ) as String, Login.Data::class.java
        )
        binding.progress.visibility = View.VISIBLE
        // A missing extra gives 0, which is still sent to the fetch as the id "0".
        postId = intent.getIntExtra("postId", 0)
        vmDiscover.apicallForGetPosts(postId.toString())

    }

    override
    fun initContainerObserver() {

    }

    override fun initApiResponseObserver() {
        vmDiscover.postRes.observe(this) {
            // Every emission hides the spinner and ends any refresh, even when the response value
            // is null.
            binding.progress.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            if (vmDiscover.postRes.value != null) {
                // The list is rebuilt from scratch with the main post at index 0 and the related
                // posts after it, so repeated responses do not pile up.
                vmDiscover.postList.value?.clear()
                vmDiscover.postList.value?.add(vmDiscover.postRes.value!!.data!!)
                if(vmDiscover.postRes.value!!.reletedPosts!!.isNotEmpty()){
                    vmDiscover.postList.value?.addAll(vmDiscover.postRes.value!!.reletedPosts!!)
                    // Insert a native ad placeholder at every sixth position
                    for (i in 0..vmDiscover.postRes.value!!.reletedPosts!!.size) {
                        // Index i runs up to the related count, and only 6, 12 and so on pass.
                        // Each insert shifts later items. Example: 7 related posts make 8 items,
                        // and i = 6 puts an ad at index 6, after the main post and five related
                        // posts. The list always holds one more item than the related count, so i
                        // stays in range.
                        if (i > 1 && i % 6 == 0) {
                            val data = PostBean.Data()
                            data.type = "native-ad-advanced"
                            vmDiscover.postList.value?.add(i, data)
                        }
                    }
                }
                // A new layout manager and adapter are attached on each response, so the adapter
                // wraps the freshly rebuilt postList.
                binding.rvPost.layoutManager = LinearLayoutManager(this)
                binding.rvPost.adapter = DiscoverPostAdapter(vmDiscover.postList.value!!,this)


            }
        }
    }
}
