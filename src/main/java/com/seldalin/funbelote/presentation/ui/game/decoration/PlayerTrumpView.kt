package com.seldalin.funbelote.presentation.ui.game.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.presentation.model.ContractUI

/**
 * View showing the trump contract: contract points above the trump suit image
 */
class PlayerTrumpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    CardView(context, attrs, defStyle) {

    /** Image with trump symbol  */
    private var suitImage: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_suit_club)

    /** Paint used to write trump points  */
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /** Border margin, used for computing  */
    private val borderMargin: Int

    /** Border around image  */
    private var imageBorderSize: Int = 0

    /** Image size, for computing  */
    private var imageSize: Int = 0

    /** Text with contract points  */
    private var contractPoints = "110"

    /** Bound of contract points  */
    private val textBound = Rect()

    init {

        //  Set default values
        textPaint.color = ContextCompat.getColor(context, R.color.blue800)
        borderMargin = dpToPx(4)

        //  Set card view values
        elevation = 10f
        radius = 8F

    }

    /** @param contract Contract to show
     */
    fun setContract(contract: ContractUI) {

        // Auction types that cannot be shown keep the previous image, color and text.
        if (!contract.auctionType.canShowAuction())
            return

        suitImage = AppCompatResources.getDrawable(context, contract.auctionType.auctionResource)
        textPaint.color = ContextCompat.getColor(context, contract.auctionType.colorResource)
        contractPoints =
            if (contract.points != null)
                if (contract.points == 170) context.getString(R.string.auction_capot)
                else contract.points.toString()
            else ""
        // New text changes the measured height, so layout and redraw are both needed.
        requestLayout()
        invalidate()
    }

    /**
     * The text baseline is margin minus the bound top, so glyph tops start one margin below the
     * view top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //  Draw contract points
        if (contractPoints.length > 0) canvas.drawText(
            contractPoints,
            width / 2f - textBound.width() / 2,
            textBound.height() - textBound.bottom.toFloat() + borderMargin,
            textPaint
        )

        //  Draw image
        val imgLeft = (width - imageSize) / 2
        // With no text, textBound is empty and the image moves up to one margin.
        val imgTop = if (textBound.height() > 0) textBound.height() + borderMargin * 2 else textBound.height() + borderMargin
        suitImage?.setBounds(imgLeft, imgTop, imgLeft + imageSize, imgTop + imageSize)
        suitImage?.isFilterBitmap = true
        suitImage?.draw(canvas)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        //  Recompute text size if text is too long
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Restart at 12 sp on every measure, so the text can grow again when the view gets wider.
        resizeTextToFit(12f, width)

        //  Get text bounds, needed for free space for image. We assume view is as large as height
        val textHeight: Int
        if (contractPoints.isNotEmpty()) {
            textPaint.getTextBounds(contractPoints, 0, contractPoints.length, textBound)
            textHeight = textBound.height() + borderMargin
        } else textHeight = 0

        //  Compute image size
        imageBorderSize = (width * 0.2f).toInt()
        // The image keeps a 20% border on each side: width 100 gives a border of 20 and an image
        // of 60.
        imageSize = width - 2 * imageBorderSize

        // Height is text plus its margin, a top and bottom margin, and the square image: text 20,
        // margin 4, width 100 gives 24 + 8 + 60 = 92.
        setMeasuredDimension(width, textHeight + 2 * borderMargin + imageSize)

    }

    /** @param textPixelSize Text size (in sp) to test
     * @param viewWidth     Width of text view to fit text in
     */
    private fun resizeTextToFit(textPixelSize: Float, viewWidth: Int) {

        //  Initialize text size
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textPixelSize, resources.displayMetrics
        )
        textPaint.getTextBounds(contractPoints, 0, contractPoints.length, textBound)

        // Shrink by 1 sp per call until the text is narrower than the width minus 10 px or the size
        // reaches 1 sp; textBound keeps the bounds at the final size.
        if (textBound.width() > viewWidth - 10 && textPixelSize > 1) resizeTextToFit(textPixelSize - 1, viewWidth)

    }

}
