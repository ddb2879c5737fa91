/*
 * Manages the card views on a Belote-style board: a face-down stack in the centre, one flipped
 * card, four hands (one HandManager per board side) and the cards played onto the table. Card size
 * is computed in a post on the parent layout, so every method that reads cardSize only works after
 * that post has run. Cards usually leave the stack through addFlippedCardView or cardStackToHand
 * and enter a hand. playCard then moves them to the table, and collectCards sweeps them toward the
 * trick winner. Most hand work is routed through getHandManagerForBoardPosition, so
 * createHandViews must run first.
 */
package com.seldalin.funbelote.presentation.ui.game

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.AnimationUtils
import com.seldalin.funbelote.presentation.model.BackCardSkinUI
import com.seldalin.funbelote.presentation.model.BoardPosition
import com.seldalin.funbelote.presentation.model.CardSkinUI
import com.seldalin.funbelote.presentation.model.CardSuitUI
import com.seldalin.funbelote.presentation.model.CardUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI
import com.seldalin.funbelote.presentation.model.SettingsUI
import com.seldalin.funbelote.presentation.ui.game.card.CardGesture
import com.seldalin.funbelote.presentation.ui.game.card.CardTransformation
import com.seldalin.funbelote.presentation.ui.game.card.CardView
import com.seldalin.funbelote.presentation.ui.game.card.HandManager
import kotlin.math.min

/**
 * In replay mode every hand's cards are shown face up, not only the bottom hand, and the flipped
 * card is never turned back down.
 */
class BoardManager(
    private val context: Context,
    private val parentLayout: ViewGroup,
    private val cardGesture: CardGesture,
    private val isReplayMode: Boolean,
    private var userSettings: SettingsUI
) {
    /**
     * Filled by createHandViews with one manager for each BoardPosition; the lookup expects
     * exactly one match per position.
     */
    private val handManagers = mutableListOf<HandManager>()

    /**
     * The last element is the top card: addFlippedCardView and cardStackToHand take from there,
     * while getFirstStackCard returns index 0.
     */
    private val cardsStack = mutableListOf<CardView>()
    /**
     * Set when the top stack card is turned up and removed from cardsStack; it stays referenced
     * after being dealt into a hand until clearCardsFromBoard.
     */
    private var flippedCardView: CardView? = null
    /**
     * Kept in play order; its size right after adding a card is passed to HandManager.playCard as
     * that card's 1-based position on the table.
     */
    private val cardsPlayedOnTable = mutableListOf<CardView>()
    /**
     * Runs on the main looper so delayed view changes happen on the UI thread; cleanBoardManager
     * drops its pending callbacks.
     */
    private val flipCardHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned only after the parent's layout pass; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardSize: Point
        private set
    /**
     * Recomputed by createStack and used by moveCardStack as the base for its vertical offset.
     */
    var defaultCardStackPosition: PointF = PointF(0f, 0f)

    init {
        // Posting defers the computation until the parent has been measured; before layout its
        // width would be 0, giving zero-sized cards.
        parentLayout.post {
            cardSize = computeCardSize()
        }
    }

    private fun computeCardSize(): Point {
        val maxCardWidth =
            context.resources.getDimensionPixelSize(R.dimen.game_card_max_width)
        // A fifth of the parent width, capped by the dimension resource: a 1000 px wide parent
        // gives 200 px if the cap is larger, and height 200 * 1.56 = 312.
        val cardWidth = min(maxCardWidth, parentLayout.width / 5)
        return Point(cardWidth, (cardWidth * 1.56).toInt())
    }

    /**
     * A null card creates a view with no card data yet, as used for stack cards whose identity is
     * set later with setCard.
     */
    private fun createCardView(card: CardUI?): CardView {
        val cardView = CardView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                cardSize.x,
                cardSize.y
            )
            id = View.generateViewId()
            initCardView(
                card,
                userSettings.cardSkin,
                userSettings.backCardSkin,
                false,
                cardGesture
            )
        }
        return cardView
    }

    /**
     * Returns half the growth in each dimension, which is how far a card scaled about its centre
     * spills past its unscaled bounds: width 200 at scale 1.2 gives dx = (240 - 200) / 2 = 20.
     */
    fun getCardScaleCompensation(scale: Float): PointF {
        val dx = (cardSize.x * scale - cardSize.x) / 2f
        val dy = (cardSize.y * scale - cardSize.y) / 2f
        return PointF(dx, dy)
    }

    /**
     * Rebuilds the four managers in the order TOP, RIGHT, BOTTOM, LEFT from the current parent
     * size and cardSize, applying the card-value visibility setting to each.
     */
    fun createHandViews() {
        val layoutWidth = parentLayout.width
        val layoutHeight = parentLayout.height
        val screenSize = Point(layoutWidth, layoutHeight)
        handManagers.clear()
        handManagers.add(
            HandManager(
                context, cardSize, screenSize, BoardPosition.TOP,
                isReplayMode,
                userSettings.animationSpeed
            ).apply { setCardPointsVisible(userSettings.displayCardsValues) })
        handManagers.add(
            HandManager(
                context, cardSize, screenSize, BoardPosition.RIGHT,
                isReplayMode,
                userSettings.animationSpeed
            ).apply { setCardPointsVisible(userSettings.displayCardsValues) })
        handManagers.add(
            HandManager(
                context, cardSize, screenSize, BoardPosition.BOTTOM,
                isReplayMode,
                userSettings.animationSpeed
            ).apply { setCardPointsVisible(userSettings.displayCardsValues) })
        handManagers.add(
            HandManager(
                context, cardSize, screenSize, BoardPosition.LEFT,
                isReplayMode,
                userSettings.animationSpeed
            ).apply { setCardPointsVisible(userSettings.displayCardsValues) })
    }

    /**
     * Rebuilds a hand from saved cards: each view is added to the layout and the hand, and a
     * zero-duration update places them at once without animating.
     */
    fun restoreCards(
        playerPosition: PlayerPositionUI,
        boardPosition: BoardPosition,
        cards: List<CardUI>
    ) {
        getHandManagerForBoardPosition(boardPosition).apply {
            this.playerPosition = playerPosition
            for (card in cards) {
                val cardView = createCardView(card)
                // Only the bottom hand is shown face up during normal play; replay mode reveals
                // every hand.
                if (boardPosition == BoardPosition.BOTTOM || isReplayMode) {
                    cardView.setCardIsFront(true, false)
                }
                parentLayout.addView(cardView)
                addCardView(cardView)
            }
            update(animDuration = 0, displayCardValue = userSettings.displayCardsValues)
        }
    }

    fun setSortedCards(
        boardPosition: BoardPosition,
        sortedCards: List<CardUI>
    ) {
        getHandManagerForBoardPosition(boardPosition).setSortedCard(sortedCards)
    }

    /**
     * Copies cardValue onto the CardUI already held by each matching view; cards that are not in
     * that hand are skipped.
     */
    fun updateCardPoint(boardPosition: BoardPosition, cards: List<CardUI>) {
        val handManager = getHandManagerForBoardPosition(boardPosition)
        for (card in cards) {
            val cardView = handManager.getCardView(card)
            if (cardView != null) {
                val cardToUpdate = cardView.card
                cardToUpdate?.let {
                    cardToUpdate.cardValue = card.cardValue
                }
            }
        }
    }

    /**
     * Removes the flipped card, stack, hands and table cards from the layout and empties the local
     * lists.
     */
    fun clearCardsFromBoard() {
        flippedCardView?.let {
            parentLayout.removeView(it)
            flippedCardView = null
        }

        for (cardView in cardsStack) {
            parentLayout.removeView(cardView)
        }

        for (handManager in handManagers) {
            handManager.removeAllCards(parentLayout)
        }
        for (cardView in cardsPlayedOnTable) {
            parentLayout.removeView(cardView)
        }
        cardsPlayedOnTable.clear()
        cardsStack.clear()
    }

    /**
     * Removes only the table cards, leaving the stack, flipped card and hands in place.
     */
    fun clearPlayedCards() {
        for (cardView in cardsPlayedOnTable) {
            parentLayout.removeView(cardView)
        }
        cardsPlayedOnTable.clear()
    }

    /**
     * Turns up the top stack card. If the stack is empty, onCompleted runs at once; in the
     * animated path it runs after the rotation and the two splashes.
     */
    fun addFlippedCardView(
        flippedCard: CardUI,
        animated: Boolean,
        onCompleted: () -> Unit = {}
    ) {
        val cardView: CardView? = cardsStack.lastOrNull()
        if (cardView != null) {
            cardView.setCard(flippedCard, true)
            if (animated) {
                cardView.animateFlippedCardRotation(
                    animationDuration = (750 / userSettings.animationSpeed).toLong(),
                    onCompleted =
                        {
                            AnimationUtils.createSplashAnimation(
                                context,
                                parentLayout,
                                PointF(cardView.x - 300, cardView.y),
                                Point(300, cardView.height),
                                R.raw.popstroke2
                            ).setRotation(270f)
                            AnimationUtils.createSplashAnimation(
                                context,
                                parentLayout,
                                PointF(cardView.x + cardView.width, cardView.y),
                                Point(300, cardView.height),
                                R.raw.popstroke2
                            ).setRotation(90f)
                            onCompleted()
                        }
                ).start()
            } else {
                cardView.setCardIsFront(true, false)
            }
            flippedCardView = cardView
            // Removing it keeps later draws from the stack from handing out the same view again.
            cardsStack.remove(cardView)
            return
        }
        onCompleted()
    }

    /**
     * Adds the flipped card to the given hand. For any hand other than the bottom one, a 2000 ms
     * delayed task turns it face down unless it was already played or replay mode is on.
     */
    fun distributeFlippedCard(
        boardPosition: BoardPosition
    ) {
        val handManager = getHandManagerForBoardPosition(boardPosition)
        flippedCardView?.let { flippedCard ->
            flippedCard.isFlippedCard = true
            handManager.addCardView(flippedCard)
        }
        if (boardPosition != BoardPosition.BOTTOM) {
            // Turn the flipped card face down again once it has been shown to everyone
            flipCardHandler.postDelayed(
                {
                    flippedCardView?.let {
                        if (!it.isPlayed && !isReplayMode) {
                            it.setCardIsFront(false, true)?.start()
                        }
                        // The flipped-card flag is cleared whether or not the card was turned
                        // over.
                        flippedCardView?.isFlippedCard = false
                    }
                },
                2000
            )
        }
    }

    /**
     * Each case picks a point just past the winner's edge: vertical cards for TOP and BOTTOM,
     * cards turned 90 degrees for the side positions.
     */
    fun collectCards(winner: BoardPosition, onCompleted: () -> Unit) {
        val cardWidthOffset = cardSize.x / 2
        // Side targets use cardSize.y as the off-screen offset because a card turned 90 degrees is
        // as wide as it is tall.
        val cardCollectTransformation = when (winner) {
            BoardPosition.TOP -> CardTransformation(
                PointF(((parentLayout.width / 2f) - cardWidthOffset), -cardSize.y.toFloat()),
                0f
            )
            BoardPosition.RIGHT -> CardTransformation(
                PointF(parentLayout.width.toFloat(), (parentLayout.height / 2f) - cardWidthOffset),
                90f
            )
            BoardPosition.BOTTOM -> CardTransformation(
                PointF(((parentLayout.width / 2f) - cardWidthOffset), parentLayout.height.toFloat()),
                0f
            )
            BoardPosition.LEFT ->
                CardTransformation(
                    PointF(-cardSize.y.toFloat(), (parentLayout.height / 2f) - cardWidthOffset),
                    90f
                )
        }
        // All cards share the same start delay. Only the end action of the last index clears the
        // table list, tells the hands to drop played cards and calls onCompleted.
        for ((index, cardView) in cardsPlayedOnTable.withIndex()) {
            cardView.animate()
                .x(cardCollectTransformation.position.x)
                .y(cardCollectTransformation.position.y)
                .rotation(cardCollectTransformation.rotationAngle)
                .setDuration((1000 / userSettings.animationSpeed).toLong())
                .setStartDelay(userSettings.trickCollectionDelay)
                .withStartAction {
                    // Lower the card's elevation while it is collected
                    cardView.z = cardView.z - 200
                }
                .withEndAction {
                    // The index is compared with the list size when the animation ends, so the
                    // list must not change while the cards are moving.
                    if (index == (cardsPlayedOnTable.size - 1)) {
                        cardsPlayedOnTable.clear()
                        removePlayedCard()
                        onCompleted()
                    }
                }
                .start()
        }
    }

    fun cardsOnTableSize(): Int {
        return cardsPlayedOnTable.size
    }

    fun createStack(currentCards: Int) {
        // A 32-card deck minus the cards already dealt: with 20 in hands, 12 cards are stacked.
        val numberOfCardInStack = 32 - currentCards
        defaultCardStackPosition = PointF(
            parentLayout.width / 2f - cardSize.x / 2f,
            parentLayout.height / 2f - cardSize.y / 2f
        )
        for (cardNumber in 0 until numberOfCardInStack) {
            val cardView = createCardView(null).apply {
                this.x = defaultCardStackPosition.x
                // Each card sits 1 px above the previous one, giving the stack a visible
                // thickness.
                this.y = defaultCardStackPosition.y - cardNumber
                this.scaleX = 0f
                this.scaleY = 0f
            }
            // Cards start at scale 0 and grow to the stack scale after a 500 ms delay.
            cardView.animate()
                .setStartDelay(500)
                .setDuration(300)
                .scaleX(CardView.STACK_CARD_SCALE)
                .scaleY(CardView.STACK_CARD_SCALE)
                .start()
            cardsStack.add(cardView)
            parentLayout.addView(cardView)
        }
    }

    /**
     * Moves every stack card and the flipped card to a single y, defaultCardStackPosition.y minus
     * the overlay, so the 1 px steps from createStack are flattened.
     */
    fun moveCardStack(cardStackOverlay: Float) {
        val newYPosition = defaultCardStackPosition.y - cardStackOverlay
        for (cardView in cardsStack) {
            cardView.animate()
                .setStartDelay(0L)
                .setDuration(300)
                .y(newYPosition)
                .start()
        }
        flippedCardView?.animate()?.setStartDelay(0L)?.setDuration(300)?.y(newYPosition)?.start()
    }

    fun getFirstStackCard(): CardView? {
        return cardsStack.getOrNull(0)
    }

    /**
     * If the card is not in that hand, onCompleted runs immediately and nothing moves.
     */
    fun playCard(boardPosition: BoardPosition, card: CardUI, onCompleted: () -> Unit) {
        val handManager = getHandManagerForBoardPosition(boardPosition)
        val cardView = handManager.getCardView(card)
        if (cardView != null) {
            // When values are displayed, the view's card data is replaced by the passed card so
            // the shown value matches it.
            if (userSettings.displayCardsValues) {
                cardView.setCard(card, false)
            }
            // The card is added before handManager.playCard, so the first card of a trick gets
            // position 1.
            cardsPlayedOnTable.add(cardView)
            cardView.updateCardPointsVisible(userSettings.displayCardsValues)
            handManager.playCard(card, cardsPlayedOnTable.size) {
                onCompleted()
            }
            handManager.resetPlayableCards()
            handManager.update(animDuration = 300)
        } else
            onCompleted()
    }

    /**
     * The hasCard check keeps a card already in the hand from being dealt twice; with an empty
     * stack nothing happens.
     */
    fun cardStackToHand(boardPosition: BoardPosition, card: CardUI) {
        val handManager = getHandManagerForBoardPosition(boardPosition)
        if (!handManager.hasCard(card)) {
            val cardView = cardsStack.removeLastOrNull()
            cardView?.let {
                it.setCard(card, true)
                handManager.addCardView(it)
            }
        }
    }

    fun showCardsPublicly(
        boardPosition: BoardPosition,
        cards: List<CardUI>,
        onCompleted: () -> Unit
    ) {
        val handManager = getHandManagerForBoardPosition(boardPosition)
        handManager.showCardsPublicly(cards, onCompleted)
    }

    /**
     * Applies to the hands and the table; stack and flipped cards are not touched here.
     */
    fun updateCardPointVisible(optIn: Boolean) {
        for (handManager in handManagers) {
            handManager.setCardPointsVisible(optIn)
        }
        for (cardView in cardsPlayedOnTable) {
            cardView.updateCardPointsVisible(optIn)
        }
    }

    /**
     * Reskins every card view the manager tracks: hands, table, stack and the flipped card.
     */
    fun updateCardSkin(cardSkin: CardSkinUI) {
        for (handManager in handManagers) {
            handManager.updateCardSkin(cardSkin)
        }
        for (cardView in cardsPlayedOnTable) {
            cardView.updateCardSkin(cardSkin)
        }
        for (cardView in cardsStack) {
            cardView.updateCardSkin(cardSkin)
        }
        flippedCardView?.updateCardSkin(cardSkin)
    }

    fun updateBackCardSkin(backCardSkin: BackCardSkinUI) {
        for (handManager in handManagers) {
            handManager.updateBackCardSkin(backCardSkin)
        }
        for (cardView in cardsPlayedOnTable) {
            cardView.updateBackCardSkin(backCardSkin)
        }
        for (cardView in cardsStack) {
            cardView.updateBackCardSkin(backCardSkin)
        }
        flippedCardView?.updateBackCardSkin(backCardSkin)
    }

    /**
     * Only animation speed is pushed to the hands; other settings take effect when later calls
     * read userSettings.
     */
    fun updateUserSettings(userSettings: SettingsUI) {
        this.userSettings = userSettings
        for (handManager in handManagers) {
            handManager.updateAnimationSpeed(userSettings.animationSpeed)
        }
    }

    private fun removePlayedCard() {
        for (handManager in handManagers) {
            handManager.removePlayedCard()
        }
    }

    /**
     * onCompleted is forwarded to the hand's update and runs when its 300 ms relayout finishes.
     */
    fun setPlayableCards(
        boardPosition: BoardPosition,
        playableCards: List<CardUI>,
        onCompleted: () -> Unit
    ) {
        val handManager = getHandManagerForBoardPosition(
            boardPosition
        )
        handManager.setPlayableCards(playableCards)
        handManager.update(animDuration = 300, onCompleted = onCompleted)
    }

    /**
     * Same relayout as setPlayableCards, without a completion callback.
     */
    fun resetPlayableCards(boardPosition: BoardPosition) {
        val handManager = getHandManagerForBoardPosition(
            boardPosition
        )
        handManager.resetPlayableCards()
        handManager.update(animDuration = 300)
    }

    fun setHandUserPosition(
        boardPosition: BoardPosition,
        playerPosition: PlayerPositionUI
    ) {
        val handManager = getHandManagerForBoardPosition(boardPosition)
        handManager.playerPosition = playerPosition
    }

    /**
     * The card-value visibility is always taken from the current settings rather than from the
     * caller.
     */
    fun updateHand(
        boardPosition: BoardPosition,
        delay: Long = 0,
        offsetCardDelay: Long = 0,
        animDuration: Long = 500,
        selectedSuit: CardSuitUI? = null,
        onCompleted: () -> Unit = {}
    ) {
        getHandManagerForBoardPosition(
            boardPosition
        ).update(
            delay = delay,
            offsetCardDelay = offsetCardDelay,
            animDuration = animDuration,
            displayCardValue = this.userSettings.displayCardsValues,
            selectedSuit = selectedSuit,
            onCompleted = onCompleted
        )
    }

    /**
     * single throws if createHandViews has not run (no match) or if two managers share a position.
     */
    private fun getHandManagerForBoardPosition(boardPosition: BoardPosition): HandManager {
        return handManagers.single { handManager -> handManager.boardPosition == boardPosition }
    }

    /**
     * Cancels the pending flip-back task and lets each hand clean up; card views stay in the
     * layout.
     */
    fun cleanBoardManager() {
        flipCardHandler.removeCallbacksAndMessages(null)
        for (handManager in handManagers) {
            handManager.cleanHandManager()
        }
    }
}
