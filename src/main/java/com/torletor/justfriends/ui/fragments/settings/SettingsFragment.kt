/*
 * Shows the settings list, turns the shared header into a search button and an add-post button,
 * and sends each tap to another screen. Header taps come through
 * ToolbarViewModel.navigateToDetails and are matched by view id. Settings rows come through
 * SettingsViewModel.action as a label string and are matched against string resources.
 * onViewCreated runs the init steps after onCreateView has inflated the binding, and the settings
 * view model needs the host to be SettingActivity. Deleting an account clears the stored login
 * state, marks the user offline and restarts the app at the login screen.
 */
package com.torletor.justfriends.ui.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.SettingsAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.FragmentSettingsBinding
import com.torletor.justfriends.dialog.showDeleteDialog
import com.torletor.justfriends.dialog.showLogoutDialog
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.block_user.BlockedUserActivity
import com.torletor.justfriends.ui.activity.create_post.CreatePostActivity
import com.torletor.justfriends.ui.activity.discoverfriends.MyFriendsActivity
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.ui.activity.reset_password.ResetPasswordActivity
import com.torletor.justfriends.ui.activity.search.SearchActivity
import com.torletor.justfriends.ui.activity.webview.WebviewActivity
import com.torletor.justfriends.ui.fragments.BaseFragment
import com.torletor.justfriends.utils.Constants
import com.torletor.justfriends.utils.PRIVATE
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SP_SELECTED_TAB
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.getSettingsList
import com.torletor.justfriends.utils.showToast

class SettingsFragment : BaseFragment() {

    private lateinit var binding: FragmentSettingsBinding

    /**
     * The cast throws ClassCastException if any other activity hosts this fragment; vmSettings and
     * several navigation branches rely on it.
     */
    val settingActivity: SettingActivity by lazy { requireActivity() as SettingActivity }

    /**
     * The owner is this fragment, so the toolbar state is kept per fragment rather than shared
     * with the activity.
     */
    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(this, ToolbarViewModel.ToolbarViewModelFactory(requireContext())).get(
            ToolbarViewModel::class.java
        )
    }
    /**
     * The also block sets activity whenever this lazy first runs in a new fragment instance, so a
     * view model kept across recreation points at the current host.
     */
    val vmSettings: SettingsViewModel by lazy {
        ViewModelProvider(
            this,
            SettingsViewModel.SettingsViewModelFactory(settingActivity)
        ).get(SettingsViewModel::class.java).also { it.activity = settingActivity }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is created here and every init step below reads it, so none of them may run
        // before onCreateView.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        return binding.root

    }

    /**
     * initComponent goes first so the view models and lifecycleOwner are attached to the layout
     * before the later steps write LiveData values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }

    override fun initComponent() {

        // The layout expressions read vmSettings and vmToolbar, and lifecycleOwner lets them
        // follow LiveData changes.
        binding.vmSettings = vmSettings
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this

    }

    override fun initToolbar() {
        vmToolbar.title.value = getString(R.string.title_settings)

        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = true
        // The header keeps its ivChat and ivBack ids but gets new icons, so the listener below
        // matches the ids, not the pictures.
        binding.includeHeader.ivChat.setImageResource(R.drawable.ic_search)
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_add_square)
    }

    override fun initListeners() {
        // Each event's content is read through contentIfNotHandled and compared with the header
        // ids: ivBack, now the add icon, opens post creation, and ivChat, now the search icon,
        // opens search.
        vmToolbar.navigateToDetails.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { id ->
                when (id) {
                    binding.includeHeader.ivBack.id -> {
                        settingActivity.startActivity(
                            Intent(
                                settingActivity,
                                CreatePostActivity::class.java
                            )
                        )
                    }

                    binding.includeHeader.ivChat.id -> {
                        settingActivity.startActivity(
                            Intent(
                                settingActivity,
                                SearchActivity::class.java
                            )
                        )
                    }
                }
            }
        }
        // The value is a row label, so a branch runs only when it equals one of these localized
        // strings exactly; an empty value is skipped.
        vmSettings.action.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                when (it) {
                    requireContext().getString(R.string.blocked_user) -> {
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                BlockedUserActivity::class.java
                            )
                        )
                    }

                    requireContext().getString(R.string.my_friends) -> {
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                MyFriendsActivity::class.java
                            )
                        )
                    }

                    requireContext().getString(R.string.privacy) -> {
                        // The title and the privacy policy url go into a HashMap, which is
                        // Serializable, and WebviewActivity receives it under the key "map_data".
                        hashMapOf<String, String>().apply {
                            this["title"] = it
                            this["url"] = getString(R.string.privacy_policy_url)
                        }.also {
                            settingActivity.startActivity(
                                Intent(settingActivity, WebviewActivity::class.java)
                                    .putExtra("map_data", it)
                            )
                        }
                    }

                    requireContext().getString(R.string.change_password) -> {
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                ResetPasswordActivity::class.java
                            )
                        )
                    }

                    requireContext().getString(R.string.delete_account_settings) -> {
                        // Deletion starts only from the dialog's confirm callback. The cleanup
                        // runs inside deleteAccount's callback, and the message passed to that
                        // callback is shown as a toast.
                        settingActivity.showDeleteDialog {
                            vmSettings.deleteAccount {
                                showToast(requireActivity(), it)
                                val db =
                                    FirebaseDatabase.getInstance().reference
                                db.keepSynced(true)
                                // These four writes undo the local session: the login flag becomes
                                // false, the cached user JSON becomes empty, PRIVATE becomes false
                                // and the selected tab goes back to 0.
                                SharedPreferenceUtility().setData(
                                    requireContext(),
                                    SP_IS_LOGIN,
                                    false
                                )
                                SharedPreferenceUtility().setData(
                                    requireContext(),
                                    SP_USER_DATA,
                                    ""
                                )
                                SharedPreferenceUtility().setData(
                                    requireContext(),
                                    PRIVATE,
                                    false
                                )
                                SharedPreferenceUtility().setData(
                                    requireContext(),
                                    SP_SELECTED_TAB,
                                    0
                                )
                                // The user's presence under UserPresence/<userid> is set to
                                // offline.
                                db.child("UserPresence")
                                    .child(Constants.userid.toString())
                                    .setValue("offline")

                                requireActivity().also { activity ->
                                    val intent = Intent(activity, LoginActivity::class.java).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    }
                                    // finishAffinity closes the activities in this task before
                                    // LoginActivity starts, so pressing back does not return to
                                    // settings.
                                    activity.finishAffinity()
                                    activity.startActivity(intent)
                                }
                            }
                        }

                    }

                    requireContext().getString(R.string.logout_settings) -> {
                        settingActivity.showLogoutDialog()

                    }
                }
            }
        }
    }

    override fun initData() {
        // The cached user JSON defaults to "", and Gson returns null for an empty string, so user
        // becomes null when no data is stored.
        vmSettings.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(
                requireContext(),
                SP_USER_DATA,
                ""
            ) as String, Login.Data::class.java
        )
        // The adapter gets the settings labels and this fragment; the labels must match the
        // strings in the action branches above.
        binding.adapter =
            SettingsAdapter(requireContext().getSettingsList(), requireActivity(), this@SettingsFragment)
    }

    /**
     * Left empty because this screen observes no API responses.
     */
    override fun initApiResponseObserver() {
    }

    override fun initContainerObserver() {
    }

}
