/*
 * Draws a quest score bar with reward markers placed along it. The starting score, maximum and
 * rewards come from the arguments and are drawn in a pre-draw callback, when the track width is
 * known. Later QuestUI values arrive through a QuestProgressViewModel shared with the host
 * activity and are drawn in a posted runnable. setProgressBar animates the filled part on every
 * call, while setRewards builds markers only when the container is still empty, so the first
 * reward list drawn stays in place.
 */
package com.seldalin.funbelote.presentation.ui.quest

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.seldalin.funbelote.R
import com.seldalin.funbelote.databinding.FragmentQuestProgressBinding
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.presentation.model.QuestRewardUI
import com.seldalin.funbelote.presentation.ui.ResizeWidthAnimation
import com.seldalin.funbelote.presentation.viewBinding
import com.seldalin.funbelote.setTextAppearanceCustom
import com.seldalin.funbelote.show
import kotlin.math.max
import kotlin.math.min

class QuestProgressFragment : Fragment(R.layout.fragment_quest_progress) {

    companion object {
        private const val ARG_SCORE = "ARG_SCORE"
        private const val ARG_MAX_SCORE = "ARG_MAX_SCORE"
        private const val ARG_REWARDS = "ARG_REWARDS"

        /**
         * The values stored here are only the first ones shown; later values come from the view
         * model.
         */
        fun start(score: Int, maxScore: Int, rewards: List<QuestRewardUI>):
                QuestProgressFragment {
            return QuestProgressFragment().apply {
                arguments = bundleOf(
                    ARG_SCORE to score,
                    ARG_MAX_SCORE to maxScore,
                    ARG_REWARDS to rewards
                )
            }
        }
    }

    private val binding by viewBinding(FragmentQuestProgressBinding::bind)
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other code holding the
     * same instance can push updates to this fragment.
     */
    private val questProgressViewModel: QuestProgressViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val score = requireArguments().getInt(ARG_SCORE)
        val maxScore = requireArguments().getInt(ARG_MAX_SCORE)
        val rewards = requireArguments().getParcelableArrayList<QuestRewardUI>(ARG_REWARDS)
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        // Posting defers drawing until pending layout has run, so the track width is not read as
        // zero.
        questProgressViewModel.updateQuestProgressLiveData.observe(viewLifecycleOwner) {
            view.post {
                setProgressBar(it.score, it.maxScore)
                setRewards(it.rewards, it.maxScore)
            }
        }
        // Draws the argument values just before the first frame, when the track has been measured.
        view.doOnPreDraw {
            setProgressBar(score, maxScore)
            setRewards(rewards, maxScore)
        }
    }

    /**
     * Sets the label and animates the filled part over 500 ms to score/maxScore of the track
     * width. The width is clamped to the track and never falls below 16dp, so a small score stays
     * visible; for example, score 30, maxScore 100 and a 500 px track give 150 px. A score of zero
     * or less hides the filled part.
     */
    private fun setProgressBar(score: Int, maxScore: Int) {
        binding.tvQuestProgress.text = "$score/$maxScore"
        if (score > 0) {
            val width = score * binding.viewQuestProgress.width / maxScore
            val animation = ResizeWidthAnimation(
                binding.viewQuestProgressValue,
                max(dpToPx(16), min(width, binding.viewQuestProgress.width))
            )
            animation.duration = 500
            binding.viewQuestProgressValue.startAnimation(animation)
            binding.viewQuestProgressValue.show()
        } else {
            binding.viewQuestProgressValue.invisible()
        }
    }

    /**
     * Builds one vertical marker per reward, made of an arrow, the coin count and a coin icon,
     * inside the rewards frame. The childCount check means markers are added only once, even
     * though this runs both from pre-draw and from updates.
     */
    private fun setRewards(rewards: List<QuestRewardUI>?, maxScore: Int) {
        if (binding.flQuestProgressRewards.childCount == 0) {
            rewards?.forEach {
                val linearLayout = LinearLayout(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER_HORIZONTAL
                    orientation = LinearLayout.VERTICAL
                    // The left edge is the target's share of the track width plus a 32dp offset;
                    // for example, target 50, maxScore 100 and a 600 px track put it at 300 px
                    // plus 32dp before centering.
                    x = it.target.toFloat() * binding.viewQuestProgress.width / maxScore +
                            dpToPx(32)
                    // Kept invisible until the posted centering step has run, so the marker is
                    // never seen at its uncentered position.
                    invisible()
                    // Center the reward on its target once its width is known
                    post {
                        x -= width / 2
                        show()
                    }
                }
                val arrowImageView = ImageView(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        dpToPx(20),
                        dpToPx(20)
                    )
                    setImageResource(R.drawable.ic_top_arrow)
                }
                val textView = TextView(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    setTextAppearanceCustom(
                        context,
                        R.style.AppTheme_TextView_Body2
                    )
                    setTextColor(ContextCompat.getColor(context, R.color.neutral500))
                    text = it.coins.toString()
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                val coinImageView = ImageView(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        dpToPx(20),
                        dpToPx(20)
                    )
                    setImageResource(R.drawable.ic_coin)
                }
                linearLayout.addView(arrowImageView)
                linearLayout.addView(textView)
                linearLayout.addView(coinImageView)
                binding.flQuestProgressRewards.addView(linearLayout)
            }
        }
    }
}
