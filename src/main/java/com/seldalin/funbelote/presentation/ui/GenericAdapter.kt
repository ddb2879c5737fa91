package com.seldalin.funbelote.presentation.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.inflate

/**
 * Base adapter over one backing list, listItems. Subclasses supply the layout and the view holder.
 * Every change to the list below is followed by the matching notify call, so the RecyclerView
 * stays in step with it.
 */
abstract class GenericAdapter<T>: RecyclerView.Adapter<GenericAdapter.AdapterBinder<T>>() {

    protected var itemClickListener: (T) -> Unit = { }
    protected val listItems = mutableListOf<T>()

    protected var itemClickActivated: Boolean = true

    abstract class AdapterBinder<T>(itemView: View): RecyclerView.ViewHolder(itemView) {

        abstract fun bind(data: T, position: Int)
    }

    abstract fun getViewHolder(view: View): AdapterBinder<T>

    protected abstract fun getLayoutId(): Int

    fun addItem(item: T) {

        // New items go to the top, so position 0 is the one notified.
        listItems.add(0, item)
        notifyItemInserted(0)
    }

    fun addItemList(items: List<T>, fromPosition: Int) {

        // fromPosition must lie between 0 and the current size. Otherwise addAll throws before
        // anything is notified.
        listItems.addAll(fromPosition, items)
        notifyItemRangeInserted(fromPosition, items.size)
    }

    /**
     * This method change content of adapter. You have to update <items> parameter by adding or removing your items
     * @param items shouldn't be the same instance as <listItems> because we clear <listItems> and we add all
     * elements of items. If <items> and <listItems> are same, we clean them!
     */
    fun updateItems(items: List<T>) {

        listItems.clear()
        listItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * This method change content of adapter without updating all data
     * You have to update <items> parameter by adding or removing your items
     */
    abstract fun updateItemsWithDiff(items: List<T>)

    fun removeItem(position: Int) {

        listItems.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeItem(item: T) {

        // The index is read before removal. remove drops the first equal element, the same one
        // indexOf finds, and nothing is notified when no element matched.
        val index = listItems.indexOf(item)
        if(listItems.remove(item) && index != -1)
            notifyItemRemoved(index)
    }

    fun moveItem(from: Int, to: Int) {

        // The element is reinserted at `to` in the shortened list: moving 0 to 2 in [a, b, c]
        // gives [b, c, a].
        listItems.removeAt(from)
            .apply {
                listItems.add(to, this)
                notifyItemMoved(from, to)
            }
    }

    /**
     * This is the live backing list, not a copy, so passing it to updateItems empties it.
     */
    val items: List<T>
        get() = listItems


    fun setOnClickListener(itemClickListener: (item: T) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterBinder<T> {

        return getViewHolder(parent.inflate(getLayoutId()))
    }

    override fun onBindViewHolder(holder: AdapterBinder<T>, position: Int) {

        val item = listItems[position]
        holder.bind(item, position)

        if(itemClickActivated)
            holder.itemView.setOnClickListener{ itemClickListener(item) }
    }

    /**
     * Payloads are ignored, so partial updates always rebind the whole row.
     */
    override fun onBindViewHolder(holder: AdapterBinder<T>, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int = listItems.size
}
