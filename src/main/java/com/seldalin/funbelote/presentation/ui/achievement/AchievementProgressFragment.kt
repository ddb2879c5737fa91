/*
 * Shows an achievement's progress as "score/maxScore" text, a bar whose fill is animated to a
 * width, and reward icons placed along the bar. All work that needs the bar's measured width waits
 * in a one-shot global layout listener, because the width is still 0 before layout. Each icon is
 * placed at target/maxScore of the bar width and stays hidden. A later post then shifts it left by
 * half its own width and shows it.
 */
package com.seldalin.funbelote.presentation.ui.achievement

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.AchievementUI
import com.seldalin.funbelote.presentation.ui.ResizeWidthAnimation
import com.seldalin.funbelote.show

class AchievementProgressFragment : Fragment(R.layout.fragment_achievement_progress) {

    companion object {
        private const val ARG_ACHIEVEMENT = "ARG_ACHIEVEMENT"

        fun start(achievement: AchievementUI): AchievementProgressFragment {
            val fragment = AchievementProgressFragment()
            fragment.arguments = bundleOf(
                ARG_ACHIEVEMENT to achievement
            )
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val achievement = requireArguments().getParcelable<AchievementUI>(ARG_ACHIEVEMENT)!!

        view.findViewById<TextView>(R.id.tv_achievement_progress).text =
            "${achievement.score}/${achievement.maxScore}"

        view.findViewById<View>(R.id.view_achievement_progress).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first so it runs only once. Otherwise every
                    // later layout pass would restart the animation and add another set of reward
                    // icons.
                    view.findViewById<View>(R.id.view_achievement_progress).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)

                    if (achievement.score > 0) {
                        // Integer math with the multiplication done first, so score 3, maxScore 10
                        // and a 300px bar give 3*300/10 = 90px. maxScore must be non-zero, because
                        // 0 throws ArithmeticException here.
                        val width = achievement.score * view.findViewById<View>(R.id.view_achievement_progress).width / achievement.maxScore
                        val resizeWidthAnimation = ResizeWidthAnimation(view.findViewById<View>(R.id.view_achievement_progress_value), width)
                        resizeWidthAnimation.duration = 500
                        view.findViewById<View>(R.id.view_achievement_progress_value).startAnimation(resizeWidthAnimation)
                    } else {
                        // A score of 0 or below hides the fill view instead of animating it.
                        view.findViewById<View>(R.id.view_achievement_progress_value).hide()
                    }

                    achievement.rewards.forEach { reward ->
                        val rewardImageView = ImageView(requireContext())
                        rewardImageView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        rewardImageView.setImageResource(
                            reward.icon
                        )
                        // Float math places the icon's left edge, so target 5 of maxScore 10 on a
                        // 300px bar gives x = 150f.
                        rewardImageView.x =
                            reward.target.toFloat() * view.findViewById<View>(R.id.view_achievement_progress).width / achievement.maxScore
                        // The icon stays hidden until it is centred, so it never shows at its
                        // uncentred position.
                        rewardImageView.hide()

                        // Center the icon on its target once its width is known
                        rewardImageView.post {
                            // The icon's width is known only after it has been measured, which is
                            // why this runs in post after addView.
                            rewardImageView.x -= rewardImageView.width / 2
                            rewardImageView.show()
                        }

                        view.findViewById<FrameLayout>(R.id.fl_achievement_progress_rewards)
                            .addView(rewardImageView)
                    }
                }
            }
        )
    }
}
