/*
 * Shows the given live users as round profile pictures, and a tap on one starts AgoraActivity to
 * join that user's stream. The viewer details sent with it come from the Login data given to the
 * constructor. Both that data and the list must be set before binding, because each bind and each
 * tap reads them.
 */
package com.torletor.justfriends.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.LiveUsers
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.live_stream.AgoraActivity
import com.torletor.justfriends.ui.fragments.home.HomeFragment
import com.torletor.justfriends.utils.CircleImageView

/**
 * liveUsers is held by reference and read at bind and tap time, so giving it a new list only shows
 * on screen after a matching notify call.
 */
class LiveUserAdapter(
    var liveUsers: List<LiveUsers.Data>,
    var activity : HomeActivity,
    var homeFragment: HomeFragment,
    var userValue: Login.Data
) :
    RecyclerView.Adapter<LiveUserAdapter.ViewHolder8>() {

    class ViewHolder8(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder8 {
        val view = LayoutInflater.from(activity).inflate(R.layout.row_liver_user, parent, false)
        return ViewHolder8(view)
    }

    override fun onBindViewHolder(holder: ViewHolder8, position: Int) {

        val status = liveUsers[position].status


        // Glide shows ic_profile while loading, when the load fails and when user_image is null.
        Glide.with(holder.itemView)
            .load(liveUsers[holder.absoluteAdapterPosition].user_image)
            .centerCrop()
            .placeholder(R.drawable.ic_profile)
            .error(R.drawable.ic_profile)
            .fallback(R.drawable.ic_profile)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.iv_live_image))

        // Tapping a live user's picture joins their stream as a viewer
        holder.itemView.findViewById<CircleImageView>(R.id.iv_live_image).setOnClickListener{
            if(liveUsers.size > 0){
                val intent = Intent(activity, AgoraActivity::class.java)
                // The channel name is the live user's id. The row is looked up by
                // absoluteAdapterPosition at tap time, so a row that has moved still opens its own
                // stream.
                intent.putExtra("ChannelName", liveUsers.get(holder.absoluteAdapterPosition).id)
                intent.putExtra("Type",2)
                intent.putExtra("ViewerId",userValue.id)
                // The viewer name is first and last name joined by one space, so "first" and
                // "last" give "first last".
                intent.putExtra("ViewerName",userValue.firstName+" "+userValue.lastName)
                intent.putExtra("ViewerPic",userValue.userImage)
                activity.startActivity(intent)
            }
        }


    }


    override fun getItemCount(): Int {
        return liveUsers.size
    }

}
