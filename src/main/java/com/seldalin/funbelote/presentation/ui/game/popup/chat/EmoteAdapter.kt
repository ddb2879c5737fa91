/*
 * Lists string resource ids as clickable TextView rows and hands the tapped id to one listener.
 * Rows are built in code in onCreateViewHolder, bind turns the id into text through the row's
 * context, and onBindViewHolder connects each row's click to the listener field set by
 * setOnEmoteClickListener. Items are plain ints, so each one has to be a valid string resource or
 * getString throws.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.chat

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx

class EmoteAdapter(private val items: List<Int>) : RecyclerView.Adapter<EmoteAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(value: Int) {
            (itemView as TextView).text = itemView.context.getString(value)
        }

    }


    /**
     * Starts as a no-op, so taps before setOnEmoteClickListener are ignored.
     */
    private var emoteClickListener: (Int) -> Unit = {}

    fun setOnEmoteClickListener(emoteClickListener: (Int) -> Unit) {
        this.emoteClickListener = emoteClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        // Rows are spaced by a bottom margin, and unlike the emoji cells the text is not centred.
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { bottomMargin = textView.context.dpToPx(24) }
        // setTextAppearance(int) exists only from API 23 (M), so older devices need the deprecated
        // overload that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(R.style.AppTheme_TextView_Section1)
        } else {
            @Suppress("DEPRECATION")
            textView.setTextAppearance(parent.context, R.style.AppTheme_TextView_Section1)
        }
        return ViewHolder(textView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Re-set on each bind so a recycled row sends the id of the item it now displays.
        holder.itemView.setOnClickListener {
            emoteClickListener(items[position])
        }
        holder.bind(items[position])
    }
}
