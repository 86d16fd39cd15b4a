/*
 * Resolves Android data-binding requests for the app's layouts. Given a layout resource id and an
 * inflated root view, getDataBinder turns the id into a small local index through a
 * SparseIntArray. It then checks that the view's tag names that same layout and builds the
 * matching binding class. getLayoutId runs the other way, turning a tag string back into a layout
 * resource id, and convertBrIdToString turns a numeric binding-variable id into its name. All
 * tables are static and filled once by static initializers, so no setup call is needed before any
 * lookup.
 */
package com.torletor.justfriends;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torletor.justfriends.databinding.ActivityBlockedUserBindingImpl;
import com.torletor.justfriends.databinding.ActivityChatBindingImpl;
import com.torletor.justfriends.databinding.ActivityCommentsBindingImpl;
import com.torletor.justfriends.databinding.ActivityConversationBindingImpl;
import com.torletor.justfriends.databinding.ActivityCreatePostBindingImpl;
import com.torletor.justfriends.databinding.ActivityDiscoverPostBindingImpl;
import com.torletor.justfriends.databinding.ActivityEditProfileBindingImpl;
import com.torletor.justfriends.databinding.ActivityFollowRequestBindingImpl;
import com.torletor.justfriends.databinding.ActivityFollowerFollowingBindingImpl;
import com.torletor.justfriends.databinding.ActivityForgotPasswordBindingImpl;
import com.torletor.justfriends.databinding.ActivityForgotPasswordOtpBindingImpl;
import com.torletor.justfriends.databinding.ActivityHomeAnimatedIconTestingBindingImpl;
import com.torletor.justfriends.databinding.ActivityHomeBindingImpl;
import com.torletor.justfriends.databinding.ActivityLikeBindingImpl;
import com.torletor.justfriends.databinding.ActivityLoginBindingImpl;
import com.torletor.justfriends.databinding.ActivityMyFriendsBindingImpl;
import com.torletor.justfriends.databinding.ActivityOtherUserProfileBindingImpl;
import com.torletor.justfriends.databinding.ActivityPlayVideoBindingImpl;
import com.torletor.justfriends.databinding.ActivityPostVideoBindingImpl;
import com.torletor.justfriends.databinding.ActivityRegisterBindingImpl;
import com.torletor.justfriends.databinding.ActivityResetPasswordBindingImpl;
import com.torletor.justfriends.databinding.ActivitySearchBindingImpl;
import com.torletor.justfriends.databinding.ActivitySettingBindingImpl;
import com.torletor.justfriends.databinding.ActivitySplashBindingImpl;
import com.torletor.justfriends.databinding.ActivityVerifyOtpBindingImpl;
import com.torletor.justfriends.databinding.ActivityViewPostBindingImpl;
import com.torletor.justfriends.databinding.ActivityWebviewBindingImpl;
import com.torletor.justfriends.databinding.DialogAudioBindingImpl;
import com.torletor.justfriends.databinding.DialogDeleteBindingImpl;
import com.torletor.justfriends.databinding.DialogDeleteCommentBindingImpl;
import com.torletor.justfriends.databinding.DialogDeletePostBindingImpl;
import com.torletor.justfriends.databinding.DialogLogoutBindingImpl;
import com.torletor.justfriends.databinding.DialogPostCommentBindingImpl;
import com.torletor.justfriends.databinding.FragmentDiscoverPostBindingImpl;
import com.torletor.justfriends.databinding.FragmentFollowersBindingImpl;
import com.torletor.justfriends.databinding.FragmentFollowingBindingImpl;
import com.torletor.justfriends.databinding.FragmentHomeBindingImpl;
import com.torletor.justfriends.databinding.FragmentMakeFriendsBindingImpl;
import com.torletor.justfriends.databinding.FragmentNotificationBindingImpl;
import com.torletor.justfriends.databinding.FragmentOtherProfileActivityPostBindingImpl;
import com.torletor.justfriends.databinding.FragmentOtherProfileGridPostBindingImpl;
import com.torletor.justfriends.databinding.FragmentProfileActivityPostBindingImpl;
import com.torletor.justfriends.databinding.FragmentProfileBindingImpl;
import com.torletor.justfriends.databinding.FragmentProfileGridPostBindingImpl;
import com.torletor.justfriends.databinding.FragmentSettingsBindingImpl;
import com.torletor.justfriends.databinding.IncludeHeaderConversationBindingImpl;
import com.torletor.justfriends.databinding.IncludeHeaderHomeBindingImpl;
import com.torletor.justfriends.databinding.IncludeHeaderTitleBindingImpl;
import com.torletor.justfriends.databinding.RowDiscoverItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of DataBinderMapper with no instance state: every field is static, so any instance
 * answers identically. Which layouts it supports is decided entirely by the table entries below. A
 * layout id absent from INTERNAL_LAYOUT_ID_LOOKUP yields null from getDataBinder rather than an
 * error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 49 with no gaps and no repeats. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not one of this
   * mapper's layouts". A constant set to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYBLOCKEDUSER = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYCOMMENTS = 3;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 4;

  private static final int LAYOUT_ACTIVITYCREATEPOST = 5;

  private static final int LAYOUT_ACTIVITYDISCOVERPOST = 6;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 7;

  /**
   * Holds 9 although it is declared before the constant holding 8. The constants are referred to
   * only by name in the lookup and the switch, so only their distinctness matters, not the order
   * they appear in.
   */
  private static final int LAYOUT_ACTIVITYFOLLOWERFOLLOWING = 9;

  private static final int LAYOUT_ACTIVITYFOLLOWREQUEST = 8;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDOTP = 11;

  private static final int LAYOUT_ACTIVITYHOME = 12;

  private static final int LAYOUT_ACTIVITYHOMEANIMATEDICONTESTING = 13;

  private static final int LAYOUT_ACTIVITYLIKE = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMYFRIENDS = 16;

  private static final int LAYOUT_ACTIVITYOTHERUSERPROFILE = 17;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 18;

  private static final int LAYOUT_ACTIVITYPOSTVIDEO = 19;

  private static final int LAYOUT_ACTIVITYREGISTER = 20;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYSEARCH = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYVERIFYOTP = 25;

  private static final int LAYOUT_ACTIVITYVIEWPOST = 26;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 27;

  private static final int LAYOUT_DIALOGAUDIO = 28;

  private static final int LAYOUT_DIALOGDELETE = 29;

  private static final int LAYOUT_DIALOGDELETECOMMENT = 30;

  private static final int LAYOUT_DIALOGDELETEPOST = 31;

  private static final int LAYOUT_DIALOGLOGOUT = 32;

  private static final int LAYOUT_DIALOGPOSTCOMMENT = 33;

  private static final int LAYOUT_FRAGMENTDISCOVERPOST = 34;

  private static final int LAYOUT_FRAGMENTFOLLOWERS = 35;

  private static final int LAYOUT_FRAGMENTFOLLOWING = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTMAKEFRIENDS = 38;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 39;

  private static final int LAYOUT_FRAGMENTOTHERPROFILEACTIVITYPOST = 40;

  private static final int LAYOUT_FRAGMENTOTHERPROFILEGRIDPOST = 41;

  private static final int LAYOUT_FRAGMENTPROFILE = 42;

  private static final int LAYOUT_FRAGMENTPROFILEACTIVITYPOST = 43;

  private static final int LAYOUT_FRAGMENTPROFILEGRIDPOST = 44;

  private static final int LAYOUT_FRAGMENTSETTINGS = 45;

  private static final int LAYOUT_INCLUDEHEADERCONVERSATION = 46;

  private static final int LAYOUT_INCLUDEHEADERHOME = 47;

  private static final int LAYOUT_INCLUDEHEADERTITLE = 48;

  /**
   * The highest index, 49, equals the number of layouts and the initial capacity given to the
   * lookup array below.
   */
  private static final int LAYOUT_ROWDISCOVERITEM = 49;

  // Maps R.layout ids to the local indexes used by getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put pairs a layout resource id with its local index, 49 entries in all. Adding a layout
    // means adding a constant above, a put here, a case with its tag string in getDataBinder, and
    // an entry in InnerLayoutIdLookup. Leaving out the put makes getDataBinder return null for
    // that layout even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blocked_user, LAYOUT_ACTIVITYBLOCKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_post, LAYOUT_ACTIVITYCREATEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discover_post, LAYOUT_ACTIVITYDISCOVERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    // SparseIntArray keeps its keys sorted by resource id, so the order of these puts has no
    // effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_request, LAYOUT_ACTIVITYFOLLOWREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follower_following, LAYOUT_ACTIVITYFOLLOWERFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_otp, LAYOUT_ACTIVITYFORGOTPASSWORDOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_animated_icon_testing, LAYOUT_ACTIVITYHOMEANIMATEDICONTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like, LAYOUT_ACTIVITYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_friends, LAYOUT_ACTIVITYMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_user_profile, LAYOUT_ACTIVITYOTHERUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_video, LAYOUT_ACTIVITYPOSTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_otp, LAYOUT_ACTIVITYVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_post, LAYOUT_ACTIVITYVIEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio, LAYOUT_DIALOGAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_comment, LAYOUT_DIALOGDELETECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_post, LAYOUT_DIALOGDELETEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_comment, LAYOUT_DIALOGPOSTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_post, LAYOUT_FRAGMENTDISCOVERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followers, LAYOUT_FRAGMENTFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_following, LAYOUT_FRAGMENTFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_friends, LAYOUT_FRAGMENTMAKEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_profile_activity_post, LAYOUT_FRAGMENTOTHERPROFILEACTIVITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_profile_grid_post, LAYOUT_FRAGMENTOTHERPROFILEGRIDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_activity_post, LAYOUT_FRAGMENTPROFILEACTIVITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_grid_post, LAYOUT_FRAGMENTPROFILEGRIDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_conversation, LAYOUT_INCLUDEHEADERCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_home, LAYOUT_INCLUDEHEADERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_title, LAYOUT_INCLUDEHEADERTITLE);
    // Last of the 49 puts; every constant declared above now has exactly one resource id pointing
    // at it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_discover_item, LAYOUT_ROWDISCOVERITEM);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is first narrowed to a
   * local index, and only then is the view's tag read and compared with the one tag string that
   * layout's root is expected to carry. A match constructs the corresponding binding class with
   * the given component and view. A mismatch throws, and an unknown id returns null without
   * touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_chat maps to 2 and continues into the switch, while any id
    // never put into the table yields 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong here, so a view from a layout this
      // mapper does not know may have no tag without causing an exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to any case. It therefore
      // fails here with a RuntimeException instead of reaching the IllegalArgumentException paths
      // below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local index from 1 to 49 has a case here, and every case either returns a new
      // binding or throws, so control never falls out of the switch for a known id.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBLOCKEDUSER: {
          // The literal is the receiver of equals, so a tag of any type is accepted without a
          // cast, and a non-String tag simply fails the comparison. A root tagged
          // "layout/activity_blocked_user_0" yields the blocked-user binding.
          if ("layout/activity_blocked_user_0".equals(tag)) {
            return new ActivityBlockedUserBindingImpl(component, view);
          }
          // Reached when the id says activity_blocked_user but the view carries a different tag,
          // for instance "layout/activity_chat_0". The received tag is appended to the message so
          // the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_blocked_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTS: {
          if ("layout/activity_comments_0".equals(tag)) {
            return new ActivityCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATION: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPOST: {
          if ("layout/activity_create_post_0".equals(tag)) {
            return new ActivityCreatePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOVERPOST: {
          if ("layout/activity_discover_post_0".equals(tag)) {
            return new ActivityDiscoverPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discover_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        // Index 8: this case sits before the one for index 9, following the put order in the
        // static block rather than the declaration order of the constants. A switch is unaffected
        // by case order.
        case  LAYOUT_ACTIVITYFOLLOWREQUEST: {
          if ("layout/activity_follow_request_0".equals(tag)) {
            return new ActivityFollowRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWERFOLLOWING: {
          if ("layout/activity_follower_following_0".equals(tag)) {
            return new ActivityFollowerFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follower_following is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORDOTP: {
          if ("layout/activity_forgot_password_otp_0".equals(tag)) {
            return new ActivityForgotPasswordOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // Only the exact string with the "_0" suffix matches. "layout/activity_home_0" is
        // therefore rejected here even though it shares a prefix with this layout's tag.
        case  LAYOUT_ACTIVITYHOMEANIMATEDICONTESTING: {
          if ("layout/activity_home_animated_icon_testing_0".equals(tag)) {
            return new ActivityHomeAnimatedIconTestingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_animated_icon_testing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKE: {
          if ("layout/activity_like_0".equals(tag)) {
            return new ActivityLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFRIENDS: {
          if ("layout/activity_my_friends_0".equals(tag)) {
            return new ActivityMyFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERUSERPROFILE: {
          if ("layout/activity_other_user_profile_0".equals(tag)) {
            return new ActivityOtherUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYVIDEO: {
          if ("layout/activity_play_video_0".equals(tag)) {
            return new ActivityPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTVIDEO: {
          if ("layout/activity_post_video_0".equals(tag)) {
            return new ActivityPostVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYOTP: {
          if ("layout/activity_verify_otp_0".equals(tag)) {
            return new ActivityVerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPOST: {
          if ("layout/activity_view_post_0".equals(tag)) {
            return new ActivityViewPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Dialog layouts, indexes 28 to 33, go through the same id-then-tag check as activity
        // layouts. The mapper distinguishes views only by layout id and tag, not by how they are
        // shown.
        case  LAYOUT_DIALOGAUDIO: {
          if ("layout/dialog_audio_0".equals(tag)) {
            return new DialogAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETECOMMENT: {
          if ("layout/dialog_delete_comment_0".equals(tag)) {
            return new DialogDeleteCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEPOST: {
          if ("layout/dialog_delete_post_0".equals(tag)) {
            return new DialogDeletePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_post is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSTCOMMENT: {
          if ("layout/dialog_post_comment_0".equals(tag)) {
            return new DialogPostCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_comment is invalid. Received: " + tag);
        }
        // Fragment layouts occupy indexes 34 to 45 and follow the same rule.
        case  LAYOUT_FRAGMENTDISCOVERPOST: {
          if ("layout/fragment_discover_post_0".equals(tag)) {
            return new FragmentDiscoverPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWERS: {
          if ("layout/fragment_followers_0".equals(tag)) {
            return new FragmentFollowersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWING: {
          if ("layout/fragment_following_0".equals(tag)) {
            return new FragmentFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKEFRIENDS: {
          if ("layout/fragment_make_friends_0".equals(tag)) {
            return new FragmentMakeFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERPROFILEACTIVITYPOST: {
          if ("layout/fragment_other_profile_activity_post_0".equals(tag)) {
            return new FragmentOtherProfileActivityPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_profile_activity_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERPROFILEGRIDPOST: {
          if ("layout/fragment_other_profile_grid_post_0".equals(tag)) {
            return new FragmentOtherProfileGridPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_profile_grid_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEACTIVITYPOST: {
          if ("layout/fragment_profile_activity_post_0".equals(tag)) {
            return new FragmentProfileActivityPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_activity_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEGRIDPOST: {
          if ("layout/fragment_profile_grid_post_0".equals(tag)) {
            return new FragmentProfileGridPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_grid_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // Header layouts, indexes 46 to 48, are bound through this same path when their own root
        // view and layout id are passed in.
        case  LAYOUT_INCLUDEHEADERCONVERSATION: {
          if ("layout/include_header_conversation_0".equals(tag)) {
            return new IncludeHeaderConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEADERHOME: {
          if ("layout/include_header_home_0".equals(tag)) {
            return new IncludeHeaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_home is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEADERTITLE: {
          if ("layout/include_header_title_0".equals(tag)) {
            return new IncludeHeaderTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_title is invalid. Received: " + tag);
        }
        // Last case, index 49; with it every constant declared above has a matching case.
        case  LAYOUT_ROWDISCOVERITEM: {
          if ("layout/row_discover_item_0".equals(tag)) {
            return new RowDiscoverItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_discover_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for a layout id this mapper does not know;
    // no exception is thrown in that case.
    return null;
  }

  /**
   * Overload for several root views. It returns null for a null or empty array, and null again on
   * every other path that does not throw; it constructs no binding. For a known layout id it still
   * requires the first view to carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read below, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to a layout resource id. A string such as
   * "layout/activity_login_0" maps to R.layout.activity_login, and anything not in
   * InnerLayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. Because 0 is also the answer for unknown
    // tags, the two cases cannot be told apart from the result.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers initialization of InnerLayoutIdLookup, which fills the map
    // once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because the result type is int: returning tmpVal directly would
    // unbox null and throw NullPointerException. For "layout/activity_login" without the "_0"
    // suffix the map returns null, so this yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id to its name using InnerBrLookup. Ids 0 through 28 are
   * present: 4 gives "vmBlocked" and 26 gives "vmToolbar". Any other id, such as 29 or -1, gives
   * null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new single-element list holding the data-binding library's base-adapters mapper, so
   * that mapper's layouts and ids are available alongside this one's. A new list and a new mapper
   * instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that library class has the same simple name as
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. As a nested static class it is
   * initialized when sKeys is first accessed, not when the outer class loads, so the table is
   * built only if a name is ever requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 29 matches keys 0 to 28, which are contiguous. The names are in character order,
     * with "_all" at 0 ahead of the lowercase names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "profileUrl");
      sKeys.put(3, "town");
      sKeys.put(4, "vmBlocked");
      sKeys.put(5, "vmComments");
      sKeys.put(6, "vmCreatePost");
      sKeys.put(7, "vmDiscoverPost");
      sKeys.put(8, "vmEditProfile");
      sKeys.put(9, "vmFollowRequest");
      sKeys.put(10, "vmFollowerFollowing");
      sKeys.put(11, "vmFollowers");
      sKeys.put(12, "vmFollowing");
      sKeys.put(13, "vmForgotPassword");
      sKeys.put(14, "vmForgotPasswordOTP");
      sKeys.put(15, "vmHome");
      sKeys.put(16, "vmHomeFragment");
      sKeys.put(17, "vmLike");
      sKeys.put(18, "vmLogin");
      sKeys.put(19, "vmMakeFriends");
      sKeys.put(20, "vmNotification");
      sKeys.put(21, "vmProfile");
      sKeys.put(22, "vmRegister");
      sKeys.put(23, "vmResetPassword");
      sKeys.put(24, "vmSearch");
      sKeys.put(25, "vmSettings");
      sKeys.put(26, "vmToolbar");
      sKeys.put(27, "vmVerifyOTP");
      sKeys.put(28, "vmWebView");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId, initialized lazily on first access like
   * InnerBrLookup. Its keys are the same strings the switch in getDataBinder compares against. A
   * tag renamed in one place must be renamed in the other, or getLayoutId and getDataBinder will
   * disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Round-trip example: this key gives R.layout.activity_blocked_user, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to local index 1, whose case accepts exactly this tag
      // string.
      sKeys.put("layout/activity_blocked_user_0", com.torletor.justfriends.R.layout.activity_blocked_user);
      sKeys.put("layout/activity_chat_0", com.torletor.justfriends.R.layout.activity_chat);
      sKeys.put("layout/activity_comments_0", com.torletor.justfriends.R.layout.activity_comments);
      sKeys.put("layout/activity_conversation_0", com.torletor.justfriends.R.layout.activity_conversation);
      sKeys.put("layout/activity_create_post_0", com.torletor.justfriends.R.layout.activity_create_post);
      sKeys.put("layout/activity_discover_post_0", com.torletor.justfriends.R.layout.activity_discover_post);
      sKeys.put("layout/activity_edit_profile_0", com.torletor.justfriends.R.layout.activity_edit_profile);
      // HashMap ignores insertion order, so placing follow_request before follower_following here
      // has no effect on lookups.
      sKeys.put("layout/activity_follow_request_0", com.torletor.justfriends.R.layout.activity_follow_request);
      sKeys.put("layout/activity_follower_following_0", com.torletor.justfriends.R.layout.activity_follower_following);
      sKeys.put("layout/activity_forgot_password_0", com.torletor.justfriends.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_password_otp_0", com.torletor.justfriends.R.layout.activity_forgot_password_otp);
      sKeys.put("layout/activity_home_0", com.torletor.justfriends.R.layout.activity_home);
      sKeys.put("layout/activity_home_animated_icon_testing_0", com.torletor.justfriends.R.layout.activity_home_animated_icon_testing);
      sKeys.put("layout/activity_like_0", com.torletor.justfriends.R.layout.activity_like);
      sKeys.put("layout/activity_login_0", com.torletor.justfriends.R.layout.activity_login);
      sKeys.put("layout/activity_my_friends_0", com.torletor.justfriends.R.layout.activity_my_friends);
      sKeys.put("layout/activity_other_user_profile_0", com.torletor.justfriends.R.layout.activity_other_user_profile);
      sKeys.put("layout/activity_play_video_0", com.torletor.justfriends.R.layout.activity_play_video);
      sKeys.put("layout/activity_post_video_0", com.torletor.justfriends.R.layout.activity_post_video);
      sKeys.put("layout/activity_register_0", com.torletor.justfriends.R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", com.torletor.justfriends.R.layout.activity_reset_password);
      sKeys.put("layout/activity_search_0", com.torletor.justfriends.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.torletor.justfriends.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.torletor.justfriends.R.layout.activity_splash);
      sKeys.put("layout/activity_verify_otp_0", com.torletor.justfriends.R.layout.activity_verify_otp);
      sKeys.put("layout/activity_view_post_0", com.torletor.justfriends.R.layout.activity_view_post);
      sKeys.put("layout/activity_webview_0", com.torletor.justfriends.R.layout.activity_webview);
      sKeys.put("layout/dialog_audio_0", com.torletor.justfriends.R.layout.dialog_audio);
      sKeys.put("layout/dialog_delete_0", com.torletor.justfriends.R.layout.dialog_delete);
      sKeys.put("layout/dialog_delete_comment_0", com.torletor.justfriends.R.layout.dialog_delete_comment);
      sKeys.put("layout/dialog_delete_post_0", com.torletor.justfriends.R.layout.dialog_delete_post);
      sKeys.put("layout/dialog_logout_0", com.torletor.justfriends.R.layout.dialog_logout);
      sKeys.put("layout/dialog_post_comment_0", com.torletor.justfriends.R.layout.dialog_post_comment);
      sKeys.put("layout/fragment_discover_post_0", com.torletor.justfriends.R.layout.fragment_discover_post);
      sKeys.put("layout/fragment_followers_0", com.torletor.justfriends.R.layout.fragment_followers);
      sKeys.put("layout/fragment_following_0", com.torletor.justfriends.R.layout.fragment_following);
      sKeys.put("layout/fragment_home_0", com.torletor.justfriends.R.layout.fragment_home);
      sKeys.put("layout/fragment_make_friends_0", com.torletor.justfriends.R.layout.fragment_make_friends);
      sKeys.put("layout/fragment_notification_0", com.torletor.justfriends.R.layout.fragment_notification);
      sKeys.put("layout/fragment_other_profile_activity_post_0", com.torletor.justfriends.R.layout.fragment_other_profile_activity_post);
      sKeys.put("layout/fragment_other_profile_grid_post_0", com.torletor.justfriends.R.layout.fragment_other_profile_grid_post);
      sKeys.put("layout/fragment_profile_0", com.torletor.justfriends.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_activity_post_0", com.torletor.justfriends.R.layout.fragment_profile_activity_post);
      sKeys.put("layout/fragment_profile_grid_post_0", com.torletor.justfriends.R.layout.fragment_profile_grid_post);
      sKeys.put("layout/fragment_settings_0", com.torletor.justfriends.R.layout.fragment_settings);
      sKeys.put("layout/include_header_conversation_0", com.torletor.justfriends.R.layout.include_header_conversation);
      sKeys.put("layout/include_header_home_0", com.torletor.justfriends.R.layout.include_header_home);
      sKeys.put("layout/include_header_title_0", com.torletor.justfriends.R.layout.include_header_title);
      // Last of the 49 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, so every layout
      // getDataBinder can build can also be resolved from its tag.
      sKeys.put("layout/row_discover_item_0", com.torletor.justfriends.R.layout.row_discover_item);
    }
  }
}
