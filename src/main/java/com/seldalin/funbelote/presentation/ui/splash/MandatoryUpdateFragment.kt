/*
 * Shows a dialog whose button sends the user to this app's store listing. The market scheme is
 * tried first, and the https store page is used if no activity handles that scheme. Both links are
 * built from the app's own package name. Every start goes through the companion helper, which logs
 * first and skips a null intent.
 */
package com.seldalin.funbelote.presentation.ui.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.safedk.android.utils.Logger

class MandatoryUpdateFragment : ImmersiveDialogFragment(R.layout.fragment_mandatory_update) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MediumButtonView>(R.id.bt_mandatory_update).setOnClickListener {
            // Open the Play Store app, falling back to the web store page when it is not installed
            try {
                logAndStartActivity(this,
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + requireContext().packageName)))
            } catch (error: ActivityNotFoundException) {
                // Reached only when no activity handles the market URI. The web form points to the
                // same package id.
                logAndStartActivity(this,
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + requireContext().packageName)))
            }
        }
    }

    companion object {
        /**
         * Lets Java callers call this as a static method on the class.
         */
        @JvmStatic
        fun logAndStartActivity(fragment: MandatoryUpdateFragment,
                                                                                            intent: Intent?) {
            // A fixed debug line is logged before the null check, so it appears even when nothing
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/seldalin/funbelote/presentation/ui/splash/MandatoryUpdateFragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
