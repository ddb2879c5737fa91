/*
 * Runs the login screen, where email and password, Facebook and Google sign-in each end in a call
 * on LoginViewModel while a fullscreen loader is shown. The two external managers get their
 * success callbacks in onCreate, before any button can start a sign-in, and receive activity
 * results through onActivityResult. Outcomes return through three LiveData streams observed with
 * the view lifecycle, so a recreated view subscribes again and a destroyed one gets no updates.
 * Success navigates home, while bad credentials and server errors open error popups inside this
 * fragment.
 */
package com.seldalin.funbelote.presentation.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.textfield.TextInputEditText
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.SoundManager
import com.seldalin.funbelote.presentation.model.LoginResultUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.home.GameRecoveryFragment
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import com.seldalin.funbelote.underline
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class LoginFragment : Fragment(R.layout.fragment_login){

    private val loginViewModel by viewModel<LoginViewModel>()
    private val loadingHandler by lazy { LoadingHandler.getInstance() }
    /**
     * Both managers have the same type and are told apart only by their Koin qualifier names, so
     * swapping the names swaps the providers.
     */
    private val facebookManager : ExternalAccountLoginManager by inject(named("FacebookLogin"))
    private val googleManager : ExternalAccountLoginManager by inject(named("GoogleLogin"))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate ties the callback to the fragment rather than to its view. On a
        // Facebook token the callback shows the loader and passes the token and user id to the
        // view model.
        facebookManager.initLoginActivity(requireActivity(),
            { userData: AccessToken ->
                loadingHandler.showFullscreenLoading()
                loginViewModel.loginFacebook(userData.token, userData.userId)
            }
        )

        googleManager.initLoginActivity(requireActivity(),
            { userData: GoogleSignInAccount ->
                loadingHandler.showFullscreenLoading()
                // Missing Google fields are sent as empty strings, so the view model always gets
                // four non-null values. For example, an account with no family name sends "" in
                // that position.
                loginViewModel.loginGoogle(
                    userData.email ?: "",
                    userData.idToken ?: "",
                    userData.givenName ?: "",
                    userData.familyName ?: "")
            }
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tv_login_password_forget).underline()

        view.findViewById<MediumButtonView>(R.id.bt_login_connect).setOnClickListener {
            // The email and password are read when the button is clicked, not when the view is
            // created.
            loginViewModel.loginFun(view.findViewById<TextInputEditText>(R.id.et_login_email).text.toString(), view.findViewById<TextInputEditText>(R.id.et_login_password).text.toString())
            loadingHandler.showFullscreenLoading()
        }

        view.findViewById<Button>(R.id.bt_login_facebook).setOnClickListener {
            // The loader is shown before signIn starts the external flow and is hidden again in
            // onActivityResult.
            loadingHandler.showFullscreenLoading()
            facebookManager.signIn()
        }

        view.findViewById<Button>(R.id.bt_login_google).setOnClickListener {
            loadingHandler.showFullscreenLoading()
            googleManager.signIn()
        }

        view.findViewById<TextView>(R.id.tv_login_password_forget).setOnClickListener {
            findNavController().navigateSafe(LoginFragmentDirections.actionLoginFragmentToForgottenPasswordFragment())
        }

        view.findViewById<BackButtonView>(R.id.back_bt_login).setOnClickListener {
            findNavController().popBackStack()
        }

        loginViewModel.loginSuccessfulLiveData.observe(viewLifecycleOwner, Observer<LoginResultUI> {
            // Sound settings from the login result are applied before navigating home.
            SoundManager.setSoundSettings(it.settings)
            findNavController().navigateSafe(LoginFragmentDirections.actionLoginFragmentToHomeFragment())
            // The recovery popup opens only when the result carries a game to recover, in the nav
            // host (as the Activity opens it) so it outlives this screen and can navigate.
            it.gameRecovery?.let {
                PopupManager.launchPopup(GameRecoveryFragment.start(it), parentFragmentManager)
            }
        })
        loginViewModel.loginBadCredentialLiveData.observe(viewLifecycleOwner, Observer<Unit> {
            // The childFragmentManager keeps this popup scoped to the login screen, unlike the
            // recovery popup.
            PopupManager.launchPopup(ErrorFragment.getInstance(null, false, getString(R.string.login_incorrect_password)), childFragmentManager)
        })

        loginViewModel.errorLiveData.observe(viewLifecycleOwner, Observer<ServerErrorUI> {
            PopupManager.launchPopup(ErrorFragment.getInstance(it, false), childFragmentManager)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The loader is hidden before either manager handles the result, so the success callbacks
        // show it again while the view model logs in. Every result is forwarded to both managers
        // whatever its request code.
        loadingHandler.hideLoading()
        googleManager.onActivityResult(requestCode, resultCode, data)
        facebookManager.onActivityResult(requestCode, resultCode, data)
    }

}
