/*
 * Lists pending follow requests, each with a bold name, an avatar, Accept and Reject buttons, and
 * a tap target that opens the requester's profile. Accept and Reject call `vmFollowRequest` on the
 * owning `FollowRequestActivity` with "ACCEPTED" or "DECLINED". They then remove the row from
 * `items` at once, without waiting for the call's result. The constructor takes the concrete
 * activity type because the adapter reaches into its view model.
 */
package com.torletor.justfriends.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.library.util.setHtmlText
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.UserList
import com.torletor.justfriends.ui.activity.follow_request.FollowRequestActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.utils.CircleImageView
import com.torletor.justfriends.utils.loadImage
import java.io.Serializable
import java.util.HashMap

class FollowRequestAdapter(
    val items: MutableList<UserList.Data>,
    val context: FollowRequestActivity
) :
    RecyclerView.Adapter<FollowRequestAdapter.ViewHolder8>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder8 {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.row_follow_request, parent, false)
        return ViewHolder8(view)
    }


    class ViewHolder8(view: View) : RecyclerView.ViewHolder(view) {
        val tv_first_name = view.findViewById<TextView>(R.id.tv_first_name)
        val tv_accept = view.findViewById<TextView>(R.id.tv_accept)
        val iv_profile = view.findViewById<CircleImageView>(R.id.iv_profile)
        val tv_reject = view.findViewById<TextView>(R.id.tv_reject)
    }

    override fun onBindViewHolder(holder: ViewHolder8, position: Int) {
        val data = items[position]

        // Only the name sits inside `<strong>`, so `setHtmlText` renders the name bold and the
        // rest of the sentence plain.
        holder.tv_first_name.text = ("<strong>"+data.name+"</strong> sent you a follow request.").setHtmlText()
        // `loadImage` gets the avatar URL, the target view and `bg_circle_user` as its drawable
        // argument.
        context.applicationContext.loadImage(
            data.userImage,
            holder.iv_profile,
            R.drawable.bg_circle_user
        )
        holder.tv_accept.setOnClickListener {
            // The position is taken at click time, because `position` from bind goes stale once
            // earlier rows are removed.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            context.vmFollowRequest.apicallForAcceptRejectRequest(data.id.toInt(),"ACCEPTED")
            // Local removal happens right after the request is sent, whatever the request's
            // outcome.
            items.removeAt(pos)
            notifyItemRemoved(pos)
            // This rebinds the rows from `pos` onward so their cached bind data matches their new
            // places.
            notifyItemRangeChanged(pos, itemCount)

        }

        holder.tv_reject.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            context.vmFollowRequest.apicallForAcceptRejectRequest(data.id.toInt(),"DECLINED")
            items.removeAt(pos)
            notifyItemRemoved(pos)
            notifyItemRangeChanged(pos, itemCount)

        }
        holder.itemView.setOnClickListener {
            openProfile(data)
        }
    }
    /**
     * `user_id` is stored in a `HashMap`, which is `Serializable`, and passed as the "map_data"
     * extra that `OtherUserProfileActivity` receives.
     */
    private fun openProfile(data: UserList.Data) {
        val paramsMap: MutableMap<String, Int> = HashMap()
        paramsMap["user_id"] = data.id.toInt()
        val intent = Intent(context, OtherUserProfileActivity::class.java)
        intent.putExtra("map_data", paramsMap as Serializable?)
        context.startActivity(intent)
    }
    override fun getItemCount(): Int {
        return items.size
    }


}
