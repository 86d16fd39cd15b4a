/*
 * Static helpers are reached through a companion object. Two picker dialogs seed themselves by
 * parsing a TextView's current text and then write the picked value back into it. String and date
 * conversions all use the default locale. A post dialog shows an image, loads a banner ad, plays
 * optional audio and offers remove or report actions that send through reportPost to
 * homeFragment's view model. The dialog owns its MediaPlayer from creation until dismissal, and
 * homeFragment must be assigned before any report or remove action runs.
 */
package com.torletor.justfriends.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.fragments.home.HomeFragment
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CommonUtil {
    companion object {
        lateinit var homeActivity: HomeActivity
        /**
         * reportPost reads this through the view model, so touching it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var homeFragment: HomeFragment
        /**
         * One shared reference; each showDatePicker call replaces it with a newly built dialog.
         */
        private var datePickerDialog: DatePickerDialog? = null
        /**
         * Returns the text the view held before opening, because the picked date is written later
         * by the listener. The default startDate caps selection at the current moment.
         */
        fun showDatePicker(
            context: Context?,
            textView: TextView?,
            dateFormat: String?,
            startDate: Date? = Date()
        ): String {
            val previousData = textView?.text.toString()
            val mcurrentDate = Calendar.getInstance()
            // A null textView fails at the !! here. Non-empty text must match dateFormat, or
            // SimpleDateFormat.parse throws ParseException.
            if (textView?.text?.isNotEmpty()!!) {
                mcurrentDate.time = convertStringToDate(textView.text.toString(), dateFormat)
            }
            val mYear = mcurrentDate[Calendar.YEAR]
            val mMonth = mcurrentDate[Calendar.MONTH]
            // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it passes unchanged; a
            // March date gives mMonth 2.
            val mDay = mcurrentDate[Calendar.DATE]
            val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val cal = Calendar.getInstance()
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DATE, dayOfMonth)
                textView.text = SimpleDateFormat(dateFormat, Locale.getDefault()).format(cal.time)
            }
            datePickerDialog = DatePickerDialog(
                context!!, R.style.DatePicker,
                listener, mYear, mMonth, mDay
            )
            // maxDate takes epoch milliseconds, so days after startDate are disabled.
            datePickerDialog?.datePicker?.maxDate = startDate?.time!!
            if (datePickerDialog != null && !datePickerDialog!!.isShowing)
                datePickerDialog?.show()
            return previousData
        }

        /**
         * The image, ad and audio come from the arguments. id names the post for reportPost, and
         * position is handed back through onSuccess once a remove or report call answers, so the
         * caller can drop that item.
         */
        fun showDialog(
            imgurl: String,
            activity: Activity, position: Int,
            audioURL: String = "", id: String, userIds: String,
             onSuccess: (pos: Int) -> Unit){
            val dialog = Dialog(activity)
            var mediaPlayer: MediaPlayer? = null
            var isPrepared = false
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_post)
            val decorView: View = dialog.window!!.decorView
            decorView.setBackgroundResource(android.R.color.transparent)
            val imgView = dialog.findViewById<ImageView>(R.id.imgView)
            val menu_icon = dialog.findViewById<ImageView>(R.id.menu_icon)
            Glide.with(activity).load(imgurl).centerCrop().into(imgView)
            val btn_close = dialog.findViewById<Button>(R.id.btn_close)
            // The cast needs the stored user id to come back as a String. Both menu actions appear
            // only when the post's owner id differs from the current user's.
            val userId =
                SharedPreferenceUtility().getData(activity, SP_USER_ID, "") as String
            if (userIds == userId){
                menu_icon.visibility = View.GONE
            }else{
                menu_icon.visibility = View.VISIBLE
            }

            btn_close.setOnClickListener {
                dialog.cancel()
            }

            menu_icon.setOnClickListener {
                val popupMenu = PopupMenu(activity, it)
                popupMenu.menuInflater.inflate(R.menu.menu_report, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.remove_post ->{

                            // The removal goes through the same report call with fixed text, and
                            // the server message passed to the callback is replaced by a fixed
                            // toast.
                            reportPost(id, "Remove Post", position){
                                showToast(activity, "Remove Post Successfully.")
                                onSuccess(position)
                                dialog.dismiss()
                            }
                        }
                        R.id.report ->{
                            // A second dialog is stacked over the post dialog and made
                            // non-cancelable below, so only Cancel or a completed submit closes
                            // it.
                            val dialogs = Dialog(activity, R.style.WideDialogSecond)
                            dialogs.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                            dialogs.setContentView(R.layout.dialog_report_post)
                            val report_list = dialogs.findViewById<RadioGroup>(R.id.reportRadioGroup)
                            val submit = dialogs.findViewById<AppCompatButton>(R.id.submit)
                            val cancel = dialogs.findViewById<AppCompatButton>(R.id.cancel)
                            val report = dialogs.findViewById<AppCompatEditText>(R.id.report)
                            cancel.setOnClickListener { dialogs.dismiss() }

                            report_list.setOnCheckedChangeListener { _, checkedId ->
                                val radioButton = report_list.findViewById<View>(checkedId)
                                val index = report_list.indexOfChild(radioButton)
                                // Index 5 is the sixth child of the group, the free-text option.
                                // The index is a child position, so reordering the layout's radio
                                // buttons changes which reason each index sends.
                                if (index == 5) {
                                    report.visibility = View.VISIBLE
                                } else {
                                    report.visibility = View.GONE
                                }
                            }

                            submit.setOnClickListener {
                                val selected = report_list.findViewById<View>(report_list.checkedRadioButtonId)
                                val index = report_list.indexOfChild(selected)

                                var itemname = report.text.toString()
                                // With no radio button checked, indexOfChild returns -1, and the
                                // same prompt is shown instead of sending.
                                if (index == -1 || (index == 5 && itemname!!.isEmpty())) {
                                    Toast.makeText(activity, activity.getString(R.string.please_enter_report)+"", Toast.LENGTH_SHORT).show()
                                } else {
                                    // Free text is sent exactly as typed, and the server message
                                    // is shown in the toast.
                                    if (index==5){
                                        reportPost(id, itemname, position){
                                            showToast(activity, it)
                                            onSuccess(position)
                                            dialog.dismiss()
                                            dialogs.dismiss()
                                        }
                                    }else{
                                        // Indexes 0–4 become fixed reason strings sent to the
                                        // server in place of the empty edit-text content.
                                        when(index){
                                            0->{
                                                itemname = "Sexual content or Nudity"
                                            }
                                            1->{
                                                itemname = "Creator name or info personal"
                                            }
                                            2->{
                                                itemname = "False information"
                                            }
                                            3->{
                                                itemname = "Bulling or harassment"
                                            }
                                            4->{
                                                itemname = "It's spam"
                                            }
                                        }
                                        // Both dialogs close only after the call's callback runs,
                                        // so a failed call that never invokes it leaves them open.
                                        reportPost(id, itemname, position){
                                            showToast(activity, it)
                                            onSuccess(position)
                                            dialogs.dismiss()
                                            dialog.dismiss()
                                        }
                                    }
                                }
                            }

                            dialogs.setCancelable(false)
                            dialogs.setCanceledOnTouchOutside(false)
                            dialogs.show()
                        }
                    }
                    true
                }
                popupMenu.show()
            }



            val mAdView = dialog.findViewById<AdView>(R.id.adViewBannerNotification)
            // Ads are initialized on every dialog open, before the banner request is made.
            MobileAds.initialize(activity)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)

            // The player is created even without audio, so the dismiss listener always has an
            // instance to release.
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )

            // The data source is set only once the dialog is visible. An empty audioURL leaves the
            // player idle, and isPrepared stays false.
            dialog.setOnShowListener {
                if (audioURL.isNotEmpty()) {
                    try {
                        mediaPlayer?.setDataSource(audioURL)
                        // prepareAsync() returns at once; playback starts from the prepared
                        // listener when the source is ready.
                        mediaPlayer?.prepareAsync()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // stop runs only after preparation completes, because stopping an idle player is an
            // invalid state. Clearing the reference afterwards prevents a second release.
            dialog.setOnDismissListener {
                if (mediaPlayer != null) {
                    if (isPrepared) {
                        mediaPlayer!!.stop()
                    }
                    mediaPlayer!!.release()
                    mediaPlayer = null
                }
            }
            // The listener is registered before dialog.show, so it is in place before prepareAsync
            // in the show listener can complete. isPrepared is a captured local shared with the
            // dismiss listener.
            mediaPlayer!!.setOnPreparedListener {
                isPrepared = true
                it.start()
            }
            dialog.show()
        }

        /**
         * The seed time is parsed with showDateFormat. Fields that format lacks default to zero,
         * so a date-only format opens the picker at 00:00.
         */
        fun showTimePicker(
            activity: Activity?,
            textView: TextView?,
            showDateFormat: String?,
            is24: Boolean
        ) {
            val mcurrentTime = Calendar.getInstance()
            if (textView?.text?.isNotEmpty()!!) {
                mcurrentTime.time = convertStringToDate(textView.text.toString(), showDateFormat)
            }
            val mHour = mcurrentTime[Calendar.HOUR_OF_DAY]
            val mMinute = mcurrentTime[Calendar.MINUTE]
            TimePickerDialog(
                activity, R.style.DatePicker,
                { _, hourOfDay, minute ->
                    val formattedTime = changeDateFormat(
                        "HH:mm",
                        showDateFormat,
                        "$hourOfDay:$minute"
                    )
                    textView.text = formattedTime
                }, mHour, mMinute, is24
            ).show()
        }

        /**
         * Text that doesn't match inputFormat throws ParseException. Both formats use the default
         * locale.
         */
        fun changeDateFormat(inputFormat: String?, outputFormat: String?, date: String?): String {
            val sdf = SimpleDateFormat(inputFormat, Locale.getDefault())
            val date1 = sdf.parse(date)
            val sdf2 = SimpleDateFormat(outputFormat, Locale.getDefault())
            return sdf2.format(date1)
        }

        fun getCurrentDate(format: String): String {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            return sdf.format(Date())
        }

        /**
         * SimpleDateFormat is built per call, so no instance is shared between threads.
         */
        fun convertStringToDate(selectedDate: String?, showDateFormat: String?): Date? {
            val sdf = SimpleDateFormat(showDateFormat, Locale.getDefault())
            return sdf.parse(selectedDate)
        }

        /**
         * The month is zero-based, so January gives 0. The value is never null despite the
         * nullable return type.
         */
        fun getMonth(date: String, format: String): Int? {
            val calendar = Calendar.getInstance()
            calendar.time = convertStringToDate(date, format)
            return calendar[Calendar.MONTH]
        }

        fun getYear(date: String, format: String): Int? {
            val calendar = Calendar.getInstance()
            calendar.time = convertStringToDate(date, format)
            return calendar[Calendar.YEAR]
        }

        fun reportPost(data: String, report: String,  position: Int,
                       onMessage: (msg: String) -> Unit
        ) {
            homeFragment.vmHomeFragment.apiCallReportPost(data, report, onMessage)
        }

        /**
         * Unparseable input prints its stack trace and yields an empty string instead of throwing.
         */
        fun createdAtToDate(createdDate: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var date: Date? = null
            try {
                date = inputFormat.parse(createdDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // MMM gives the month abbreviation of the default locale. For example, "2024-03-15
            // 10:00:00" becomes "15 Mar 2024" in English.
            val outputFormat = SimpleDateFormat("dd MMM yyyy")
            return if (date != null) {
                outputFormat.format(date)
            } else ""
        }

        fun openLocationOnMap(context: Context?, location: String) {
            // A geo URI with 0,0 and a q parameter searches for the encoded text rather than fixed
            // coordinates.
            val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(location)}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // The intent resolves only to this package, so startActivity needs that maps app
            // installed. A null context skips the launch.
            mapIntent.setPackage("com.google.android.apps.maps")
            context?.startActivity(mapIntent)
        }
    }
}
