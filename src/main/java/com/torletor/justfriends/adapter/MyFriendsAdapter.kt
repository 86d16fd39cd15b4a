/*
 * Lists friends with picture, name, a live badge and a location line. A row tap goes to the
 * onClick callback; a tap on the location opens Google Maps. A follow tap calls the activity's
 * vmFollowRequest and removes the row at once. The removal mutates items, which is the same
 * MutableList object the activity passed in, so the caller's list shrinks too.
 */
package com.torletor.justfriends.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.UserList
import com.torletor.justfriends.ui.activity.discoverfriends.MyFriendsActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.utils.loadImage
import java.util.HashMap

class MyFriendsAdapter(
    val items: MutableList<UserList.Data>, val context: MyFriendsActivity,
    val value: Login.Data,
    val onClick: (UserList.Data) -> Unit

) :
    RecyclerView.Adapter<MyFriendsAdapter.ViewHolder8>() {


    /**
     * Child views are looked up once when the holder is created, so binding only sets values on
     * them.
     */
    class ViewHolder8(view: View) : RecyclerView.ViewHolder(view) {

        val iv_profile: RoundedImageView = view.findViewById(R.id.iv_profile)
        val userName: AppCompatTextView = view.findViewById(R.id.userName)
        val town: AppCompatTextView = view.findViewById(R.id.town)
        val liveStatus: AppCompatTextView = view.findViewById(R.id.liveStatus)
        val tvFollow: TextView = view.findViewById(R.id.tv_follow)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder8 {
        val view = LayoutInflater.from(context).inflate(R.layout.row_my_friends, parent, false)
        return ViewHolder8(view)
    }

    override fun onBindViewHolder(holder: ViewHolder8, position: Int) {

        val data = items[position]
        // Holders are reused, so both branches set visibility. live_streaming 0 hides the badge
        // and any other value shows it.
        if (data.live_streaming == 0) {
            holder.liveStatus.visibility = View.GONE
        } else {
            holder.liveStatus.visibility = View.VISIBLE
        }

        context.applicationContext.loadImage(data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

        holder.userName.text = data.name


        // The line shows the town alone, the country alone, or both joined by a comma with no
        // space: town "Pune" and country "India" give "Pune,India". With neither, the view is
        // hidden.
        if (data.town == null && data.country == null)
            holder.town.visibility = View.GONE
        else {
            holder.town.visibility = View.VISIBLE
            if (data.town != null && data.country == null) {
                holder.town.text = data.town.toString()
            } else if (data.town == null && data.country != null) {
                holder.town.text = data.country.toString()
            } else if (data.town != null && data.country != null) {
                holder.town.text = "" + data.town + "," + data.country
            }
        }
        // Opens the shown location in Google Maps
        holder.town.setOnClickListener {
            // The query is the text the view shows, as is. setClassName then sends the intent
            // straight to the Google Maps app rather than to a chooser.
            val uri = "http://maps.google.co.in/maps?q=" + holder.town.text
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            context.startActivity(intent)
        }

        holder.itemView.setOnClickListener {
            onClick(data)
        }

        holder.tvFollow.setOnClickListener {
            // The position is read at tap time rather than taken from the bind, because earlier
            // removals shift rows. NO_POSITION means the row is no longer placed, so the tap is
            // dropped.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            context.vmFollowRequest.apicallForfollow(data.id)
            items.removeAt(pos)
            notifyItemRemoved(pos)
            // Every row after the removed one moves up by one, so the range is marked changed so
            // those rows rebind with their new positions.
            notifyItemRangeChanged(pos, itemCount)
        }

    }

    /**
     * The user's id is sent as an Int under "user_id" inside a HashMap extra named "map_data".
     * NotificationAdapter opens a profile with the same form.
     */
    private fun openProfile(data: UserList.Data) {
        val map = HashMap<String, Int>()
        map["user_id"] = data.id.toInt()
        context.startActivity(Intent(context, OtherUserProfileActivity::class.java).putExtra("map_data", map))
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
