/*
 * Drives the first sign-up screen, where the user either types an email or signs in through
 * Facebook or Google. The email is checked for format here, then sent to the view model to see
 * whether it is already registered. The view model answers through four LiveData streams, each
 * observed here and turned into a navigation step or a dialog. Both external login managers are
 * set up in onCreate, before their buttons can be pressed, and every activity result is forwarded
 * to both.
 */
package com.seldalin.funbelote.presentation.ui.login.signup

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import kotlinx.android.synthetic.main.fragment_sign_up.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class SignUpFragment : Fragment(R.layout.fragment_sign_up) {

    private val signUpViewModel: SignUpViewModel by viewModel()

    /**
     * The two managers share one type and differ only by their Koin qualifier, so that name alone
     * decides which provider each button reaches.
     */
    private val facebookManager: ExternalAccountLoginManager by inject(named("FacebookLogin"))
    private val googleManager: ExternalAccountLoginManager by inject(named("GoogleLogin"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, which runs once per fragment instance, so the callbacks are not
        // added again each time the view is rebuilt.
        facebookManager.initLoginActivity(requireActivity(), { result: AccessToken ->
            signUpViewModel.promoteVerifyFacebook(result.userId, result.token)
        })

        // Missing Google fields become empty strings, so the view model always gets four non-null
        // values.
        googleManager.initLoginActivity(requireActivity(), { result: GoogleSignInAccount ->
            signUpViewModel.promoteVerifyGoogle(result.email ?: "", result.idToken ?: "",
                                                result.givenName ?: "", result.familyName ?: "")
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled because the watcher below only runs on text changes, so an untouched
        // empty field would otherwise be submittable.
        bt_sign_up_validate.disable()

        back_bt_sign_up.setOnClickListener {
            findNavController().popBackStack()
        }

        bt_sign_up_validate.setOnClickListener {
            signUpViewModel.verifyEmailExist(et_sign_up_email.text.toString())
        }

        bt_sign_up_facebook.setOnClickListener { facebookManager.signIn() }
        bt_sign_up_google.setOnClickListener { googleManager.signIn() }

        // Keeps three states: empty text clears the end icon, valid text shows the check icon, and
        // invalid text shows the error icon. The button is enabled only in the valid state.
        et_sign_up_email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (s.isNotEmpty()) {
                        if (signUpViewModel.isEmailValid(s.toString())) {
                            til_sign_up_email.setEndIconDrawable(R.drawable.ic_validate)
                            bt_sign_up_validate.enable()
                        } else {
                            til_sign_up_email.setEndIconDrawable(R.drawable.ic_error)
                            bt_sign_up_validate.disable()
                        }
                    } else {
                        til_sign_up_email.endIconDrawable = null
                        bt_sign_up_validate.disable()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The email is read from the field when the answer arrives, so text edited during the
        // check is what gets passed on.
        signUpViewModel.emailSuccessLiveData.observe(viewLifecycleOwner, { _ ->
            navigateSafe(findNavController(),
                         SignUpFragmentDirections.actionSignUpFragmentToSignUp2Fragment(et_sign_up_email.text.toString()))
        })

        signUpViewModel.emailAlreadyExistLiveData.observe(viewLifecycleOwner, { _ ->
            MaterialDialog(requireContext())
                .title(R.string.sign_up_email_already_exist)
                .message(R.string.sign_up_email_already_exist_body)
                .positiveButton(R.string.common_connection) {
                    // Goes to the login destination by its id instead of through a generated
                    // direction.
                    findNavController().navigate(R.id.loginFragment)
                }
                .negativeButton(R.string.common_cancel)
                .show()
        })

        // The pair's first and second values become, in that order, the two arguments of the
        // account-sync direction.
        signUpViewModel.showSyncLiveData.observe(viewLifecycleOwner, { pair ->
            navigateSafe(findNavController(),
                         SignUpFragmentDirections.actionSignUpFragmentToAccountSyncFragment(pair.first, pair.second))
        })

        signUpViewModel.promoteSuccessLiveData.observe(viewLifecycleOwner, { _ ->
            navigateSafe(findNavController(), SignUpFragmentDirections.actionSignUpFragmentToSignUpConfirmationFragment())
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both managers receive every result, because requestCode is not checked here and telling
        // the results apart is left to them.
        facebookManager.onActivityResult(requestCode, resultCode, data)
        googleManager.onActivityResult(requestCode, resultCode, data)
    }

}
