/*
 * Shows the splash animation while asking the view model to check the server and log in, then
 * picks the next screen once the animation has finished. The LiveData observers record the result
 * in isConnected, gameRecovery and moderationNotification. goToNextPage reads those fields when
 * the animation ends, and polls every second while no result has arrived. Error and
 * mandatory-update results open popups instead; the error popup's retry calls connect again.
 * onDestroyView clears pending handler callbacks and listeners before it drops the binding.
 */
package com.seldalin.funbelote.presentation.ui.splash

import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.seldalin.funbelote.R
import com.seldalin.funbelote.databinding.FragmentSplashScreenBinding
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.SoundManager
import com.seldalin.funbelote.presentation.model.GameRecoveryUI
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.ui.home.GameRecoveryFragment
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashScreenFragment : Fragment(R.layout.fragment_splash_screen) {

    /**
     * Nullable so it can be cleared in onDestroyView. Reading binding after that throws, which is
     * why the delayed callbacks are cancelled first.
     */
    private var fragmentSplashScreenBinding: FragmentSplashScreenBinding? = null
    private val binding get() = fragmentSplashScreenBinding!!

    private val splashScreenViewModel by viewModel<SplashScreenViewModel>()
    private val mainViewModel by sharedViewModel<MainViewModel>()

    /**
     * Both handlers post to the main thread. They are separate so each kind of delayed work has
     * its own handler, and onDestroyView cancels both.
     */
    private val nextPageHandler = Handler(Looper.getMainLooper())
    private val showTextHandler = Handler(Looper.getMainLooper())

    /**
     * Three states: null while the server check is still running, true or false once a result
     * arrives. goToNextPage branches on all three.
     */
    private var isConnected: Boolean? = null
    private var gameRecovery: GameRecoveryUI? = null
    private var moderationNotification: NotificationUI? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("[DEBUG DOUBLE LOGIN] Launch splash screen")

        fragmentSplashScreenBinding = FragmentSplashScreenBinding.bind(view)

        binding.animSplashScreen.playAnimation()

        binding.animSplashScreen.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: android.animation.Animator) {
                super.onAnimationStart(animation)
                // Fades the text in halfway through the animation. For example, with a 2000 ms
                // animation the text starts at 1000 ms.
                showTextHandler.postDelayed({
                    startTextAnimation()
                }, binding.animSplashScreen.duration / 2)
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                super.onAnimationEnd(animation)
                goToNextPage()
            }
        })

        // Only records the result; navigation waits for the animation to end. Sound settings are
        // applied right away.
        splashScreenViewModel.connectedLiveData.observe(viewLifecycleOwner) { ui ->
            SoundManager.setSoundSettings(ui.settings)
            isConnected = true
            gameRecovery = ui.gameRecovery
            moderationNotification = ui.moderation
        }

        splashScreenViewModel.notConnectedLiveData.observe(viewLifecycleOwner) {
            isConnected = false
        }

        // Errors leave isConnected unchanged, so while it is still null goToNextPage keeps polling
        // until a retry succeeds.
        splashScreenViewModel.errorLiveData.observe(viewLifecycleOwner) { ui ->
            PopupManager.launchPopup(
                ErrorFragment.getInstance(ui, showRetry = true),
                childFragmentManager,
                {
                    Timber.d("[DEBUG DOUBLE LOGIN] Error connect")
                    connect()
                }
            )
        }

        splashScreenViewModel.mandatoryUpdateLiveData.observe(viewLifecycleOwner) {
            PopupManager.launchPopup(MandatoryUpdateFragment(), childFragmentManager)
        }

        Timber.d("[DEBUG DOUBLE LOGIN] Login connect")
        // Runs after every observer is registered, so no result is missed.
        connect()
    }

    private fun startTextAnimation() {
        binding.tvSplashScreen
            .animate()
            .alpha(1f)
            .setDuration(600)
            .start()
    }

    /**
     * Only starts the check; the outcome arrives through the LiveData observers above.
     */
    fun connect() {
        splashScreenViewModel.checkServerMaintenance()
    }

    private fun goToNextPage() {
        // Both connected branches start global events and AppsFlyer before navigating. The welcome
        // route passes the referrer user id; the home route passes the moderation notice.
        when (isConnected) {
            false -> {
                mainViewModel.initGlobalEvents()
                AppsFlyerLib.getInstance().start(requireActivity())
                val uid = mainViewModel.getReferrerUserId()
                findNavController().navigateSafe(
                    SplashScreenFragmentDirections.actionSplashScreenFragmentToWelcomeFragment(uid)
                )
            }

            true -> {
                mainViewModel.initGlobalEvents()
                AppsFlyerLib.getInstance().start(requireActivity())
                // Uses the activity's fragment manager rather than childFragmentManager, so the
                // popup is not tied to this fragment, which is left right after.
                gameRecovery?.let { PopupManager.launchPopup(GameRecoveryFragment.start(it), requireActivity().supportFragmentManager) }
                findNavController().navigateSafe(
                    SplashScreenFragmentDirections.actionSplashScreenFragmentToHomeFragment(moderationNotification)
                )
            }

            // Checks again every 1000 ms with no limit until one of the observers sets
            // isConnected.
            null -> {
                // Connection still running
                nextPageHandler.postDelayed({ goToNextPage() }, 1000)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops startTextAnimation and goToNextPage from running after the binding
        // is set to null below.
        showTextHandler.removeCallbacksAndMessages(null)
        nextPageHandler.removeCallbacksAndMessages(null)
        // Removed while the binding is still valid, so onAnimationEnd cannot call goToNextPage
        // later.
        binding.animSplashScreen.removeAllAnimatorListeners()
        fragmentSplashScreenBinding = null
    }

}
