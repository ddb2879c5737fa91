package com.seldalin.funbelote.presentation.ui.challenge.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seldalin.funbelote.R
import com.seldalin.funbelote.databinding.FragmentChallengeHistoryBinding
import com.seldalin.funbelote.presentation.ui.challenge.history.game.ChallengeHistoryGameFragment
import com.seldalin.funbelote.presentation.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The challenges against one opponent. It hosts, under a header that the MotionLayout folds as the
 * list scrolls, either the history by month (ChallengeHistoryDateFragment) or, when a challenge id
 * is given or a challenge is picked, that challenge's deals (ChallengeHistoryGameFragment).
 */
class ChallengeHistoryFragment : Fragment(R.layout.fragment_challenge_history) {

    private val args: ChallengeHistoryFragmentArgs by navArgs()
    private val challengeHistoryViewModel: ChallengeHistoryViewModel by viewModel()
    private val binding by viewBinding(FragmentChallengeHistoryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val user = challengeHistoryViewModel.user
        binding.avatarChallengeHistory.setPlayerLevel(args.opponent.playerXp.level)
        binding.avatarChallengeHistory.setAvatar(args.opponent)
        binding.tvChallengeHistoryName.text = args.opponent.displayName
        binding.includeChallengeHistory.coinUserFooter.setCoinNumber(user.coins)
        binding.includeChallengeHistory.avatarUserFooter.setPlayerLevel(user.player.playerXp.level)
        binding.includeChallengeHistory.avatarUserFooter.setAvatar(user.player)

        // A challenge opened from the history goes back to the history first.
        binding.backBtChallengeHistory.setOnClickListener {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
                resetScroll()
            } else {
                findNavController().popBackStack()
            }
        }

        // The child fragments outlive this view on the back stack and come back by themselves.
        if (childFragmentManager.findFragmentById(R.id.fcv_challenge_history) == null) {
            if (args.challengeId != 0L) {
                goToChallengeHistoryPlayer(args.challengeId, false)
            } else {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fcv_challenge_history, ChallengeHistoryDateFragment.start(args.opponent.id))
                    .commit()
            }
        }
    }

    fun goToChallengeHistoryPlayer(challengeId: Long, addToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction().replace(
            R.id.fcv_challenge_history,
            ChallengeHistoryGameFragment.start(challengeId, args.player, args.opponent, args.scrollToContinue)
        )
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    fun resetScroll() {
        binding.scrollChallengeHistory.scrollTo(0, 0)
        binding.motionChallengeHistory.transitionToStart()
    }

    fun enableMotion() {
        binding.motionChallengeHistory.isInteractionEnabled = true
    }

    fun disableMotion() {
        binding.motionChallengeHistory.transitionToStart()
        binding.motionChallengeHistory.isInteractionEnabled = false
    }
}
