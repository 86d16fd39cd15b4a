/*
 * Holds compile-time constants for the REST layer: the server base URL, two web page addresses,
 * numeric status values, and the relative endpoint paths that ApiInterface uses in its
 * annotations. Every member is const val so that annotation arguments can refer to it.
 */
package com.torletor.justfriends.restapi

object ApiSettings {

    const val BASE_URL = "https://social-app.example/app/api/v1/"
    const val TERMS_OF_USE = "https://social-app.example/terms-of-use/";
    const val PRIVACY_POLICY = "https://social-app.example/privacy-policy/";
    /**
     * STATUS_200 holds 1 and STATUS_400 holds 0, while each of the other constants equals the
     * number in its name.
     */
    const val STATUS_200 = 1
    const val STATUS_201 = 201
    const val STATUS_204= 204
    const val STATUS_208 = 208
    const val STATUS_404 = 404
    const val STATUS_500 = 500
    const val STATUS_503 = 503
    const val STATUS_400 = 0
    const val STATUS_401 = 401
    const val STATUS_402 = 402
    const val STATUS_405 = 405
    const val STATUS_422 = 422


    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL after v1/. A leading
     * slash would replace the whole base path.
     */
    object Apis {
        const val POST_LOGIN = "login"
        const val Post_getFollowingList = "following-list"
        const val Post_Remove_follower = "remove-follower"
        const val Post_Unfollow_follower = "unfollow-follower"
        const val Post_follower_list = "follower-list"
        const val Post_Accept_decline_follower = "accept-decline-follower"
        const val Post_Delete_Post = "delete-post"
        const val Post_Follow = "follow-request"
        const val Post_SearchUser = "search-user-for-follow-unfollow"
        const val Post_get_otherProfile = "get-other-profile"
        const val Post_Update_public_private = "update-public-private"
        const val Post_Comment_like_unlike = "comment-like-unlike"
        const val Post_Delete_Comment = "delete-comment"
        const val Post_Social_Register = "social-register"
        const val Post_Social_Login = "social-login"
        const val Post_Post_detail = "post-detail"
        const val Post_Register = "register"
        const val Post_ForgotPassword = "forgot-password"
        const val Post_VerifyOtp = "verify-otp"
        const val Post_rsend_otp = "resend-otp"
        const val Post_changePassword = "change-password"
        const val Post_create_post = "create-post"
        const val POST_EDIT_PROFILE = "edit-profile"
        const val get_Post = "get-posts"
        const val get_discoverPost = "get-random-posts"
        const val get_notification = "get-notifications"
        /**
         * Despite its name, this holds the likes-list path, which ApiInterface.get_likes uses.
         */
        const val Change_private_Account = "get-users-of-likes"
        const val get_chat_users = "get-chat-users"
        const val send_message = "send-message"
        const val delete_chat = "delete-chat"
        const val user_list = "user-list"
        /**
         * Same value as Post_get_otherProfile, so both profile methods reach one route.
         */
        const val get_others_profile = "get-other-profile"
        const val user_list_discover = "user-list-new-random"
        const val post_releted_posts = "post-releted-posts"
        /**
         * Same value as get_chat_users.
         */
        const val usersList = "get-chat-users"
        const val blockUnblockUser = "block-unblock-user"
        const val post_comment = "post-comment-v2"
        const val get_comments = "get-comments"
        const val post_like = "post-like-unlike"
        const val get_user_count = "get-count"
        const val capture_video_view = "post-view"
        /**
         * Same path as post_comment, so audio and text comments share one route.
         */
        const val Post_audioComment = "post-comment-v2"
        const val reset_password = "reset-password"
        const val blocked_users = "blocked-user-list"
        const val block_unblock_viewer = "block-unblock-live-user"
        const val Post_UserStatus = "get-user-status"
        const val Post_StartStream = "initiate-live-streaming"
        const val Post_OnLiveUsers = "get-live-users"
        const val Post_StopLiveStreaming = "stop-live-streaming"
        const val Post_Chat_Initiate = "initiate-chat"
        const val Post_DeleteAccount = "user-delete"
        const val Post_ReportPost = "report-post"
        const val Post_ReportUser = "report-user"
        /**
         * Same path as get_notification.
         */
        const val Post_getNotifications = "get-notifications"
        /**
         * Despite its name, this is the add-bio route used by editBio.
         */
        const val Post_AddFamily = "add-bio"
    }
}
