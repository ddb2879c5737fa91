/*
 * Shows a list of strings as centred, clickable TextView rows in a RecyclerView and reports the
 * tapped string to one listener. onCreateViewHolder builds each row in code instead of inflating a
 * layout, ViewHolder.bind passes the string through EmojiCompat before showing it, and
 * onBindViewHolder connects each row's click to the shared listener field that
 * setOnEmojiClickListener replaces.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.chat

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji.text.EmojiCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.setTextAppearanceCustom

class EmojiAdapter(private val items: List<String>) : RecyclerView.Adapter<EmojiAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Assumes itemView is the TextView made in onCreateViewHolder; EmojiCompat.get() throws if
         * EmojiCompat was not initialised before the first bind.
         */
        fun bind(value: String) {
            (itemView as TextView).text = EmojiCompat.get().process(value)
        }

    }


    /**
     * Starts as a no-op, so a tap before any listener is set does nothing.
     */
    private var emojiClickListener: (String) -> Unit = {}

    fun setOnEmojiClickListener(emojiClickListener: (String) -> Unit) {
        this.emojiClickListener = emojiClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // The top margin from dpToPx(16) keeps the grid cells apart vertically.
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = textView.context.dpToPx(16) }
        textView.setTextAppearanceCustom(parent.context, R.style.AppTheme_TextView_GameEmoji)
        return ViewHolder(textView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click is re-set on every bind, so a recycled row reports the item it is now showing.
        holder.itemView.setOnClickListener {
            emojiClickListener(items[position])
        }
        holder.bind(items[position])
    }
}
