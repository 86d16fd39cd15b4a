/*
 * Renders the settings list from SettingsBean entries, each with a title and an icon. Taps are
 * passed on by writing the tapped title into the settings fragment's vmSettings.action, so each
 * row's behaviour is chosen by its title text. Only the first row shows the private-account
 * switch. It starts from the PRIVATE shared preference, and on change it saves the value locally
 * and asks vmSettings to update the account. The row titled with the my_friends string is painted
 * red, and the others get the default colours.
 */
package com.torletor.justfriends.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.SettingsBean
import com.torletor.justfriends.ui.fragments.settings.SettingsFragment
import com.torletor.justfriends.utils.PRIVATE
import com.torletor.justfriends.utils.SharedPreferenceUtility

class SettingsAdapter(
    val items: MutableList<SettingsBean>,
    val context: Activity,val settingsFragment:SettingsFragment
) :
    RecyclerView.Adapter<SettingsAdapter.ViewHolder8>() {
    class ViewHolder8(view: View) : RecyclerView.ViewHolder(view) {
        val tv_title: TextView? = view.findViewById(R.id.tv_title)
        val switch_private: SwitchCompat = view.findViewById(R.id.switch_private)
        val iv_settings: ImageView = view.findViewById(R.id.iv_settings)
        val cl_settings: ConstraintLayout = view.findViewById(R.id.cl_settings)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder8 {
        val view = LayoutInflater.from(context).inflate(R.layout.row_settings, parent, false)
        return ViewHolder8(view)
    }


    override fun onBindViewHolder(holder: ViewHolder8, position: Int) {
        holder.tv_title!!.text = items[position].title
        holder.iv_settings.setImageResource(items[position].icon)
        // Row 0 is treated as the private-account row. Because holders are reused, the switch must
        // be hidden again on every other row.
        if(position==0){
              //private
            val isPrivate = SharedPreferenceUtility().getData(context, PRIVATE, false) as Boolean
            holder.switch_private.isChecked = isPrivate
            holder.switch_private.visibility=View.VISIBLE
            holder.switch_private.setOnCheckedChangeListener { compoundButton, isChecked ->
                SharedPreferenceUtility().setData(context, PRIVATE, isChecked)
                // The flag sent is the inverse of the switch: checked sends "N" and unchecked
                // sends "Y".
                settingsFragment.vmSettings.apicallForUpdatePrivateAccount(if (isChecked) "N" else "Y")
            }
        }else{
            holder.switch_private.visibility=View.GONE
        }
        // The match ignores case and follows the displayed title text, not the position, so
        // reordering the items keeps the highlight on the right row.
        if (holder.tv_title.text.toString().equals(context.resources.getString(R.string.my_friends), true)) {
            // Both branches set the colour filter and text colour, so a recycled holder never
            // carries the red over to another row.
            holder.iv_settings.setColorFilter(ContextCompat.getColor(context, R.color.red_like), android.graphics.PorterDuff.Mode.SRC_ATOP)
            // set the image tint color to red
            holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.red_like))
            // set the text color of the TextView to red
        }else{
            // reset the image tint color to the default color
            holder.iv_settings.setColorFilter(ContextCompat.getColor(context, R.color.iconColor), android.graphics.PorterDuff.Mode.SRC_ATOP)
            // reset the text color of the TextView to the default color
            holder.tv_title.setTextColor(ContextCompat.getColor(context,R.color.seeitngs_color))
        }

        holder.cl_settings.setOnClickListener{
            // The title taken at bind time is what the fragment side receives and acts on.
            settingsFragment.vmSettings.action.value = items[position].title
        }
    }

    override fun getItemCount() = items.size

}
