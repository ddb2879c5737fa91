/*
 * Shows a reward notification as an immersive dialog, filling its views from the notification in
 * the navigation arguments. Title and button label are set only when non-null, otherwise the
 * layout's own text stays. The gain is shown as a plus sign followed by the separated number. The
 * main button either dismisses the dialog or passes the notification's actionOpener to a view
 * model shared with the host activity. The close icon always dismisses.
 */
package com.seldalin.funbelote.presentation.ui.home.notification

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.NotificationGainDataUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import com.seldalin.funbelote.thousandSeparator
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class NotificationRewardFragment : ImmersiveDialogFragment(R.layout.fragment_notification_reward) {

	/**
	 * Resolved on first use, which happens only inside the button's click listener on the main
	 * thread, so the lazy needs no locking.
	 */
	private val notificationViewModel: ActionOpenerViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<ActionOpenerViewModel>() }

	private val args: NotificationRewardFragmentArgs by navArgs()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The cast throws ClassCastException if this dialog receives a notification whose data is
		// not NotificationGainDataUI.
		val data = args.notification.data as NotificationGainDataUI

		args.notification.title?.let { title ->
			requireView().findViewById<TextView>(R.id.tv_notification_reward_title).text = title
		}
		requireView().findViewById<TextView>(R.id.tv_notification_reward_gain).text =
			"+${data.gain.thousandSeparator()}"

		args.notification.actionText?.let { actionText ->
			requireView().findViewById<MediumButtonView>(R.id.bt_notification_reward).setButtonText(actionText)
		}
		requireView().findViewById<TextView>(R.id.tv_notification_reward_message).text = args.notification.body
		requireView().findViewById<MediumButtonView>(R.id.bt_notification_reward).setOnClickListener {
			// A null action leaves nothing to open, so the button only closes the dialog. When an
			// action exists, this code does not dismiss the dialog.
			if (args.notification.actionOpener.action == null) {
				dismiss()
			} else {
				notificationViewModel.open(args.notification.actionOpener)
			}
		}
		requireView().findViewById<ImageView>(R.id.iv_notification_reward_close)
			.setOnClickListener { dismiss() }
	}
}
