/*
 * Row actions for OtherPostAdapter: they open other screens and change post state. The navigation
 * helpers put their arguments in a HashMap and send it as the "map_data" extra. The like, view and
 * delete helpers first change the PostBean.Data or the list in place and notify the adapter, so
 * the row redraws at once. They then ask homeFragment.vmProfile for the matching API call and do
 * not wait for its result.
 */
package com.torletor.justfriends.adapter.other_post_adapter

import android.content.Intent
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.ui.activity.comments.CommentsActivity
import com.torletor.justfriends.ui.activity.like.LikeActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.activity.video_player.PlayVideoActivity

/**
 * The player screen receives the row's current counter strings along with the video URL.
 */
fun OtherPostAdapter.openVideoPlayer(data: PostBean.Data) {
    val map = HashMap<String, Any?>()
    map["video_url"] = data.video
    map["view_count"] = data.viewCount
    map["like_count"] = data.likeCount
    map["comment_count"] = data.commentCount
    val intent = Intent(context, PlayVideoActivity::class.java)
    intent.putExtra("map_data", map)
    context.startActivity(intent)
}

fun OtherPostAdapter.openComments(data: PostBean.Data) {
    val map = HashMap<String, Any?>()
    map["post_id"] = data.id
    val intent = Intent(context, CommentsActivity::class.java)
    intent.putExtra("map_data", map)
    context.startActivity(intent)
}

/**
 * The report is sent with the id as a string plus the onMessage callback, and then the row is
 * dropped from vmProfile.postList. notifyItemRangeChanged rebinds the rows below it so that the
 * positions their listeners captured are updated.
 */
fun OtherPostAdapter.reportPost(data: PostBean.Data, report: String, position: Int, onMessage: (String) -> Unit) {
    homeFragment.vmProfile.apiCallReportPost("" + data.id, report, onMessage)
    homeFragment.vmProfile.postList.value?.removeAt(position)
    notifyItemRemoved(position)
    notifyItemRangeChanged(position, itemCount)
}

fun OtherPostAdapter.openLikes(data: PostBean.Data) {
    // An empty count is read as 0, so nothing opens; a count of "3" parses to 3 and opens
    // LikeActivity.
    var likeCount = 0
    if (data.likeCount.isNotEmpty()) {
        likeCount = Integer.parseInt(data.likeCount)
    }
    if (likeCount > 0) {
        val map = HashMap<String, Any?>()
        map["post_id"] = data.id
        val intent = Intent(context, LikeActivity::class.java)
        intent.putExtra("map_data", map)
        context.startActivity(intent)
    }
}

fun OtherPostAdapter.openProfile(data: PostBean.Data) {
    val user = context.vmOthersProfile.user.value
    // The profile opens unless the post belongs to the user loaded in vmOthersProfile; when that
    // user is null, it always opens.
    if (!(user != null && user.id == data.userId)) {
        val map = HashMap<String, Any?>()
        map["user_id"] = data.userId
        val intent = Intent(context, OtherUserProfileActivity::class.java)
        intent.putExtra("map_data", map)
        context.startActivity(intent)
    }
}

fun OtherPostAdapter.postView(data: PostBean.Data, position: Int) {
    data.isView = "1"
    // The count string is parsed, raised and stored back; for example, "9" becomes "10" before the
    // row is redrawn.
    data.viewCount = "" + (Integer.parseInt(data.viewCount) + 1)
    notifyItemChanged(position)
    homeFragment.vmProfile.apicallForPostView(data.id)
}


fun OtherPostAdapter.postLike(data: PostBean.Data, position: Int) {
    // The like toggles on the device first: a liked post with count "5" becomes "0" with "4", and
    // an empty count is read as 0, so liking it gives "1".
    if (data.isLiked == "1") {
        data.isLiked = "0"
        data.likeCount = "" + (Integer.parseInt(data.likeCount.ifEmpty { "0" }) - 1)
    } else {
        data.isLiked = "1"
        data.likeCount = "" + (Integer.parseInt(data.likeCount.ifEmpty { "0" }) + 1)
    }
    notifyItemChanged(position)
    homeFragment.vmProfile.apicallForPostLike(data.id)
}

fun OtherPostAdapter.deletePost(data: PostBean.Data, position: Int) {
    // Removing by value takes out the first element equal to items[position]. The range notify
    // then rebinds the rows that moved up so their position arguments stay current.
    items.remove(items[position])
    notifyItemRemoved(position)
    notifyItemRangeChanged(position, itemCount)
    homeFragment.vmProfile.apicallForPostDelete(data.id)
}
