/*
 * Binds a list of chat messages to RecyclerView rows, choosing a sent or received layout by
 * comparing each message's senderId with LoggedInUser. onBindViewHolder builds a time label, then
 * switches on the message type string to show or hide the text, the image frame and the audio
 * card, because a recycled row keeps whatever the previous message set. Text that contains a link
 * starts an asynchronous preview fetch, and the result is dropped if the row has since been
 * rebound. A tap on a file row either opens the copy already in the public Downloads folder or
 * queues a download there, and a long press is passed on to ChatClickListener.
 */
package com.torletor.justfriends.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.khizar1556.mkvideoplayer.MKPlayerActivity
import com.makeramen.roundedimageview.RoundedImageView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.MessageModel
import com.torletor.justfriends.dialog.playAudioDialog
import com.torletor.justfriends.ui.activity.chat.ChatActivity
import com.torletor.justfriends.utils.Variables
import com.torletor.justfriends.utils.extractUrls

import de.hdodenhof.circleimageview.CircleImageView

import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.ResponseListener
import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter
import io.github.ponnamkarthik.richlinkpreview.RichPreview

import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * LoggedInUser decides both the row layout and the text colour for each message. receiverPicture
 * is loaded into the avatar of every row, sent or received.
 */
class ChatAdapter(
    val messages: java.util.ArrayList<MessageModel>,
    val activity: ChatActivity,
    var LoggedInUser: String,
    var receiver :String,
    var receiverPicture : String,
    var receiverName:String,
    val listener: ChatClickListener
) : RecyclerView.Adapter<ChatAdapter.ViewHolder8>() {
    var seen: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder8 {

        // This must agree with getItemViewType: 0 inflates item_sent, and any other value inflates
        // item_receive.
        if (viewType == 0) {
            val view: View =
                LayoutInflater.from(activity).inflate(R.layout.item_sent, parent, false)
            return ViewHolder8(view)
        }

        val view: View = LayoutInflater.from(activity).inflate(R.layout.item_receive, parent, false)
        return ViewHolder8(view)

    }



    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder8, position: Int) {

        // Date(Long) reads createdAt as milliseconds since the epoch, so a non-numeric value makes
        // toLong throw.
        val date = Date(messages[position].createdAt.toLong())                      // message date
        val now = Date()                                                             // current date

        val timeLabel: String

        // The message time is compared with now and with one day before now, both rendered through
        // df4. If it matches now, the label is df3 alone; if it matches yesterday, it is
        // "Yesterday " plus df3; otherwise it is df4 and df3 joined by a space.
        if (Variables.df4.format(date) == Variables.df4.format(now)){
            timeLabel = Variables.df3.format(date)
        }
        else {
            val timeOfDay = Variables.df3.format(date)
            val yesterday = Calendar.getInstance()
            yesterday.add(Calendar.DAY_OF_MONTH, -1)
            if (Variables.df4.format(yesterday.time) == Variables.df4.format(date)) {
                timeLabel = "Yesterday $timeOfDay"
            }
            else {
                timeLabel = Variables.df4.format(date) + " " + timeOfDay
            }
        }

        // Both time views get the same label, because image and video rows hide tvmsgtime.
        holder.itemView.findViewById<TextView>(R.id.tvmsgtime).text = timeLabel
        holder.itemView.findViewById<TextView>(R.id.tvmsgtime2).text = timeLabel

        // Glide shows ic_profile while the picture loads, when the load fails, and when
        // receiverPicture is null.
        Glide.with(holder.itemView)
            .load(receiverPicture)
            .centerCrop()
            .placeholder(R.drawable.ic_profile)
            .error(R.drawable.ic_profile)
            .fallback(R.drawable.ic_profile)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.image))


        // Recycled rows keep their old single-line setting, so it is set again on every bind, and
        // only file names are limited to one line.
        if(messages[position].type == "file"){
            holder.itemView.findViewById<TextView>(R.id.message).isSingleLine = true
        }
        else{
            holder.itemView.findViewById<TextView>(R.id.message).isSingleLine = false
        }

        // The preview is hidden first so that a recycled row does not show the last message's link
        // card. It becomes visible again only when a new preview arrives.
        holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView).visibility = View.GONE
        // The tag records which message the row currently shows, and the preview callback checks
        // it by identity.
        holder.itemView.tag = messages[position]

        // Every branch sets the visibility of the text, the time, the image frame and the audio
        // card. A row reused from another message type therefore shows only what this type needs.
        when (messages[position].type) {
            "deleted" -> {                                                                                                               // message is deleted
                // A deleted message keeps its row but shows fixed grey text, whatever its original
                // type was.
                holder.itemView.findViewById<TextView>(R.id.message).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.message).text = "This Message was deleted"
                holder.itemView.findViewById<TextView>(R.id.message).setTextColor(Color.GRAY)
                holder.itemView.findViewById<TextView>(R.id.tvmsgtime).visibility = View.VISIBLE
                holder.itemView.findViewById<FrameLayout>(R.id.flImagemsg).visibility = View.GONE
                holder.itemView.findViewById<CardView>(R.id.cv_audio).visibility = View.GONE
            }
            "file" -> {
                // Sent rows use white text and received rows use black text, so file names start
                // with differently spaced prefixes.
                if (messages[position].senderId == LoggedInUser) {
                    holder.itemView.findViewById<TextView>(R.id.message).setTextColor(Color.WHITE)
                    holder.itemView.findViewById<TextView>(R.id.message).text =
                        "📂    " + messages[position].text
                } else {
                    holder.itemView.findViewById<TextView>(R.id.message).setTextColor(Color.BLACK)
                    holder.itemView.findViewById<TextView>(R.id.message).text =
                        "📂 " + messages[position].text
                }
                holder.itemView.findViewById<TextView>(R.id.message).visibility = View.VISIBLE

                holder.itemView.findViewById<TextView>(R.id.tvmsgtime).visibility = View.VISIBLE
                holder.itemView.findViewById<FrameLayout>(R.id.flImagemsg).visibility = View.GONE
                holder.itemView.findViewById<CardView>(R.id.cv_audio).visibility = View.GONE

            }
            "text" -> {                                                                                                             // text message

                // This cheap case-insensitive substring test decides whether extractUrls is run at
                // all.
                if(messages[position].text.contains("https://",true) ||
                    messages[position].text.contains("http://",true) ||
                    messages[position].text.contains("www.",true)){

                    val urls = extractUrls(messages[position].text)
                    // The !! means extractUrls must not return null. Only the first URL found is
                    // previewed.
                    if (urls!!.size > 0){

                            // The message is captured here so that, when the fetch finishes, the
                            // callback can compare it with the row's current tag.
                            val boundMessage = messages[position]
                            val richPreview = RichPreview(object : ResponseListener {
                                override fun onData(metaData: MetaData?) {

                                    // The holder may now show another message.
                                    if (holder.itemView.tag !== boundMessage) return

                                    // A preview with a null or empty title is ignored, so the link
                                    // card stays hidden.
                                    if (!metaData?.title.isNullOrEmpty()){


                                        holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView).visibility = View.VISIBLE
                                        holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView).setLinkFromMeta(metaData)
                                        holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView).setDefaultClickListener(false)
                                        // The default click handling is turned off and replaced
                                        // with an ACTION_VIEW intent for the preview's own url.
                                        holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView).setClickListener { richLinkViewTwitter, mData ->

                                            val intent = Intent(Intent.ACTION_VIEW);
                                            intent.data = Uri.parse(mData.url)
                                            activity.startActivity(intent);
                                        }
                                    }
                                }

                                // On failure only the first URL is logged, and the preview stays
                                // hidden.
                                override fun onError(e: Exception?) {
                                    Log.e("error", urls[0].toString())
                                }
                            })

                            if (urls[0].contains("http",true)){
                                richPreview.getPreview(urls[0])
                            }
                            else{
                                richPreview.getPreview("http://"+urls[0])
                            }
                        }
                    }

                // The text colour is set again on every bind because deleted rows turn it grey.
                if (messages[position].senderId == LoggedInUser) {
                    holder.itemView.findViewById<TextView>(R.id.message).setTextColor(Color.WHITE)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.message).setTextColor(Color.BLACK)
                }
                holder.itemView.findViewById<TextView>(R.id.message).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.message).text = messages[position].text


                holder.itemView.findViewById<TextView>(R.id.tvmsgtime).visibility = View.VISIBLE
                holder.itemView.findViewById<FrameLayout>(R.id.flImagemsg).visibility = View.GONE
                holder.itemView.findViewById<CardView>(R.id.cv_audio).visibility = View.GONE

            }

            "location" -> {                                                                                                         // live location
                // Location rows show a fixed label instead of coordinates. The coordinates are
                // used only by the row click handler below.
                if (messages[position].senderId == LoggedInUser) {
                    holder.itemView.findViewById<TextView>(R.id.message).setTextColor(Color.WHITE)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.message).setTextColor(Color.BLACK)
                }
                holder.itemView.findViewById<TextView>(R.id.message).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.message).text = "📍    Location"


                holder.itemView.findViewById<TextView>(R.id.tvmsgtime).visibility = View.VISIBLE
                holder.itemView.findViewById<FrameLayout>(R.id.flImagemsg).visibility = View.GONE
                holder.itemView.findViewById<CardView>(R.id.cv_audio).visibility = View.GONE
            }

            "image" -> {                                                                                                            // image message

                // Image rows hide the bubble time and the play button, and show only the rounded
                // image inside the frame.
                holder.itemView.findViewById<TextView>(R.id.message).visibility = View.GONE
                holder.itemView.findViewById<CardView>(R.id.cv_audio).visibility = View.GONE
                holder.itemView.findViewById<FrameLayout>(R.id.flImagemsg).visibility = View.VISIBLE
                holder.itemView.findViewById<RoundedImageView>(R.id.ivimgMsg).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvmsgtime).visibility = View.GONE
                holder.itemView.findViewById<ImageButton>(R.id.ibplayvideo).visibility = View.GONE

                Glide.with(holder.itemView)
                    .load(messages[position].image)
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.loader)
                    .fallback(R.drawable.loader)
                    .into(holder.itemView.findViewById<RoundedImageView>(R.id.ivimgMsg))
            }


            "audio" -> {

                // Audio rows show only the card and the time. The duration text comes straight
                // from audioTime, and playback starts through iv_play.
                holder.itemView.findViewById<FrameLayout>(R.id.flImagemsg).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.message).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvmsgtime).visibility = View.VISIBLE
                holder.itemView.findViewById<CardView>(R.id.cv_audio).visibility = View.VISIBLE

                holder.itemView.findViewById<TextView>(R.id.tv_end_duration).text = messages[position].audioTime

            }

            "video" -> {                                                                                                           // thumbnail of video

                // Video rows reuse the image frame and add the play button over it. The video
                // source itself is loaded into the image view as its thumbnail.
                holder.itemView.findViewById<TextView>(R.id.message).visibility = View.GONE
                holder.itemView.findViewById<CardView>(R.id.cv_audio).visibility = View.GONE
                holder.itemView.findViewById<FrameLayout>(R.id.flImagemsg).visibility = View.VISIBLE
                holder.itemView.findViewById<RoundedImageView>(R.id.ivimgMsg).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvmsgtime).visibility = View.GONE
                holder.itemView.findViewById<ImageButton>(R.id.ibplayvideo).visibility = View.VISIBLE

                Glide.with(holder.itemView)
                    .load(messages[position].video)
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.loader)
                    .fallback(R.drawable.loader)
                    .into(holder.itemView.findViewById<RoundedImageView>(R.id.ivimgMsg))

            }

        }


        // A tap on the image opens a cancelable full-screen dialog. There the image is loaded
        // again with fitCenter, so the whole picture shows, where the row uses centerCrop.
        holder.itemView.findViewById<RoundedImageView>(R.id.ivimgMsg).setOnClickListener {

            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog?.setCancelable(true)
            dialog?.setContentView(R.layout.image_dialog)
            val imgView = dialog.findViewById<View>(R.id.imgView) as ImageView
            Glide.with(holder.itemView)
                .load(messages[position].image)
                .fitCenter()
                .placeholder(R.drawable.loader)
                .error(R.drawable.loader)
                .fallback(R.drawable.loader)
                .into(imgView)

            dialog.show()
        }

        // The audio source is passed to playAudioDialog, which is given the activity as its
        // context.
        holder.itemView.findViewById<ImageView>(R.id.iv_play).setOnClickListener{
            playAudioDialog(activity,messages[position].audio)
        }


        // Video playback is handed to the player library, configured with the hosting activity.
        holder.itemView.findViewById<ImageButton>(R.id.ibplayvideo).setOnClickListener{
            MKPlayerActivity.configPlayer(activity).play(messages[position].video)

        }


        // Returning true consumes the long press, so the plain click handler below does not also
        // run for it.
        holder.itemView.setOnLongClickListener {
            listener.onchatClicked(position)
            true
        }

        // Plain taps act only on location and file rows; other types ignore them here.
        holder.itemView.setOnClickListener {
            if (messages[position].type == "location") {
                // The coordinates go into the daddr query as "latitude,longitude", and ACTION_VIEW
                // lets any installed handler open the maps URL.
                val uri = "http://maps.google.com/maps?daddr=${messages[position].latitude},${messages[position].longitude}"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                activity.startActivity(intent)
            }
            else if (messages[position].type == "file"){

                // The local name is the text after the last '/'. For example, ".../docs/a.pdf"
                // gives "a.pdf". With no '/', lastIndexOf gives -1, so the whole string is used.
                val uri = messages[position].file.substring(messages[position].file.lastIndexOf('/') + 1)

                // downloadFile saves to this same Downloads path under this same name, so once the
                // download finishes, the next tap finds the file and opens it.
                val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), uri)

                if (!file.exists()) {
                    downloadFile(messages[position].file)
                } else {
                    openFile(file)
                }
            }

        }


    }

    /**
     * Builds a view intent for a local file and guesses its MIME type from substrings of the full
     * path. Only ActivityNotFoundException is turned into a toast.
     */
    private fun openFile(url: File) {

        try {
            var uri = Uri.fromFile(url)

            // From API 24 a file URI cannot be shared with another app, so a content URI is built
            // through FileProvider. Its authority is the package name plus ".provider", and it
            // must match a provider declared with that authority.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName.toString() + ".provider",
                    url
                )
            }
            val intent = Intent(Intent.ACTION_VIEW)
            // The read grant lets the receiving app open the content URI. The checks below run in
            // order and the first match wins, so "report.docx" already matches the ".doc" test.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Check what kind of file you are trying to open, by comparing the url with extensions,
            // and set the matching intent (mime) type so Android knows what application to use
            if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword")
            } else if (url.toString().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf")
            } else if (url.toString().contains(".ppt") || url.toString().contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
            } else if (url.toString().contains(".xls") || url.toString().contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel")
            } else if (url.toString().contains(".zip")) {
                // ZIP file
                intent.setDataAndType(uri, "application/zip")
            } else if (url.toString().contains(".rar")) {
                // RAR file
                intent.setDataAndType(uri, "application/x-rar-compressed")
            } else if (url.toString().contains(".rtf")) {
                // RTF file
                intent.setDataAndType(uri, "application/rtf")
            } else if (url.toString().contains(".wav") || url.toString().contains(".mp3")) {
                // Audio file
                intent.setDataAndType(uri, "audio/x-wav")
            } else if (url.toString().contains(".gif")) {
                // GIF file
                intent.setDataAndType(uri, "image/gif")
            } else if (url.toString().contains(".jpg") || url.toString().contains(".jpeg") || url.toString().contains(".png")) {
                // JPG / PNG file
                intent.setDataAndType(uri, "image/jpeg")
            } else if (url.toString().contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain")
            } else if (url.toString().contains(".3gp") || url.toString().contains(".mpg") || url.toString().contains(".mpeg") || url.toString()
                    .contains(".mpe") || url.toString().contains(".mp4") || url.toString().contains(".avi")
            ) {
                // Video files
                intent.setDataAndType(uri, "video/*")
            } else {
                // Unknown extension: Android shows all installed applications
                // so the user can choose which one to use
                intent.setDataAndType(uri, "*/*")
            }
            // NEW_TASK starts the viewer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // This is reached when no installed app accepts the chosen MIME type.
            Toast.makeText(activity, "No application found which can open the file", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Compares senderId with LoggedInUser; the result selects the layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {                                                                           // 0 --> sent by the logged-in user (item_sent), 1 --> received (item_receive)

        return if (messages[position].senderId == LoggedInUser) {
            0
        } else {
            1
        }
    }

    /**
     * The size is logged each time RecyclerView asks for the count.
     */
    override fun getItemCount(): Int {
        Log.d("robin", messages.size.toString())
        return messages.size     // return total size of list
    }

    /**
     * This holds no view references. onBindViewHolder looks up every id on each bind, so both item
     * layouts must contain every id used there, or binding fails on a null view.
     */
    class ViewHolder8(view: View) : RecyclerView.ViewHolder(view)


    /**
     * Receives the adapter position of a long-pressed row.
     */
    interface ChatClickListener {
        fun onchatClicked(
            position: Int
        )
    }

    /**
     * Queues the download with the system DownloadManager into the public Downloads folder. The
     * file name is the text after the last '/', the same name the row click checks for.
     */
    private fun downloadFile(downloadUrlOfImage: String) {
        try {

            val dm = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri = Uri.parse(downloadUrlOfImage)
            val request = DownloadManager.Request(downloadUri)
            // The notification stays visible during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadUrlOfImage.substring(downloadUrlOfImage.lastIndexOf('/') + 1))
            // enqueue only queues the request, so the toast below means the download has started,
            // not that it has finished.
            dm.enqueue(request)
            Toast.makeText(activity, "File download started.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Any exception while building or queueing the request, such as an unparsable URL or a
            // missing Downloads folder, ends here.
            Toast.makeText(activity, "File download failed.", Toast.LENGTH_SHORT).show()
        }
    }

}
