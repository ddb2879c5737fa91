/*
 * Lets the user ask for a password reset. The submit button passes the typed email to
 * ForgottenPasswordViewModel, and the fragment answers that view model's two events by moving on
 * to the validation screen or by showing a long not-found toast. The back button pops this screen.
 */
package com.seldalin.funbelote.presentation.ui.login.forgotten

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgottenPasswordFragment : Fragment(R.layout.fragment_forgotten_password) {

    /**
     * Resolved through Koin and scoped to this fragment, so it and its events survive
     * configuration changes.
     */
    private val forgottenPasswordViewModel: ForgottenPasswordViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<BackButtonView>(R.id.back_bt_forgotten_password)
            .setOnClickListener {
                findNavController().popBackStack()
            }
        // The field is read at click time, so the latest typed text is the one sent.
        requireView().findViewById<MediumButtonView>(R.id.bt_forgotten_password).setOnClickListener {
            forgottenPasswordViewModel.resetPassword(
                requireView().findViewById<TextInputEditText>(
                    R.id.et_forgotten_password
                ).text.toString()
            )
        }

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and is not registered twice when the view is recreated. The emitted
        // value is ignored.
        forgottenPasswordViewModel.validLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(ForgottenPasswordFragmentDirections.actionForgottenPasswordFragmentToForgottenPasswordValidationFragment())
        }

        forgottenPasswordViewModel.emailNoFoundLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                R.string.forgotten_password_not_found,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
