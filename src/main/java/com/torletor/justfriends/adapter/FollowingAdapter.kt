/*
 * Shows the followed users in a list, each row with name, handle, avatar and a follow toggle, and
 * opens a user's profile when the row is tapped. onBindViewHolder reads one FollowingBean.Data per
 * row and styles the toggle from its isFollow() value. When the toggle is tapped, it changes that
 * item's follow value, asks followingFragment.vmFollowing to send the matching follow or unfollow
 * call, and rebinds the row. The user held by followerActivity.vmFollowerFollowing is compared by
 * id with each row, which hides the toggle on the user's own row and stops that row from opening a
 * profile.
 */
package com.torletor.justfriends.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.FollowingBean
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.fragments.following.FollowingFragment
import com.torletor.justfriends.utils.CircleImageView
import com.torletor.justfriends.utils.loadImage
import java.util.HashMap

class FollowingAdapter(val items: List<FollowingBean.Data>, val context: Activity, val followingFragment:FollowingFragment) : RecyclerView.Adapter<FollowingAdapter.FollowingViewHolder>() {

    // create new views (invoked by the layout manager)
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): FollowingViewHolder {

        return FollowingViewHolder(LayoutInflater.from(context).inflate(R.layout.row_following,p0,false))
    }

    override fun onBindViewHolder(holder: FollowingViewHolder, position: Int) {
        val data = items[position]

        holder.tv_first_name.text = data.name
        holder.tv_user_name.text = context.getString(R.string.at_username,data.username)
        context.applicationContext.loadImage(data.userImage,holder.iv_profile, R.drawable.bg_circle_user)


        // Only "0" gets the filled follow style. Every other value, including "2" set below for
        // non-public accounts, gets the following label and the bordered style.
        if (data.isFollow() == "0")
        {
            holder.tv_following.text = context.getString(R.string.follow)
            holder.tv_following.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.tv_following.setBackgroundResource(R.drawable.bg_square_purple)
        } else
        {
            holder.tv_following.text = context.getString(R.string.following)
            holder.tv_following.setTextColor(ContextCompat.getColor(context, R.color.purple))
            holder.tv_following.setBackgroundResource(R.drawable.bg_square_purple_border)

        }

        holder.tv_following.setOnClickListener {
            if (data.isFollow() == "1")
            {
                // The item is changed in place before the request is sent, so the rebind at the
                // end of this listener shows the new state straight away.
                data.setFollow("0")
                followingFragment.vmFollowing.apicallForUnfollow(data.id)

            } else {
                // public accounts are followed at once, private ones get a pending request
                if (data.isPublic() == "Y") {
                    data.setFollow("1")

                } else {
                    data.setFollow("2")

                }
                followingFragment.vmFollowing.apicallForfollow(data.id)

            }
            // Reruns onBindViewHolder for this row, which restyles the toggle from the updated
            // isFollow() value.
            notifyItemChanged(position)
        }

        holder.itemView.setOnClickListener {
            openProfile(data)
        }

        // Reset first because holders are recycled: a holder hidden for the user's own row would
        // otherwise stay hidden for the next row bound to it.
        holder.tv_following.visibility = View.VISIBLE
        val userData = followingFragment.followerActivity.vmFollowerFollowing.user.value
        if (userData != null) {
            if (userData.id == data.id.toInt()) {
                holder.tv_following.visibility = View.GONE
            }
        }
    }

    private fun openProfile(data: FollowingBean.Data) {
        val userData = followingFragment.followerActivity.vmFollowerFollowing.user.value
        // Navigation happens when no user is loaded or when the ids differ, so tapping one's own
        // row does nothing. The id is sent as an Int in a HashMap extra named "map_data".
        if (userData == null || userData.id != data.id.toInt()) {
            val map: HashMap<String, Int> = HashMap<String, Int>()
            map["user_id"] = data.id.toInt()
            val intent = Intent(context, OtherUserProfileActivity::class.java)
            intent.putExtra("map_data", map)
            context.startActivity(intent)
        }
    }

    override fun getItemCount() = items.size


    class FollowingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_first_name: TextView = view.findViewById(R.id.tv_first_name)
        val tv_user_name: TextView = view.findViewById(R.id.tv_user_name)
        val tv_following: TextView = view.findViewById(R.id.tv_following)
        val iv_profile: CircleImageView = view.findViewById(R.id.iv_profile)
    }

}
