/*
 * Lists search results as user rows with a name, handle, avatar and follow button, and the
 * button's look follows the item's isFollow string. Tapping the button changes isFollow on the
 * item in place, asks the owning SearchActivity's vmSearch to follow or unfollow, and rebinds the
 * row, so the new state shows before any reply arrives. Tapping anywhere else on the row opens
 * that user's profile.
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
import com.torletor.justfriends.bean.SearchBean
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.activity.search.SearchActivity
import com.torletor.justfriends.utils.CircleImageView
import com.torletor.justfriends.utils.loadImage
import java.util.HashMap

class SearchAdapter(val items : MutableList<SearchBean.Data>, val context : SearchActivity
) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_first_name: TextView? = view.findViewById(R.id.tv_first_name)
        val tv_user_name: TextView = view.findViewById(R.id.tv_user_name)
        val tv_following: TextView = view.findViewById(R.id.tv_following)
        val iv_profile: CircleImageView = view.findViewById(R.id.iv_profile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_following, parent, false)
        return SearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val data = items[position]
        holder.tv_first_name!!.text = data.name
        holder.tv_user_name.text = context.getString(R.string.at_username, data.userName)
        loadImage(
            context.applicationContext,
            data.userImage,
            holder.iv_profile,
            R.drawable.bg_circle_user
        )
        // Three looks: "1" is Following, "0" is Follow with a filled background, and any other
        // value, such as the "2" set when following a non-public user, is Requested.
        when (data.isFollow) {
            "1" -> {
                holder.tv_following.text = context.getString(R.string.following)
                holder.tv_following.setTextColor(ContextCompat.getColor(context, R.color.purple))
                holder.tv_following.setBackgroundResource(R.drawable.bg_square_purple_border)
            }
            "0" -> {
                holder.tv_following.text = context.getString(R.string.follow)
                holder.tv_following.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.tv_following.setBackgroundResource(R.drawable.bg_square_purple)
            }
            else -> {
                holder.tv_following.text = context.getString(R.string.requested)
                holder.tv_following.setTextColor(ContextCompat.getColor(context, R.color.purple))
                holder.tv_following.setBackgroundResource(R.drawable.bg_square_purple_border)
            }
        }
        holder.tv_following.setOnClickListener {
            // From Following the item drops to "0" with an unfollow call. From Follow or Requested
            // a follow call is sent, and a user whose isPublic is "Y" becomes "1" at once while
            // any other becomes "2". So tapping Requested sends another follow call.
            if (data.isFollow == "1") {
                data.isFollow = "0"
                context.vmSearch.apicallForUnfollow(data.id)
            } else {
                data.isFollow = if (data.isPublic == "Y") "1" else "2"
                context.vmSearch.apicallForfollow(data.id)
            }
            // This uses the position captured at bind time, which stays correct only while the
            // list is not changed between binding and the tap.
            notifyItemChanged(position)
        }
        holder.itemView.setOnClickListener {
            openProfile(data)
        }
    }

    private fun openProfile(data: SearchBean.Data) {
        val map = HashMap<String, Any>()
        // The profile screen gets the user through the "user_id" key of the "map_data" extra, with
        // the id passed as an Int.
        map["user_id"] = data.id.toInt()
        context.startActivity(
            Intent(context, OtherUserProfileActivity::class.java).putExtra(
                "map_data",
                map
            )
        )
    }

    override fun getItemCount(): Int = items.size
}
