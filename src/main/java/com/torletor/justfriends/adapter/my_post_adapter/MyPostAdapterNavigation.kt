/*
 * Navigation and action extensions for MyPostAdapter. Screens are opened with an Intent that
 * carries a HashMap under "map_data". The like, view and delete actions first change the
 * PostBean.Data and the list, then notify the adapter, and only then call the profile view model's
 * API. The UI therefore updates before any server reply.
 */
package com.torletor.justfriends.adapter.my_post_adapter

import android.content.Intent

import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.dialog.showDeletePostDialog
import com.torletor.justfriends.ui.activity.comments.CommentsActivity
import com.torletor.justfriends.ui.activity.like.LikeActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.activity.video_player.PlayVideoActivity

fun MyPostAdapter.openVideoPlayer(data: PostBean.Data) {
    val map = HashMap<String, Any?>()
    map["video_url"] = data.video
    map["view_count"] = data.viewCount
    map["like_count"] = data.likeCount
    map["comment_count"] = data.commentCount
    val video = Intent(context, PlayVideoActivity::class.java)
    video.putExtra("map_data", map)
    context.startActivity(video)
}

fun MyPostAdapter.openComments(data: PostBean.Data) {
    val map = HashMap<String, Any?>()
    map["post_id"] = data.id
    val intent = Intent(context, CommentsActivity::class.java)
    intent.putExtra("map_data", map)
    context.startActivity(intent)
}

/**
 * An optimistic update, so a viewCount of "12" becomes "13" at once. toInt throws if the count is
 * empty or not numeric.
 */
fun MyPostAdapter.postView(data: PostBean.Data, position: Int) {
    data.isView = "1"
    data.viewCount = (data.viewCount.toInt() + 1).toString()
    notifyItemChanged(position)
    homeFragment.vmProfile.apicallForPostView(data.id)
}

fun MyPostAdapter.openLikes(data: PostBean.Data) {
    // The empty check comes first so toInt never sees "", and a count of "0" opens nothing.
    if (data.likeCount.isNotEmpty() && data.likeCount.toInt() > 0) {
        val map = HashMap<String, Any?>()
        map["post_id"] = data.id
        val intent = Intent(context, LikeActivity::class.java)
        intent.putExtra("map_data", map)
        context.startActivity(intent)
    }
}

fun MyPostAdapter.openProfile(data: PostBean.Data) {
    val user = context.vmHome.user.value
    // Tapping your own post's avatar or name does nothing, while a null user still navigates.
    if(user==null || user.id != data.userId) {
        val map = HashMap<String, Any?>()
        map["user_id"] = data.userId
        val intent = Intent(context, OtherUserProfileActivity::class.java)
        intent.putExtra("map_data", map)
        context.startActivity(intent)
    }
}

/**
 * Toggles the like. For example, liked with "5" becomes unliked with "4". An empty count is read
 * as 0, so unliking with an empty count gives "-1".
 */
fun MyPostAdapter.postLike(data: PostBean.Data, position: Int) {
    if (data.isLiked == "1") {
        data.isLiked = "0"
        data.likeCount = (data.likeCount.ifEmpty { "0" }.toInt() - 1).toString()
    } else {
        data.isLiked = "1"
        data.likeCount = (data.likeCount.ifEmpty { "0" }.toInt() + 1).toString()
    }
    notifyItemChanged(position)
    homeFragment.vmProfile.apicallForPostLike(data.id)
}

/**
 * Only shows the confirmation dialog; this function itself removes nothing.
 */
fun MyPostAdapter.deletePost(data: PostBean.Data, position: Int) {
    showDeletePostDialog(data, position)
}

fun MyPostAdapter.deletePostApi(data: PostBean.Data, position: Int) {

    // The position must still index this post, because a stale position removes a different row or
    // throws.
    items.remove(items[position])
    notifyItemRemoved(position)
    notifyItemRangeChanged(position, itemCount)
    homeFragment.vmProfile.apicallForPostDelete(data.id)

}
