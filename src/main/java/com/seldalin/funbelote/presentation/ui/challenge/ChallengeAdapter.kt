/*
 * Shows a list of challenges against other players, each row seen from the side of the user whose
 * id the adapter is built with. The adapter gives GenericAdapter the row layout and builds
 * holders, and updateItemsWithDiff swaps the backing list while dispatching only the rows that
 * changed. Each ViewHolder bind fills in the opponent's name, avatar and score, styles the action
 * button by edit mode, then reads only the first challenge detail to decide whether bet, gain,
 * countdown and status label appear. Taps go to the three callbacks the adapter holds.
 */
package com.seldalin.funbelote.presentation.ui.challenge

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.model.ChallengeEdition
import com.seldalin.funbelote.presentation.model.ChallengeStatusUI
import com.seldalin.funbelote.presentation.model.ChallengeUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.CountDownLabel
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView
import com.seldalin.funbelote.presentation.ui.challenge.diffutils.ChallengeDiffUtil

/**
 * userId identifies the user whose view of each challenge is shown; every holder receives it to
 * pick the opponent and orient the score.
 */
class ChallengeAdapter(private val userId: Long) : GenericAdapter<ChallengeEdition>() {

    /**
     * These lambdas are copied into each ViewHolder when it is created, so a lambda assigned after
     * a holder is built does not reach that holder.
     */
    var onChallengeClick: (ChallengeUI) -> Unit = {}
    var onDetailClick: (ChallengeUI) -> Unit = {}
    var onAvatarClick: (PlayerUI) -> Unit = {}

    override fun getLayoutId(): Int = R.layout.item_challenge

    override fun getViewHolder(view: View): AdapterBinder<ChallengeEdition> {
        return ViewHolder(view, userId, onChallengeClick, onDetailClick, onAvatarClick)
    }

    override fun updateItemsWithDiff(items: List<ChallengeEdition>) {
        // The diff is computed before listItems is cleared because ChallengeDiffUtil is given the
        // live list as its old side; clearing first would make every row look newly inserted.
        val result = DiffUtil.calculateDiff(ChallengeDiffUtil(listItems, items))
        listItems.clear()
        listItems.addAll(items)
        // Updates are dispatched only after the new items are in place, so rows rebound by the
        // dispatch read the new data.
        result.dispatchUpdatesTo(this)
    }

    /**
     * Keeps no view references of its own; every view is looked up by id on each bind.
     */
    class ViewHolder(
        itemView: View,
        private val userId: Long,
        private val onChallengeClick: (ChallengeUI) -> Unit,
        private val onDetailClick: (ChallengeUI) -> Unit,
        private val onAvatarClick: (PlayerUI) -> Unit
    ) : AdapterBinder<ChallengeEdition>(itemView) {

        override fun bind(data: ChallengeEdition, position: Int) {

            val opponent = data.challenge.getOpponent(userId)

            itemView.findViewById<TextView>(R.id.tv_item_challenge_name).text =
                opponent.displayName
            // Wins and losses are the user's, who may be the sender or the receiver.
            val isSender = data.challenge.sender.id == userId
            // Worked example: with nbWinSender = 3 and nbWinReceiver = 1, the user who sent the
            // challenge sees 3 wins and 1 loss, while the receiver sees 1 win and 3 losses.
            itemView.findViewById<TextView>(R.id.tv_item_challenge_loss_value).text =
                (if (isSender) data.challenge.nbWinReceiver else data.challenge.nbWinSender).toString()
            itemView.findViewById<TextView>(R.id.tv_item_challenge_win_value).text =
                (if (isSender) data.challenge.nbWinSender else data.challenge.nbWinReceiver).toString()

            itemView.findViewById<AvatarView>(R.id.avatar_item_challenge).setAvatar(
                opponent
            )
            itemView.findViewById<AvatarView>(R.id.avatar_item_challenge).setPlayerLevel(
                opponent.playerXp.level
            )
            itemView.findViewById<AvatarView>(R.id.avatar_item_challenge).setIsConnected(
                opponent.type,
                opponent.isConnected
            )

            itemView.findViewById<MediumButtonView>(R.id.bt_item_challenge).setButtonText(
                data.challenge.getChallengeButtonActionText(
                    itemView.context,
                    data.isEditMode,
                    userId
                )
            )
            // Listeners are replaced on every bind, so a recycled holder calls back with the
            // challenge it currently shows, not an earlier one.
            itemView.findViewById<MediumButtonView>(R.id.bt_item_challenge).setOnClickListener {
                onChallengeClick(data.challenge)
            }

            itemView.findViewById<View>(R.id.view_challenge_click).setOnClickListener {
                onDetailClick(data.challenge)
            }

            itemView.findViewById<AvatarView>(R.id.avatar_item_challenge).setOnClickListener {
                onAvatarClick(opponent)
            }

            // Both branches set icon and background, so a recycled row never keeps the other
            // mode's look.
            if (data.isEditMode) {
                itemView.findViewById<MediumButtonView>(R.id.bt_item_challenge)
                    .setButtonIcon(R.drawable.ic_trash)
                itemView.findViewById<MediumButtonView>(R.id.bt_item_challenge)
                    .setButtonBackground(R.drawable.background_button_red)
            } else {
                itemView.findViewById<MediumButtonView>(R.id.bt_item_challenge)
                    .setButtonIcon(R.drawable.ic_fight)
                itemView.findViewById<MediumButtonView>(R.id.bt_item_challenge)
                    .setButtonBackground(R.drawable.background_button_blue)
            }

            // Only the first entry of challengeDetails counts; an empty list gives null, which
            // falls to the else branch and hides the started group and gain views.
            val currentChallenge = data.challenge.challengeDetails.firstOrNull()
            if (currentChallenge?.status == ChallengeStatusUI.INVITATION_SEND ||
                currentChallenge?.status == ChallengeStatusUI.IN_PROGRESS
            ) {
                setChallengeStartedInfo(data.challenge)
            } else {
                itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_item_challenge_started).hide()
                itemView.findViewById<TextView>(R.id.tv_item_challenge_gain).hide()
                itemView.findViewById<ImageView>(R.id.iv_item_challenge_gain).hide()
            }

            setChallengeStatus(data.challenge)
        }

        /**
         * Reached only when the first detail exists with an invitation-sent or in-progress status,
         * which is why first() below cannot throw.
         */
        private fun setChallengeStartedInfo(challenge: ChallengeUI) {
            itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_item_challenge_started).show()
            itemView.findViewById<TextView>(R.id.tv_item_challenge_bet).text =
                itemView.context.getString(
                    R.string.common_bet,
                    challenge.challengeDetails.firstOrNull()?.bet.toString()
                )

            // A gain of 0 hides the gain text and icon; a gain of 50 shows common_gain formatted
            // with "50".
            if (challenge.challengeDetails.first().gain != 0) {
                itemView.findViewById<TextView>(R.id.tv_item_challenge_gain).show()
                itemView.findViewById<ImageView>(R.id.iv_item_challenge_gain).show()
                itemView.findViewById<TextView>(R.id.tv_item_challenge_gain).text =
                    itemView.context.getString(
                        R.string.common_gain,
                        challenge.challengeDetails.firstOrNull()?.gain.toString()
                    )
            } else {
                itemView.findViewById<TextView>(R.id.tv_item_challenge_gain).hide()
                itemView.findViewById<ImageView>(R.id.iv_item_challenge_gain).hide()
            }

            // The countdown is started again on every bind with the first detail's end date.
            challenge.challengeDetails.firstOrNull()?.let {
                itemView.findViewById<CountDownLabel>(R.id.tv_item_challenge_time_remaining)
                    .startTimer(it.endDate)
            }
        }

        /**
         * The label is shown before the status check so a row hidden on an earlier bind reappears;
         * any other status, or no detail at all, hides it again.
         */
        private fun setChallengeStatus(challenge: ChallengeUI) {
            itemView.findViewById<TextView>(R.id.tv_item_challenge_status).show()
            when (challenge.challengeDetails.firstOrNull()?.status) {
                ChallengeStatusUI.IN_PROGRESS -> {
                    itemView.findViewById<TextView>(R.id.tv_item_challenge_status).text =
                        itemView.context.getString(R.string.challenge_status_progress)
                    itemView.findViewById<TextView>(R.id.tv_item_challenge_status)
                        .setBackgroundResource(R.drawable.background_status_progress)
                    itemView.findViewById<TextView>(R.id.tv_item_challenge_status).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green700
                        )
                    )
                }
                ChallengeStatusUI.INVITATION_SEND -> {
                    itemView.findViewById<TextView>(R.id.tv_item_challenge_status).text =
                        itemView.context.getString(R.string.challenge_status_invite)
                    itemView.findViewById<TextView>(R.id.tv_item_challenge_status)
                        .setBackgroundResource(R.drawable.background_status_invite)
                    itemView.findViewById<TextView>(R.id.tv_item_challenge_status).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.orange700
                        )
                    )
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tv_item_challenge_status).hide()
                }
            }
        }
    }
}
