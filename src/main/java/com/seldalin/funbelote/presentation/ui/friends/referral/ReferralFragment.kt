/*
 * Referral screen: it shares an invite link, shows pending and validated referral counts with a
 * progress bar, and opens the bonus tier dialog. onViewCreated wires the click handlers and
 * registers the LiveData observer, then asks ReferralViewModel to load. The loaded ReferralUI
 * comes back through referralLiveData and updates the texts, the progress width and the tier list
 * the dialog will show. The share button asks ShareInviteHelper for a link tagged with the user id
 * and the godfather_invitation path, then hands it to the system share chooser.
 */
package com.seldalin.funbelote.presentation.ui.friends.referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.share.ShareInviteHelper
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ReferralFragment : Fragment(R.layout.fragment_referral) {

    private val referralViewModel: ReferralViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user id is read when the button is tapped, so it reflects the saved user at that
        // moment.
        requireView().findViewById<MediumButtonView>(R.id.bt_referral_share).setOnClickListener {
            val userId = referralViewModel.user.id
            val inviteLinkGenerator = ShareInviteHelper.generateInviteUrl(requireActivity())
            inviteLinkGenerator.setReferrerCustomerId(userId.toString())
            inviteLinkGenerator.setDeeplinkPath("godfather_invitation")
            // The link arrives asynchronously through this listener, possibly after the user has
            // left the screen.
            inviteLinkGenerator.generateLink(requireActivity(), object : CreateOneLinkHttpTask.ResponseListener {
                override fun onResponse(s: String) {
                    // Once detached, getString and startActivity need a host and would throw, so
                    // late responses are dropped.
                    if (!isAdded) return
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.referral_join_us, s))
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.referral_share)))
                }

                // Failure is only logged and nothing is shown to the user.
                override fun onResponseError(s: String) {
                    Timber.e("Impossible to create referral link => $s")
                }
            })
        }

        requireView().findViewById<BackButtonView>(R.id.back_bt_referral).setOnClickListener {
            findNavController().popBackStack()
        }

        // Tied to the view lifecycle, so the observer stops with the view. Each emission replaces
        // the body click listener, so the dialog always gets the latest bonus list.
        referralViewModel.referralLiveData.observe(viewLifecycleOwner) { referralUI ->
            requireView().findViewById<TextView>(R.id.tv_referral_pending).text =
                getString(R.string.referral_pending, referralUI.pending.toString())
            requireView().findViewById<TextView>(R.id.tv_referral_number).text =
                "${referralUI.validate}/${referralUI.nextStep}"

            requireView().findViewById<View>(R.id.tv_referral_body).setOnClickListener {
                val dialogFragment = ReferralBonusFragment.start(referralUI.bonus)
                dialogFragment.show(childFragmentManager, null)
            }

            requireView().findViewById<View>(R.id.view_referral_number_background).apply {
                // Deferred with post until layout has run, because the background width is 0
                // before measurement.
                post {
                    // Progress bar width is proportional to validated referrals over the next step
                    val viewSize = requireView().findViewById<View>(R.id.view_referral_number_background).width
                    // Integer math multiplies before dividing to keep precision: validate 3,
                    // nextStep 10, width 300 gives 90 px. nextStep must be non-zero, since integer
                    // division by zero throws.
                    var validationSize = ((referralUI.validate * viewSize) / referralUI.nextStep)
                    val progressLayoutParams = requireView().findViewById<View>(R.id.view_referral_number).layoutParams
                    progressLayoutParams.width = validationSize
                    requireView().findViewById<View>(R.id.view_referral_number).layoutParams =
                        progressLayoutParams
                    requireView().findViewById<View>(R.id.view_referral_number).show()
                }
            }
        }

        // Requested after the observer is registered, so the result is received and rendered.
        referralViewModel.getReferral()
    }
}
