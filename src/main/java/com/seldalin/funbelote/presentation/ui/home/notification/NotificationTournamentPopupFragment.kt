/*
 * Shows a dismissible popup congratulating the player on a tournament gain, built from the
 * notification passed as a navigation argument. onViewCreated reads that argument and requires its
 * data to be a NotificationGainDataUI, since the cast throws otherwise. It then fills in the
 * title, gain, message and optional button label. Finally it sends the button's click to the
 * shared ActionOpenerViewModel and makes the close icon dismiss the dialog.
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
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * This fragment show a Popup that congrats the player about a tournament gain
 */
class NotificationTournamentPopupFragment : ImmersiveDialogFragment(R.layout.fragment_notification_tournament_popup) {

    /**
     * Obtained through Koin's sharedViewModel, so it is the host activity's instance rather than
     * one owned by this dialog.
     */
    private val notificationViewModel: ActionOpenerViewModel by sharedViewModel()
    /**
     * Parsed lazily from the fragment's arguments Bundle by
     * NotificationTournamentPopupFragmentArgs.fromBundle on first access, which throws if the
     * notification is missing or null.
     */
    private val args: NotificationTournamentPopupFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = args.notification.data as NotificationGainDataUI
        requireView().findViewById<TextView>(R.id.tv_notification_tournament_popup_title).text =
                getString(R.string.tournament_result_congrats)
        // The plus sign is prepended to whatever text thousandSeparator produces for the gain.
        requireView().findViewById<TextView>(R.id.tv_notification_tournament_popup_gain).text =
                "+" + data.gain.thousandSeparator()

        val actionText = args.notification.actionText;
        // When the notification has no action text, the button keeps the label set in its layout.
        if (actionText != null) {
            requireView().findViewById<MediumButtonView>(R.id.bt_notification_tournament_popup).setButtonText(actionText)
        }
        requireView().findViewById<TextView>(R.id.tv_notification_tournament_popup_message).text = args.notification.body

        requireView().findViewById<MediumButtonView>(R.id.bt_notification_tournament_popup).setOnClickListener {
            // The click only passes the notification's actionOpener to the shared view model, and
            // the dialog is not dismissed here.
            notificationViewModel.open(args.notification.actionOpener)
        }

        requireView().findViewById<ImageView>(R.id.iv_notification_tournament_popup_close).setOnClickListener {
            dismiss();
        }
    }
}
