/*
 * Shows the two teams' scores for the current deal and their running totals, and highlights
 * whichever team leads on total. The add methods count the displayed numbers up or down with value
 * animators, while the set methods write the numbers at once without animation. Every change to a
 * total goes through updateLeader, which compares the two totals and swaps the highlighted
 * background when the leader changes; animated changes also play a splash effect. The view expects
 * its parent to be a ConstraintLayout whenever a splash is played.
 */
package com.seldalin.funbelote.presentation.ui.game.decoration

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.AnimationUtils
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.show

import kotlinx.android.synthetic.main.view_game_score.view.*

class ScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    // Deal scores, stored as the target value of the latest change rather than the number
    // currently shown during an animation.
    private var scoreUs: Int = 0
    private var scoreThem: Int = 0
    
    // Running totals that decide the leader in updateLeader.
    private var totalScoreUs: Int = 0
    private var totalScoreThem: Int = 0
    
    // Last leader shown: true for us, false for them, null for a tie. It starts null, so an
    // initial 0 to 0 total needs no background change.
    private var isUsWinner: Boolean? = null
    
    init {
        inflate(context, R.layout.view_game_score, this)
        
        context.theme.obtainStyledAttributes(attrs, R.styleable.ScoreView, 0, 0).apply {
            try {
                // Index 0 of the ScoreView styleable, with 14 as the default; the TextView
                // textSize setter reads the value as sp.
                val textSize = getFloat(0, 14f)
                
                tv_game_score_them.textSize = textSize
                tv_game_score_us.textSize = textSize
                tv_game_score_actual_them.textSize = textSize
                tv_game_score_actual_us.textSize = textSize
                tv_game_score_total_them.textSize = textSize
                tv_game_score_total_us.textSize = textSize
                
            } finally {
                // Recycling in finally releases the typed array even if a text view lookup throws.
                recycle()
            }
        }
    }
    
    // A scoreToAdd of 0 resets the deal score to zero instead of leaving it unchanged; for
    // example, 30 plus 20 animates 30 to 50, and a later 0 animates 50 back to 0.
    fun addScoreUs(scoreToAdd: Int) {
        val newScore = if (scoreToAdd == 0) {
            0
        } else {
            scoreUs + scoreToAdd
        }
        
        ValueAnimator.ofInt(scoreUs, newScore).apply {
            
            duration = SCORE_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            
            addUpdateListener {
                tv_game_score_actual_us.text = it.animatedValue.toString()
            }
            start()
        }
        
        // The target is stored as soon as the animation starts, so a call made during the
        // animation starts counting from this target, not from the value on screen.
        scoreUs = newScore
    }
    
    fun addScoreThem(scoreToAdd: Int) {
        val newScore = if (scoreToAdd == 0) {
            0
        } else {
            scoreThem + scoreToAdd
        }
        
        ValueAnimator.ofInt(scoreThem, newScore).apply {
            
            duration = SCORE_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            
            addUpdateListener {
                tv_game_score_actual_them.text = it.animatedValue.toString()
            }
            start()
        }
        
        scoreThem = newScore
    }
    
    // Writes the value without animation and makes it the base for the next addScoreUs.
    fun setScoreUs(score: Int) {
        tv_game_score_actual_us.text = score.toString()
        
        scoreUs = score
    }
    
    fun setScoreThem(score: Int) {
        tv_game_score_actual_them.text = score.toString()
        
        scoreThem = score
    }
    
    // Only the side whose total actually changes gets the pulse and count animation; the leader is
    // then re-evaluated with a splash.
    fun addTotalScore(addScoreUs: Int, addScoreThem: Int) {
        val nextTotalUs = totalScoreUs + addScoreUs
        val nextTotalThem = totalScoreThem + addScoreThem
        
        if (totalScoreUs != nextTotalUs) {
            createTotalTextAnimator(totalScoreUs, nextTotalUs, tv_game_score_total_us)
        }
        if (totalScoreThem != nextTotalThem) {
            createTotalTextAnimator(totalScoreThem, nextTotalThem, tv_game_score_total_them)
        }
        
        totalScoreUs = nextTotalUs
        totalScoreThem = nextTotalThem
        
        updateLeader(true)
    }
    
    // Used to restore totals without animation, so the leader background changes but no splash is
    // played.
    fun setTotalScore(totalScoreUs: Int, totalScoreThem: Int) {
        tv_game_score_total_us.text = totalScoreUs.toString()
        tv_game_score_total_them.text = totalScoreThem.toString()
        
        this.totalScoreUs = totalScoreUs
        this.totalScoreThem = totalScoreThem
        
        updateLeader(false)
    }
    
    // Nothing happens unless the leader differs from isUsWinner, so repeated calls with the same
    // leader never replay the splash. For example, totals of 162 to 90 give true, and the us total
    // gets the winner background.
    private fun updateLeader(splash: Boolean) {
        val newWinner = when {
            totalScoreUs > totalScoreThem -> true
            totalScoreUs < totalScoreThem -> false
            else -> null
        }
        
        if (newWinner != isUsWinner) {
            
            if (newWinner == true) {
                if (splash) {
                    // The splash is square, sized to the total view's width, and placed in parent
                    // coordinates from this view's x and height, 8 dp plus half that width above
                    // the bottom edge.
                    AnimationUtils.createSplashAnimation(
                        context = context,
                        parentLayout = parent as ConstraintLayout,
                        position = PointF(
                            x,
                            height - dpToPx(8) - tv_game_score_total_us.width / 2f
                        ),
                        size = Point(
                            tv_game_score_total_us.width,
                            tv_game_score_total_us.width
                        ),
                        lottieFile = R.raw.popstroke3_blue
                    )
                    // Raises this view's elevation above its siblings in the parent.
                    z = 100f
                }
                tv_game_score_total_us.setBackgroundResource(R.drawable.background_game_score_winner)
                tv_game_score_total_them.setBackgroundResource(R.drawable.background_game_score)
            } else if (newWinner == false) {
                if (splash) {
                    AnimationUtils.createSplashAnimation(
                        context = context,
                        parentLayout = parent as ConstraintLayout,
                        position = PointF(
                            x + tv_game_score_total_them.x,
                            height - dpToPx(8) - tv_game_score_total_them.width / 2f
                        ),
                        size = Point(
                            tv_game_score_total_them.width,
                            tv_game_score_total_them.width
                        ),
                        lottieFile = R.raw.popstroke3_blue
                    )
                    z = 100f
                }
                tv_game_score_total_us.setBackgroundResource(R.drawable.background_game_score)
                tv_game_score_total_them.setBackgroundResource(R.drawable.background_game_score_winner)
            } else {
                tv_game_score_total_us.setBackgroundResource(R.drawable.background_game_score)
                tv_game_score_total_them.setBackgroundResource(R.drawable.background_game_score)
            }
            
            isUsWinner = newWinner
        }
    }
    
    fun setScoreToReach(toReach: String) {
        tv_game_score_title.text = toReach
    }
    
    // Relies on addScoreUs and addScoreThem treating 0 as a reset, so both deal scores animate
    // back to zero.
    fun resetDealScores() {
        addScoreUs(0)
        addScoreThem(0)
    }
    
    // Pulses the text view's scale while its number counts from actualScore to score over three
    // seconds, then stops the pulse.
    private fun createTotalTextAnimator(
        actualScore: Int,
        score: Int,
        textView: TextView
    ): ValueAnimator {
        val animatorSet = AnimatorSet().apply {
            // This duration applies to each child animator, so one pulse from 1 to 1.2 and back to
            // 1 takes 500 ms.
            duration = 500
        }
        
        ObjectAnimator.ofFloat(textView, View.SCALE_X, 1f, 1.2f, 1f).apply {
            // The pulse repeats forever, so the set never ends on its own; it stops only when the
            // count animator cancels it.
            repeatCount = ValueAnimator.INFINITE
        }.let {
            animatorSet.playTogether(it, ObjectAnimator.ofFloat(textView, View.SCALE_Y, 1f, 1.2f, 1f).apply {
                repeatCount = ValueAnimator.INFINITE
            })
        }
        
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            // A cancel can stop the pulse partway through, so the scale is put back to 1 here.
            override fun onAnimationCancel(animation: Animator) {
                textView.scaleX = 1f
                textView.scaleY = 1f
            }
            
            override fun onAnimationStart(animation: Animator) {}
        })
        animatorSet.start()
        
        return ValueAnimator.ofInt(actualScore, score).apply {
            
            duration = TOTAL_SCORE_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            
            addUpdateListener {
                textView.text = it.animatedValue.toString()
            }
            
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                
                // Ending the count cancels the pulse set, whose cancel listener then restores the
                // normal scale.
                override fun onAnimationEnd(animation: Animator) {
                    animatorSet.cancel()
                }
                
                override fun onAnimationCancel(animation: Animator) {}
                
                override fun onAnimationStart(animation: Animator) {}
                
            })
            start()
        }
    }

    // Already visible views are left where they are, so the slide plays only when the view is
    // being revealed.
    fun showWithAnimation() {
        if (visibility == View.VISIBLE) return
        
        // The laid-out y is recorded before the view is moved, so it can be used as the landing
        // position.
        val finalY = y
        show()
        // Starts the view one full height above the parent's top edge, then slides it down with a
        // slight overshoot over 800 ms.
        y = 0f - height
    
        animate().apply {
            y(finalY)
            interpolator = AnticipateOvershootInterpolator()
            duration = 800
            start()
        }
    }
    
    companion object {
        /**
         * Durations in milliseconds: one second for deal scores and three seconds for totals.
         */
        private const val SCORE_ANIMATION_DURATION = 1000L
        private const val TOTAL_SCORE_ANIMATION_DURATION = 3000L
    }
    
}
