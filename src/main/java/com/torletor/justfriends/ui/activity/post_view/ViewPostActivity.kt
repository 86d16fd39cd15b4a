/*
 * Shows a single post. The screen reads a user id and an item id from its launching intent and
 * asks the view model to fetch that post. When the response arrives, it hides the progress bar and
 * gives the returned entries to a list adapter. Stored login data is parsed from shared
 * preferences into the view model reached through vmViewPost.
 */
package com.torletor.justfriends.ui.activity.post_view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.NotificationPostAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityViewPostBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class ViewPostActivity : BaseActivity() {

    private lateinit var binding: ActivityViewPostBinding

    /**
     * This instance is created directly and is the one the fetch and the list use; the user read
     * in initData goes to vmViewPost, a different object.
     */
    private val viewModel: ViewPostViewModel by lazy {
        ViewPostViewModel(this)
    }

    /**
     * Obtained from ViewModelProvider with the factory; its activity reference is pointed at this
     * activity when the property is first read.
     */
    val vmViewPost: ViewPostViewModel by lazy {
        ViewModelProvider(
            this,
            ViewPostViewModel.ViewPostViewModelFactory(this)
        ).get(ViewPostViewModel::class.java).also { it.activity = this }
    }

    var user_id = 0
    var item_id = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_post)
        // initComponent must run before initApiResponseObserver because the fetch sends user_id
        // and item_id, which stay 0 until the intent extras are read.
        initData()
        initComponent()
        initApiResponseObserver()
    }

    override fun initComponent() {
        // Missing extras default to 0, and that 0 is sent as-is in the request.
        user_id = intent.getIntExtra("user_id", 0)
        item_id = intent.getIntExtra("item_id", 0)

        binding.includeHeader.ivCreatePost.setImageResource(R.drawable.ic_back_arrow)
        binding.includeHeader.ivCreatePost.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initToolbar() {
        TODO("Not yet implemented")
    }

    override fun initData() {
        vmViewPost.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(this, SP_USER_DATA, "") as String,
            Login.Data::class.java
        )
    }

    override fun initContainerObserver() {
        TODO("Not yet implemented")
    }

    override fun initListeners() {

    }

    override fun initApiResponseObserver() {
        // The request starts before the observer is attached; postRes has no initial value, so the
        // observer first runs when the parsed response is set.
        viewModel.apicallForGetPosts(user_id, item_id)
        viewModel.postRes.observe(this) {
            viewModel.postRes.value?.let {
                // Entries are appended to the existing list, so a null data field leaves the list
                // unchanged and a second emission adds to the earlier entries.
                it.data?.let { it1 ->
                    viewModel.postList.value?.addAll(it1)
                }
                binding.progressBar.visibility = View.GONE
                // A new adapter is built on each emission, over the same mutable list.
                binding.recyclerView.adapter =
                    NotificationPostAdapter(viewModel.postList.value!!, this)
            }
        }
    }

}
