/*
 * Extension functions give three post adapters the same row actions: opening the video player,
 * comments, likes list or another user's profile, counting a view, toggling a like and reporting a
 * post. Each action is written three times with the same body and differs only in which view model
 * it reaches: homeFragment.vmHomeFragment or context.vmHome for PostAdapter, vmDiscover for
 * DiscoverPostAdapter and vmViewPost for NotificationPostAdapter. Navigation packs string keys
 * into a HashMap and hands it to the target activity as the Serializable extra "map_data". The
 * view, like and report actions change the adapter's data first and notify the adapter, then fire
 * the API call, so the row updates without waiting on the network.
 */
package com.torletor.justfriends.adapter.postadapter

import android.app.Activity
import android.content.Intent
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.ui.activity.comments.CommentsActivity
import com.torletor.justfriends.ui.activity.like.LikeActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.activity.video_player.PlayVideoActivity

/**
 * Passes the counts as they are on the row at tap time, so the player shows those values; a later
 * like or view on the row is not reflected in an already opened player. The context must be an
 * Activity or the cast throws ClassCastException.
 */
fun PostAdapter.openVideoPlayer(data: PostBean.Data) {
    val map = HashMap<String, Any>()
    map.also {
        it["video_url"] = data.video
        it["view_count"] = data.viewCount
        it["like_count"] = data.likeCount
        it["comment_count"] = data.commentCount
    }

    (context as Activity)
        .apply {
            // HashMap is Serializable, so putExtra takes the Serializable overload; the receiving
            // activity must read the same "map_data" key and the four keys set above.
            startActivity(
                Intent(
                    (context as Activity),
                    PlayVideoActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

/**
 * Same as PostAdapter.openVideoPlayer, for the discover list.
 */
fun DiscoverPostAdapter.openVideoPlayer(data: PostBean.Data) {
    val map = HashMap<String, Any>()
    map.also {
        it["video_url"] = data.video
        it["view_count"] = data.viewCount
        it["like_count"] = data.likeCount
        it["comment_count"] = data.commentCount
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    PlayVideoActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

/**
 * Same as PostAdapter.openVideoPlayer, for the notification post list.
 */
fun NotificationPostAdapter.openVideoPlayer(data: PostBean.Data) {
    val map = HashMap<String, Any>()
    map.also {
        it["video_url"] = data.video
        it["view_count"] = data.viewCount
        it["like_count"] = data.likeCount
        it["comment_count"] = data.commentCount
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    PlayVideoActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

/**
 * Marks the post as viewed and bumps its count locally before telling the server, so the row
 * redraws with the new count straight away.
 */
fun PostAdapter.postView(data: PostBean.Data, position: Int) {
    data.view = "1"
    // viewCount must be a numeric string: "41" becomes 42 and is stored back as "41"→"42"; an
    // empty or non-numeric value makes toInt throw NumberFormatException.
    val viewCount = data.viewCount.toInt() + 1
    data.viewCount = viewCount.toString()
    // Redraws only this row; position must be the row's current adapter position or a different
    // row is refreshed.
    notifyItemChanged(position)
    homeFragment.vmHomeFragment.apicallForPostView(data.id)
}

/**
 * Same local update as PostAdapter.postView; the view is reported through vmDiscover.
 */
fun DiscoverPostAdapter.postView(data: PostBean.Data, position: Int) {
    data.view = "1"
    val viewCount = data.viewCount.toInt() + 1
    data.viewCount = viewCount.toString()
    notifyItemChanged(position)
    context.vmDiscover.apicallForPostView(data.id)
}

/**
 * Same local update as PostAdapter.postView; the view is reported through vmViewPost.
 */
fun NotificationPostAdapter.postView(data: PostBean.Data, position: Int) {
    data.view = "1"
    val viewCount = data.viewCount.toInt() + 1
    data.viewCount = viewCount.toString()
    notifyItemChanged(position)
    context.vmViewPost.apicallForPostView(data.id)
}

/**
 * Only the post id is sent; CommentsActivity reads it under "post_id" inside "map_data".
 */
fun PostAdapter.openComments(data: PostBean.Data) {
    val map = HashMap<String, Any>()
    map.also {
        it["post_id"] = data.id
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    CommentsActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

fun DiscoverPostAdapter.openComments(data: PostBean.Data) {
    val map = HashMap<String, Any>()
    map.also {
        it["post_id"] = data.id
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    CommentsActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

fun NotificationPostAdapter.openComments(data: PostBean.Data) {
    val map = HashMap<String, Any>()
    map.also {
        it["post_id"] = data.id
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    CommentsActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

/**
 * Opens the likers list only when there is at least one like.
 */
fun PostAdapter.openLikes(data: PostBean.Data) {
    // The isNotEmpty check runs first so an empty likeCount returns without reaching toInt; "0"
    // also returns, "3" proceeds, and a non-numeric value throws.
    if (!(data.likeCount.isNotEmpty() && data.likeCount.toInt() > 0)) {
        return
    }

    val map = HashMap<String, Any>()
    map.also {
        it["post_id"] = data.id
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    LikeActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

/**
 * Same guard and navigation as PostAdapter.openLikes.
 */
fun DiscoverPostAdapter.openLikes(data: PostBean.Data) {
    if (!(data.likeCount.isNotEmpty() && data.likeCount.toInt() > 0)) {
        return
    }

    val map = HashMap<String, Any>()
    map.also {
        it["post_id"] = data.id
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    LikeActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

/**
 * Same guard and navigation as PostAdapter.openLikes.
 */
fun NotificationPostAdapter.openLikes(data: PostBean.Data) {
    if (!(data.likeCount.isNotEmpty() && data.likeCount.toInt() > 0)) {
        return
    }

    val map = HashMap<String, Any>()
    map.also {
        it["post_id"] = data.id
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    LikeActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

/**
 * The signed-in user is read from context.vmHome, not from the home fragment's view model used by
 * the other PostAdapter actions. When no user is loaded yet the check fails and the profile opens.
 */
fun PostAdapter.openProfile(data: PostBean.Data) {
    // The signed-in user's own posts don't open the other-user profile
    if (context.vmHome.user.value != null && context.vmHome.user.value?.id == data.userId) {
        return
    }

    val map = HashMap<String, Any>()
    map.also {
        it["user_id"] = data.userId
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    OtherUserProfileActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

/**
 * Same rule as PostAdapter.openProfile, reading the signed-in user from vmDiscover.
 */
fun DiscoverPostAdapter.openProfile(data: PostBean.Data) {
    if (context.vmDiscover.user.value != null && context.vmDiscover.user.value?.id == data.userId) {
        return
    }

    val map = HashMap<String, Any>()
    map.also {
        it["user_id"] = data.userId
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    OtherUserProfileActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

/**
 * Same rule as PostAdapter.openProfile, reading the signed-in user from vmViewPost.
 */
fun NotificationPostAdapter.openProfile(data: PostBean.Data) {
    if (context.vmViewPost.user.value != null && context.vmViewPost.user.value?.id == data.userId) {
        return
    }

    val map = HashMap<String, Any>()
    map.also {
        it["user_id"] = data.userId
    }

    (context as Activity)
        .apply {
            startActivity(
                Intent(
                    (context as Activity),
                    OtherUserProfileActivity::class.java
                ).also { it.putExtra("map_data", map) })
        }
}

/**
 * onMessage is handed to the view model unchanged, so the message comes from the report call's
 * outcome, while the row is removed at once without waiting for it.
 */
fun PostAdapter.reportPost(
    data: PostBean.Data,
    report: String,
    position: Int,
    onMessage: (message: String) -> Unit
) {
    // The id is taken from data before the list entry is removed, so the call does not depend on
    // the removal below.
    homeFragment.vmHomeFragment.apiCallReportPost(
        data.id.toString(),
        report,
        onMessage
    )

    // The reported post leaves the list right away
    homeFragment.vmHomeFragment.postList.value?.removeAt(position)
    // Must use the same position as removeAt so the adapter and the backing list stay aligned;
    // removeAt throws if position is not a valid index. The rows below are bound again, so their
    // handlers get their new positions.
    notifyItemRemoved(position)
    notifyItemRangeChanged(position, itemCount - position)
}


/**
 * Same sequence as PostAdapter.reportPost: send the report, drop the entry from
 * vmDiscover.postList, then notify with the same position.
 */
fun DiscoverPostAdapter.reportPost(
    data: PostBean.Data,
    report: String,
    position: Int,
    onMessage: (message: String) -> Unit
) {
    context.vmDiscover.apiCallReportPost(
        data.id.toString(),
        report,
        onMessage
    )

    // The removal touches the list inside the LiveData without setting a new value, so observers
    // of postList are not triggered; the adapter learns of it only through the notify calls.
    context.vmDiscover.postList.value?.removeAt(position)
    notifyItemRemoved(position)
    notifyItemRangeChanged(position, itemCount - position)
}

/**
 * Same sequence as PostAdapter.reportPost against vmViewPost.postList.
 */
fun NotificationPostAdapter.reportPost(
    data: PostBean.Data,
    report: String,
    position: Int,
    onMessage: (message: String) -> Unit
) {
    context.vmViewPost.apiCallReportPost(
        data.id.toString(),
        report,
        onMessage
    )

    context.vmViewPost.postList.value?.removeAt(position)
    notifyItemRemoved(position)
    notifyItemRangeChanged(position, itemCount - position)
}

/**
 * Toggles the like locally, redraws the row, then tells the server; the server call carries only
 * the post id, so it is expected to flip the state there too.
 */
fun PostAdapter.postLike(
    data: PostBean.Data,
    position: Int
) {
    // Only the exact string "1" counts as liked; any other value, including empty, is treated as
    // not liked and becomes a like.
    if (data.isLiked == "1") {
        data.isLiked = "0"
        // An empty count is read as 0 so toInt does not throw; for example isLiked "1" with
        // likeCount "5" becomes "0" and "4".
        val likeCount = data.likeCount.ifEmpty { "0" }.toInt() - 1
        data.likeCount = likeCount.toString()
    } else {
        data.isLiked = "1"
        // For example isLiked "0" with likeCount "" becomes "1" and "1".
        val likeCount = data.likeCount.ifEmpty { "0" }.toInt() + 1
        data.likeCount = likeCount.toString()
    }

    // The row redraws from the changed data before the network call returns, so the heart and
    // count update immediately.
    notifyItemChanged(position)
    homeFragment.vmHomeFragment.apicallForPostLike(data.id)
}

/**
 * Same toggle as PostAdapter.postLike, reported through vmDiscover.
 */
fun DiscoverPostAdapter.postLike(
    data: PostBean.Data,
    position: Int
) {
    if (data.isLiked == "1") {
        data.isLiked = "0"
        val likeCount = data.likeCount.ifEmpty { "0" }.toInt() - 1
        data.likeCount = likeCount.toString()
    } else {
        data.isLiked = "1"
        val likeCount = data.likeCount.ifEmpty { "0" }.toInt() + 1
        data.likeCount = likeCount.toString()
    }

    notifyItemChanged(position)
    context.vmDiscover.apicallForPostLike(data.id)
}

/**
 * Same toggle as PostAdapter.postLike, reported through vmViewPost.
 */
fun NotificationPostAdapter.postLike(
    data: PostBean.Data,
    position: Int
) {
    if (data.isLiked == "1") {
        data.isLiked = "0"
        val likeCount = data.likeCount.ifEmpty { "0" }.toInt() - 1
        data.likeCount = likeCount.toString()
    } else {
        data.isLiked = "1"
        val likeCount = data.likeCount.ifEmpty { "0" }.toInt() + 1
        data.likeCount = likeCount.toString()
    }

    notifyItemChanged(position)
    context.vmViewPost.apicallForPostLike(data.id)
}
