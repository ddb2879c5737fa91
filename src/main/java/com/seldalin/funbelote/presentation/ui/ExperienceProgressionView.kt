/*
 * Displays a player's level, an "xp/goal" text and a progress bar scaled from the bar track's
 * measured width. The width work is posted to the track view so that it runs after layout, once
 * the width is known.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.PlayerXpUI
import com.seldalin.funbelote.presentation.ui.avatar.PlayerLevelView
import com.seldalin.funbelote.show
import kotlin.math.max

class ExperienceProgressionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_experience_progression, this)
    }

    fun setProgression(playerXp: PlayerXpUI) {
        findViewById<PlayerLevelView>(R.id.player_level_experience_progression).setPlayerLevel(playerXp.level)
        findViewById<TextView>(R.id.tv_experience_progression_xp).text = "${playerXp.xp}/${playerXp.goal}"
        if (playerXp.xp > 0) {
            // Posting waits until the track is measured; reading width earlier could give 0.
            findViewById<View>(R.id.view_experience_progression_xp).post {
                val width = findViewById<View>(R.id.view_experience_progression_xp).width
                // XP is capped at the goal so the bar never outgrows the track: xp 50, goal 200
                // and a 400 px track give 100 px.
                val newWidth = (if (playerXp.xp > playerXp.goal) playerXp.goal else playerXp.xp) * width / playerXp.goal
                findViewById<View>(R.id.view_experience_progression_xp_progress).layoutParams.let { layoutParams ->
                    layoutParams.width = max(dpToPx(16), newWidth)
                    findViewById<View>(R.id.view_experience_progression_xp_progress).layoutParams = layoutParams
                }
                findViewById<View>(R.id.view_experience_progression_xp_progress).show()
            }
        } else {
            // Hidden through the same post queue, so it stays ordered after a show posted by an
            // earlier call.
            findViewById<View>(R.id.view_experience_progression_xp).post {
                findViewById<View>(R.id.view_experience_progression_xp_progress).hide()
            }
        }
    }
}
