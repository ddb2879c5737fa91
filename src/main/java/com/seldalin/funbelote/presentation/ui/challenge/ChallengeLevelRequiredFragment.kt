/*
 * Shows a dialog about the level needed for a challenge. The start factory stores the required
 * level and the user's level as arguments. On view creation the dialog compares them to pick one
 * of two messages, and its button closes it.
 */
package com.seldalin.funbelote.presentation.ui.challenge

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView

class ChallengeLevelRequiredFragment : ImmersiveDialogFragment(R.layout.fragment_challenge_level_required) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was made without start. getInt gives 0 for a
        // missing key.
        val levelRequired = requireArguments().getInt(ARG_LEVEL_REQUIRED)
        val userLevel = requireArguments().getInt(ARG_USER_LEVEL)

        // For example, a required level of 10 with a user level of 7 shows the first message. A
        // user level of 10 or 12 goes to the else branch, which shows the opponent message.
        if (userLevel < levelRequired) {
            requireView().findViewById<TextView>(R.id.tv_challenge_level_required).text =
                getString(R.string.challenge_level_required, levelRequired.toString())
        } else {
            requireView().findViewById<TextView>(R.id.tv_challenge_level_required).text =
                getString(R.string.challenge_level_required_opponent, levelRequired.toString())
        }

        // The button only dismisses the dialog and passes no result back.
        requireView().findViewById<MediumButtonView>(R.id.bt_challenge_level_required).setOnClickListener { dismiss() }
    }

    companion object {

        private const val ARG_LEVEL_REQUIRED = "ARG_LEVEL_REQUIRED"
        private const val ARG_USER_LEVEL = "ARG_USER_LEVEL"

        fun start(requiredLevel : Int, userLevel: Int) =
            ChallengeLevelRequiredFragment().apply {
                arguments = bundleOf(ARG_LEVEL_REQUIRED to requiredLevel, ARG_USER_LEVEL to userLevel)
            }
    }
}
