/*
 * Lists the states a challenge can be in and sets the matching status icon and tint on an
 * ImageView. Finished or surrendered challenges show a trophy or thumbs-down depending on the
 * winner flag. Every other state shows the pending icon.
 */
package com.seldalin.funbelote.presentation.model

import android.widget.ImageView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.setImageResource

enum class ChallengeStatusUI {
    IN_PROGRESS, INVITATION_SEND, FINISHED, SURRENDER, EXPIRED, CANCEL, NONE;

    fun buildStatusImage(imageView: ImageView, isUserWinner: Boolean?) {
        when (this) {
            // With a null isUserWinner, neither branch runs and the view keeps whatever image it
            // already had.
            FINISHED, SURRENDER -> {
                if (isUserWinner == true) {
                    imageView.setImageResource(R.drawable.ic_trophy, R.color.green500)
                } else if (isUserWinner == false) {
                    imageView.setImageResource(R.drawable.ic_thumb_down, R.color.red500)
                }
            }
            else -> {
                imageView.setImageResource(R.drawable.ic_pending, R.color.orange500)
            }
        }
    }
}
