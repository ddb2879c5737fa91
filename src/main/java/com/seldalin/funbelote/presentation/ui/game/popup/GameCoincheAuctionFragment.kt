/*
 * Shows the bidding popup for a round: the player picks a contract type and a value in steps of
 * 10, or passes, coinches or surcoinches, and the chosen AuctionUI is sent to gameViewModel before
 * the popup closes. start packs the seat, the current highest bid and the bid history into the
 * arguments. onViewCreated reads them, sets the starting and minimum points, decides which buttons
 * are usable, then wires the listeners. auctionPoints, minPoints and selectedAuction are shared by
 * the listeners, setSelectedAuction and updateAuctionValue. The take button stays disabled until a
 * type is selected, and onDestroyView cancels the width animation started after layout.
 */
package com.seldalin.funbelote.presentation.ui.game.popup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.AuctionTypeUI
import com.seldalin.funbelote.presentation.model.AuctionUI
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.GradientColor
import com.seldalin.funbelote.presentation.model.PlayerPositionUI
import com.seldalin.funbelote.presentation.ui.CircleButtonView
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.setTintColor
import com.seldalin.funbelote.show

class GameCoincheAuctionFragment :
    GamePopupFragment(R.layout.fragment_game_coinche_auction, false) {

    companion object {
        private const val ARG_PLAYER_POSITION = "ARG_PLAYER_POSITION"
        private const val ARG_HIGHER_AUCTION = "ARG_HIGHER_AUCTION"
        private const val ARG_AUCTIONS = "ARG_AUCTIONS"

        /**
         * Builds the popup with its arguments; higherAuction may be null, and in that case
         * onViewCreated keeps the 80-point defaults and disables the coinche button.
         */
        fun start(
            playerPosition: PlayerPositionUI,
            higherAuction: AuctionUI?,
            auctions: List<AuctionUI>
        ): GameCoincheAuctionFragment {
            val fragment = GameCoincheAuctionFragment()
            fragment.arguments = bundleOf(
                ARG_PLAYER_POSITION to playerPosition,
                ARG_HIGHER_AUCTION to higherAuction,
                ARG_AUCTIONS to ArrayList(auctions)
            )
            return fragment
        }
    }

    private lateinit var playerPosition: PlayerPositionUI
    private var higherAuction: AuctionUI? = null
    private var auctions: List<AuctionUI> = listOf()

    /**
     * Contract type picked with the type buttons; it stays null until one is tapped, and
     * unselectedSelected reads it to reset the previously chosen button.
     */
    private var selectedAuction: AuctionTypeUI? = null
    /**
     * Value shown on screen and sent with a take; the add and remove buttons move it in steps of
     * 10 between minPoints and 170, and 170 is shown as the capot text.
     */
    private var auctionPoints: Int = 80
    /**
     * Floor for the remove button; it is raised to the higher bid plus 10 when that bid has
     * points.
     */
    private var minPoints: Int = 80

    /**
     * Kept so onDestroyView can cancel the width animation, whose update listener calls
     * requireView.
     */
    private var appearValueAnimator: ValueAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The position and the history are required, and !! throws if either argument is missing;
        // only the higher auction may be absent.
        playerPosition = requireArguments().getParcelable(ARG_PLAYER_POSITION)!!
        higherAuction = requireArguments().getParcelable(ARG_HIGHER_AUCTION)
        auctions = requireArguments().getParcelableArrayList<AuctionUI>(ARG_AUCTIONS)!!.toList()

        // The mode picks the coinche button label and whether the all-trump and no-trump buttons
        // are shown.
        val mode = gameViewModel.getGameMode()

        // Grow the value background and reveal the suit buttons
        requireView().findViewById<View>(R.id.view_background_game_coinche_value).post {
            // post defers this until after layout, so width is the measured width; the background
            // grows from 40 px to it, and the overshoot briefly takes it past that width.
            val animator = ValueAnimator.ofInt(
                40,
                requireView().findViewById<View>(R.id.view_background_game_coinche_value).width
            )
            animator.interpolator = OvershootInterpolator()
            animator.duration = 500 // milliseconds
            animator.startDelay = 200
            animator.addListener(object : Animator.AnimatorListener {
                // The value text and the +/- buttons appear only when the animation actually
                // starts, after the 200 ms delay.
                override fun onAnimationStart(animator: Animator) {
                    requireView().findViewById<View>(R.id.view_background_game_coinche_value).show()
                    requireView().findViewById<View>(R.id.tv_dialog_coinche_auction_value).show()
                    requireView().findViewById<View>(R.id.bt_coinche_auction_remove).show()
                    requireView().findViewById<View>(R.id.bt_coinche_auction_add).show()
                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            })
            // Each frame writes the animated width back through layoutParams; reassigning the
            // params is what makes the view lay out again at the new width.
            animator.addUpdateListener { valueAnimator ->
                val layoutParams =
                    requireView().findViewById<View>(R.id.view_background_game_coinche_value).layoutParams
                layoutParams.width = valueAnimator.animatedValue as Int

                requireView().findViewById<View>(R.id.view_background_game_coinche_value).layoutParams =
                    layoutParams
            }

            animator.start()
            appearValueAnimator = animator
            // The four suit buttons pop in with no delay, so they start 200 ms before the
            // background width starts to change.
            buttonAppearAnimation(requireView().findViewById(R.id.bt_coinche_action_club))
            buttonAppearAnimation(requireView().findViewById(R.id.bt_coinche_action_diamond))
            buttonAppearAnimation(requireView().findViewById(R.id.bt_coinche_action_heart))
            buttonAppearAnimation(requireView().findViewById(R.id.bt_coinche_action_spade))
        }
        // In any other mode the label keeps its layout value and the two extra buttons are left as
        // they are.
        if (mode == GameModeUI.COINCHE) {
            requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_coinche)
                .setButtonText(getString(R.string.game_action_coinche))
            // These two animations start at once rather than after layout, unlike the suit buttons
            // inside post.
            buttonAppearAnimation(requireView().findViewById(R.id.bt_coinche_action_all_trump))
            buttonAppearAnimation(requireView().findViewById(R.id.bt_coinche_action_no_trump))
        } else if (mode == GameModeUI.CONTREE) {
            requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_coinche)
                .setButtonText(getString(R.string.game_action_contre))
            requireView().findViewById<View>(R.id.bt_coinche_action_all_trump).hide()
            requireView().findViewById<View>(R.id.bt_coinche_action_no_trump).hide()
        }

        if (higherAuction != null) {
            // A bid at 170 cannot be raised, a bid with null points leaves the 80 default, and any
            // other value sets both the start and the floor 10 higher.
            when (higherAuction!!.points) {
                170 -> {
                    // Turns off every type, +/- and take, so only pass and the coinche button stay
                    // usable.
                    disableUnnecessaryButton(canMakeAuction = false)
                }

                null -> {

                }

                else -> {
                    // For example, a highest bid of 100 gives a start and floor of 110, so remove
                    // cannot go below 110.
                    auctionPoints = higherAuction!!.points!! + 10
                    minPoints = auctionPoints
                }
            }
            // When the highest bid is itself a coinche, the player may answer it, and the label
            // switches to the surcoinche or surcontre text.
            if (higherAuction!!.type == AuctionTypeUI.COINCHE) {
                // With at most one coinche in the history and no bid at 170, the value is set to
                // 170 and the type buttons stay usable; otherwise every type is locked.
                if (auctions.count { it.type == AuctionTypeUI.COINCHE } <= 1 && !auctions.any { it.points == 170 }) {
                    auctionPoints = 170
                    // The +/- and take buttons are locked here, but the type buttons stay on, and
                    // tapping one re-enables take at 170 points.
                    disableUnnecessaryButton(canMakeAuction = true)
                } else {
                    // Shows the largest value in the history, with null points counted as 0; maxOf
                    // throws on an empty list, so this branch needs at least one recorded auction.
                    auctionPoints = auctions.maxOf { it.points ?: 0 }
                    disableUnnecessaryButton(canMakeAuction = false)
                }

                if (mode == GameModeUI.COINCHE) {
                    requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_coinche)
                        .setButtonText(getString(R.string.game_action_surcoinche))
                } else if (mode == GameModeUI.CONTREE) {
                    requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_coinche)
                        .setButtonText(getString(R.string.game_action_surcontre))
                }
            }
            // Coinching is only offered against a bid made by the other team.
            if (higherAuction!!.playerPosition.isUserTeamPosition(gameViewModel.getUserPosition())) {
                requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_coinche)
                    .disable()
            } else {
                requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_coinche)
                    .enable()
            }
        } else {
            // With no higher bid there is nothing to coinche, and the other buttons keep their
            // defaults.
            requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_coinche).disable()
        }

        // Shows the starting value, which the branches above may have changed.
        updateAuctionValue()

        // Click listener
        requireView().findViewById<CircleButtonView>(R.id.bt_coinche_auction_add)
            .setOnClickListener {
                // 170 is the cap: from 160 one tap gives 170, which shows the capot text, and
                // further taps are ignored.
                if (auctionPoints < 170) {
                    auctionPoints += 10
                    updateAuctionValue()
                }
            }
        requireView().findViewById<CircleButtonView>(R.id.bt_coinche_auction_remove)
            .setOnClickListener {
                // Stops at minPoints, which is 80 or the higher bid plus 10.
                if (auctionPoints > minPoints) {
                    auctionPoints -= 10
                    updateAuctionValue()
                }
            }
        requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_club)
            .setOnClickListener { setSelectedAuction(AuctionTypeUI.CLUB) }
        requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_diamond)
            .setOnClickListener { setSelectedAuction(AuctionTypeUI.DIAMOND) }
        requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_heart)
            .setOnClickListener { setSelectedAuction(AuctionTypeUI.HEART) }
        requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_spade)
            .setOnClickListener { setSelectedAuction(AuctionTypeUI.SPADE) }
        requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_all_trump)
            .setOnClickListener { setSelectedAuction(AuctionTypeUI.ALL_TRUMP) }
        requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_no_trump)
            .setOnClickListener { setSelectedAuction(AuctionTypeUI.NO_TRUMP) }
        requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_pass)
            .setOnClickListener {
                // A pass carries no points.
                playAuction(
                    AuctionUI(
                        playerPosition = playerPosition,
                        points = null,
                        type = AuctionTypeUI.PASS
                    )
                )
            }
        requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_take)
            .setOnClickListener {
                // selectedAuction!! holds only because take stays disabled until
                // setSelectedAuction has stored a type.
                playAuction(
                    AuctionUI(
                        playerPosition = playerPosition,
                        points = auctionPoints,
                        type = selectedAuction!!
                    )
                )
            }
        requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_coinche)
            .setOnClickListener {
                // higherAuction!! holds because the coinche button is disabled whenever there is
                // no higher auction; a coinche answered by this button becomes a surcoinche.
                if (higherAuction!!.type == AuctionTypeUI.COINCHE) {
                    playAuction(
                        AuctionUI(
                            playerPosition = playerPosition,
                            points = null,
                            type = AuctionTypeUI.SURCOINCHE
                        )
                    )
                } else {
                    playAuction(
                        AuctionUI(
                            playerPosition = playerPosition,
                            points = null,
                            type = AuctionTypeUI.COINCHE
                        )
                    )
                }
            }

        // Disabled after all the branches above, so take is enabled only by choosing a type.
        requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_take).disable()
    }

    /**
     * Scales the button from 0 to 1 on both axes over 500 ms and makes it visible only when the
     * animation starts.
     */
    private fun buttonAppearAnimation(button: CircleButtonView) {
        val animSet = AnimatorSet()
        animSet.playTogether(
            ObjectAnimator.ofFloat(
                button,
                View.SCALE_X,
                0.0f,
                1.0f
            ),
            ObjectAnimator.ofFloat(
                button,
                View.SCALE_Y,
                0.0f,
                1.0f
            )
        )
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                button.show()
            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        animSet.duration = 500
        animSet.start()
    }

    /**
     * Resets the old choice first, while selectedAuction still holds it, then colours the new
     * button: blue for spade, club, all trump and no trump, red for heart and diamond.
     */
    private fun setSelectedAuction(auctionType: AuctionTypeUI) {
        unselectedSelected()
        // White tint for the icon of the chosen button; the same view id is looked up as an
        // ImageView to set it.
        val color = R.color.white
        when (auctionType) {
            AuctionTypeUI.SPADE -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_spade)
                    .setButtonColor(R.color.blue800, GradientColor.BLUE_DARK)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_spade)
                    .setTintColor(color)
            }

            AuctionTypeUI.HEART -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_heart)
                    .setButtonColor(R.color.red500, GradientColor.RED)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_heart)
                    .setTintColor(color)
            }

            AuctionTypeUI.DIAMOND -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_diamond)
                    .setButtonColor(R.color.red500, GradientColor.RED)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_diamond)
                    .setTintColor(color)
            }

            AuctionTypeUI.CLUB -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_club)
                    .setButtonColor(R.color.blue800, GradientColor.BLUE_DARK)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_club)
                    .setTintColor(color)
            }

            AuctionTypeUI.ALL_TRUMP -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_all_trump)
                    .setButtonColor(R.color.blue800, GradientColor.BLUE_DARK)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_all_trump)
                    .setTintColor(color)
            }

            AuctionTypeUI.NO_TRUMP -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_no_trump)
                    .setButtonColor(R.color.blue800, GradientColor.BLUE_DARK)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_no_trump)
                    .setTintColor(color)
            }

            else -> {}
        }
        selectedAuction = auctionType
        // Choosing a type is the only step that enables take, including after
        // disableUnnecessaryButton turned it off.
        requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_take).enable()
    }

    /**
     * Restores the neutral colour and clears the icon tint of the button for the current
     * selection; it does nothing when no type was chosen yet.
     */
    private fun unselectedSelected() {
        when (selectedAuction) {
            AuctionTypeUI.SPADE -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_spade)
                    .setButtonColor(R.color.neutral50, GradientColor.WHITE)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_spade)
                    .setTintColor(null)
            }

            AuctionTypeUI.HEART -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_heart)
                    .setButtonColor(R.color.neutral50, GradientColor.WHITE)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_heart)
                    .setTintColor(null)
            }

            AuctionTypeUI.DIAMOND -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_diamond)
                    .setButtonColor(R.color.neutral50, GradientColor.WHITE)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_diamond)
                    .setTintColor(null)
            }

            AuctionTypeUI.CLUB -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_club)
                    .setButtonColor(R.color.neutral50, GradientColor.WHITE)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_club)
                    .setTintColor(null)
            }

            AuctionTypeUI.ALL_TRUMP -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_all_trump)
                    .setButtonColor(R.color.neutral50, GradientColor.WHITE)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_all_trump)
                    .setTintColor(null)
            }

            AuctionTypeUI.NO_TRUMP -> {
                requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_no_trump)
                    .setButtonColor(R.color.neutral50, GradientColor.WHITE)
                requireView().findViewById<ImageView>(R.id.bt_coinche_action_no_trump)
                    .setTintColor(null)
            }

            else -> {}
        }
    }

    /**
     * Sends the bid to the view model and then closes the popup, so each button that reaches here
     * plays one auction.
     */
    private fun playAuction(auctionView: AuctionUI) {
        gameViewModel.playAuction(auctionView)

        close()
    }

    /**
     * Pulses the value text to 1.3 and back over 300 ms on each change, then writes the number, or
     * the capot text at 170.
     */
    private fun updateAuctionValue() {
        val animSet = AnimatorSet()
        animSet.playTogether(
            ObjectAnimator.ofFloat(
                requireView().findViewById<View>(R.id.tv_dialog_coinche_auction_value),
                View.SCALE_X,
                1.0f,
                1.3f,
                1.0f
            ),
            ObjectAnimator.ofFloat(
                requireView().findViewById<View>(R.id.tv_dialog_coinche_auction_value),
                View.SCALE_Y,
                1.0f,
                1.3f,
                1.0f
            )
        )
        animSet.duration = 300
        animSet.start()

        if (auctionPoints == 170) {
            requireView().findViewById<TextView>(R.id.tv_dialog_coinche_auction_value)
                .text = getString(R.string.auction_capot).capitalize()
        } else {
            requireView().findViewById<TextView>(R.id.tv_dialog_coinche_auction_value).text =
                auctionPoints.toString()
        }
    }

    /**
     * With canMakeAuction false every type button is turned off too; the +/- and take buttons are
     * always turned off.
     */
    private fun disableUnnecessaryButton(canMakeAuction: Boolean) {
        if (!canMakeAuction) {
            requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_club).disable()
            requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_diamond).disable()
            requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_heart).disable()
            requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_spade).disable()
            requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_all_trump).disable()
            requireView().findViewById<CircleButtonView>(R.id.bt_coinche_action_no_trump).disable()
        }
        requireView().findViewById<CircleButtonView>(R.id.bt_coinche_auction_add).disable()
        requireView().findViewById<CircleButtonView>(R.id.bt_coinche_auction_remove).disable()
        requireView().findViewById<MediumButtonView>(R.id.bt_coinche_auction_take).disable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the width animator so its update listener cannot call requireView after the view
        // is gone, when requireView would throw.
        appearValueAnimator?.cancel()
    }
}
