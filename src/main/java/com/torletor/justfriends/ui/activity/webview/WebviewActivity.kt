/*
 * Shows a web page whose URL and toolbar title come from the "map_data" HashMap in the launching
 * intent. onCreate runs the BaseActivity hooks in order. The view models are bound to the layout,
 * and the toolbar gets a back icon whose click events are observed to call onBackPressed. The page
 * is then loaded with JavaScript enabled, and link navigation stays inside the WebView through the
 * nested client.
 */
package com.torletor.justfriends.ui.activity.webview

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.torletor.justfriends.R
import com.torletor.justfriends.databinding.ActivityWebviewBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity

class WebviewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewBinding
    private val vmWebView by lazy {
        ViewModelProvider(
            this,
            WebViewModel.WebViewModelFactory(this)
        ).get(WebViewModel::class.java).also { it.activity = this }
    }
    private val vmToolbar by lazy {
        ViewModelProvider(this, ToolbarViewModel.ToolbarViewModelFactory(this)).get(
            ToolbarViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }

    override fun initComponent() {
        /**
         * Initialize Binding
         */
        binding.vmWebView = vmWebView
        binding.includeHeader.vmToolbar = vmToolbar
        // Setting the lifecycle owner lets the layout's bindings observe the LiveData fields and
        // update as they change.
        binding.lifecycleOwner = this
    }

    override fun initContainerObserver() {}

    override fun initToolbar() {
        // This throws if "map_data" is missing or if "title" is not a String.
        val map = intent.extras?.get("map_data") as HashMap<*, *>
        //for-toolbar
        vmToolbar.title.value = map["title"] as String
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = false
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_back_arrow)
    }

    override fun initListeners() {
        vmToolbar.navigateToDetails.observe(this) {
            val value = it.contentIfNotHandled
            // Only the back icon's id is acted on, and any other id, or none, is ignored.
            when (value) {
                binding.includeHeader.ivBack.id -> {
                    onBackPressed()
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        binding.webview.getSettings().setJavaScriptEnabled(true)
        binding.webview.setWebViewClient(webViewController())
        val map = intent.extras?.get("map_data") as HashMap<*, *>
        binding.webview.loadUrl(map["url"] as String)
    }

    private class webViewController : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Each requested URL is loaded in this same view. Returning true tells the WebView
            // that the app has handled the request, so the link is not passed on to another app.
            view?.loadUrl(request?.url.toString())
            return true
        }
    }

    override fun initApiResponseObserver() {}
}
