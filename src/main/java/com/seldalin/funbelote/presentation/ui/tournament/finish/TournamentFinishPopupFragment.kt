/*
 * Shows the end-of-tournament popup. It reads a TournamentInfoUI from its arguments, shows the
 * player's rank out of the participant count and the next tournament's price, and offers two
 * exits. The close icon only dismisses the dialog. The main button navigates to the tournament
 * screen for the same game mode and the group's next tournament type. Instances must be built
 * through start so that the argument bundle is present.
 */
package com.seldalin.funbelote.presentation.ui.tournament.finish

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.tournament.TournamentContinueFragmentDirections

class TournamentFinishPopupFragment : ImmersiveDialogFragment(R.layout.fragment_tournament_finish) {

	companion object {
		private const val ARG_TOURNAMENT_INFO = "ARG_TOURNAMENT_INFO"

		/**
		 * Puts the info into the argument bundle under ARG_TOURNAMENT_INFO, and onViewCreated
		 * reads it back with a non-null assertion, so a fragment created without start throws
		 * there.
		 */
		fun start(
			tournamentInfo: TournamentInfoUI
		): TournamentFinishPopupFragment =
			TournamentFinishPopupFragment().apply {
				arguments = bundleOf(
					ARG_TOURNAMENT_INFO to tournamentInfo
				)
			}
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		val tournamentInfo =
			requireArguments().getParcelable<TournamentInfoUI>(
				ARG_TOURNAMENT_INFO
			)!!

		view.findViewById<ImageView>(R.id.iv_tournament_finish).setOnClickListener {
			dismiss()
		}

		view.findViewById<MediumButtonView>(R.id.bt_tournament_finish).setOnClickListener {
			val tournamentGroup = tournamentInfo.tournamentGroup!!
			findNavController()
				.navigate(
					TournamentContinueFragmentDirections.actionTournamentContinueFragmentToTournamentFragment(
						tournamentInfo.gameMode,
						tournamentGroup.nextTournamentType
					)
				)
		}

		// The first format argument joins rank and participant count with a slash, so rank 3 of 20
		// players gives "3/20".
		view.findViewById<TextView>(R.id.tv_tournament_finish_content).text =
			getString(
				R.string.tournament_finish_content,
				"${tournamentInfo.tournamentPlayer?.rank}/${tournamentInfo.tournamentPlayer?.nbParticipants}",
				tournamentInfo.tournamentGroup?.nextTournamentPrice.toString()
			)
	}
}
