/*
 * Shows the sign-up confirmation screen. A button tap sends the current state of the newsletter
 * and offer switches to the view model, and the fragment navigates to home only when the view
 * model's paramsValidatedLiveData fires, not on the tap itself.
 */
package com.seldalin.funbelote.presentation.ui.login.signup

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpConfirmationFragment : Fragment(R.layout.fragment_sign_up_confirmation) {
    private val signUpConfirmationViewModel: SignUpConfirmationViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both switches are read inside the click handler, so each tap sends their state at that
        // moment and starts a new setOptIn call.
        requireView().findViewById<MediumButtonView>(R.id.bt_sign_up_confirmation).setOnClickListener {
            val newsletter = requireView().findViewById<SwitchCompat>(R.id.switch_sign_up_confirmation_newsletter).isChecked
            val offer = requireView().findViewById<SwitchCompat>(R.id.switch_sign_up_confirmation_offer).isChecked
            signUpConfirmationViewModel.setOptIn(newsletter, offer)
        }

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
        // home action is built with no arguments, so moderationNotification is null.
        signUpConfirmationViewModel.paramsValidatedLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(SignUpConfirmationFragmentDirections.actionSignUpConfirmationFragmentToHomeFragment())
        }
    }
}
