/*
 * Binds notification items to item_statement rows through GenericAdapter. updateItemsWithDiff
 * compares the current listItems with the incoming list using StatementDiffUtil, then replaces
 * listItems and sends only the computed changes to the adapter. ViewHolder.bind fills in the
 * title, body and formatted date, and sets every optional view from the item's nullable fields.
 */
package com.seldalin.funbelote.presentation.ui.statement

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide
import com.seldalin.funbelote.R
import com.seldalin.funbelote.getFormattedDate
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.ui.GenericAdapter

import kotlinx.android.synthetic.main.item_statement.view.*

class StatementAdapter : GenericAdapter<NotificationUI>() {

    override fun getViewHolder(view: View): AdapterBinder<NotificationUI> {
        return ViewHolder(view)
    }

    override fun updateItemsWithDiff(items: List<NotificationUI>) {
        // calculateDiff runs here, while listItems still holds the old rows. Running it after the
        // clear would compare the new list with itself.
        val diff: DiffUtil.DiffResult = DiffUtil.calculateDiff(StatementDiffUtil(listItems, items))

        listItems.clear()
        listItems.addAll(items)
        // Changes are dispatched after the swap, so rows rebound by the resulting notifications
        // read the new items.
        diff.dispatchUpdatesTo(this)
    }

    override fun getLayoutId() = R.layout.item_statement

    class ViewHolder(itemView: View) : AdapterBinder<NotificationUI>(itemView) {

        override fun bind(data: NotificationUI, position: Int) {
            itemView.tv_item_statement_title.text = data.title
            itemView.tv_item_statement_body.text = data.body
            itemView.tv_item_statement_date.text =
                data.date.getFormattedDate("dd/MM/yyyy")
            // Each optional view is set in both branches. RecyclerView reuses views, so a row
            // would otherwise keep the previous item's icon, badge or image.
            if (data.icon != null) {
                itemView.iv_item_statement_icon.show()
                itemView.iv_item_statement_icon.setImageResource(data.icon.drawableId)
            } else
                itemView.iv_item_statement_icon.invisible()

            // Read items hide the "new" label, and unread ones show it.
            if (data.read)
                itemView.tv_item_statement_new.hide()
            else
                itemView.tv_item_statement_new.show()

            // The clickable marker shows only when actionOpener has an action. The click itself is
            // wired up by the fragment.
            if (data.actionOpener.action != null)
                itemView.iv_item_statement_clickable.show()
            else
                itemView.iv_item_statement_clickable.hide()

            // Glide loads imageUrl into the row image. When the URL is null, the image view is
            // hidden instead.
            if (data.imageUrl != null) {
                itemView.iv_item_statement.show()
                Glide.with(itemView)
                    .load(data.imageUrl)
                    .into(itemView.iv_item_statement)
            } else
                itemView.iv_item_statement.hide()
        }
    }
}
