/*
 * Lists the followers shown in a `FollowersFragment` hosted by `FollowerFollowingActivity`. Each
 * row shows a name, an @username and an avatar. The Follow button appears only when `isFollow` is
 * not "1", and clicking it flips that flag locally before calling the fragment's `vmFollowers`.
 * The Remove button is visible only while the activity's `is_my_profile` is true; it calls the
 * remove API and drops the row. The logged-in user's own row hides both buttons and ignores taps.
 * Other rows open `OtherUserProfileActivity`.
 */
package com.torletor.justfriends.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.FollowingBean
import com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.fragments.followers.FollowersFragment
import com.torletor.justfriends.utils.CircleImageView
import com.torletor.justfriends.utils.loadImage
import java.io.Serializable
import java.util.HashMap

/**
 * `context` and `followingFragment.followerActivity` both supply `vmFollowerFollowing`; profile
 * ownership is read from the former, the current user from the latter.
 */
class FollowersAdapter(
    val items: MutableList<FollowingBean.Data>,
    val context: FollowerFollowingActivity,
    val followingFragment: FollowersFragment
) :
    RecyclerView.Adapter<FollowersAdapter.ViewHolder8>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder8 {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.row_followers, parent, false)
        return ViewHolder8(view)
    }


    class ViewHolder8(view: View) : RecyclerView.ViewHolder(view) {
        val tv_first_name = view.findViewById<TextView>(R.id.tv_first_name)
        val tv_user_name = view.findViewById<TextView>(R.id.tv_user_name)
        val tv_follow = view.findViewById<TextView>(R.id.tv_follow)
        val iv_profile = view.findViewById<CircleImageView>(R.id.iv_profile)
        val tv_remove = view.findViewById<TextView>(R.id.tv_remove)
    }


    override fun onBindViewHolder(holder: ViewHolder8, position: Int) {

        val data = items[position]

        holder.tv_first_name.text = data.name
        holder.tv_user_name.text = context.getString(R.string.at_username, data.username)
        context.applicationContext.loadImage(
            data.userImage,
            holder.iv_profile,
            R.drawable.bg_circle_user
        )
        // "1" means the viewer already follows this user, so the button is hidden. Any other value
        // shows the purple Follow style.
        if (data.isFollow == "1") {
            holder.tv_follow.visibility = View.GONE
        } else {
            holder.tv_follow.visibility = View.VISIBLE
            holder.tv_follow.text = (context.getString(R.string.follow))
            holder.tv_follow.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.tv_follow.setBackgroundResource(
                R.drawable.bg_square_purple
            )
        }
        holder.tv_follow.setOnClickListener {
            // The local flag is flipped before the network call, so the UI changes immediately
            // whether or not the call succeeds.
            if (data.isFollow == "1") {
                data.isFollow = "0"
                followingFragment.vmFollowers.apicallForRemoverFollower(data.id)
            } else {
                data.isFollow = "1"
                followingFragment.vmFollowers.apicallForfollow(data.id)
            }
            // Rebinding this row re-runs the visibility check above against the flipped flag.
            notifyItemChanged(position)
        }
        // `is_my_profile` must already hold a value when rows bind, or the `!!` throws.
        if (!context.vmFollowerFollowing.is_my_profile.value!!) {
            holder.tv_remove.visibility = View.GONE
        } else {
            holder.tv_remove.visibility = View.VISIBLE
        }
        holder.tv_remove.setOnClickListener {
            // The position is read at click time so that rows shifted by earlier removals delete
            // the right item.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            followingFragment.vmFollowers.apicallForRemoverFollower(data.id)
            items.removeAt(pos)
            notifyItemRemoved(pos)
            notifyItemRangeChanged(pos, itemCount)
        }

        holder.itemView.setOnClickListener {
            openProfile(data)
        }
        // No follow/remove actions on the logged-in user's own row
        if (followingFragment.followerActivity.vmFollowerFollowing.user.value != null &&
                followingFragment.followerActivity.vmFollowerFollowing.user.value!!.id == data.id.toInt()) {
            // This runs after the visibility code above, so it overrides both buttons. It is
            // skipped while `user.value` is null, and ids are compared as Int after
            // `data.id.toInt()`.
            holder.tv_remove.visibility = View.GONE
            holder.tv_follow.visibility = View.GONE
        }

    }

    private fun openProfile(data: FollowingBean.Data) {
        // The empty branch means tapping your own row does nothing.
        if (followingFragment.followerActivity.vmFollowerFollowing.user.value != null &&
                followingFragment.followerActivity.vmFollowerFollowing.user.value!!.id == data.id.toInt()) {

        }
        else{
            // The profile screen receives `user_id` inside a serializable map under "map_data".
            val paramsMap: MutableMap<String, Int> = HashMap()
            paramsMap["user_id"] = data.id.toInt()
            val intent = Intent(context, OtherUserProfileActivity::class.java)
            intent.putExtra("map_data", paramsMap as Serializable?)
            context.startActivity(intent)
        }


    }

    override fun getItemCount(): Int {
        return items.size
    }


}
