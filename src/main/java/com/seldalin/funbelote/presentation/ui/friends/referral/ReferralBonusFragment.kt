/*
 * Dialog that lists the referral bonus tiers it was given. start puts the list into the fragment
 * arguments. onViewCreated reads the list back, attaches ReferralBonusAdapter to the RecyclerView,
 * fills it and wires the close icon. Because the data lives only in arguments, the fragment needs
 * no view model and keeps its list when the framework recreates it.
 */
package com.seldalin.funbelote.presentation.ui.friends.referral

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.ReferralBonusUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment

class ReferralBonusFragment : ImmersiveDialogFragment(R.layout.fragment_referral_bonus, true) {

    private val referralBonusAdapter = ReferralBonusAdapter()

    companion object {
        private const val ARG_REFERRAL_BONUS = "ARG_REFERRAL_BONUS"

        // Build the dialog through this factory so the argument key matches the one onViewCreated
        // reads.
        fun start(referralBonus: List<ReferralBonusUI>) =
            ReferralBonusFragment().apply {
                arguments = bundleOf(
                    ARG_REFERRAL_BONUS to referralBonus
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the fragment was created without start and so has no tier list.
        val referralBonusUIList: List<ReferralBonusUI> =
            requireArguments().getParcelableArrayList(ARG_REFERRAL_BONUS)!!
        view.findViewById<RecyclerView>(R.id.rv_referral_bonus).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = referralBonusAdapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL
                )
            )
        }
        // Filled only after the layout manager, adapter and divider are set, so the rows render
        // straight away.
        referralBonusAdapter.updateItems(referralBonusUIList)

        // Tapping the close icon dismisses the dialog.
        requireView().findViewById<ImageView>(R.id.iv_referral_bonus_close)
            .setOnClickListener { dismiss() }
    }
}
