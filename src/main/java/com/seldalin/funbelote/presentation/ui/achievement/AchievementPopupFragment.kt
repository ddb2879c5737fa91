/*
 * Shows an achievement event as a dialog popup: it reads the event passed to start, sets the
 * title, embeds a progress bar for the event's score, and plays a looping Lottie animation. The
 * view model picks that animation by name from the names of every raw resource, and the name is
 * then resolved back to a resource id. Tapping to dismiss is enabled only one second after the
 * view is created. Create the fragment through start, because onViewCreated force-unwraps its
 * argument and throws if it is missing.
 */
package com.seldalin.funbelote.presentation.ui.achievement

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.AchievementUI
import com.seldalin.funbelote.presentation.model.EventAchievementUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.ironsource.environment.ApplicationContext
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

class AchievementPopupFragment :
    ImmersiveDialogFragment(R.layout.fragment_achievement_popup, true) {

    private val achievementPopupViewModel: AchievementPopupViewModel by viewModel()

    /**
     * The handler is bound to the looper of the thread that constructs the fragment, so the
     * fragment must be created on a thread that has a looper or this line throws.
     */
    private val quitHandler = Handler(Looper.myLooper()!!)

    companion object {
        private const val ARG_EVENT_ACHIEVEMENT = "ARG_EVENT_ACHIEVEMENT"

        fun start(eventAchievement: EventAchievementUI): AchievementPopupFragment {
            val fragment = AchievementPopupFragment()
            fragment.arguments = bundleOf(
                ARG_EVENT_ACHIEVEMENT to eventAchievement
            )
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val eventAchievement: EventAchievementUI =
            requireArguments().getParcelable(ARG_EVENT_ACHIEVEMENT)!!

        view.findViewById<TextView>(R.id.tv_achievement_popup_title).text =
            eventAchievement.label

        childFragmentManager.beginTransaction()
            .replace(
                R.id.container_achievement_popup, AchievementProgressFragment.start(
                    AchievementUI(
                        0, Date(),
                        eventAchievement.label, eventAchievement.score,
                        eventAchievement.maxScore, eventAchievement.rewards, listOf(), null
                    )
                )
            ).commit()

        // Tapping the popup only dismisses it after a short delay
        quitHandler.postDelayed({
            view.setOnClickListener { dismiss() }
        }, 1000)

        val animationToPlay = achievementPopupViewModel.getAnimationToPlay(
            eventAchievement.score,
            eventAchievement.type,
            R.raw::class.java.fields.map { it.name }
        )

        // getIdentifier turns the chosen name back into a raw resource id, looked up in the
        // package that ApplicationContext reports.
        val animationId = resources.getIdentifier(
            animationToPlay, "raw", ApplicationContext.getPackageName(requireContext())
        )

        view.findViewById<LottieAnimationView>(R.id.lottie_achievement_popup)
            .setAnimation(animationId)
        view.findViewById<LottieAnimationView>(R.id.lottie_achievement_popup)
            .repeatMode = LottieDrawable.RESTART
        view.findViewById<LottieAnimationView>(R.id.lottie_achievement_popup)
            .repeatCount = LottieDrawable.INFINITE
        view.findViewById<LottieAnimationView>(R.id.lottie_achievement_popup)
            .playAnimation()
    }
}
