/*
 * Binds notifications to rows with the sender's name and picture, a message picked by type, and a
 * post picture when one is given. A tap on the picture or the row opens the sender's profile, and
 * a tap on the post picture opens that post. The follow button shows only for "send_request". Its
 * tap passes the sender's id to the NotificationItemClicked listener, and the caller does the
 * follow work.
 */
package com.torletor.justfriends.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.NotificationData
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.activity.post_view.ViewPostActivity
import com.torletor.justfriends.utils.CircleImageView
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.loadImage
import java.util.HashMap

class NotificationAdapter(
    val items: List<NotificationData.Notification>,
    val context: Activity,
    val listener: NotificationItemClicked
) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder8>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder8, position: Int) {

        val data = items[position]

        holder.tv_name.text = data.name
        // Hidden first because holders are reused. Only the "send_request" branch shows it again,
        // so a recycled row of another type never keeps a follow button.
        holder.btn_follow.visibility = View.GONE

        // "send_request" and "followed" show the same text. Any type not listed, unknown ones
        // included, is shown as a comment on a post.
        when (data.type) {
            "send_request" -> {
                holder.btn_follow.visibility = View.VISIBLE
                holder.tv_comment.text = context.getString(R.string.started_following_you)
            }
            "followed" -> {
                holder.tv_comment.text = context.getString(R.string.started_following_you)
            }
            "like" -> {
                holder.tv_comment.text = context.getString(R.string.likee_post)
            }
            "friend_request" -> {
                holder.tv_comment.text = context.getString(R.string.follow_requset_notification)
            }
            else -> {
                holder.tv_comment.text = context.getString(R.string.commented_post)
            }
        }

        context.applicationContext.loadImage(data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

        val item_pic = data.item_pic
        // A null or empty item_pic hides the post picture, which also removes the only tap target
        // that opens the post.
        if (item_pic == null || item_pic.isEmpty()) {
            holder.iv_post.visibility = View.GONE
        } else {
            holder.iv_post.visibility = View.VISIBLE
            context.applicationContext.loadImage(item_pic, holder.iv_post, R.drawable.bg_circle_user)
        }

        holder.iv_profile.setOnClickListener {
            val map = HashMap<String, Int>()
            // sender_id is a String, and toInt throws NumberFormatException if it is not a plain
            // integer.
            map["user_id"] = data.sender_id.toInt()
            context.startActivity(
                Intent(context, OtherUserProfileActivity::class.java).putExtra(
                    "map_data", map)
            )
        }
        holder.iv_post.setOnClickListener {
            val intent = Intent(context, ViewPostActivity::class.java)
            // The signed-in user's id is stored in shared preferences as a String and parsed to
            // Int here. It is sent together with the post id.
            intent.putExtra("user_id", (SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String).toInt())
            intent.putExtra("item_id", data.post_id.toInt())
            context.startActivity(intent)
        }
        // A tap anywhere else on the row opens the same profile as a tap on the picture.
        holder.view.setOnClickListener {
            val map = HashMap<String, Int>()
            map["user_id"] = data.sender_id.toInt()
            context.startActivity(
                Intent(context, OtherUserProfileActivity::class.java).putExtra(
                    "map_data", map)
            )
        }

        holder.btn_follow.setOnClickListener {
            // The listener gets the sender's id, the user to follow back.
            listener.onNotificationClicked(data.sender_id)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder8 {
        val view = LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false)
        return ViewHolder8(view)
    }

    /**
     * view is kept as a property so onBindViewHolder can set the click listener for the whole row.
     */
    class ViewHolder8(val view: View) : RecyclerView.ViewHolder(view) {

        val tv_name: TextView = view.findViewById(R.id.tv_name)
        val tv_comment: TextView = view.findViewById(R.id.tv_comment)
        val iv_profile: CircleImageView = view.findViewById(R.id.iv_profile)
        val iv_post: ImageView = view.findViewById(R.id.iv_post)
        val btn_follow: TextView = view.findViewById(R.id.btnFollow)
    }

    /**
     * Callback for the follow button. It receives the sender's id as the raw String, not parsed.
     */
    interface NotificationItemClicked {
        fun onNotificationClicked(id:String)
    }

}
