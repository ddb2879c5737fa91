package com.seldalin.funbelote.presentation.ui.game.popup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.AuctionTypeUI
import com.seldalin.funbelote.presentation.model.AuctionUI
import com.seldalin.funbelote.presentation.model.CardSuitUI
import com.seldalin.funbelote.presentation.model.CardUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI
import com.seldalin.funbelote.presentation.ui.CircleButtonView
import com.seldalin.funbelote.presentation.ui.MediumButtonView

/**
 * Bid popup for the user's seat: pass, take the flipped card's suit, or, when the colour is free,
 * pick one of the three other suits.
 */
class GameAuctionFragment : GamePopupFragment(R.layout.fragment_game_auction, shouldMoveStack = true) {

    companion object {
        private const val ARG_IS_COLOR_FREE = "ARG_IS_COLOR_FREE"
        private const val ARG_PLAYER_POSITION = "ARG_PLAYER_POSITION"
        private const val ARG_FLIPPED_CARD = "ARG_FLIPPED_CARD"

        /**
         * Player position and flipped card go in as Parcelables because onViewCreated reads them
         * back with getParcelable.
         */
        fun start(playerPosition: PlayerPositionUI, isColorFree: Boolean, flippedCard: CardUI)
                : GameAuctionFragment {
            val gameAuctionFragment = GameAuctionFragment()
            gameAuctionFragment.arguments = bundleOf(
                ARG_PLAYER_POSITION to playerPosition,
                ARG_IS_COLOR_FREE to isColorFree,
                ARG_FLIPPED_CARD to flippedCard
            )
            return gameAuctionFragment
        }
    }

    private lateinit var flippedCard: CardUI
    /**
     * Set only when the colour is free and the flipped suit is one of the four. Otherwise the
     * trump buttons that read them are hidden.
     */
    private lateinit var auctionType1: AuctionTypeUI
    private lateinit var auctionType2: AuctionTypeUI
    private lateinit var auctionType3: AuctionTypeUI

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isColorFree = requireArguments().getBoolean(ARG_IS_COLOR_FREE)
        val playerPosition =
            requireArguments().getParcelable<PlayerPositionUI>(ARG_PLAYER_POSITION) !!
        // Must be assigned before setIsColorFree, which reads its suit.
        flippedCard = requireArguments().getParcelable<CardUI>(ARG_FLIPPED_CARD) !!

        setIsColorFree(isColorFree)

        requireView().findViewById<MediumButtonView>(R.id.bt_dialog_auction_pass).setOnClickListener {
            playAuction(AuctionUI(playerPosition, null, AuctionTypeUI.PASS))
        }

        requireView().findViewById<MediumButtonView>(R.id.bt_dialog_auction_take).setOnClickListener {
            // Taking bids the flipped card's suit as trump. Any other suit sends no bid and the
            // popup stays open.
            when (flippedCard.suit) {
                CardSuitUI.SPADE -> playAuction(AuctionUI(playerPosition, null, AuctionTypeUI.SPADE))
                CardSuitUI.HEART -> playAuction(AuctionUI(playerPosition, null, AuctionTypeUI.HEART))
                CardSuitUI.DIAMOND -> playAuction(AuctionUI(playerPosition, null, AuctionTypeUI.DIAMOND))
                CardSuitUI.CLUB -> playAuction(AuctionUI(playerPosition, null, AuctionTypeUI.CLUB))
                else -> {}
            }
        }

        requireView().findViewById<CircleButtonView>(R.id.bt_dialog_auction_trump_1).setOnClickListener {
            playAuction(AuctionUI(playerPosition, null, auctionType1))
        }
        requireView().findViewById<CircleButtonView>(R.id.bt_dialog_auction_trump_2).setOnClickListener {
            playAuction(AuctionUI(playerPosition, null, auctionType2))
        }
        requireView().findViewById<CircleButtonView>(R.id.bt_dialog_auction_trump_3).setOnClickListener {
            playAuction(AuctionUI(playerPosition, null, auctionType3))
        }
    }

    /**
     * Every button sends exactly one bid and then closes the popup.
     */
    private fun playAuction(auctionView: AuctionUI) {
        gameViewModel.playAuction(auctionView)
        close()
    }

    private fun setIsColorFree(isColorFree: Boolean) {
        if (isColorFree) {
            // The flipped suit cannot be chosen in a free-colour round, so the take button is
            // hidden.
            requireView().findViewById<View>(R.id.bt_dialog_auction_take).hide()

            // The default order is HEART, DIAMOND, CLUB, and SPADE takes the flipped suit's slot.
            // For example, a flipped DIAMOND gives HEART, SPADE, CLUB.
            when (flippedCard.suit) {
                CardSuitUI.SPADE -> {
                    auctionType1 = AuctionTypeUI.HEART
                    auctionType2 = AuctionTypeUI.DIAMOND
                    auctionType3 = AuctionTypeUI.CLUB
                }
                CardSuitUI.HEART -> {
                    auctionType1 = AuctionTypeUI.SPADE
                    auctionType2 = AuctionTypeUI.DIAMOND
                    auctionType3 = AuctionTypeUI.CLUB
                }
                CardSuitUI.DIAMOND -> {
                    auctionType1 = AuctionTypeUI.HEART
                    auctionType2 = AuctionTypeUI.SPADE
                    auctionType3 = AuctionTypeUI.CLUB
                }
                CardSuitUI.CLUB -> {
                    auctionType1 = AuctionTypeUI.HEART
                    auctionType2 = AuctionTypeUI.DIAMOND
                    auctionType3 = AuctionTypeUI.SPADE
                }
                else -> {}
            }
            requireView().findViewById<CircleButtonView>(R.id.bt_dialog_auction_trump_1)
                .setImageResource(auctionType1.getAuctionResource())
            requireView().findViewById<CircleButtonView>(R.id.bt_dialog_auction_trump_2)
                .setImageResource(auctionType2.getAuctionResource())
            requireView().findViewById<CircleButtonView>(R.id.bt_dialog_auction_trump_3)
                .setImageResource(auctionType3.getAuctionResource())
        } else {
            // In a normal round only pass and take are offered.
            requireView().findViewById<View>(R.id.bt_dialog_auction_trump_1).hide()
            requireView().findViewById<View>(R.id.bt_dialog_auction_trump_2).hide()
            requireView().findViewById<View>(R.id.bt_dialog_auction_trump_3).hide()
        }
    }
}
