/*
 * Runs the lucky wheel screen, where the user can spin once and then watch a reward ad. When the
 * view is created it shows the user's avatar, level and coins, asks the view model for the wheel
 * bonus and shows a fullscreen loader. Once the bonus arrives, a launch on the wheel spins it to
 * the slice holding that value and then opens the reward ad dialog. Closing the ad sends the
 * claim. The claim's result hides the loader and is passed to the shared main view model as a
 * notification.
 */
package com.seldalin.funbelote.presentation.ui.gift

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.ClaimWheelBonus
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.CoinView
import com.seldalin.funbelote.presentation.ui.ad.AdRewardCallback
import com.seldalin.funbelote.presentation.ui.ad.AdRewardFragment
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LuckyWheelFragment : Fragment(R.layout.fragment_lucky_wheel), AdRewardCallback {

    private val giftViewModel: LuckyWheelViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val loadingHandler: LoadingHandler by lazy { LoadingHandler.getInstance() }
    /**
     * Set only after the ad closes. It routes later launches to the refusal branch. It is a plain
     * field of this fragment instance, so it starts false again whenever the fragment is
     * recreated.
     */
    private var isWheelTurned = false
    /**
     * The position of the bonus in this list is the slice index given to startWheel. For example,
     * a bonus of 400 gives index 4 and a bonus of 50 gives index 3.
     */
    private val wheelSliceValue = listOf<Int>(120, 100, 140, 50, 400, 220, 300, 180)
    private lateinit var toastBackTomorrow: Toast

    private val completedHandler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created once per view, so each refused launch shows this same toast.
        toastBackTomorrow = Toast.makeText(requireContext(), getString(R.string.gift_back_tomorrow), Toast.LENGTH_LONG)

        // The user must already be loaded in the view model; the non-null assertion throws if it
        // is not.
        val user = giftViewModel.user!!
        requireView().findViewById<AvatarView>(R.id.avatar_lucky_wheel).setAvatar(user.player)
        requireView().findViewById<AvatarView>(R.id.avatar_lucky_wheel).setPlayerLevel(user.player.playerXp.level)
        requireView().findViewById<CoinView>(R.id.coin_lucky_wheel).setCoinNumber(user.coins)

        requireView().findViewById<BackButtonView>(R.id.back_bt_lucky_wheel).setOnClickListener {
            findNavController().popBackStack()
        }

        // Fires after setBonusCompleted. It hides the loader that bonusCompleted showed and
        // forwards the result, which must be non-null, to the shared main view model.
        giftViewModel.bonusCompletedLiveData.observe(viewLifecycleOwner) {
            loadingHandler.hideLoading()
            mainViewModel.openNotification(it!!, true)
        }

        // This code attaches the launch handler only when a non-null bonus arrives, so a null
        // result just removes the loader.
        giftViewModel.bonusLiveData.observe(viewLifecycleOwner) {
            loadingHandler.hideLoading()
            it?.let { bonus ->
                requireView().findViewById<LuckyWheelView>(R.id.lucky_wheel_lucky_wheel).setOnWheelLaunched {
                    if (!isWheelTurned) {
                        // indexOf returns -1 when the bonus is not one of the listed slice values,
                        // and that case is logged.
                        val indexValue = wheelSliceValue.indexOf(bonus)
                        if (indexValue == -1) {
                            Timber.e("Bad daily bonus value => $bonus")
                        }
                        // getView() is null-safe because the launch can come after the view is
                        // gone. The trailing lambda opens the reward ad dialog.
                        getView()?.findViewById<LuckyWheelView>(R.id.lucky_wheel_lucky_wheel)?.startWheel(indexValue) {
                            AdRewardFragment.start().apply {

                                // Sets this fragment, which implements AdRewardCallback, as the
                                // dialog's target. The tag is what onDestroyView uses to find the
                                // dialog again.
                                setTargetFragment(this@LuckyWheelFragment, 0)
                                show(this@LuckyWheelFragment.parentFragmentManager, FRAGMENT_REWARD)
                            }
                        }
                    } else {
                        getView()?.findViewById<LuckyWheelView>(R.id.lucky_wheel_lucky_wheel)?.wrongRotation()
                        toastBackTomorrow.show()
                    }
                }
            }
        }
        giftViewModel.getWheelBonus()
        loadingHandler.showFullscreenLoading(false)
    }

    /**
     * Shows the loader again until bonusCompletedLiveData answers. Setting the flag sends every
     * later launch to the refusal branch.
     */
    private fun bonusCompleted(videoRewarded: Boolean) {
        loadingHandler.showFullscreenLoading(false)
        giftViewModel.setBonusCompleted(ClaimWheelBonus(videoRewarded))
        isWheelTurned = true
    }

    override fun adClosed(rewarded: Boolean) {
        bonusCompleted(rewarded)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (parentFragmentManager.findFragmentByTag(FRAGMENT_REWARD) as DialogFragment?)?.dismissAllowingStateLoss()
        completedHandler.removeCallbacksAndMessages(null)
        requireView().findViewById<LuckyWheelView>(R.id.lucky_wheel_lucky_wheel).cancel()
    }

    companion object {
        private const val FRAGMENT_REWARD = "FRAGMENT_REWARD"
    }
}
