/*
 * Second sign-up step: it collects a pseudo, a password and a confirmation for the email passed in
 * the navigation arguments, and submits them through SignUpViewModel. Every text watcher re-runs
 * checkFormValid, which keeps the validate button disabled until the pseudo is valid and the two
 * passwords match and pass the view model's password check. Submitting shows a fullscreen loader.
 * The view model's live data then picks the next screen: either the account sync screen, built
 * from the pair it emits, or the sign-up confirmation.
 */
package com.seldalin.funbelote.presentation.ui.login.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.MediumButtonView

import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUp2Fragment : Fragment(R.layout.fragment_sign_up_2) {

  private val signUpViewModel: SignUpViewModel by viewModel()
  /**
   * Fetched through LoadingHandler.getInstance() on first use only; the same reference is then
   * kept.
   */
  private val loadingHandler: LoadingHandler by lazy { LoadingHandler.getInstance() }

  /**
   * Holds the email entered on the previous step; it is read only when the validate button is
   * clicked.
   */
  private val args: SignUp2FragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The button starts disabled because no watcher has fired yet; only checkFormValid can enable
    // it.
    requireView().findViewById<MediumButtonView>(R.id.bt_sign_up_2_validate).disable()

    requireView().findViewById<BackButtonView>(R.id.back_bt_sign_up_2).setOnClickListener {
      findNavController().popBackStack()
    }

    requireView().findViewById<MediumButtonView>(R.id.bt_sign_up_2_validate).setOnClickListener {
      // The loader is shown before the call so the screen is blocked while promoteVerifyFun works
      // on the email and the current field texts.
      loadingHandler.showFullscreenLoading()
      signUpViewModel.promoteVerifyFun(
        args.email,
        requireView().findViewById<TextInputEditText>(R.id.et_sign_up_2_password).text.toString(),
        requireView().findViewById<TextInputEditText>(R.id.et_sign_up_2_pseudo).text.toString()
      )
    }

    requireView().findViewById<TextView>(R.id.et_sign_up_2_pseudo).addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          // A null Editable skips the icon update but still re-checks the form.
          if (s != null) {
            if (s.isNotEmpty()) {
              // A valid pseudo gets the validate icon, an invalid one gets the error icon, and an
              // empty field clears the icon.
              if (signUpViewModel.isUserNameValid(s.toString())) {
                requireView().findViewById<TextInputLayout>(R.id.til_sign_up_2_pseudo)
                  .setEndIconDrawable(
                    R.drawable.ic_validate
                  )
              } else {
                requireView().findViewById<TextInputLayout>(R.id.til_sign_up_2_pseudo)
                  .setEndIconDrawable(
                    R.drawable.ic_error
                  )
              }
            } else {
              requireView().findViewById<TextInputLayout>(R.id.til_sign_up_2_pseudo)
                .setEndIconDrawable(null)
            }
          }
          checkFormValid()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      }
    )
    // Password and confirmation edits carry no icon logic; they only re-run the form check, which
    // also refreshes the confirmation error.
    requireView().findViewById<TextView>(R.id.et_sign_up_2_password).addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          checkFormValid()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
      }
    )
    requireView().findViewById<TextView>(R.id.et_sign_up_2_password_confirmation).addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          checkFormValid()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
      }
    )

    // The emitted pair's first and second values become the sync screen's two arguments, in that
    // order; observing with viewLifecycleOwner stops delivery once the view is destroyed.
    signUpViewModel.showSyncLiveData.observe(viewLifecycleOwner) {
      findNavController().navigateSafe(
        SignUp2FragmentDirections.actionSignUp2FragmentToAccountSyncFragment(
          it.first,
          it.second
        )
      )
    }
    signUpViewModel.promoteSuccessLiveData.observe(viewLifecycleOwner) {
      findNavController().navigateSafe(SignUp2FragmentDirections.actionSignUp2FragmentToSignUpConfirmationFragment())
    }
  }

  /**
   * Returns true only when the confirmation is non-empty, equals the password, and the password
   * passes isPasswordValid. It also sets or clears the confirmation field's error. Example: two
   * filled but different entries give the not-match error and false, while an empty confirmation
   * clears the error and returns false.
   */
  private fun checkPasswordValid(): Boolean {
    if (requireView().findViewById<TextInputEditText>(R.id.et_sign_up_2_password_confirmation).text?.isNotEmpty() == true) {
      // Both messages share the confirmation field, so a mismatch is reported ahead of the minimum
      // message.
      if (signUpViewModel.arePasswordIdentical(
          requireView().findViewById<TextInputEditText>(R.id.et_sign_up_2_password).text.toString(),
          requireView().findViewById<TextInputEditText>(R.id.et_sign_up_2_password_confirmation).text.toString()
        )
      ) {
        requireView().findViewById<TextInputLayout>(R.id.til_sign_up_2_password_confirmation)
          .error = null
        return if (signUpViewModel.isPasswordValid(
            requireView().findViewById<TextInputEditText>(R.id.et_sign_up_2_password).text.toString()
          )
        ) {
          requireView().findViewById<TextInputLayout>(R.id.til_sign_up_2_password_confirmation)
            .error = null
          true
        } else {
          requireView().findViewById<TextInputLayout>(R.id.til_sign_up_2_password_confirmation)
            .error = getString(
            R.string.sign_up_password_minimum
          )
          false
        }
      } else {
        requireView().findViewById<TextInputLayout>(R.id.til_sign_up_2_password_confirmation)
          .error =
          getString(
            R.string.sign_up_password_not_match
          )
        return false
      }
    } else {
      // An empty confirmation shows no error, so the field is not flagged before the user starts
      // typing in it.
      requireView().findViewById<TextInputLayout>(R.id.til_sign_up_2_password_confirmation).error =
        null
      return false
    }
  }

  /**
   * checkPasswordValid runs first on every call, so the confirmation error always matches the
   * current entries. The checks then run in a fixed order: pseudo, then the passwords matching,
   * then the result of checkPasswordValid.
   */
  private fun checkFormValid() {
    val passwordValid = checkPasswordValid()
    if (signUpViewModel.isUserNameValid(requireView().findViewById<TextInputEditText>(R.id.et_sign_up_2_pseudo).text.toString())) {
      if (signUpViewModel.arePasswordIdentical(
          requireView().findViewById<TextInputEditText>(R.id.et_sign_up_2_password).text.toString(),
          requireView().findViewById<TextInputEditText>(R.id.et_sign_up_2_password_confirmation).text.toString()
        )
      ) {
        // Enabling needs all three conditions, and every other branch disables the button, so any
        // edit that breaks a rule turns it back off.
        if (passwordValid) {
          requireView().findViewById<MediumButtonView>(R.id.bt_sign_up_2_validate).enable()
        } else {
          requireView().findViewById<MediumButtonView>(R.id.bt_sign_up_2_validate).disable()
        }
      } else {
        requireView().findViewById<MediumButtonView>(R.id.bt_sign_up_2_validate).disable()
      }
    } else {
      requireView().findViewById<MediumButtonView>(R.id.bt_sign_up_2_validate).disable()
    }
  }
}
