/*
 * Shows a cancelable dialog listing tournament rewards. start packs the reward list into the
 * fragment arguments, and onViewCreated reads it back. It then wires the RecyclerView to a
 * TournamentRewardAdapter with a vertical divider and hands it the items. The close icon dismisses
 * the dialog.
 */
package com.seldalin.funbelote.presentation.ui.tournament.reward

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.TournamentRewardUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment

class TournamentRewardFragment : ImmersiveDialogFragment(R.layout.fragment_tournament_reward, cancelable = true) {

    private val tournamentRewardAdapter = TournamentRewardAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments and the !! both throw if the fragment was built without start, which
        // always sets this key.
        val item = requireArguments().getParcelableArrayList<TournamentRewardUI>(ARG_TOURNAMENT_REWARD)!!
        requireView().findViewById<RecyclerView>(R.id.rv_tournament_rewards).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_tournament_rewards).adapter = tournamentRewardAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_tournament_rewards).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // toList hands the adapter a new list, so later changes to the argument list do not reach
        // it.
        tournamentRewardAdapter.updateItems(item.toList())

        requireView().findViewById<ImageView>(R.id.iv_tournament_reward_close).setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_TOURNAMENT_REWARD = "ARG_TOURNAMENT_REWARD"
        /**
         * The list is copied into an ArrayList because the bundle stores it as a parcelable array
         * list, the type read back in onViewCreated.
         */
        fun start(tournamentReward: List<TournamentRewardUI>) = TournamentRewardFragment().apply {
            arguments = bundleOf(
                ARG_TOURNAMENT_REWARD to ArrayList(tournamentReward)
            )
        }
    }
}
