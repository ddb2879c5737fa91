/*
 * Lays out, animates and tracks the card views of one player's hand on one side of the board.
 * Views join through addCardView. update then works out a fanned or arced target for each unplayed
 * card with computeCardPosition and animates its position, scale, rotation and face toward that
 * target. playCard sends one card to the middle of the board, and removePlayedCard later drops
 * played views. The cardViews list is shared state, and its order fixes each card's layout index.
 * handAnimators holds the running sets of the latest update so the next update can cancel them,
 * and two main-thread handlers hold delayed work that cleanHandManager discards.
 */
package com.seldalin.funbelote.presentation.ui.game.card

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.model.BackCardSkinUI
import com.seldalin.funbelote.presentation.model.BoardPosition
import com.seldalin.funbelote.presentation.model.CardSkinUI
import com.seldalin.funbelote.presentation.model.CardSuitUI
import com.seldalin.funbelote.presentation.model.CardUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI
import kotlin.random.Random
import timber.log.Timber

/**
 * boardPosition picks the layout branch and the played-card spot. isReplayMode forces every card
 * face up during update, and animationSpeed divides every scaled duration, so 2f halves them.
 */
class HandManager(
    private val context: Context,
    private val cardSize: Point,
    private val boardSize: Point,
    val boardPosition: BoardPosition,
    private val isReplayMode: Boolean,
    private var animationSpeed: Float
) {
    companion object {
        /**
         * Added to the play order in playCard. Played cards then sit above hand cards, whose z
         * from update is at most index plus 60. For example, order 2 gives z 202.
         */
        const val CARD_PLAYED_INDEX = 200
    }

    lateinit var playerPosition: PlayerPositionUI
    /**
     * Only the bottom hand is the user's. This flag gates playable resets, point display and
     * face-up dealing in update, and it softens the scale interpolator.
     */
    private val isUserHand: Boolean = boardPosition == BoardPosition.BOTTOM

    /**
     * The list order is the layout order used by update. setSortedCard rearranges it.
     */
    private val cardViews = mutableListOf<CardView>()
    /**
     * Kept as a separate handler so cleanHandManager can drop the pending re-layout posted by
     * showCardsPublicly.
     */
    private val showCardsHandler = Handler(Looper.getMainLooper())
    private val updateHandHandler = Handler(Looper.getMainLooper())
    /**
     * Filled by update and emptied at the start of the next update, which cancels every set it
     * held.
     */
    private val handAnimators = mutableListOf<AnimatorSet>()

    /**
     * Nonzero only for the top hand. computeCardPosition adds it to the top cards' y.
     */
    private val topOffset =
        if (boardPosition == BoardPosition.TOP) context.resources.getDimensionPixelOffset(R.dimen.game_top_offset) else 0
    /**
     * Nonzero only for the bottom hand. It lifts the user's arc off the bottom edge.
     */
    private val bottomOffset =
        if (boardPosition == BoardPosition.BOTTOM) context.resources.getDimensionPixelOffset(R.dimen.game_bottom_offset) else 0

    /**
     * Read as a raw float from a dimen resource. Layouts use it as the fraction of card height
     * that stays on screen for side and top hands.
     */
    private val cardForward =
        TypedValue().also {
            context.resources.getValue(R.dimen.game_card_forward, it, true)
        }.float

    /**
     * Places the played card's top-left corner so the four players' cards cluster around the board
     * centre. With a 1000x2000 board and a 100x150 card, TOP gives (450, 850) and BOTTOM gives
     * (450, 1000). RIGHT gives x 520 and LEFT gives x 380, both at y 925.
     */
    private fun getPositionForPlayedCard() =
        PointF(boardSize.x / 2f, boardSize.y / 2f).let { center ->
            when (boardPosition) {
                BoardPosition.TOP -> PointF(
                    center.x - cardSize.x / 2,
                    center.y - cardSize.y
                )

                BoardPosition.RIGHT -> PointF(
                    center.x + (cardSize.x) * 0.2f,
                    center.y - cardSize.y / 2
                )

                BoardPosition.BOTTOM -> PointF(
                    center.x - cardSize.x / 2,
                    center.y
                )

                BoardPosition.LEFT -> PointF(
                    center.x - (cardSize.x) * 1.2f,
                    center.y - cardSize.y / 2
                )
            }
        }

    fun addCardView(cardView: CardView) {
        // A duplicate is logged and not added, but its card still gets this hand's playerPosition.
        if (hasCard(cardView.card)) {
            Timber.e("[GAME] Card ${cardView.card} is already affected to hand")
        } else {
            cardViews.add(cardView)
        }
        // The lateinit playerPosition must already be set whenever the view holds a non-null card.
        cardView.card?.playerPosition = playerPosition
    }

    /**
     * Compares cards by equality, so a null card matches any view whose card is null.
     */
    fun hasCard(card: CardUI?) = cardViews.count { it.card == card } > 0

    /**
     * Remove all cards from list
     */
    fun removeAllCards(parentView: ViewGroup) {
        // Each view is detached from the given parent before the list is emptied.
        cardViews.forEach { card ->
            parentView.removeView(card)
        }
        cardViews.clear()
    }

    /**
     * Remove card from list when it is played
     */
    fun removePlayedCard() {
        // filter builds a separate list, so removing from cardViews inside the loop does not
        // disturb the iteration.
        cardViews.filter { it.isPlayed }.forEach { card ->
            cardViews.remove(card)
            (card.parent as ViewGroup?)?.removeView(card)
        }
    }

    /**
     * Flips the card up, marks it played so update skips it, and animates it to the centre with a
     * random tilt between -10 and 10 degrees. If getCardView finds no single match, onCompleted
     * runs at once.
     */
    fun playCard(card: CardUI, order: Int, onCompleted: () -> Unit) {
        val positionForPlayedCard = getPositionForPlayedCard()
        getCardView(card)?.let { cardView ->
            cardView.setCardIsFront(isFront = true, animated = true, "rotationY")?.apply {
                // At speed 2 the flip takes 50 ms.
                duration = (100 / animationSpeed).toLong()
                start()
            }
            // This must be set before any later update, which filters on it.
            cardView.isPlayed = true
            val animSet = AnimatorSet()
            animSet.apply {
                duration = (400 / animationSpeed).toLong()
                interpolator = DecelerateInterpolator()
                playTogether(
                    ObjectAnimator.ofFloat(cardView, "x", positionForPlayedCard.x),
                    ObjectAnimator.ofFloat(cardView, "y", positionForPlayedCard.y),
                    ObjectAnimator.ofFloat(cardView, "scaleX", CardView.PLAYED_CARD_SCALE),
                    ObjectAnimator.ofFloat(cardView, "scaleY", CardView.PLAYED_CARD_SCALE),
                    ObjectAnimator.ofFloat(
                        cardView,
                        "rotation",
                        Random.nextDouble(-10.0, 10.0).toFloat()
                    )
                )
            }.apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // update may have faded or hidden this view, so it is made visible again
                        // as the move begins.
                        cardView.alpha = 1f
                        cardView.show()
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        onCompleted()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.start()
            // The z is set after start, which lifts the card above the hand for the whole move.
            cardView.z = order + CARD_PLAYED_INDEX.toFloat()
        } ?: run {
            // Card not found in hand
            onCompleted()
        }
    }

    /**
     * Update playable cards. Cards which are not playable are disabled
     *
     * @param playableCards list of cards which are playable
     */
    fun setPlayableCards(playableCards: List<CardUI>) {
        // A card counts as playable only if it appears exactly once in playableCards. A card
        // listed twice ends up disabled.
        cardViews.forEach { cardView ->
            cardView.setCardPlayable(playableCards.count { cardPlayable ->
                cardPlayable == cardView.card
            } == 1)
        }
    }

    /**
     * Set all cards not played yet to playable state
     */
    fun resetPlayableCards() {
        if (isUserHand) {
            // Played cards are skipped, so their state is left alone.
            cardViews.filter{!it.isPlayed}.forEach { it.resetPlayableCards() }
        }
    }

    /**
     * Get [CardView] which corresponds to [card], or null if the hand doesn't contain it exactly once
     */
    fun getCardView(card: CardUI) =
        try {
            // single throws when there is no match or more than one. The catch turns both cases
            // into null.
            cardViews.single { cardView ->
                cardView.card == card
            }
        } catch (e: Exception) {
            Timber.e("[GAME] $card is not contained in hand. Exception $e")
            null
        }

    /**
     * Update the card objects of the existing cardViews and reorder them like [cards]
     *
     * @param cards new sorted cards
     */
    fun setSortedCard(cards: List<CardUI>) {
        // Walks the new order and moves each card's view to its index if a different card sits
        // there. For example, [A,B,C] with cards [C,A,B] moves C to 0, giving [C,A,B], and the
        // rest already match. Indexes beyond cardViews are skipped.
        cards.forEachIndexed { cardIndex, card ->
            cardViews.getOrNull(cardIndex)?.card?.let { cardAtIndex ->
                getCardView(card)?.apply {
                    // The view's card object is replaced without reloading its image.
                    setCard(card, reloadImage = false)
                    if (cardAtIndex != card) {
                        cardViews.remove(this)
                        cardViews.add(cardIndex, this)
                    }
                }
            }
        }
    }

    /**
     * Display or hide card point
     */
    fun setCardPointsVisible(isVisible: Boolean) {
        if (isUserHand) {
            cardViews.forEach { cardView ->
                cardView.updateCardPointsVisible(isVisible)
            }
        }
    }

    fun updateCardSkin(cardSkin: CardSkinUI) {
        cardViews.forEach { card ->
            card.updateCardSkin(cardSkin)
        }
    }

    fun updateBackCardSkin(backCardSkin: BackCardSkinUI) {
        cardViews.forEach { card ->
            card.updateBackCardSkin(backCardSkin)
        }
    }

    /**
     * Only durations computed after this call use the new speed. Running animations keep theirs.
     */
    fun updateAnimationSpeed(animationSpeed: Float) {
        this.animationSpeed = animationSpeed
    }

    /**
     * Each listed unplayed card slides by its offset toward the board centre: TOP moves down,
     * RIGHT left, BOTTOM up and LEFT right. When the slide ends, the card flips face up. After
     * 4000 ms divided by speed, update lays the hand out again, which turns opponent cards back
     * down unless they are flipped cards, and then calls onCompleted.
     */
    fun showCardsPublicly(cards: List<CardUI>, onCompleted: () -> Unit) {
        cards.forEach { card ->
            val cardView = try {
                // Played or unknown cards are skipped rather than animated.
                getCardView(card)?.takeIf { !it.isPlayed }
            } catch (e: Exception) {
                null
            } ?: return@forEach
            val cardViewAnim = when (boardPosition) {
                BoardPosition.TOP -> cardView.animate().yBy(cardView.getCardOffset())
                BoardPosition.RIGHT -> cardView.animate().xBy(-cardView.getCardOffset())
                BoardPosition.BOTTOM -> cardView.animate().yBy(-cardView.getCardOffset())
                BoardPosition.LEFT -> cardView.animate().xBy(cardView.getCardOffset())
            }
            cardViewAnim
                .setDuration((200 / animationSpeed).toLong())
                .withEndAction {
                    cardView.setCardIsFront(isFront = true, animated = true)?.start()
                }.start()
        }
        // At speed 2 the cards stay revealed for 2000 ms before the re-layout.
        showCardsHandler.postDelayed({
            update(onCompleted = onCompleted)
        }, (4000 / animationSpeed).toLong())
    }

    /**
     * Returns the target for the card at index among n laid-out cards. The cosine angle uses
     * integer division first: for n 8 it is -78 plus index times 180/7 degrees. Index 0 gives cos
     * about 0.21, index 3 about 1 and index 7 about -0.21, so middle cards get the largest bump.
     */
    private fun computeCardPosition(
        n: Int,
        index: Int,
        cardView: CardView,
        selectedSuit: CardSuitUI?
    ): CardTransformation =
        if (boardPosition == BoardPosition.TOP) {
            val topCardPadding = CardView.PLAYER_CARD_FACTOR
            // The top hand is pushed up by the part of the card height not kept on screen.
            val translationY = -(cardSize.y * (1 - cardForward))
            val xPos =
                PointF(
                    (boardSize.x / 2 - (cardSize.x + ((n - 1) * (cardSize.x * topCardPadding))) / 2) +
                        index * (cardSize.x * topCardPadding),
                    translationY + Math.cos(
                        Math.toRadians(
                            ((-(180 * (n - 1)) / 8) / 2 + index * (180.0 / 7))
                        )
                    )
                        .toFloat() * (cardSize.y * 0.07f) + topOffset
                )
            // Cards are turned about 180 degrees with a one-degree fan. For n 8, index 0 gets
            // -176.5 and index 7 gets -183.5. Lower indexes draw on top.
            CardTransformation(
                position = xPos,
                rotationAngle = ((n - 1.0f) * 1) / 2 - index * 1 - 180,
                scale = CardView.PLAYER_CARD_SCALE,
                z = 9.0f - index
            )
        } else if (boardPosition == BoardPosition.RIGHT) {
            // A vertical step of a third of the scaled card width. The same step is subtracted
            // once from the start, which shifts the whole column up.
            val rightCardPadding = cardSize.x * 0.8f * 0.33f

            val xPos =
                PointF(
                    boardSize.x - cardSize.y * 0.8f * cardForward -
                        Math.cos(
                            Math.toRadians(
                                ((-(180 * (n - 1)) / 8) / 2 + index * (180.0 / 7))
                            )
                        )
                            .toFloat() * (cardSize.y * 0.8f * 0.07f),
                    boardSize.y / 2 - ((cardSize.x * 0.8f) * (1 + (n - 1) * 0.33f)) / 2 - rightCardPadding +
                        index * (rightCardPadding)
                )
            // Cards rotate about -90 degrees, and lower indexes draw above later ones.
            CardTransformation(
                position = xPos,
                rotationAngle = ((n - 1.0f) * 1) / 2 - index * 1 - 90,
                scale = CardView.PLAYER_CARD_SCALE,
                z = 9.0f - index
            )
        } else if (boardPosition == BoardPosition.LEFT) {
            val leftCardPadding = cardSize.x * 0.8f * 0.33f

            val xPos =
                PointF(
                    -(cardSize.y * 0.8f * (1 - cardForward)) +
                        Math.cos(
                            Math.toRadians(
                                ((-(180 * (n - 1)) / 8) / 2 + index * (180.0 / 7))
                            )
                        )
                            .toFloat() * (cardSize.y * 0.8f * 0.07f) - (cardSize.x *
                        0.8f - cardSize.x) /
                        2,
                    boardSize.y / 2 -
                        ((cardSize.x * 0.8f) * (1 + (n - 1) * 0.33f)) / 2 - leftCardPadding +
                        index * leftCardPadding
                )
            // This mirrors the right hand with about +90 degrees and z rising with index.
            CardTransformation(
                position = xPos,
                rotationAngle = -((n - 1.0f) * 1) / 2 + index * 1 + 90,
                scale = CardView.PLAYER_CARD_SCALE,
                z = (index + 1).toFloat()
            )
        } else {
            // BoardPosition.BOTTOM
            val angleMin =
                if (selectedSuit != null) {
                    // In suit selection the fan opens wider for three or fewer cards. With n 3 and
                    // 15 degrees, the rotations are -15, 0 and 15. Without a suit and with n 8,
                    // they run from -7 to 7.
                    if (n <= 3) 15.0f else 10.0f
                } else {
                    2.0f
                }

            val scale =
                if (selectedSuit != null) {
                    CardView.USER_CARD_SCALE_SELECTED
                } else {
                    CardView.USER_CARD_SCALE
                }

            val cardPadding: Float =
                if (selectedSuit != null) {
                    // With a suit selected, the horizontal overlap shrinks, more so when three or
                    // fewer cards remain.
                    if (n <= 3) 0.75f else 0.65f
                } else {
                    CardView.USER_CARD_FACTOR
                }

            val offsetY: Float =
                if (cardView.isCardPlayable()) {
                    // Playable cards are raised by their offset, while disabled ones stay level.
                    cardView.getCardOffset()
                } else {
                    0.0f
                }

            // Height of the arc the cards are laid out on
            val curveHeight: Float =
                if (selectedSuit != null) {
                    (cardSize.y * scale * 0.5f)
                } else {
                    (cardSize.y * scale * 0.1f)
                }

            // The card is centred horizontally using the scaled width and the step. The base y
            // keeps 75% of the scaled height above the bottom offset, and curveHeight times (1 -
            // cos) drops the outer cards below the middle ones.
            val xPos =
                PointF(
                    (boardSize.x / 2 - (cardSize.x * scale + ((n - 1) * (cardSize.x * scale * cardPadding))) / 2) +
                        index * (cardSize.x * scale * cardPadding),
                    (boardSize.y - bottomOffset - (cardSize.y * scale * 0.75f)) +
                        (
                            curveHeight -
                                Math.cos(
                                    Math.toRadians(
                                        ((-(180 * (n - 1)) / 8) / 2 + index * (180.0 / 7))
                                    )
                                )
                                    .toFloat() *
                                curveHeight
                        ) - offsetY
                )
            // Suit selection adds 50 to z, which raises the shown cards above the normal range.
            CardTransformation(
                position = xPos,
                rotationAngle = -((n - 1.0f) * angleMin) / 2 + index * angleMin,
                scale = scale,
                z = index.toFloat() + (if (selectedSuit != null) 50 else 1)
            )
        }

    /**
     * Cancels the previous layout, picks the unplayed cards that pass the suit filter and fades
     * out the others. Each chosen card is then animated to its target. Cards not yet placed are
     * staggered so that the last new card in the list moves first.
     */
    fun update(
        delay: Long = 0, // delay before animation and also delay before set card front
        offsetCardDelay: Long = 0,
        animDuration: Long = 500,
        displayCardValue: Boolean = false,
        selectedSuit: CardSuitUI? = null,
        onCompleted: () -> Unit = {}
    ) {
        // This shadows the parameter with its speed-scaled value. 500 at speed 2 becomes 250.
        val animDuration = (animDuration / animationSpeed).toLong()
        // Cancel all animations
        cardViews.forEach {
            // Clears any view Animation attached to each card, played ones included.
            it.animation = null
        }
        // A cancelled set still reports its end, so the earlier update's onCompleted runs now.
        handAnimators.toList().also { handAnimators.clear() }.forEach { it.cancel() }
        val cards = cardViews
            .filter { !it.isPlayed }
            .filter {
                // A null suit keeps every unplayed card. Otherwise, only cards of that suit are
                // laid out.
                selectedSuit == null || (it.card?.suit == selectedSuit)
            }

        // With nothing to lay out, onCompleted runs at once, since no card animation would trigger
        // it.
        if (cards.isEmpty()) {
            onCompleted()
            return
        }

        // Counts cards not placed yet. It is decremented before each use, so with 3 new cards and
        // offsetCardDelay 100, they start at 200, 100 and 0 ms after delay.
        var n = cards.count { !it.isComputed }
        (cardViews.toSet() - cards.toSet())
            .filter { !it.isPlayed }
            .forEach {
                // Unplayed cards outside the suit filter fade out and are hidden when the fade
                // ends.
                it.animate()
                    .alpha(0f)
                    .withEndAction { it.hide() }
                    .setDuration(animDuration)
                    .setStartDelay(0)
                    .start()
            }

        // Each kept card is shown and faded in, undoing an earlier suit-filter fade.
        cards.forEachIndexed { index, cardView ->
            cardView.animate()
                .alpha(1f)
                .withStartAction { cardView.show() }
                .setDuration(animDuration)
                .setStartDelay(0)
                .start()

            if (!cardView.isComputed) n--
            val cardTransformation =
                computeCardPosition(
                    cards.size,
                    index,
                    cardView,
                    selectedSuit
                )
            // Cards already placed move together after just the base delay.
            val xAnimStartDelay: Long =
                if (cardView.isComputed) {
                    delay
                } else {
                    (n * offsetCardDelay + delay)
                }
            // Runs after delay, so the flip's start delay subtracts delay again. With delay 300,
            // stagger 200 and duration 600, the flip begins 400 ms later, a third of the way into
            // the move. Only replay, the user's hand, played cards or flipped cards face up.
            val startAnimation = {
                cardView.z = cardTransformation.z + 10
                cardView.setCardIsFront(
                    isFront = isReplayMode or isUserHand or cardView.isPlayed or
                        cardView.isFlippedCard,
                    animated = true
                )?.apply {
                    // This flip length is fixed and is not divided by animationSpeed.
                    duration = 200L
                    startDelay =
                        xAnimStartDelay + (
                            animDuration / 3
                            ) -
                        delay
                    start()
                }
                if (!cardView.isComputed && isUserHand) {
                    cardView.updateCardPointsVisible(displayCardValue)
                }
            }
            // A zero delay runs the flip setup immediately instead of posting it.
            if (delay == 0L) {
                startAnimation()
            } else {
                updateHandHandler.postDelayed({
                    startAnimation()
                }, delay)
            }

            AnimatorSet().apply {
                this.duration = animDuration
                startDelay = xAnimStartDelay
                playTogether(
                    ObjectAnimator.ofFloat(cardView, "x", cardTransformation.position.x)
                        .apply {
                            interpolator = DecelerateInterpolator()
                        },
                    ObjectAnimator.ofFloat(cardView, "y", cardTransformation.position.y)
                        .apply {
                            interpolator = DecelerateInterpolator()
                        },
                    ObjectAnimator.ofFloat(
                        cardView,
                        "scaleX",
                        cardTransformation.scale
                    )
                        .apply {
                            // Opponent hands use a stronger acceleration on scale than the user's
                            // hand.
                            interpolator = AccelerateInterpolator(if (isUserHand) 1f else 1.6f)
                        },
                    ObjectAnimator.ofFloat(
                        cardView,
                        "scaleY",
                        cardTransformation.scale
                    )
                        .apply {
                            interpolator = AccelerateInterpolator(if (isUserHand) 1f else 1.6f)
                        },
                    ObjectAnimator.ofFloat(
                        cardView,
                        "rotation",
                        cardTransformation.rotationAngle
                    )
                        .apply {
                            interpolator = DecelerateInterpolator(1.3f)
                        }
                )
            }.apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Marking the card placed drops it from the stagger count in later
                        // updates.
                        cardView.isComputed = true
                        // onCompleted is tied to the animation of the last card in the list. A
                        // set cancelled by a later update ends here too, so onCompleted still runs.
                        if (index == cards.size - 1) {
                            onCompleted()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.also { handAnimators.add(it) }.start()
        }
    }

    /**
     * Removes pending posts from both handlers. Running animators and the delayed onCompleted of
     * showCardsPublicly are not run afterwards.
     */
    fun cleanHandManager() {
        showCardsHandler.removeCallbacksAndMessages(null)
        updateHandHandler.removeCallbacksAndMessages(null)
    }
}
