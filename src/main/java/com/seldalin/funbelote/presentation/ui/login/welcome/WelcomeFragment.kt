/*
 * Shows the welcome screen, where a new player either continues as a guest or goes to the login
 * screen. Tapping "no", or arriving with a referrer id, asks WelcomeViewModel to create a guest
 * account and shows a fullscreen loader. When guestLoggedLiveData emits, the account's sound
 * settings are applied and the app navigates to the welcome bonus screen. Tapping the welcome
 * image opens the admin screen only when the view model grants admin access.
 */
package com.seldalin.funbelote.presentation.ui.login.welcome

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.SoundManager
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeFragment: Fragment(R.layout.fragment_welcome) {

    private val welcomeViewModel: WelcomeViewModel by viewModel()
    private val args: WelcomeFragmentArgs by navArgs()
    private val loadingHandler: LoadingHandler by lazy { LoadingHandler.getInstance() }
    /**
     * savedInstanceState alone does not catch a view being recreated on the same fragment
     * instance, so this flag keeps the referrer-triggered account creation from running twice.
     */
    private var referrerHandled = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MediumButtonView>(R.id.bt_welcome_no).setOnClickListener {
            welcomeViewModel.createGuestAccount(null)
            loadingHandler.showFullscreenLoading()
        }
        requireView().findViewById<MediumButtonView>(R.id.bt_welcome_yes).setOnClickListener {
            findNavController().navigateSafe(WelcomeFragmentDirections.actionWelcomeFragmentToLoginFragment())
        }
        requireView().findViewById<ImageView>(R.id.iv_welcome).setOnClickListener {
            if (welcomeViewModel.getAdminPageAccess()) {
                findNavController().navigate(WelcomeBonusFragmentDirections.actionGlobalAdminFragment(true))
            }
        }
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed.
        welcomeViewModel.guestLoggedLiveData.observe(viewLifecycleOwner) {
            SoundManager.setSoundSettings(it.settings)
            // The bonus passed on is the welcome bonus amount, or 0 when the player has no welcome
            // bonus.
            findNavController().navigateSafe(WelcomeFragmentDirections.actionWelcomeFragmentToWelcomeBonusFragment(it.playerUser.welcomeBonus?.amount ?: 0))
        }
        // When a referrer id arrives in the navigation args, the guest account is created at once
        // with that id, without waiting for a button tap, and only the first time the view is created.
        if (args.referrerId != null && savedInstanceState == null && !referrerHandled) {
            referrerHandled = true
            welcomeViewModel.createGuestAccount(args.referrerId)
            loadingHandler.showFullscreenLoading()
        }
    }
}
