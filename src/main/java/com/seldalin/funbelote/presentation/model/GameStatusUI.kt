/*
 * Lists the game states and shows a status icon in an ImageView. The icon depends on the winner
 * flag first and the state second.
 */
package com.seldalin.funbelote.presentation.model

import android.widget.ImageView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.setImageResource

enum class GameStatusUI {

    IN_PROGRESS,
    NOT_PLAYED,
    STARTED,
    FINISHED;

    /**
     * A known winner flag takes priority over the state and shows either a trophy or a thumb-down.
     * When the flag is null, any unfinished state shows a pending icon. A FINISHED state with no
     * winner clears the image.
     */
    fun buildStatusImage(imageView: ImageView, isUserWinner: Boolean?) {
        if (isUserWinner != null) {
            if (isUserWinner) {
                imageView.setImageResource(R.drawable.ic_trophy, R.color.green500)
            } else {
                imageView.setImageResource(R.drawable.ic_thumb_down, R.color.red500)
            }
        } else if (this != GameStatusUI.FINISHED)
            imageView.setImageResource(R.drawable.ic_pending, R.color.orange500)
        else
            imageView.setImageDrawable(null)
    }

}
