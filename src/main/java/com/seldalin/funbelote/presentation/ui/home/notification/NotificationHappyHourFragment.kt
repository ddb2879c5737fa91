/*
 * Shows a happy-hour promotion dialog built from a NotificationUI navigation argument whose data
 * must be NotificationHappyHourDataUI. onViewCreated fills the title, body, optional image and
 * button label, then the promo percentage, store price and coin amounts with the bonus applied.
 * The main button passes the notification's actionOpener to the activity-shared
 * ActionOpenerViewModel when both an action text and an action exist, and otherwise pops the back
 * stack.
 */
package com.seldalin.funbelote.presentation.ui.home.notification

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.NotificationHappyHourDataUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import com.seldalin.funbelote.thousandSeparator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationHappyHourFragment : ImmersiveDialogFragment(R.layout.fragment_notification_happy_hour) {

	private val args by navArgs<NotificationHappyHourFragmentArgs>()
	private val notificationViewModel by sharedViewModel<ActionOpenerViewModel>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The cast is unchecked, so a notification carrying any other data type throws
		// ClassCastException here, before any view is filled.
		val data = args.notification.data as NotificationHappyHourDataUI

		requireView().findViewById<TextView>(R.id.tv_notification_happy_hour_title).text = args.notification.title
		requireView().findViewById<TextView>(R.id.tv_notification_happy_hour_body).text = args.notification.body

		// Without an action text, the button keeps the label set by its layout.
		args.notification.actionText?.let { actionText ->
			requireView().findViewById<MediumButtonView>(R.id.bt_notification_happy_hour_close).setButtonText(actionText)
		}

		if (args.notification.imageUrl != null) {
			Glide.with(this)
				.load(args.notification.imageUrl)
				.into(requireView().findViewById<ImageView>(R.id.iv_notification_happy_hour))
		}
		else {
			requireView().findViewById<View>(R.id.iv_notification_happy_hour).hide()
		}

		requireView().findViewById<ImageButton>(R.id.ib_notification_happy_hour_close).setOnClickListener {
			dismiss()
		}

		requireView().findViewById<MediumButtonView>(R.id.bt_notification_happy_hour_close).setOnClickListener {

			// Both conditions are required, so a label without an action, or an action without a
			// label, falls back to popBackStack.
			if (args.notification.actionText != null && args.notification.actionOpener.action != null)
				notificationViewModel.open(args.notification.actionOpener)
			else
				findNavController().popBackStack()
		}

		// Promo
		requireView().findViewById<TextView>(R.id.tv_notification_happy_hour_promo).text = "${data.promo}%"

		// Old coins, struck through
		requireView().findViewById<TextView>(R.id.tv_notification_happy_hour_old_coins).let {
			// OR-ing keeps the existing paint flags and only adds strike-through.
			it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
		}

		// Price
		requireView().findViewById<TextView>(R.id.tv_notification_happy_hour_price).text = data.skuDetails?.price

		// For example, 1000 coins at promo 20 gives 1000 + 1000 * 0.2 = 1200, while 999 at 15
		// gives 1148.85, which toInt truncates to 1148. The let block ends in an assignment and
		// yields Unit, so the elvis branch hides the coins group only when coins is null.
		data.coins?.let { oldCoins ->
			val newCoins = (oldCoins + (oldCoins * (data.promo / 100f))).toInt()

			requireView().findViewById<TextView>(R.id.tv_notification_happy_hour_coins).text = newCoins.thousandSeparator()
			requireView().findViewById<TextView>(R.id.tv_notification_happy_hour_old_coins).text = oldCoins.thousandSeparator()
		} ?: requireView().findViewById<View>(R.id.group_notification_happy_hour_coins).hide()
	}
}
