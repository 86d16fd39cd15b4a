/*
 * Lists the users who liked something, each row with name, handle, avatar and a three-state follow
 * toggle, and opens the tapped user's profile. Rows read LikesBean.Data. A tap on the toggle edits
 * the item's follow value, asks the hosting LikeActivity's vmLike to send the follow or unfollow
 * call, and rebinds the row. vmLike.user is compared by id with each row, which hides the toggle
 * and skips opening one's own profile.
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
import com.torletor.justfriends.bean.LikesBean
import com.torletor.justfriends.ui.activity.like.LikeActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.utils.CircleImageView
import com.torletor.justfriends.utils.loadImage
import java.util.HashMap

class LikeAdapter(val items: List<LikesBean.Data>, val context:
        LikeActivity) : RecyclerView.Adapter<LikeAdapter.SearchViewHolder>() {
    // create new views (invoked by the layout manager)
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): SearchViewHolder {

        return SearchViewHolder(LayoutInflater.from(context).inflate(R.layout.row_following,p0,false))
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val data = items[position]
        holder.tv_first_name.text = data.name
        holder.tv_user_name.text = context.getString(R.string.at_username,data.username)
        context.applicationContext.loadImage(data.userImage,holder.iv_profile, R.drawable.bg_circle_user)

        val follow = data.isFollow()

        // "1" shows following and "0" shows follow. Any other value, for example "2", shows
        // requested, with the same purple border as following.
        if (follow == "1")
        {
            holder.tv_following.text = context.getString(R.string.following)
            holder.tv_following.setTextColor(ContextCompat.getColor(context, R.color.purple))
            holder.tv_following.setBackgroundResource(R.drawable.bg_square_purple_border)

        }else if (follow == "0")
        {
            holder.tv_following.text = context.getString(R.string.follow)
            holder.tv_following.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.tv_following.setBackgroundResource(R.drawable.bg_square_purple)

        }else {
            holder.tv_following.text = context.getString(R.string.requested)
            holder.tv_following.setTextColor(ContextCompat.getColor(context, R.color.purple))
            holder.tv_following.setBackgroundResource(R.drawable.bg_square_purple_border)

        }

        holder.tv_following.setOnClickListener {
            // There is no public check here, unlike the following list: any value other than "1",
            // including a requested state, becomes "1" and sends a follow call.
            if (data.isFollow()=="1")
            {
                data.setFollow("0")// follows status
                context.vmLike.apicallForUnfollow(data.id)
            } else {
                data.setFollow("1")// follows status
                context.vmLike.apicallForfollow(data.id)
            }
            // Rebinding makes the toggle switch straight to its new label from the edited item.
            notifyItemChanged(position)
        }


        // Only the avatar and the name open the profile; taps elsewhere on the row do nothing.
        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }

        holder.tv_first_name.setOnClickListener {
            openProfile(data)
        }

        val userData = context.vmLike.user.value
        // Set visible before the check, so a recycled holder from the user's own row does not keep
        // the toggle hidden.
        holder.tv_following.visibility = View.VISIBLE
        if (userData != null) {
            if (userData.id == data.id.toInt()) {
                holder.tv_following.visibility = View.GONE
            }
        }
    }

    private fun openProfile(data: LikesBean.Data) {
        val userData = context.vmLike.user.value
        // A null user still allows navigation; only a matching id blocks it. The id is sent as an
        // Int in a HashMap extra named "map_data".
        if (userData == null || userData.id != data.id.toInt()) {
            val map: HashMap<String, Int> = HashMap<String, Int>()
            map["user_id"] = data.id.toInt()
            val intent = Intent(context, OtherUserProfileActivity::class.java)
            intent.putExtra("map_data", map)
            context.startActivity(intent)
        }
    }

    override fun getItemCount() = items.size


    class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_first_name: TextView = view.findViewById(R.id.tv_first_name)
        val tv_user_name: TextView = view.findViewById(R.id.tv_user_name)
        val tv_following: TextView = view.findViewById(R.id.tv_following)
        val iv_profile: CircleImageView = view.findViewById(R.id.iv_profile)
    }

}
