/*
 * Offers a rewarded video for a bonus multiplier. The multiplier is fetched first; when it
 * arrives, the dialog shows it, registers an AdManager listener and loads the video. Watching
 * flags the launch in the shared MainViewModel and shows the ad; the ad's end or declining passes
 * the result to the target fragment and dismisses.
 */
package com.seldalin.funbelote.presentation.ui.ad

import android.os.Bundle
import android.view.View
import com.seldalin.funbelote.presentation.AdManager
import com.seldalin.funbelote.presentation.AdManagerListener
import com.seldalin.funbelote.presentation.model.AdRewardType
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.databinding.FragmentAdRewardBinding
import com.seldalin.funbelote.R
import com.seldalin.funbelote.show
import com.seldalin.funbelote.underline
import com.seldalin.funbelote.presentation.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdRewardFragment : ImmersiveDialogFragment(R.layout.fragment_ad_reward) {

    private val binding by viewBinding(FragmentAdRewardBinding::bind)
    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val adRewardViewModel by viewModel<AdRewardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.groupAdRewardVideo.show()
        binding.tvAdRewardNo.underline()

        binding.btAdRewardWatch.setOnClickListener {
            mainViewModel.setIsLaunchingAd(true)
            AdManager.show(AdRewardType.VIDEO_REWARD)
        }

        binding.tvAdRewardNo.setOnClickListener {
            setAdRewardResult(false)
        }

        adRewardViewModel.rewardLiveData.observe(viewLifecycleOwner) { reward ->
            binding.tvAdRewardGain.text = "x${if (reward % 1 == 0f) reward.toInt() else reward}"
            // The listener and load run each time a multiplier value arrives, after it is on
            // screen.
            AdManager.setListener(object : AdManagerListener {
                override fun loaded() {
                    binding.btAdRewardWatch.enable()
                }

                override fun adFinished(rewarded: Boolean) {
                    setAdRewardResult(rewarded)
                }

                // Load errors are ignored; declining still closes the dialog.
                override fun errorLoad(err: String) {}
            })
            AdManager.load(AdRewardType.VIDEO_REWARD)
        }

        adRewardViewModel.getRewardMultiple()

    }

    /**
     * Reports only to an added target fragment that implements AdRewardCallback, otherwise the
     * result is dropped; the dialog is dismissed either way, even after state is saved.
     */
    private fun setAdRewardResult(rewarded: Boolean) {
        targetFragment?.let { fragment ->
            if (fragment.isAdded && fragment is AdRewardCallback) {
                fragment.adClosed(rewarded)
            }
        }
        dismissAllowingStateLoss()
    }

    companion object {
        fun start() = AdRewardFragment()
    }
}
