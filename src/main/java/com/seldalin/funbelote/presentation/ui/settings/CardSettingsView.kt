/*
 * Shows a settings preview in which four sample cards fan out across the view and two round arrow
 * buttons cycle through the available card skins. One styled boolean decides whether the view
 * previews card faces or card backs. That choice fixes which skin list the buttons step through
 * and which callback receives the pick. createCards must run after layout has given the view a
 * size, because the card size, the fan position and the button positions all come from width and
 * height. It also loads the skin lists and reveals the buttons. Each arrow click moves a shared
 * wrapping index, repaints every sample card through changeCards and then reports the new skin.
 */
package com.seldalin.funbelote.presentation.ui.settings

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.model.BackCardSkinUI
import com.seldalin.funbelote.presentation.model.CardLevelUI
import com.seldalin.funbelote.presentation.model.CardSettingsUI
import com.seldalin.funbelote.presentation.model.CardSkinUI
import com.seldalin.funbelote.presentation.model.CardSuitUI
import com.seldalin.funbelote.presentation.model.CardUI
import com.seldalin.funbelote.presentation.model.GradientColor
import com.seldalin.funbelote.presentation.ui.CircleButtonView
import com.seldalin.funbelote.presentation.ui.game.card.CardView

import kotlin.math.cos

class CardSettingsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Sample cards added by createCards; changeCards repaints exactly these.
   */
  private val cards: MutableList<CardView> = mutableListOf()
  private val cardAvailable: MutableList<CardSkinUI> = mutableListOf()
  private val backCardAvailable = mutableListOf<BackCardSkinUI>()
  /**
   * Position within the list being cycled; it starts at the selected skin and runs from 0 to
   * maxIndex.
   */
  private var cardsIndex: Int = 0
  /**
   * Last valid value of cardsIndex. The constructor seeds it from the enum size, and createCards
   * replaces it with the loaded list's size minus one.
   */
  private var maxIndex: Int = 0

  private val cardOffsetSize = 20f
  /**
   * True when the view previews faces (CardSkinUI), false for backs (BackCardSkinUI); read from
   * the first styled attribute.
   */
  private var cardsIsFront = false
  private var onCardSkinChange: (CardSkinUI) -> Unit = {}
  private var onBackCardSkinChange: (BackCardSkinUI) -> Unit = {}
  private val nextButton: CircleButtonView
  private val prevButton: CircleButtonView

  init {
    prevButton = CircleButtonView(context).apply {
      layoutParams = FrameLayout.LayoutParams(
        this@CardSettingsView.dpToPx(32),
        this@CardSettingsView.dpToPx(32)
      )
      // Sits 8dp from the left edge; nextButton is pinned to the right edge only in createCards,
      // once width is known.
      x = this@CardSettingsView.dpToPx(8f)
      setOnClickListener {
        prevCards()
      }
      setButtonColor(R.color.dark, GradientColor.DARK)
      setImageResource(R.drawable.ic_keyboard_arrow_left)
      ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(
          ContextCompat.getColor(
            context,
            R.color.white
          )
        )
      )
      // Stays hidden, and so takes no clicks, until createCards has loaded the skin lists that the
      // click handler indexes.
      invisible()
    }
    addView(prevButton)

    nextButton = CircleButtonView(context).apply {
      layoutParams = FrameLayout.LayoutParams(
        this@CardSettingsView.dpToPx(32),
        this@CardSettingsView.dpToPx(32)
      )
      setOnClickListener {
        nextCards()
      }
      setButtonColor(R.color.dark, GradientColor.DARK)
      setImageResource(R.drawable.ic_keyboard_arrow_right)
      ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(
          ContextCompat.getColor(
            context,
            R.color.white
          )
        )
      )
      invisible()
    }
    addView(nextButton)

    // Index 0 of the CardSettingsView styleable is the front/back flag, defaulting to backs.
    context.theme.obtainStyledAttributes(attrs, R.styleable.CardSettingsView, 0, 0).apply {
      try {
        cardsIsFront = getBoolean(0, false)
        maxIndex = if (cardsIsFront) {
          CardSkinUI.values().size - 1
        } else {
          BackCardSkinUI.values().size - 1
        }
      } finally {
        // Returns the TypedArray even if reading the attribute throws.
        recycle()
      }
    }
  }

  private fun prevCards() {
    // Wraps backwards: from 0, or from -1 when no skin was selected, it jumps to maxIndex.
    if (cardsIndex <= 0) {
      cardsIndex = maxIndex
    } else {
      cardsIndex--
    }
    // In face mode the back stays BLUE_CLASSIC, and in back mode the face stays FUNBELOTE, so only
    // the skin being chosen changes.
    if (cardsIsFront) {
      val cardSkinUI = cardAvailable[cardsIndex]
      changeCards(cardSkinUI, BackCardSkinUI.BLUE_CLASSIC)
      onCardSkinChange(cardSkinUI)
    } else {
      val cardSkinUI = backCardAvailable[cardsIndex]
      changeCards(CardSkinUI.FUNBELOTE, cardSkinUI)
      onBackCardSkinChange(cardSkinUI)
    }
  }

  private fun nextCards() {
    // Wraps forwards: with three skins, index 2 goes back to 0, and -1 steps to 0.
    if (cardsIndex >= maxIndex) {
      cardsIndex = 0
    } else {
      cardsIndex++
    }
    if (cardsIsFront) {
      val cardSkinUI = cardAvailable[cardsIndex]
      changeCards(cardSkinUI, BackCardSkinUI.BLUE_CLASSIC)
      onCardSkinChange(cardSkinUI)
    } else {
      val cardSkinUI = backCardAvailable[cardsIndex]
      changeCards(CardSkinUI.FUNBELOTE, cardSkinUI)
      onBackCardSkinChange(cardSkinUI)
    }
  }

  private fun changeCards(cardSkin: CardSkinUI, cardBackCardSkin: BackCardSkinUI) {
    // Keeps each view's own card and face/back mode, swapping only the skins.
    cards.forEach { cardView ->
      cardView.initCardView(cardView.card, cardSkin, cardBackCardSkin, cardsIsFront)
    }
  }

  fun createCards(cardSettings: CardSettingsUI) {
    val cardWidth = width / 4
    // Example: width 400 gives cardWidth 100 and fanStartX 200 - (150 + 100) / 2 = 75 in integer
    // math. The cards then sit at x 75, 125, 175 and 225, so the fan spans 75 to 325, centred at
    // 200. A zero width before layout gives zero-sized cards.
    val fanStartX = width / 2f - (cardWidth / 2 * 3 + cardWidth) / 2
    // indexOfFirst yields -1 when nothing is selected; prevCards and nextCards still land on a
    // valid index from there.
    cardsIndex =
      if (cardsIsFront) {
        cardSettings.cardSkins.indexOfFirst { it.selected }
      } else {
        cardSettings.cardBackSkins.indexOfFirst { it.selected }
      }

    cardAvailable.clear()
    cardAvailable.addAll(cardSettings.cardSkins.map { it.cardSkin })
    backCardAvailable.clear()
    backCardAvailable.addAll(cardSettings.cardBackSkins.map { it.cardSkin })

    maxIndex =
      if (cardsIsFront) {
        cardAvailable.size - 1
      } else {
        backCardAvailable.size - 1
      }
    // Both buttons are 32dp tall, so this puts their bottom edges on the vertical midpoint.
    prevButton.y = height / 2f - dpToPx(32)
    nextButton.x = width - dpToPx(32) - dpToPx(8f)
    nextButton.y = height / 2f - dpToPx(32)
    nextButton.show()
    prevButton.show()
    // first throws NoSuchElementException if no entry in a list is marked selected.
    val skin = cardSettings.cardSkins.first { it.selected }.cardSkin
    val backSkin = cardSettings.cardBackSkins.first { it.selected }.cardSkin

    // Four sample cards fanned out along an arc, each half a card apart
    val cardView = CardView(context)
    cardView.layoutParams = FrameLayout.LayoutParams(
      cardWidth,
      (cardWidth * 1.56).toInt()
    )
    cardView.initCardView(
      CardUI(
        CardSuitUI.HEART,
        CardLevelUI.KING
      ),
      skin,
      backSkin,
      cardsIsFront
    )
    cardView.x = fanStartX
    // y = 30 - 20 * cos(angle), with angles 60 degrees apart: about 22.3 here at -67.5, 10.2 at
    // -7.5, 17.8 at 52.5 and 37.7 at 112.5, so the second card rides highest.
    cardView.y =
      -cos(Math.toRadians(-67.5)).toFloat() * cardOffsetSize + 30f
    // Tilts run -15, -5, 5 and 15 degrees across the four cards.
    cardView.rotation = -(60f / 4)

    addView(cardView)
    cards.add(cardView)

    val cardView1 = CardView(context)
    cardView1.layoutParams = FrameLayout.LayoutParams(
      cardWidth,
      (cardWidth * 1.56).toInt()
    )
    cardView1.initCardView(
      CardUI(
        CardSuitUI.SPADE,
        CardLevelUI.ACE
      ),
      skin,
      backSkin,
      cardsIsFront
    )
    cardView1.x = fanStartX + cardWidth / 2f
    cardView1.y =
      -cos(Math.toRadians(-7.5)).toFloat() * cardOffsetSize + 30f
    cardView1.rotation = -5f
    addView(cardView1)
    cards.add(cardView1)

    val cardView2 = CardView(context)
    cardView2.layoutParams = FrameLayout.LayoutParams(
      cardWidth,
      (cardWidth * 1.56).toInt()
    )
    cardView2.initCardView(
      CardUI(
        CardSuitUI.DIAMOND,
        CardLevelUI.SEVEN
      ),
      skin,
      backSkin,
      cardsIsFront
    )
    cardView2.x = fanStartX + cardWidth
    cardView2.y =
      -cos(Math.toRadians(52.5)).toFloat() * cardOffsetSize + 30f
    cardView2.rotation = 5f
    addView(cardView2)
    cards.add(cardView2)

    val cardView3 = CardView(context)
    cardView3.layoutParams = FrameLayout.LayoutParams(
      cardWidth,
      (cardWidth * 1.56).toInt()
    )
    cardView3.initCardView(
      CardUI(
        CardSuitUI.CLUB,
        CardLevelUI.HEIGHT
      ),
      skin,
      backSkin,
      cardsIsFront
    )
    cardView3.x = fanStartX + (cardWidth + cardWidth / 2f)
    cardView3.y =
      -cos(Math.toRadians(112.5)).toFloat() * cardOffsetSize + 30f
    cardView3.rotation = 60f / 4
    addView(cardView3)
    cards.add(cardView3)
  }

  /**
   * Receives the new back skin after each arrow click in back mode.
   */
  fun setOnBackCardSkinChange(onBackCardSkinChange: (BackCardSkinUI) -> Unit) {
    this.onBackCardSkinChange = onBackCardSkinChange
  }

  /**
   * Receives the new face skin after each arrow click in face mode.
   */
  fun setOnCardSkinChange(onCardSkinChange: (CardSkinUI) -> Unit) {
    this.onCardSkinChange = onCardSkinChange
  }

  /**
   * Replaces the dark background and white icon tint set in the constructor, on both buttons.
   */
  fun setButtonBackgroundColor(@ColorRes backgroundColor: Int, gradientColor: GradientColor, @ColorRes iconColor: Int) {
    nextButton.setButtonColor(backgroundColor, gradientColor)
    prevButton.setButtonColor(backgroundColor, gradientColor)
    ImageViewCompat.setImageTintList(
      nextButton,
      ColorStateList.valueOf(
        ContextCompat.getColor(
          context,
          iconColor
        )
      )
    )
    ImageViewCompat.setImageTintList(
      prevButton,
      ColorStateList.valueOf(
        ContextCompat.getColor(
          context,
          iconColor
        )
      )
    )
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Ignores the requested height and uses one card height plus 100px. For example, width 400
    // gives 100 * 1.56 = 156, plus 100 = 256, which is taller than the lowest card's bottom at
    // about 37.7 + 156.
    setMeasuredDimension(
      MeasureSpec.getSize(widthMeasureSpec),
      (MeasureSpec.getSize(widthMeasureSpec) / 4 * 1.56).toInt() + 100
    )
  }
}
