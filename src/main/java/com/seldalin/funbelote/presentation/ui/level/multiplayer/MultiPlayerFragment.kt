/*
 * Shows the multiplayer level picker: a horizontal, page-snapping list of levels, a Belote/Coinche
 * toggle, the user's avatar, level and coins, and a bad-connection banner. onViewCreated first
 * wires the views, the adapter's tap handler and the LiveData observers, and only then asks the
 * view model to load the game mode and levels and to start latency updates. A tap stores the level
 * in levelClicked, checks the last latency status and the coin balance, and then opens
 * matchmaking. adClosed reuses that stored level.
 */
package com.seldalin.funbelote.presentation.ui.level.multiplayer

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.seldalin.funbelote.R
import com.seldalin.funbelote.databinding.FragmentMultiPlayerBinding
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.mapper.GameInfoMapper
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.ui.EdgeDecorator
import com.seldalin.funbelote.presentation.ui.ad.AdRewardCallback
import com.seldalin.funbelote.presentation.ui.ad.AdRewardFragment
import com.seldalin.funbelote.presentation.ui.badconnection.BadConnectionFragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import com.seldalin.funbelote.presentation.viewBinding
import com.seldalin.funbelote.show
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.fragment.app.Fragment

class MultiPlayerFragment : Fragment(R.layout.fragment_multi_player), AdRewardCallback {

    private val multiPlayerLevelViewModel: MultiPlayerViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val binding by viewBinding(FragmentMultiPlayerBinding::bind)

    private val multiPlayerLevelAdapter = MultiPlayerLevelAdapter()

    /**
     * Set on every tap before any check, and read later by launchMatchmaking. It stays null until
     * the first tap.
     */
    private var levelClicked: GameTreeLevelItem? = null
    /**
     * Kept so an earlier ad dialog can be dismissed before a new one is shown, and again when the
     * view is destroyed.
     */
    private var adRewardFragment: AdRewardFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val user = multiPlayerLevelViewModel.getUser()
        with(binding) {

            includeMultiPlayerUserFooter.avatarUserFooter.setAvatar(user.player, false)
            includeMultiPlayerUserFooter.avatarUserFooter.setPlayerLevel(user.player.playerXp.level)
            includeMultiPlayerUserFooter.coinUserFooter.setCoinNumber(user.coins)

            // Toggled on means Coinche and off means Belote. Each change goes to the view model.
            toggleMultiPlayerMode.setOnToggled { isToggled ->
                multiPlayerLevelViewModel.toggleGameMode(if (isToggled) GameMode.COINCHE else GameMode.BELOTE)
            }

            backBtMultiPlayer.setOnClickListener {
                findNavController().popBackStack()
            }

            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            rvMultiPlayerLevels.adapter = multiPlayerLevelAdapter
            rvMultiPlayerLevels.layoutManager = layoutManager

            // Deferred with post so clMultiPlayer has been measured. For example, a width of
            // 1080px, a max item width of 600px and 8dp at density 2 (16px) give (1080 - 600) / 2
            // - 16 = 224px for EdgeDecorator.
            clMultiPlayer.post {
                val leftSpaceWidth =
                    (clMultiPlayer.width - resources.getDimension(R.dimen.level_max_item_width)) / 2 - dpToPx(8)
                rvMultiPlayerLevels.addItemDecoration(EdgeDecorator(leftSpaceWidth.toInt()))
            }

            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(rvMultiPlayerLevels)
        }

        // The double-bang throws if a null coin count is ever emitted.
        mainViewModel.refreshCoinsLiveData.observe(viewLifecycleOwner) { coins ->
            binding.includeMultiPlayerUserFooter.coinUserFooter.setCoinNumber(coins!!, true)
        }

        //listeners
        with(multiPlayerLevelAdapter) {

            setOnClickListener { level ->
                levelClicked = level
                val lastLatencyStatus = multiPlayerLevelViewModel.getLastLatencyStatus()
                // Branch order matters: a bad connection wins over a coin shortage, so a user with
                // both problems sees only the connection popup.
                when {
                    lastLatencyStatus is LatencyStatus.BadConnection -> {
                        PopupManager.launchPopup(
                            BadConnectionFragment.start(false, lastLatencyStatus.ping),
                            childFragmentManager
                        )
                    }
                    // A level with no bet counts as 0, so it is never blocked by the coin check.
                    multiPlayerLevelViewModel.getUser().coins < (level.bet ?: 0) -> {
                        NoCoinsFragment.start(false)
                            .show(childFragmentManager, null)
                    }
                    else -> {
                        launchMatchmaking(false)
                    }
                }
            }

        }

        //observers
        with(multiPlayerLevelViewModel) {

            // The toggle and its label stay hidden until a mode arrives. Setting the toggle here
            // mirrors the stored mode.
            gameModeLiveData.observe(viewLifecycleOwner) { gameMode ->
                binding.toggleMultiPlayerMode.show()
                binding.tvMultiPlayerMode.show()
                binding.toggleMultiPlayerMode.setIsToggled(gameMode == GameMode.COINCHE)
            }

            multiPlayerLevelsLiveData.observe(viewLifecycleOwner) { data ->
                multiPlayerLevelAdapter.updateItems(data.items)
                // -1 means no unlocked level, so the list is not scrolled.
                if (data.lastUnlockedIndex != -1) {
                    binding.rvMultiPlayerLevels.smoothScrollToPosition(data.lastUnlockedIndex)
                }
            }

            // Any status other than GoodConnection shows the banner. The adapter is flagged only
            // for BadConnection, so any other status shows the banner without flagging the
            // adapter.
            latencyStatusLiveData.observe(viewLifecycleOwner) { latencyStatus ->
                if (latencyStatus is LatencyStatus.GoodConnection) {
                    binding.groupMultiPlayerBadConnection.hide()
                } else {
                    binding.groupMultiPlayerBadConnection.show()
                }
                multiPlayerLevelAdapter.setIsBadConnection(latencyStatus is LatencyStatus.BadConnection)
            }
        }

        multiPlayerLevelViewModel.getGameMode()
        multiPlayerLevelViewModel.getMultiPlayerLevels()
        multiPlayerLevelViewModel.subscribeToLatency()
    }

    private fun showAdRewardFragment() {
        adRewardFragment?.dismiss()
        adRewardFragment = AdRewardFragment.start().also {
            it.setTargetFragment(this, 0)
            // Shown on the parent fragment manager, while the tap handler's popups use
            // childFragmentManager.
            it.show(parentFragmentManager, null)
        }
    }

    /**
     * Does nothing while levelClicked is null. Otherwise the level is mapped by GameInfoMapper and
     * sent to matchmaking as GameTypeUI.MULTI_PLAYER.
     */
    private fun launchMatchmaking(isAdSeen: Boolean) {
        levelClicked?.let { level ->
            findNavController().navigateSafe(
                MultiPlayerFragmentDirections.actionMultiPlayerFragmentToMatchmakingFragment(
                    GameTypeUI.MULTI_PLAYER,
                    GameInfoMapper().mapFromGameTree(level, null),
                    false
                )
            )
        }
    }

    /**
     * Matchmaking starts whether or not the ad was rewarded. Only a rewarded close records the
     * multiplayer ad as seen.
     */
    override fun adClosed(rewarded: Boolean) {
        if (rewarded) {
            multiPlayerLevelViewModel.setMultiPlayerAdSeen()
        }
        launchMatchmaking(rewarded)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // dismissAllowingStateLoss lets the dialog close even after state has been saved.
        adRewardFragment?.dismissAllowingStateLoss()
    }
}
