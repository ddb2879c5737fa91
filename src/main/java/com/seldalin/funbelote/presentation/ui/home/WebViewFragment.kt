/*
 * Shows a web page inside this fragment's WebView, picking its address from the navigation
 * arguments. An explicit url argument wins; otherwise the HelpUrl argument supplies the address,
 * and the view model is told to record the matching achievement first. JavaScript and DOM storage
 * are switched on before loading, a WebViewClient hides the progress bar once a page finishes, and
 * the image button pops the back stack to leave.
 */
package com.seldalin.funbelote.presentation.ui.home

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * WebView fragment for the app
 */
class WebViewFragment : Fragment(R.layout.fragment_webview) {

    private val webViewViewModel: WebViewViewModel by viewModel()
    private val args: WebViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val myWebView: WebView = view.findViewById(R.id.webview)
        // JavaScript and DOM storage must be set before loadUrl so the first page already runs
        // with them enabled.
        myWebView.settings.javaScriptEnabled = true
        myWebView.settings.allowContentAccess = true
        myWebView.settings.domStorageEnabled = true

        myWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The fragment view may already be gone when loading ends
                this@WebViewFragment.view?.findViewById<ProgressBar>(R.id.pb_webview)?.hide()
            }
        }
        requireView().findViewById<ImageButton>(R.id.ib_webview).setOnClickListener {
            findNavController().popBackStack()
        }
        // A non-null url skips the help path entirely, so no achievement state is set in that
        // case.
        args.url?.let { url ->
            requireView().findViewById<WebView>(R.id.webview).loadUrl(url)
        } ?: run {
            webViewViewModel.setAchievementState(args.helpUrl)
            val enUrl = args.helpUrl.enUrl
            // Only the language code is compared: a device in "de" with a non-null enUrl loads
            // enUrl, while "fr", or any locale when enUrl is null, loads helpUrl.url.
            if (Locale.getDefault().language != Locale("fr").language && enUrl != null) {
                requireView().findViewById<WebView>(R.id.webview).loadUrl(enUrl)
            } else {
                requireView().findViewById<WebView>(R.id.webview).loadUrl(args.helpUrl.url)
            }
        }

    }
}
