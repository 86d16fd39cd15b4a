/*
 * Shows a dialog that lists live users in a vertical RecyclerView, passing the user list and
 * removeListener to LiveUsersAdapter, with a close icon that cancels the dialog.
 */
package com.torletor.justfriends.utils

import android.view.LayoutInflater
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torletor.justfriends.R
import com.torletor.justfriends.bean.LiveUsers

fun AppCompatActivity.showLiveUsersDialog(users: List<LiveUsers.Data>, removeListener: (LiveUsers.Data) -> Unit) {
    // Inflated with a null parent because the AlertDialog attaches the view itself through
    // setView.
    val v = LayoutInflater.from(this).inflate(R.layout.layout_live_users_dialog,
            null,
            false);
    v.findViewById<RecyclerView>(R.id.rv_live_user).layoutManager = LinearLayoutManager(this)
    v.findViewById<RecyclerView>(R.id.rv_live_user).adapter = LiveUsersAdapter(users, removeListener)
    val dialog = AlertDialog.Builder(this).setView(v).create()

    v.findViewById<ImageView>(R.id.image_view_close).setOnClickListener { dialog.cancel() }
    dialog.show()
}
