/*
 * Shows one challenge between the user and an opponent as a deal-by-deal comparison list, under a
 * header with date, bet, mode, scores, status images and action buttons. The arguments built by
 * start supply both players, the challenge id and a scroll flag; onViewCreated wires the views and
 * listeners, then asks the view model for the challenge detail. The detail observer stores the
 * detail, fills the header and requests the history; the history observer refills the adapter,
 * sets the replay button and may scroll to the continue cell. Button clicks and confirmed dialogs
 * call view model methods, and their LiveData results navigate away or pop the back stack. The
 * fragment also drives its parent fragment's scroll view and motion layout, so that parent's view
 * must already exist and hold those ids.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history.game

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.seldalin.funbelote.R
import com.seldalin.funbelote.getFormattedDate
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.ChallengeStatusUI
import com.seldalin.funbelote.presentation.model.DealHistoryCell
import com.seldalin.funbelote.presentation.model.DealHistoryCellStatus
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView
import com.seldalin.funbelote.presentation.ui.challenge.history.ChallengeHistoryFragmentDirections
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosted inside a parent fragment, but it navigates with ChallengeHistoryFragmentDirections
 * actions, so those actions must be valid from the current navigation destination.
 */
class ChallengeHistoryGameFragment : Fragment(R.layout.fragment_challenge_history_game) {

    /**
     * Created with the fragment rather than the view, so it survives view recreation; its
     * listeners are set again in each onViewCreated.
     */
    private val challengeHistoryGameAdapter = DealComparisonAdapter()
    private lateinit var layoutManager: LinearLayoutManager

    private val challengeHistoryGameViewModel: ChallengeHistoryGameViewModel by viewModel()
    private val loadingHandler: LoadingHandler by lazy { LoadingHandler.getInstance() }
    /**
     * Built on the thread that creates the fragment, so posted scroll callbacks run there and can
     * touch views; pending callbacks are removed in onDestroyView.
     */
    private val scrollToButtonHandler = Handler()

    private lateinit var parentScrollView: NestedScrollView
    private lateinit var motionLayoutParent: MotionLayout

    /**
     * Stays null until challengeDetailLiveData first delivers, so the give-up, replay and continue
     * actions do nothing before then.
     */
    private var challengeDetail: ChallengeDetailUI? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireParentFragment().requireView() throws if the fragment has no parent or the
        // parent's view is not created yet.
        parentScrollView = requireParentFragment().requireView()
            .findViewById(R.id.scroll_challenge_history)
        motionLayoutParent = requireParentFragment().requireView()
            .findViewById(R.id.motion_challenge_history)

        // Both players must have been put in the arguments, as start does; a missing one makes
        // `!!` throw.
        val player = requireArguments().getParcelable<PlayerUI>(ARG_PLAYER)!!
        val opponent = requireArguments().getParcelable<PlayerUI>(ARG_OPPONENT)!!
        // getLong yields 0 when the key is absent, and that id is still sent to the view model.
        val challengeId = requireArguments().getLong(ARG_CHALLENGE_ID)
        val scrollToContinue = requireArguments().getBoolean(ARG_SCROLL_TO_CONTINUE)
        // The same RecyclerView is looked up for each of the three setup calls; the divider draws
        // a line between vertical rows.
        layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_deal_comparison).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_deal_comparison).adapter =
            challengeHistoryGameAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_deal_comparison).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        //player ui display
        requireView().findViewById<AvatarView>(R.id.avatar_deal_comparison_player)
            .setPlayerLevel(player.playerXp.level)
        requireView().findViewById<AvatarView>(R.id.avatar_deal_comparison_player).setAvatar(player)
        requireView().findViewById<AvatarView>(R.id.avatar_deal_comparison_opponent)
            .setPlayerLevel(opponent.playerXp.level)
        requireView().findViewById<AvatarView>(R.id.avatar_deal_comparison_opponent)
            .setAvatar(opponent)
        requireView().findViewById<TextView>(R.id.tv_deal_comparison_player).text =
            player.displayName
        requireView().findViewById<TextView>(R.id.tv_deal_comparison_opponent).text =
            opponent.displayName

        //give up button behavior
        requireView().findViewById<MediumButtonView>(R.id.bt_challenge_history_game_give_up)
            .setOnClickListener {
                // Ignored until the detail has loaded.
                challengeDetail?.let { detail ->
                    if (detail.status == ChallengeStatusUI.INVITATION_SEND) {
                        MaterialDialog(requireContext()).show {
                            title(R.string.common_confirm)
                            message(R.string.challenge_decline_confirmation)
                            positiveButton(R.string.common_yes) {
                                // Success comes back through challengeGaveUpLiveData, which pops
                                // the back stack.
                                challengeHistoryGameViewModel.declineChallengeInvite(detail.id)
                            }
                            negativeButton(R.string.common_no)
                        }
                    } else {
                        MaterialDialog(requireContext()).show {
                            title(R.string.common_confirm)
                            message(R.string.challenge_surrender_confirmation)
                            positiveButton(R.string.common_yes) {
                                challengeHistoryGameViewModel.surrenderChallenge(detail.gamePlayer)
                            }
                            negativeButton(R.string.common_no)
                        }
                    }
                }
            }

        //replay button behavior
        requireView().findViewById<MediumButtonView>(R.id.bt_challenge_history_game_replay)
            .setOnClickListener {
                // The null deal cell makes the replay chooser open for the whole challenge, unlike
                // the cell click below which passes the clicked deal.
                challengeDetail?.let {
                    val action =
                        ChallengeHistoryFragmentDirections.actionChallengeHistoryFragmentToChallengeReplayChooserFragment(
                            player, opponent, null, it,
                            gameType = GameTypeUI.CHALLENGE,
                            gameIdPlayer = it.gamePlayer,
                            gameIdOpponent = it.gameOpponent
                        )
                    findNavController().navigateSafe(action)
                }
            }
        // Only visible once the challenge is FINISHED or SURRENDER; starts a new bet against the
        // same opponent.
        requireView().findViewById<MediumButtonView>(R.id.bt_challenge_history_game_play_again)
            .setOnClickListener {
                val action =
                    ChallengeHistoryFragmentDirections.actionChallengeHistoryFragmentToChallengeBetFragment(
                        opponent
                    )
                findNavController().navigateSafe(action)
            }

        //recyclerview
        val initialList = buildList {
            // Eight blank placeholder rows keep the list's height until the real history replaces
            // them through updateItems.
            repeat(times = 8) {
                add(DealHistoryCell())
            }
        }
        challengeHistoryGameAdapter.updateItems(initialList)
        // Creating the game shows a fullscreen loader; the created game arrives on
        // gameCreatedLiveData, which navigates to the game screen.
        challengeHistoryGameAdapter.onContinueListener = {
            challengeDetail?.let { detail ->
                challengeHistoryGameViewModel.createChallengeGame(detail)
                loadingHandler.showFullscreenLoading()
            }
        }
        challengeHistoryGameAdapter.setOnClickListener { dealCellUI ->
            when {
                // A deal both sides have played opens the replay chooser for that deal; a deal
                // only one side has played fetches that side's replay directly, using that side's
                // game id and player id. A cell with neither history does nothing.
                dealCellUI.opponentHistory != null && dealCellUI.playerHistory != null -> {
                    findNavController().navigateSafe(
                        ChallengeHistoryFragmentDirections.actionChallengeHistoryFragmentToChallengeReplayChooserFragment(
                            player, opponent, dealCellUI, challengeDetail!!,
                            gameType = GameTypeUI.CHALLENGE,
                            gameIdPlayer = challengeDetail!!.gamePlayer,
                            gameIdOpponent = challengeDetail!!.gameOpponent
                        )
                    )
                }
                // The replay result arrives on createReplayLiveData and is shown by its observer.
                dealCellUI.playerHistory != null -> {
                    challengeHistoryGameViewModel.getGameReplay(
                        challengeDetail!!.gamePlayer, dealCellUI.playerHistory!!.id,
                        playerId = player.id, challengeDetail = challengeDetail!!
                    )
                }
                dealCellUI.opponentHistory != null -> {
                    challengeHistoryGameViewModel.getGameReplay(
                        challengeDetail!!.gameOpponent, dealCellUI.opponentHistory!!.id,
                        playerId = opponent.id, challengeDetail = challengeDetail!!
                    )
                }
            }
        }

        //live data observer
        challengeHistoryGameViewModel.createReplayLiveData.observe(viewLifecycleOwner) { data ->
            val action = ChallengeHistoryFragmentDirections
                .actionChallengeHistoryFragmentToGameReplayFragment(
                    data.first.toTypedArray(),
                    data.second,
                    true
                )
            // The pair's first element, a list, is turned into the array the navigation argument
            // needs, and its second element is passed as is.
            findNavController().navigateSafe(action)
        }
        challengeHistoryGameViewModel.gameCreatedLiveData.observe(viewLifecycleOwner) { game ->
            val action =
                ChallengeHistoryFragmentDirections.actionChallengeHistoryFragmentToGameFragment(
                    arrayOf(game.gameData),
                    game.gameInfo,
                    replay = false,
                    onBoarding = false,
                    player,
                    opponent,
                    challengeId
                )
            // The challenge id from the arguments goes along so the game screen knows which
            // challenge the new game belongs to.
            findNavController().navigateSafe(action)
        }
        challengeHistoryGameViewModel.challengeGaveUpLiveData.observe(viewLifecycleOwner) {
            // Fires after a decline or surrender and leaves this screen.
            findNavController().popBackStack()
        }
        challengeHistoryGameViewModel.challengeHistoryLiveData.observe(viewLifecycleOwner) { data ->
            challengeHistoryGameAdapter.updateItems(data)
            // A redelivered history can arrive before the detail; the check then waits for the
            // history requested by the detail observer below.
            challengeDetail?.let { checkReplayButton(it, historyCell = data) }
            // Runs on every history delivery while the flag from start is set, not only the first.
            if (scrollToContinue) {
                scrollToContinueButton(historyCells = data)
            }
        }
        // Order matters: `challengeDetail` is stored before the history request it triggers,
        // because the history observer reads it and the cell click handlers dereference it with `!!`.
        challengeHistoryGameViewModel.challengeDetailLiveData.observe(viewLifecycleOwner) { data ->
            challengeDetail = data
            // Header and buttons are refreshed before the history request so they already match
            // the new status.
            updateChallengeDetail(data)
            // The deal count is passed so the view model can size the history to the challenge's
            // number of deals.
            challengeHistoryGameViewModel.getChallengeHistoryGame(
                data.id, data.status,
                data.nbDealsToPlay
            )
        }
        // Errors are shown without a retry action, hosted in this fragment's child fragment
        // manager.
        challengeHistoryGameViewModel.errorLiveData.observe(viewLifecycleOwner) { data ->
            PopupManager.launchPopup(ErrorFragment.getInstance(data, showRetry = false), childFragmentManager)
        }

        //subscription
        challengeHistoryGameViewModel.getChallengeDetail(challengeId)
        // Called after all observers are registered, so no result delivered through them is
        // missed.
        challengeHistoryGameViewModel.subscribeToChallengeInvitation()
    }

    /**
     * Refreshes header texts, score highlights, status images and the visibility and text of the
     * give-up and play-again buttons from one detail.
     */
    private fun updateChallengeDetail(challengeDetail: ChallengeDetailUI) {
        // The pattern gives the weekday name, day/month/year, a dash, then hours, a literal "h"
        // and minutes; capitalize uppercases only the first letter.
        requireView().findViewById<TextView>(R.id.tv_challenge_history_game_date).text =
            challengeDetail.creationDate.getFormattedDate("EEEE dd/MM/yyyy '-' HH'h'mm")
                .capitalize()
        requireView().findViewById<TextView>(R.id.tv_challenge_history_game_bet).text =
            getString(R.string.common_bet, challengeDetail.bet.toString())
        requireView().findViewById<TextView>(R.id.tv_challenge_history_game_mode).text =
            getString(challengeDetail.mode.textRes)
        requireView().findViewById<ImageView>(R.id.iv_challenge_history_game_mode)
            .setImageResource(challengeDetail.mode.imageRes)
        // The coin images for the bet are drawn into the bet frame layout.
        challengeDetail.buildCoinImages(
            requireView().findViewById(R.id.fl_challenge_history_game_bet),
            requireContext()
        )
        requireView().findViewById<TextView>(R.id.tv_deal_comparison_score_player).text =
            challengeDetail.playerScore
        requireView().findViewById<TextView>(R.id.tv_deal_comparison_score_opponent).text =
            challengeDetail.opponentScore
        // Unfinished challenges show both scores plain. Once finished or surrendered, the higher
        // score gets the winner background: 3 against 2 highlights the user's score, 2 against 3
        // the opponent's. A tie matches no branch, so both backgrounds keep whatever they had
        // before.
        if (challengeDetail.status != ChallengeStatusUI.FINISHED && challengeDetail.status != ChallengeStatusUI.SURRENDER) {
            requireView().findViewById<TextView>(R.id.tv_deal_comparison_score_opponent)
                .setBackgroundResource(R.drawable.background_game_score)
            requireView().findViewById<TextView>(R.id.tv_deal_comparison_score_player)
                .setBackgroundResource(R.drawable.background_game_score)
        } else if (challengeDetail.scorePlayer > challengeDetail.scoreOpponent) {
            requireView().findViewById<TextView>(R.id.tv_deal_comparison_score_opponent)
                .setBackgroundResource(R.drawable.background_game_score)
            requireView().findViewById<TextView>(R.id.tv_deal_comparison_score_player)
                .setBackgroundResource(R.drawable.background_game_score_winner)
        } else if (challengeDetail.scorePlayer < challengeDetail.scoreOpponent) {
            requireView().findViewById<TextView>(R.id.tv_deal_comparison_score_opponent)
                .setBackgroundResource(R.drawable.background_game_score_winner)
            requireView().findViewById<TextView>(R.id.tv_deal_comparison_score_player)
                .setBackgroundResource(R.drawable.background_game_score)
        }
        // The opponent's image gets the negated flag; a null flag stays null through `?.not()`.
        challengeDetail.gameStatusPlayer.buildStatusImage(
            imageView = requireView().findViewById(R.id.iv_deal_comparison_status_player),
            isUserWinner = challengeDetail.isUserWinner
        )
        challengeDetail.gameStatusOpponent
            .buildStatusImage(
                imageView = requireView().findViewById(R.id.iv_deal_comparison_status_opponent),
                isUserWinner = challengeDetail.isUserWinner?.not()
            )
        // Unfinished challenges show give-up and hide play-again; finished or surrendered ones do
        // the reverse.
        if (challengeDetail.status != ChallengeStatusUI.FINISHED && challengeDetail.status != ChallengeStatusUI.SURRENDER) {
            requireView().findViewById<View>(R.id.bt_challenge_history_game_play_again).hide()
            requireView().findViewById<View>(R.id.bt_challenge_history_game_give_up).show()
            // Only IN_PROGRESS reads "give up"; every other unfinished status reads "delete",
            // matching the click handler, which declines for INVITATION_SEND and surrenders
            // otherwise.
            if (challengeDetail.status == ChallengeStatusUI.IN_PROGRESS) {
                requireView().findViewById<MediumButtonView>(R.id.bt_challenge_history_game_give_up)
                    .setButtonText(getString(R.string.challenge_give_up))
            } else {
                requireView().findViewById<MediumButtonView>(R.id.bt_challenge_history_game_give_up)
                    .setButtonText(getString(R.string.challenge_delete))
            }
        } else {
            requireView().findViewById<View>(R.id.bt_challenge_history_game_give_up).hide()
            requireView().findViewById<View>(R.id.bt_challenge_history_game_play_again).show()
        }
    }

    private fun scrollToContinueButton(historyCells: List<DealHistoryCell>) {
        // The 250 ms delay gives the RecyclerView time to lay out the items just passed to
        // updateItems, because findViewHolderForAdapterPosition returns null for rows that are not
        // laid out.
        scrollToButtonHandler.postDelayed({
            //the only cell showing the continue button, null if none or several
            val cellToScrollTo = historyCells
                .singleOrNull { cell -> cell.status == DealHistoryCellStatus.CONTINUE_BUTTON }
            if (cellToScrollTo != null) {
                // Found via the same list, so this is the cell's adapter position.
                val cellPosition = historyCells.indexOf(cellToScrollTo)
                // A continue cell in the first row is not scrolled to.
                if (cellPosition >= 1) {
                    val viewHolder =
                        requireView().findViewById<RecyclerView>(R.id.rv_deal_comparison)
                            .findViewHolderForAdapterPosition(cellPosition)
                    // With no view holder the scroll falls back to y = 0, the top of the parent
                    // scroll view.
                    parentScrollView.smoothScrollTo(0, viewHolder?.itemView?.bottom ?: 0)
                    // The parent's motion layout is moved to its end state together with the
                    // scroll.
                    motionLayoutParent.transitionToEnd()
                }
            }
        }, 250)
    }

    /**
     * Enables replay only when the view model judges the challenge finished from both the detail
     * and the current history; called only once both are known.
     */
    private inline fun checkReplayButton(
        challengeDetail: ChallengeDetailUI,
        historyCell: List<DealHistoryCell>
    ) {
        if (challengeHistoryGameViewModel.isChallengeFinished(challengeDetail, historyCell)) {
            requireView().findViewById<MediumButtonView>(R.id.bt_challenge_history_game_replay)
                .enable()
        } else {
            requireView().findViewById<MediumButtonView>(R.id.bt_challenge_history_game_replay)
                .disable()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending scroll so it cannot run requireView after the view is gone, where it
        // would throw.
        scrollToButtonHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Argument keys shared by start and onViewCreated.
         */
        private const val ARG_PLAYER = "ARG_PLAYER"
        private const val ARG_OPPONENT = "ARG_OPPONENT"
        private const val ARG_CHALLENGE_ID = "ARG_CHALLENGE_ID"
        private const val ARG_SCROLL_TO_CONTINUE = "ARG_SCROLL_TO_CONTINUE"

        /**
         * The only shown way to supply the arguments onViewCreated reads with `!!`;
         * scrollToContinue makes each history delivery scroll to the single continue cell.
         */
        fun start(
            challengeId: Long,
            player: PlayerUI,
            opponent: PlayerUI,
            scrollToContinue: Boolean
        ): ChallengeHistoryGameFragment {
            val args = bundleOf(
                ARG_CHALLENGE_ID to challengeId,
                ARG_PLAYER to player,
                ARG_OPPONENT to opponent,
                ARG_SCROLL_TO_CONTINUE to scrollToContinue
            )
            // Arguments are set before the fragment is attached, so requireArguments in
            // onViewCreated finds them.
            return ChallengeHistoryGameFragment().apply {
                arguments = args
            }
        }
    }
}
