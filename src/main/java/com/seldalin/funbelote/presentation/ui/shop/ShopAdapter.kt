/*
 * Binds shop products to rows of item_shop, with the buy button forwarding the tapped product to
 * the adapter's itemClickListener. Each bind sets the store price, the reward image and either a
 * promotion layout or the plain coin amount, depending on whether the product has a coins bonus.
 */
package com.seldalin.funbelote.presentation.ui.shop

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.ProductUI
import com.seldalin.funbelote.presentation.ui.CountDownLabel
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.show
import com.seldalin.funbelote.thousandSeparator

class ShopAdapter: GenericAdapter<ProductUI>() {

    init {
        itemClickActivated = false
    }

    override fun getViewHolder(view: View): AdapterBinder<ProductUI> = ViewHolder(view, itemClickListener)

    override fun updateItemsWithDiff(items: List<ProductUI>) {
        TODO("not implemented")
    }

    override fun getLayoutId(): Int = R.layout.item_shop

    class ViewHolder(itemView: View, private val itemClickListener: (product: ProductUI) -> Unit): GenericAdapter.AdapterBinder<ProductUI>(itemView) {

        override fun bind(data: ProductUI, position: Int) {
            // The button text changes only when store details are present.
            data.skuDetails?.let {
                itemView.findViewById<MediumButtonView>(R.id.bt_item_shop).setButtonText(it.price)
            }
            itemView.findViewById<MediumButtonView>(R.id.bt_item_shop).setOnClickListener {
                itemClickListener.invoke(data)
            }
            itemView.findViewById<ImageView>(R.id.iv_item_shop_reward).setImageResource(data.imageReward)

            data.coinsBonus?.let {
                // Bonus coins are added to the base units: 1000 units with a 250 bonus give 1250.
                val newAmount = data.units + it.amount
                itemView.findViewById<Group>(R.id.group_item_shop_promo).show()
                // Integer percentage of extra coins: 1250 * 100 / 1000 - 100 gives "25%"; 4000
                // over 3000 gives 133 - 100, so "33%", truncated.
                itemView.findViewById<TextView>(R.id.tv_item_shop_promo).text = ((newAmount * 100 / data.units) - 100).toString() + "%"
                itemView.findViewById<TextView>(R.id.tv_item_shop_coins).text = newAmount.thousandSeparator()
                itemView.findViewById<TextView>(R.id.tv_item_shop_old_coins).text = data.units.thousandSeparator()
                // OR keeps the existing paint flags and adds only the strike-through for the old
                // amount.
                itemView.findViewById<TextView>(R.id.tv_item_shop_old_coins).paintFlags = itemView.findViewById<TextView>(R.id.tv_item_shop_old_coins).paintFlags or STRIKE_THRU_TEXT_FLAG
                // Counts down to the bonus end date on the promo label.
                itemView.findViewById<CountDownLabel>(R.id.tv_shop_promo_expiration).startTimer(it.endDate)
            } ?: run {
                itemView.findViewById<TextView>(R.id.tv_item_shop_coins).text = data.units.thousandSeparator()
                itemView.findViewById<Group>(R.id.group_item_shop_promo).hide()
            }
        }
    }
}
