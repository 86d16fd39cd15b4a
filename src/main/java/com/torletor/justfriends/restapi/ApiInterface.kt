/*
 * Declares the app's REST endpoints for Retrofit, which turns each annotated method into an HTTP
 * call against the base URL set in ApiManager. Paths come from ApiSettings.Apis, and several
 * methods share one route. Most calls are form-encoded POSTs that send a header map and a field
 * map and return an RxJava 1 Observable of untyped JSON. Uploads use multipart parts instead.
 * Methods marked suspend must be called from coroutines; they return typed results directly and
 * throw on failure instead of emitting an error.
 */
package com.torletor.justfriends.restapi

import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.NotificationBean
import com.torletor.justfriends.bean.ProfileBean
import com.torletor.justfriends.bean.report.ReportUserResponse
import com.torletor.justfriends.utils.RootResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

import rx.Observable

/**
 * Observable methods are cold: nothing is sent until subscription, and ApiManager's call adapter
 * subscribes them on the IO scheduler. With an Any result, Gson yields nested maps, lists,
 * strings, doubles and booleans, so callers have to cast or re-parse what they receive.
 */
interface ApiInterface {
    /**
     * Field map keys become form field names. Retrofit throws IllegalArgumentException for a null
     * key or value in the field map or the header map.
     */
    @POST(ApiSettings.Apis.POST_LOGIN)
    @FormUrlEncoded
    fun login(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, String>
    ): Observable<Any>

    /**
     * With HashMap<String, Any> fields, each value is sent as its toString() text, so numbers and
     * booleans arrive in their string form.
     */
    @POST(ApiSettings.Apis.Post_getFollowingList)
    @FormUrlEncoded
    fun following_list(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_Remove_follower)
    @FormUrlEncoded
    fun remove_follower(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_Unfollow_follower)
    @FormUrlEncoded
    fun unfollow(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_follower_list)
    @FormUrlEncoded
    fun follower_list(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_Accept_decline_follower)
    @FormUrlEncoded
    fun accept_decline_follower(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_Delete_Post)
    @FormUrlEncoded
    fun delete_post(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_Follow)
    @FormUrlEncoded
    fun follow(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_SearchUser)
    @FormUrlEncoded
    fun search_user(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_get_otherProfile)
    @FormUrlEncoded
    fun get_others_profile(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_Update_public_private)
    @FormUrlEncoded
    fun update_private_account(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_Comment_like_unlike)
    @FormUrlEncoded
    fun likeComment(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_Delete_Comment)
    @FormUrlEncoded
    fun deleteComment(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_Post_detail)
    @FormUrlEncoded
    fun post_detail(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @Headers("accept:application/json")
    @Multipart
    @POST(ApiSettings.Apis.Post_Register)
    fun register(
        @PartMap fieldMap: HashMap<String, RequestBody>,
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part
    ): Observable<Any>

    /**
     * Unlike register, this is a suspend call. It returns the parsed RootResponse directly and
     * throws HttpException on a non-2xx status.
     */
    @Headers("accept:application/json")
    @Multipart
    @POST(ApiSettings.Apis.Post_Social_Register)
    suspend fun Social_Register(
        @PartMap fieldMap: HashMap<String, RequestBody>,
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part
    ): RootResponse<Login.Data>

    /**
     * PartMap values here are Strings, and the scalars converter, registered first, turns each one
     * into a text/plain part. No Accept header is forced, and the reply is parsed straight into
     * Login.
     */
    @Multipart
    @POST(ApiSettings.Apis.Post_Social_Login)
    suspend fun Social_Login(
        @HeaderMap headers: Map<String, String>,
        @PartMap fieldMap: HashMap<String, String>,
        @Part image: MultipartBody.Part
    ): Login

    @POST(ApiSettings.Apis.Post_ForgotPassword)
    @FormUrlEncoded
    fun forgot_password(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, String>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_VerifyOtp)
    @FormUrlEncoded
    fun verify_otp(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_rsend_otp)
    @FormUrlEncoded
    fun resend_otp(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_changePassword)
    @FormUrlEncoded
    fun change_password(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.reset_password)
    @FormUrlEncoded
    fun reset_password(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    /**
     * Three methods post to this same create-post route, and Kotlin picks between the create_post
     * overloads by argument count. In this overload both the image part and the video part are
     * required by the signature.
     */
    @Headers("accept:application/json")
    @Multipart
    @POST(ApiSettings.Apis.Post_create_post)
    fun create_post(
        @PartMap fieldMap: HashMap<String, RequestBody>,
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part,
        @Part video: MultipartBody.Part
    ): Observable<Any>

    /**
     * Adds survey images after the video part. Null entries in the array are skipped, so only the
     * non-null parts are sent, in array order.
     */
    @Headers("accept:application/json")
    @Multipart
    @POST(ApiSettings.Apis.Post_create_post)
    fun create_post(
        @PartMap fieldMap: HashMap<String, RequestBody>,
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part,
        @Part video: MultipartBody.Part,
        @Part survey_image: Array<MultipartBody.Part?>
    ): Observable<Any>

    /**
     * Same route with a different parameter order. Multipart parts are written in parameter order,
     * so here the survey images come before the video part.
     */
    @Headers("accept:application/json")
    @Multipart
    @POST(ApiSettings.Apis.Post_create_post)
    fun create_image_post(
        @PartMap fieldMap: HashMap<String, RequestBody>,
        @Part survey_image: Array<MultipartBody.Part?>,
        @HeaderMap headers: Map<String, String>,
        @Part video: MultipartBody.Part
    ): Observable<Any>

    @Headers("accept:application/json")
    @Multipart
    @POST(ApiSettings.Apis.POST_EDIT_PROFILE)
    fun edit_profile(
        @PartMap fieldMap: HashMap<String, RequestBody>,
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part
    ): Observable<Any>

    @POST(ApiSettings.Apis.get_Post)
    @FormUrlEncoded
    fun get_posts(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    /**
     * A plain GET that sends only the header map, with no fields.
     */
    @GET(ApiSettings.Apis.get_discoverPost)
    fun discoverPost(
        @HeaderMap headers: Map<String, String>,
    ): Observable<Any>

    /**
     * The only Observable here with a concrete type: Gson maps the body onto NotificationBean
     * instead of an untyped tree.
     */
    @POST(ApiSettings.Apis.get_notification)
    @FormUrlEncoded
    fun get_notifications(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<NotificationBean>

    /**
     * Named get_likes but bound to the constant Change_private_Account, whose path is
     * get-users-of-likes.
     */
    @POST(ApiSettings.Apis.Change_private_Account)
    @FormUrlEncoded
    fun get_likes(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    /**
     * get_messages and getChatUsers reach the same path, get-chat-users, through two different
     * constants.
     */
    @POST(ApiSettings.Apis.get_chat_users)
    @FormUrlEncoded
    fun get_messages(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    /**
     * The file array itself may be null, and then no file parts are sent. Null elements inside a
     * non-null array are skipped as well.
     */
    @POST(ApiSettings.Apis.send_message)
    @Multipart
    fun send_message(
        @PartMap fieldMap: HashMap<String, RequestBody>,
        @HeaderMap headers: Map<String, String>,
        @Part file: Array<MultipartBody.Part?>?
    ): Observable<Any>

    @POST(ApiSettings.Apis.delete_chat)
    @FormUrlEncoded
    fun deleteChat(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.user_list)
    @FormUrlEncoded
    fun user_list(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    /**
     * Same path as get_others_profile, but as a suspend call parsed into
     * RootResponse<ProfileBean.userData>.
     */
    @POST(ApiSettings.Apis.get_others_profile)
    @FormUrlEncoded
    suspend fun get_other_user_profile(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): RootResponse<ProfileBean.userData>

    @POST(ApiSettings.Apis.user_list_discover)
    @FormUrlEncoded
    fun discover(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.post_releted_posts)
    @FormUrlEncoded
    fun postReletedPosts(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.usersList)
    @FormUrlEncoded
    fun getChatUsers(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.blockUnblockUser)
    @FormUrlEncoded
    fun blockUnblock(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    /**
     * post_comment and post_audio_comment both post to post-comment-v2. This one sends form
     * fields, and the other sends multipart data with a file.
     */
    @POST(ApiSettings.Apis.post_comment)
    @FormUrlEncoded
    fun post_comment(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.get_comments)
    @FormUrlEncoded
    fun get_comments(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.post_like)
    @FormUrlEncoded
    fun post_like(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.get_user_count)
    @FormUrlEncoded
    fun get_count(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.capture_video_view)
    @FormUrlEncoded
    fun post_view(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @Headers("accept:application/json")
    @Multipart
    @POST(ApiSettings.Apis.Post_audioComment)
    fun post_audio_comment(
        @PartMap fieldMap: HashMap<String, RequestBody>,
        @HeaderMap headers: Map<String, String>,
        @Part file: MultipartBody.Part
    ): Observable<Any>

    @POST(ApiSettings.Apis.blocked_users)
    @FormUrlEncoded
    fun blockedUserList(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.block_unblock_viewer)
    @FormUrlEncoded
    fun blockUnblockviewer(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_UserStatus)
    @FormUrlEncoded
    fun userStatus(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_StartStream)
    @FormUrlEncoded
    fun inititiateLiveStream(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_OnLiveUsers)
    @FormUrlEncoded
    fun getLiveUsers(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_StopLiveStreaming)
    @FormUrlEncoded
    fun endLiveStream(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    @POST(ApiSettings.Apis.Post_Chat_Initiate)
    @FormUrlEncoded
    fun initiateChat(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): Observable<Any>

    /**
     * Has no body parameters, so Retrofit sends an empty POST body and only the headers go with
     * the request.
     */
    @POST(ApiSettings.Apis.Post_DeleteAccount)
    suspend fun deleteAccount(
        @HeaderMap headers: Map<String, String>
    ): ReportUserResponse

    /**
     * Suspend call with a ReportUserResponse result; a non-2xx reply is thrown as HttpException at
     * the call site.
     */
    @POST(ApiSettings.Apis.Post_ReportPost)
    @FormUrlEncoded
    suspend fun report_post(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): ReportUserResponse

    @POST(ApiSettings.Apis.Post_ReportUser)
    @FormUrlEncoded
    suspend fun report_user(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): ReportUserResponse

    /**
     * Declared as String, so the scalars converter hands back the raw body text without parsing
     * it. It shares its path with get_notifications.
     */
    @POST(ApiSettings.Apis.Post_getNotifications)
    @FormUrlEncoded
    suspend fun get_AllNotifications(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): String

    /**
     * editBio posts to the path held in Post_AddFamily, which is add-bio.
     */
    @POST(ApiSettings.Apis.Post_AddFamily)
    @FormUrlEncoded
    suspend fun editBio(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fieldMap: HashMap<String, Any>
    ): ReportUserResponse
}
