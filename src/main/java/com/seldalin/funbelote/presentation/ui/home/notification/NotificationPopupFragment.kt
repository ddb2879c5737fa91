/*
 * Shows a generic notification dialog from a NotificationUI navigation argument: title and body
 * text, an optional drawable icon, an optional button label and an optional remote image. The
 * close image button dismisses the dialog. The main button asks the activity-shared
 * ActionOpenerViewModel to open the notification's actionOpener only when both an action text and
 * an action are present, and otherwise pops the back stack.
 */
package com.seldalin.funbelote.presentation.ui.home.notification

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
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationPopupFragment : ImmersiveDialogFragment(R.layout.fragment_notification_popup) {

	private val notificationViewModel by sharedViewModel<ActionOpenerViewModel>()
	private val args by navArgs<NotificationPopupFragmentArgs>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<TextView>(R.id.tv_notification_popup_title).text = args.notification.title
		requireView().findViewById<TextView>(R.id.tv_notification_popup_body).text = args.notification.body

		// Without an icon, the image view keeps whatever its layout sets.
		args.notification.icon?.let { icon ->
			requireView().findViewById<ImageView>(R.id.iv_notification_popup_icon).setImageResource(icon.drawableId)
		}

		args.notification.actionText?.let { actionText ->
			requireView().findViewById<MediumButtonView>(R.id.bt_notification_popup_close).setButtonText(actionText)
		}

		// Glide.with(this) ties the image load to this fragment's lifecycle.
		if (args.notification.imageUrl != null) {
			Glide.with(this)
				.load(args.notification.imageUrl)
				.into(requireView().findViewById<ImageView>(R.id.iv_notification_popup))
		}
		else {
			// With no image URL, Glide is never called and the view gets hide() instead.
			requireView().findViewById<View>(R.id.iv_notification_popup).hide()
		}

		requireView().findViewById<ImageButton>(R.id.ib_notification_popup_close).setOnClickListener {
			dismiss()
		}

		requireView().findViewById<MediumButtonView>(R.id.bt_notification_popup_close).setOnClickListener {

			// As in the happy-hour dialog, a label without an action, or an action without a
			// label, falls back to popBackStack rather than opening anything.
			if (args.notification.actionText != null && args.notification.actionOpener.action != null)
				notificationViewModel.open(args.notification.actionOpener)
			else
				findNavController().popBackStack()
		}
	}
}
