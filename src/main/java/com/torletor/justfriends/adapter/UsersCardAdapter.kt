package com.torletor.justfriends.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.NativeAdLoadListener
import com.torletor.justfriends.bean.UserList
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.fragments.make_friends.MakeFriendsFragment
import com.torletor.justfriends.utils.loadImage

/**
 * Cards of the make-friends stack. An entry is a UserList.Data, shown as a user card, or the
 * string "Ads", shown as a native ad card. The user card's buttons swipe the top card through the
 * fragment: skip swipes left, add friend swipes right and so sends a follow request.
 */
class UsersCardAdapter(
    val list: List<Any>,
    val homeActivity: HomeActivity,
    val fragment: MakeFriendsFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivProfile: ImageView = view.findViewById(R.id.iv_profile)
        val userName: TextView = view.findViewById(R.id.userName)
        val town: TextView = view.findViewById(R.id.town)
        val liveStatus: TextView = view.findViewById(R.id.liveStatus)
        val btnSkip: Button = view.findViewById(R.id.btn_skip)
        val btnAddFriend: Button = view.findViewById(R.id.btn_add_friend)
    }

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adLayout: FrameLayout = view.findViewById(R.id.adLayout)
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position] is UserList.Data) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            UserViewHolder(
                LayoutInflater.from(homeActivity).inflate(R.layout.row_user_card, parent, false)
            )
        } else {
            AdViewHolder(
                LayoutInflater.from(homeActivity).inflate(R.layout.row_user_card_ad, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            bindUser(holder, list[position] as UserList.Data)
        } else {
            bindAd(holder as AdViewHolder)
        }
    }

    private fun bindUser(holder: UserViewHolder, data: UserList.Data) {
        homeActivity.applicationContext.loadImage(
            data.userImage,
            holder.ivProfile,
            R.drawable.bg_circle_user
        )
        holder.userName.text = data.name

        // The location is the town, the country, or "town,country"; it is hidden when both are
        // missing.
        val location = listOfNotNull(data.town, data.country).joinToString(",")
        holder.town.text = location
        holder.town.visibility = if (location.isEmpty()) View.GONE else View.VISIBLE

        holder.liveStatus.visibility = if (data.live_streaming == 0) View.GONE else View.VISIBLE

        holder.itemView.setOnClickListener {
            val map = HashMap<String, Int>()
            map["user_id"] = data.id.toInt()
            homeActivity.startActivity(
                Intent(homeActivity, OtherUserProfileActivity::class.java).putExtra("map_data", map)
            )
        }
        holder.btnSkip.setOnClickListener { fragment.actionSkip("skip") }
        holder.btnAddFriend.setOnClickListener { fragment.actionSkip("follow") }
    }

    /**
     * Each bind requests a native ad; the card stays empty until one is served.
     */
    private fun bindAd(holder: AdViewHolder) {
        AdLoader.Builder(
            homeActivity,
            homeActivity.getString(R.string.google_admob_native_adavanced_id)
        ).forNativeAd { nativeAd ->
            val adView = LayoutInflater.from(homeActivity)
                .inflate(R.layout.item_native_ads_view, null) as NativeAdView
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            adView.setNativeAd(nativeAd)
            (holder.adLayout.tag as? NativeAd)?.destroy()
            holder.adLayout.tag = nativeAd
            holder.adLayout.removeAllViews()
            holder.adLayout.addView(adView)
        }.withAdListener(NativeAdLoadListener())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
