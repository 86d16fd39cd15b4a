/*
 * Gives activities a shared base. onCreate records the instance in per-instance fields and in the
 * static globalActivity, and subclasses supply the abstract init hooks. showError maps a
 * throwable's type to a toast message, or for HTTP errors pulls readable text out of the error
 * body into a snackbar. The showSnackbar overloads build a dismissible snackbar that shows up to
 * ten lines of text.
 */
package com.torletor.justfriends.ui.activity.base

import android.accounts.NetworkErrorException
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.torletor.justfriends.R
import com.torletor.justfriends.utils.showToast
import java.net.SocketTimeoutException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern
import retrofit2.HttpException

abstract class BaseActivity : AppCompatActivity() {

    lateinit var snackbar: Snackbar
    protected lateinit var mActivity: Activity
    protected lateinit var mContext: Context

    companion object {

        /**
         * Set on every BaseActivity creation, so it points to the most recently created one.
         * Reading it before any onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var globalActivity: Activity

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so mActivity, mContext and globalActivity are set
        // before subclass code that follows its own super.onCreate call.
        initBaseComponents()
        initBaseData()
    }

    fun initBaseComponents() {
        mActivity = this
        mContext = this
        globalActivity = mActivity

    }

    abstract fun initComponent()

    abstract fun initToolbar()

    abstract fun initData()

    abstract fun initListeners()

    abstract fun initContainerObserver()

    abstract fun initApiResponseObserver()

    private fun initBaseData() {

    }

    /**
     * Branches are tested in order, and null or unlisted types fall back to the generic message.
     * Only HttpException shows a snackbar; every other case shows a toast on globalActivity.
     */
    fun showError(throwable: Throwable?) {
        if (throwable == null) {
            showToast(
                globalActivity,
                getString(R.string.something_wrong_message)
            )
        } else if (throwable is NetworkErrorException) {
            showToast(
                globalActivity,
                getString(R.string.message_time_out)
            )
        } else if (throwable is TimeoutException) {
            showToast(
                globalActivity,
                getString(R.string.message_time_out)
            )
        } else if (throwable is SocketTimeoutException) {
            showToast(
                globalActivity,
                getString(R.string.try_after_sometime)
            )
        } else if (throwable is ParseException) {
            showToast(
                globalActivity,
                getString(R.string.something_wrong_message)
            )
        } else if (throwable is HttpException) {

            val response = throwable.response()
            // The two non-null assertions throw if the exception has no response or the response
            // has no error body.
            val errorMessage = response!!.errorBody()!!.string()
            // Picks the first run of space-separated words out of the error body
            val regex =
                Pattern.compile("([äÄöÖåÅA-Za-z0-9,.']+[ ])+[äÄöÖåÅA-Za-z0-9,.']+")
            // For a body {"message":"Email is already taken"}, quotes and colons are outside the
            // character class, so find() yields "Email is already taken". A body with no
            // space-separated words gives no match.
            val arrangedSearch = regex.matcher(errorMessage)
            val match: String = if (arrangedSearch.find()) {
                arrangedSearch.group(0)
            } else {
                ""
            }

            // An empty match falls back to the generic message, so the snackbar never shows blank
            // text.
            val message =
                match.ifEmpty { getString(R.string.something_wrong_message) }
            showSnackbar(message)

        } else {
            showToast(
                globalActivity,
                getString(R.string.something_wrong_message)
            )
        }
    }


    fun showSnackbar(message: String) {
        // Anchored to the activity's content view. The LENGTH_SHORT passed here is replaced by the
        // 4000 ms duration set below before show().
        snackbar = Snackbar.make(
            findViewById(android.R.id.content), message,
            Snackbar.LENGTH_SHORT
        )
            .setAction(getString(R.string.dismiss)) {
                // The lambda reads the snackbar field at click time, so it dismisses whichever
                // snackbar was assigned last by any overload.
                snackbar.dismiss()
            }
        snackbar.setActionTextColor(Color.RED)
        snackbar.setDuration(4000)
        val textView = snackbar.view.findViewById(R.id.snackbar_text) as TextView
        // Allows up to ten lines, so a long server message wraps instead of being cut off at the
        // default limit.
        textView.maxLines = 10
        snackbar.show()
    }

    /**
     * Same as the message-only overload, but anchored to the given view instead of the content
     * view.
     */
    fun showSnackbar(view: View, message: String) {
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
            .setAction(getString(R.string.dismiss)) {
                snackbar.dismiss()
            }
        snackbar.setActionTextColor(Color.RED)
        val textView = snackbar.view.findViewById(R.id.snackbar_text) as TextView
        textView.maxLines = 10
        snackbar.setDuration(4000)
        snackbar.show()
    }

    /**
     * The caller picks the action text color and the duration, either in milliseconds or as a
     * Snackbar LENGTH_ constant. For example, 4000 matches the other overloads.
     */
    fun showSnackbar(message: String, view: View, color: Int, duration: Int) {
        snackbar = Snackbar.make(
            view, message, Snackbar.LENGTH_SHORT
        )
            .setAction(getString(R.string.dismiss)) {
                snackbar.dismiss()
            }
        snackbar
            .setActionTextColor(color)

        val textView = snackbar.view.findViewById(R.id.snackbar_text) as TextView
        textView.maxLines = 10
        snackbar.setDuration(duration)
            .show()
    }
}
