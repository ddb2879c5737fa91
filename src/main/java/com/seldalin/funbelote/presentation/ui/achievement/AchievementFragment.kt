/*
 * Shows one achievement's screen, using the id, title and icon passed in its navigation arguments.
 * The static parts (back button, title, icon animation, list setup) are set once, then an observer
 * on the view model's achievement LiveData fills in the rest each time a value arrives. Each value
 * refreshes the sub-goal list, the progress child fragment, the progress title and the countdown,
 * and may open a help popup. The observer is registered before getAchievement is called, so the
 * result of that request reaches it.
 */
package com.seldalin.funbelote.presentation.ui.achievement

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.model.AchievementUI
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.CountDownLabel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AchievementFragment : Fragment(R.layout.fragment_achievement) {
    /**
     * Supplied by Koin's viewModel delegate, so the same instance outlives configuration changes
     * of this fragment.
     */
    private val achievementViewModel: AchievementViewModel by viewModel()
    private val args: AchievementFragmentArgs by navArgs()
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached when the
     * view is rebuilt; its items are replaced on every emission.
     */
    private val subGoalAdapter = AchievementAdapter()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<BackButtonView>(R.id.back_achievement).setOnClickListener {
            findNavController().popBackStack()
        }

        requireView().findViewById<TextView>(R.id.tv_achievement_title).text = args.title

        // The icon name refers to a raw resource; unknown names leave the animation unset
        resources.getIdentifier(args.icon, "raw", requireContext().packageName)
            .takeIf { it != 0 }
            ?.let {
                requireView().findViewById<LottieAnimationView>(R.id.lottie_achievement).setAnimation(it)
            }

        requireView().findViewById<RecyclerView>(R.id.rv_achievement).layoutManager =
                        LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_achievement).adapter = subGoalAdapter

        // Bound to viewLifecycleOwner so updates stop once the view is destroyed, even if the
        // fragment itself is kept on the back stack.
        achievementViewModel.achievementLiveData.observe(viewLifecycleOwner, { unlockableUI: AchievementUI ->
            subGoalAdapter.updateItems(unlockableUI.subAchievements)
            // Replace rather than add, so repeated emissions still leave a single progress
            // fragment in the container.
            childFragmentManager.beginTransaction().apply {
                replace(R.id.container_achievemnt_progress, AchievementProgressFragment.start(unlockableUI))
                commit()
            }
            requireView().findViewById<TextView>(R.id.tv_achievement_progress_title).text = unlockableUI.progressLabel

            // The label is shown first, then counts down to the achievement's end date.
            requireView().findViewById<CountDownLabel>(R.id.tv_achievement_remaining_time).show()
            requireView().findViewById<CountDownLabel>(R.id.tv_achievement_remaining_time).startTimer(unlockableUI.endDate)

            // The popup needs both help content on the achievement and the view model's consent
            // for this achievement id; navigateSafe is used because this can run again on later
            // emissions.
            if(unlockableUI.help != null && achievementViewModel.shouldShowHelpPopup(args.achievementId)) {
                findNavController().navigateSafe(
                    AchievementFragmentDirections.actionAchievementFragmentToNotificationPopupFragment(
                        unlockableUI.help
                    )
                )
            }
        })
        // Starts loading; the result arrives through the observer above.
        achievementViewModel.getAchievement(args.achievementId)
    }
}
