/*
 * Holds an Int icon and a String title, each also bound to a JSON key.
 */
package com.torletor.justfriends.bean

import com.google.gson.annotations.SerializedName

data class SettingsBean(
    @SerializedName("icon")
  val icon: Int,
    @SerializedName("title")
  val title: String
){

}
