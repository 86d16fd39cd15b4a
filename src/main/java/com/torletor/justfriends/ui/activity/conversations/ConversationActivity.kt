/*
 * Shows the signed-in user's list of conversations and keeps it current by listening to that
 * user's node under "Chats" in Firebase Realtime Database. onCreate reads the stored user id and
 * login data, gives the login data to the view model, makes the first fetch, and registers the
 * observers. Once the user is set, the Firebase listener is attached, and each change it reports
 * starts a throttled re-fetch that uses the current search text. Results come back through
 * chatUserModel and go to the adapter. Deleting a chat removes the listener, deletes the chat in
 * Firebase and through the API, then attaches the listener again; onStop and onRestart also remove
 * and re-attach it.
 */
package com.torletor.justfriends.ui.activity.conversations

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.ConversationItemAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.chatUserData.ChatUserModel
import com.torletor.justfriends.databinding.ActivityConversationBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class ConversationActivity : BaseActivity(), ConversationItemAdapter.ConversationClickedListener {

    /**
     * Built directly rather than through ViewModelProvider, so each activity instance gets its own
     * view model, and that view model keeps this activity to build headers and show snackbars and
     * errors.
     */
    private val viewModel: ConversationViewModel by lazy {
        ConversationViewModel(this@ConversationActivity)
    }
    private lateinit var binding: ActivityConversationBinding
    lateinit var alertDialog: AlertDialog
    lateinit var adapter: ConversationItemAdapter
    private lateinit var chatUserModel: ChatUserModel
    var database: DatabaseReference = FirebaseDatabase.getInstance().reference
    lateinit var newMessageListener: ValueEventListener

    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(
            this@ConversationActivity,
            ToolbarViewModel.ToolbarViewModelFactory(this@ConversationActivity)
        ).get(ToolbarViewModel::class.java)
    }
    var loggedInUser: String = ""
    private var chatUserModelold: ChatUserModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation)

        // The stored id is turned into a string that names the child of "Chats" used by every
        // attach, detach and delete below. It must be set before initComponent, which gives it to
        // the adapter.
        loggedInUser = SharedPreferenceUtility().getData(
            this@ConversationActivity,
            "user_id",
            Int
        ).toString()

        // Order matters: the adapter needs loggedInUser, and initData must set user before the
        // first fetch, because the fetch unwraps the user id with !!.
        initComponent()
        initData()
        initApiResponseObserver()
        showBannerAds()
    }

    private fun showBannerAds() {
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adViewBannerConversation.loadAd(adRequest)
    }

    override fun initComponent() {
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.lifecycleOwner = this
        adapter = ConversationItemAdapter(this, loggedInUser, this)
        binding.recyclerView.adapter = adapter
    }

    override fun initToolbar() = TODO("Not yet implemented")
    override fun initListeners() = TODO("Not yet implemented")
    override fun initData() {
        // The login JSON saved under SP_USER_DATA is parsed into Login.Data, and the first fetch
        // passes an empty search term.
        viewModel.user.value =
            Gson().fromJson(
                SharedPreferenceUtility().getData(this, SP_USER_DATA, "") as String,
                Login.Data::class.java
            )
        viewModel.apicallForGetMessages("")
        binding.progressBar.visibility = View.VISIBLE


    }

    override fun initContainerObserver() = TODO("Not yet implemented")

    // Handle Observers here
    override fun initApiResponseObserver() {
        // Chatting Message Read Listener...
        newMessageListener = object : ValueEventListener {


            override fun onDataChange(dataSnapshot: DataSnapshot) {


                Log.e("Tag", dataSnapshot.toString())
                // Throttle example: with lastCall at 5000, an event at 5400 is dropped because 400
                // is not above 1000. An event at 6200 posts a fetch that runs at about 7200 and
                // reads the search box at that moment.
                val timeNow = SystemClock.elapsedRealtime()
                // Refresh at most once per second, delayed by one second
                if (timeNow - lastCall > 1000L) {
                    Handler().postDelayed({
                        viewModel.apicallForGetMessages(binding.searchBox.text.toString())
                    }, 1000L)
                    lastCall = SystemClock.elapsedRealtime()
                }


            }

            override fun onCancelled(firebaseError: DatabaseError) {
                System.out.print("cancelled")
            }

        }
        // The user is already set in initData, so this observer fires once the activity is active
        // and attaches the listener to this user's chats node.
        viewModel.user.observe(this, Observer {
            it?.let {
                Log.e("tagloggedin", it.id.toString())
                database.child("Chats")
                    .child(loggedInUser)
                    .addValueEventListener(newMessageListener)
            }
        })

        viewModel.chatUserModel.observe(this, Observer {


            // The spinner is hidden on every response, success or not. When data is null the list
            // is hidden, but the adapter keeps its earlier rows.
            binding.progressBar.visibility = View.GONE

            if (it.data == null) {
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                chatUserModelold = it
                chatUserModel = it
                adapter.upDateData(chatUserModel)
                (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    false
            }

        })
    }

    /**
     * Holds the elapsedRealtime of the last scheduled refresh. Starting at 0 lets the first event
     * through once the device has been up for more than a second.
     */
    private var lastCall: Long = 0

    // Listener for Conversation Item Click
    override fun onConversationClicked(position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.deleteMessage)
        builder.setPositiveButton("Yes") { dialog, which ->
            database.child("Chats")
                .child(loggedInUser)
                .removeEventListener(newMessageListener)
            Handler().postDelayed({
                database.child("Chats")
                    .child(loggedInUser).child(chatUserModel.data[position].id)
                    .removeValue()
                viewModel.apicallForDeleteChat(chatUserModel.data[position].id)
                database.child("Chats")
                    .child(loggedInUser)
                    .addValueEventListener(newMessageListener)

            }, 300)
        }
        // alertDialog is assigned on the line below, before the dialog can be shown, so this
        // handler can reach it.
        builder.setNegativeButton("No") { dialog, which -> alertDialog.dismiss() }
        alertDialog = builder.create()
        alertDialog.setCancelable(true)
        alertDialog.show()
    }

    override fun onStop() {
        // The listener is detached while the activity is stopped. onRestart runs only after a
        // stop, so the pair does not add the listener twice.
        database.child("Chats")
            .child(loggedInUser)
            .removeEventListener(newMessageListener)
        super.onStop()
    }

    override fun onRestart() {
        database.child("Chats")
            .child(loggedInUser)
            .addValueEventListener(newMessageListener)

        super.onRestart()
    }

    /**
     * With text in the search box, this fetches matching conversations. With an empty box, it
     * finishes the activity and starts it again with the same intent and no transition animation,
     * which reloads the full list from scratch.
     */
    fun searchCall(view: View) {
        if (binding.searchBox.text.toString().isNotEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.apicallForGetMessages(binding.searchBox.text.toString())
        } else {
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }

    }
}
