package com.torletor.justfriends

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import com.torletor.justfriends.bean.ConversationModel
import com.torletor.justfriends.bean.LiveUsers
import com.torletor.justfriends.bean.MessageModel
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The stand-ins in stubs/libs, used the way the app's code uses them. */
@RunWith(RobolectricTestRunner::class)
class StandInsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun listener(onData: (DataSnapshot) -> Unit) = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) = onData(snapshot)
        override fun onCancelled(error: DatabaseError) {}
    }

    @Test
    fun databaseKeepsChatsAndTellsListeners() {
        val database = FirebaseDatabase.getInstance().reference
        val messages = database.child("Chats").child("1").child("2").child("messages")
        val seen = mutableListOf<List<String>>()
        val lastTwo = listener { snapshot -> seen.add(snapshot.children.map { it.getValue(MessageModel::class.java)!!.text }) }
        messages.limitToLast(2).addValueEventListener(lastTwo)
        idle()
        assertEquals(listOf(emptyList<String>()), seen)

        val keys = List(3) { database.push().key!! }
        assertEquals(keys.sorted(), keys)
        keys.forEachIndexed { i, key ->
            messages.child(key).setValue(ConversationModel.Data(id = key, text = "m$i", senderId = "1"))
        }
        idle()
        assertEquals(listOf("m1", "m2"), seen.last())
        val heard = seen.size

        messages.removeEventListener(lastTwo)
        messages.child(keys[0]).child("type").setValue("deleted")
        database.child("Chats/1/2").updateChildren(mutableMapOf<String, Any>("lastMsg" to "m2", "msgCount" to 0))
        val counts = mutableListOf<Any?>()
        repeat(2) {
            database.child("Chats").child("1").child("2").child("msgCount").runTransaction(object : Transaction.Handler {
                override fun doTransaction(mutableData: MutableData): Transaction.Result {
                    mutableData.value = mutableData.getValue(Long::class.java)!! + 1
                    return Transaction.success(mutableData)
                }

                override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
                    counts.add(currentData?.value)
                }
            })
        }
        idle()
        assertEquals(heard, seen.size)
        assertEquals(listOf(1L, 2L), counts)

        var conversation: DataSnapshot? = null
        database.child("Chats").child("1").child("2").addValueEventListener(listener { conversation = it })
        idle()
        assertEquals("m2", conversation!!.child("lastMsg").value)
        assertEquals("deleted", conversation!!.child("messages").child(keys[0]).getValue(MessageModel::class.java)!!.type)

        database.child("LiveUsers").child("5").child("Viewers").child("7").setValue(LiveUsers.Data(7, "Viewer", "pic", ""))
        var viewer: HashMap<*, *>? = null
        database.child("LiveUsers").child("5").child("Viewers")
            .addValueEventListener(listener { viewer = it.children.firstOrNull()?.value as HashMap<*, *>? })
        idle()
        assertEquals(7L, viewer!!["id"])
        assertEquals("pic", viewer!!["user_image"])

        database.child("Chats").removeValue()
        database.child("LiveUsers").removeValue()
        idle()
        assertNull(conversation!!.value)
        assertNull(viewer)
    }

    @Test
    fun nativeAdsFailToLoad() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val events = mutableListOf<String>()
        AdLoader.Builder(activity, "unit").forNativeAd { events.add("loaded") }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    events.add(adError.message)
                }
            }).build().loadAd(AdRequest.Builder().build())
        idle()
        assertEquals(listOf("No fill."), events)
    }

    @Test
    fun streamHostAndViewerShareAChannel() {
        val events = mutableListOf<String>()
        val host = RtcEngine.create(null, "app", object : IRtcEngineEventHandler() {
            override fun onUserOffline(uid: Int, reason: Int) {
                events.add("host: $uid left")
            }
        })
        host.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        host.enableVideo()
        host.joinChannel(null, "Test5", "Optional Data", 5)
        val viewer = RtcEngine.create(null, "app", object : IRtcEngineEventHandler() {
            override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
                events.add("viewer: video of $uid")
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                events.add("viewer: $uid left")
            }
        })
        viewer.setClientRole(2)
        viewer.joinChannel(null, "Test5", "Optional Data", 7)
        host.leaveChannel()
        RtcEngine.destroy()
        RtcEngine.destroy()
        idle()
        assertEquals(listOf("viewer: video of 5", "viewer: 5 left"), events)
    }

    @Test
    fun cardStackShowsTheTopCardAndSwipesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val manager = CardStackLayoutManager(activity, object : CardStackListener {
            override fun onCardDragging(direction: Direction?, ratio: Float) {}
            override fun onCardSwiped(direction: Direction?) {
                events.add("swiped $direction")
            }

            override fun onCardRewound() {}
            override fun onCardCanceled() {}
            override fun onCardAppeared(view: View?, position: Int) {
                events.add("appeared ${(view as TextView).text}")
            }

            override fun onCardDisappeared(view: View?, position: Int) {
                events.add("disappeared $position")
            }
        })
        val stack = CardStackView(activity)
        stack.layoutManager = manager
        activity.setContentView(stack)
        stack.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "card$position"
            }

            override fun getItemCount() = 5
        }
        fun layOut() {
            stack.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            stack.layout(0, 0, 400, 600)
            idle()
        }
        layOut()
        assertEquals(3, stack.childCount)
        manager.setSwipeAnimationSetting(SwipeAnimationSetting.Builder().setDirection(Direction.Right).build())
        stack.swipe()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        layOut()
        assertEquals(listOf("appeared card0", "swiped Right", "disappeared 0", "appeared card1"), events)
    }

    @Test
    fun facebookAndFirebaseSignInAnswerWithAUser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val callbackManager = CallbackManager.Factory.create()
        var token: String? = null
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("email", "public_profile"))
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                token = result.accessToken.token
            }

            override fun onCancel() {}
            override fun onError(error: FacebookException) {}
        })
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", started.intent.component!!.className)
        callbackManager.onActivityResult(started.requestCode, Activity.RESULT_OK, null)

        val auth = FirebaseAuth.getInstance()
        var success = false
        auth.signInWithCredential(FacebookAuthProvider.getCredential(token!!))
            .addOnCompleteListener(activity) { success = it.isSuccessful }
        idle()
        assertTrue(success)
        assertEquals("Facebook User", auth.currentUser!!.displayName)
        assertEquals(28, auth.currentUser!!.uid.length)
        auth.signOut()
        assertNull(auth.currentUser)
    }
}
