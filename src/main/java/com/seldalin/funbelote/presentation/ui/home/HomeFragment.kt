/*
 * Runs the home screen: on creation it reads the launching activity's intent (deep-link URI and a
 * push "data" extra), turns either into an action opener and hands it to the activity-shared
 * ActionOpenerViewModel. On view creation it wires the bottom navigation bar, the bottom-sheet
 * menu, the help bubble and the header buttons to navigation destinations. It fills the avatar,
 * coins and welcome text once from a synchronous user snapshot. It then observes HomeViewModel
 * LiveData to redraw tiles, badges, connection state and ladder info. Loading is only requested at
 * the end of onViewCreated, after every observer is registered. The activity-shared MainViewModel
 * supplies cross-screen state: server choice, maintenance and coin refresh events, and the
 * one-shot guest-popup and review flags.
 */
package com.seldalin.funbelote.presentation.ui.home

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.seldalin.funbelote.R
import com.seldalin.funbelote.databinding.FragmentHomeBinding
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.ServerUrl
import com.seldalin.funbelote.presentation.viewBinding
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.UserRoleUI
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.isTablet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class HomeFragment : Fragment(R.layout.fragment_home) {

    /**
     * Scoped to this fragment, while the two sharedViewModel properties below resolve to the
     * activity's instances, so other screens see the same MainViewModel and ActionOpenerViewModel.
     */
    private val homeViewModel: HomeViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val notificationViewModel: ActionOpenerViewModel by sharedViewModel()
    private val args: HomeFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentHomeBinding::bind)
    /**
     * Lazy, so requireContext() is only called on first use in askForReview, when the fragment is
     * attached.
     */
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both checks read the activity's intent rather than fragment arguments, so they run
        // whenever this fragment instance is created.
        checkForDeepLink()
        checkNotificationData()

        // The null check limits the popup to the first creation; without it a recreated fragment
        // would push the popup again on top of the restored back stack.
        if (savedInstanceState == null && args.moderationNotification != null) {
            findNavController().navigate(R.id.notificationPopupFragment, bundleOf("notification" to args.moderationNotification))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener returns false, so tapping an item never marks it selected; together with
        // the non-checkable group below, the bar behaves as a row of plain buttons.
        binding.bottomNavHome.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.menu_nav_friends -> {
                    findNavController().navigate(R.id.friendsFragment)
                }
                R.id.menu_nav_help_more -> {
                    // Nullable because the included layout exists only in some layout variants;
                    // when absent the tap does nothing.
                    binding.includeHomeMenuBubble?.root?.apply {
                        if (this.visibility != View.VISIBLE) show() else hide()
               }
                }
                R.id.menu_nav_ladder -> {
                    findNavController().navigate(R.id.ladderFragment)
                }
                R.id.menu_nav_shop -> {
                    findNavController().navigate(R.id.shopFragment)
                }
                R.id.menu_nav_gift -> {
                    findNavController().navigateSafe(
                        HomeFragmentDirections.actionHomeFragmentToSubMenuFragment(
                            "home_bonus",
                            getString(R.string.free_coins_title)
                        )
                    )
                }
                R.id.menu_nav_other -> {
                    binding.includeHomeMenu?.apply {
                        val bottomSheet = BottomSheetBehavior.from(layoutHomeMenu)
                        // Only an expanded sheet collapses; every other state, including dragging
                        // or settling, is sent to expanded.
                        when (bottomSheet.state) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            else -> {
                                bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                }
            }
            false
        }
        // Clearing the listener stops the bar from padding itself for window insets.
        binding.bottomNavHome.setOnApplyWindowInsetsListener(null)
        // Menu.NONE is the default group id, so every item in the bar becomes non-checkable.
        binding.bottomNavHome.menu.setGroupCheckable(Menu.NONE, false, true)

        binding.includeHomeMenu?.apply {
            val bottomSheet = BottomSheetBehavior.from(layoutHomeMenu)
            // Keeps the sheet's peek height from growing by the system gesture inset.
            bottomSheet.setGestureInsetBottomIgnored(true)

            dashboardSheetClose.setOnClickListener {
                bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            tvHomeMenuRanking.setOnClickListener {
                findNavController().navigate(R.id.ladderFragment)
            }

            tvHomeMenuAccount.setOnClickListener {
                findNavController().navigate(R.id.accountFragment)
            }

            tvHomeMenuSettings.setOnClickListener {
                findNavController().navigate(R.id.settingsFragment)
            }

            tvHomeMenuHelp.setOnClickListener {
                findNavController().navigateSafe(HomeFragmentDirections.actionGlobalHelpFragment(HelpUrl.HELP))
            }

            tvHomeMenuRules.setOnClickListener {
                findNavController().navigateSafe(HomeFragmentDirections.actionGlobalHelpFragment(HelpUrl.RULES))
            }

            tvHomeMenuContact.setOnClickListener {
                findNavController().navigateSafe(HomeFragmentDirections.actionGlobalHelpFragment(HelpUrl.SUPPORT))
            }
        }

        // The bubble repeats the help, rules and contact entries of the sheet menu for layouts
        // that show it.
        binding.includeHomeMenuBubble?.apply {
            tvHomeMenuHelp.setOnClickListener {
                findNavController().navigateSafe(HomeFragmentDirections.actionGlobalHelpFragment(HelpUrl.HELP))
            }

            tvHomeMenuRules.setOnClickListener {
                findNavController().navigateSafe(HomeFragmentDirections.actionGlobalHelpFragment(HelpUrl.RULES))
            }

            tvHomeMenuContact.setOnClickListener {
                findNavController().navigateSafe(HomeFragmentDirections.actionGlobalHelpFragment(HelpUrl.SUPPORT))
            }
        }

        binding.ivHomeSettings?.setOnClickListener {
            findNavController().navigate(R.id.settingsFragment)
        }

        binding.ivHomeNotification.setOnClickListener {
            findNavController().navigate(R.id.statementFragment)
        }

        // The view model and the home view are both updated immediately, without waiting for a
        // tile reload.
        binding.toggleHomeMode.setOnToggled {
            homeViewModel.toggleGameMode(it)
            binding.homeView.updateToggleMode(it)
        }

        // A one-time snapshot; coins are later updated only through refreshCoinsLiveData.
        val user = homeViewModel.getUser()
        binding.avatarHome.apply {
            setAvatar(user.player)
            setPlayerLevel(user.player.playerXp.level)
            setOnClickListener {
                findNavController().navigate(R.id.accountFragment)
            }
        }

        binding.coinHome.apply {
            setCoinNumber(user.coins)
        }
        binding.tvHomeWelcome?.text = getString(R.string.home_welcome, user.player.displayName)

        val usingServer = mainViewModel.usingServer
        // The admin entry is shown for the admin, super-admin and tester roles, or for any user
        // while connected to the testing server.
        if (user.role == UserRoleUI.ADMIN || user.role == UserRoleUI.SUPER_ADMIN || user.role == UserRoleUI.TESTER || usingServer == ServerUrl.TESTING) {
            binding.ivHomeAdmin.show()
            binding.ivHomeAdmin.setOnClickListener {
                findNavController().navigateSafe(HomeFragmentDirections.actionGlobalAdminFragment(false))
            }
        } else binding.ivHomeAdmin.hide()

        homeViewModel.homeTilesLiveData.observe(viewLifecycleOwner) { pair ->
            with(binding) {
                with(homeView) {
                    // pair.first carries the tile model with its header and pair.second the game
                    // mode, which also drives the toggle below.
                    val transition = this@HomeFragment.view?.findViewById<MotionLayout>(R.id.cl_home)!!.getTransition(R.id.transition_home)
                    updateHome(pair.first, pair.second, transition, requireContext().isTablet())
                }
                toggleHomeMode.toggleGameMode(pair.second)
                toggleHomeMode.setBadges(pair.first.header.beloteToggleBadge, pair.first.header.coincheToggleBadge)
                // GONE rather than INVISIBLE, so a hidden toggle takes no space.
                toggleHomeMode.visibility = if (pair.first.header.showToggle) View.VISIBLE else View.GONE
            }
        }

        homeViewModel.homeBadgeLiveData.observe(viewLifecycleOwner) { badgeUi ->
            showNotificationsNumber(badgeUi.nbNotifications)
            showFriendsNumber(badgeUi.nbFriends)
            showBonusNumber(badgeUi.nbBonus)
        }
        homeViewModel.popupNotificationLiveData.observe(viewLifecycleOwner) { notification ->
            mainViewModel.openNotification(notification, false)
        }
        homeViewModel.latencyStatusLiveData.observe(viewLifecycleOwner) { latencyStatus ->
            binding.homeView.updateConnectionStatus(latencyStatus is LatencyStatus.BadConnection)
        }
        homeViewModel.ladderInfoLiveData.observe(viewLifecycleOwner) { ladderInfo ->
            binding.ladderInfoHome.showLadderInfo(ladderInfo)
        }
        homeViewModel.shopNotificationLiveData.observe(viewLifecycleOwner) { nbProductNotifications ->
            if (nbProductNotifications > 0) {
                with(binding.bottomNavHome.getOrCreateBadge(R.id.menu_nav_shop)) {
                    verticalOffset = dpToPx(2)
                    isVisible = true
                    number = nbProductNotifications
                }
            } else {
                binding.bottomNavHome.removeBadge(R.id.menu_nav_shop)
            }
        }
        // Any maintenance emission reloads the tiles, whatever its value.
        mainViewModel.maintenanceLiveData.observe(viewLifecycleOwner) {
            homeViewModel.getHomeTiles()
        }
        mainViewModel.refreshCoinsLiveData.observe(viewLifecycleOwner) {
            binding.coinHome.setCoinNumber(it!!, true)
        }
        if (mainViewModel.shouldDisplayGuestPopup) {
            // Posting defers navigation to a later main-loop message, after onViewCreated has
            // returned. The flag is cleared right away, so the popup is requested only once.
            Handler(Looper.getMainLooper()).post {
                findNavController().navigateSafe(HomeFragmentDirections.actionGlobalSaveProgressionDialogFragment())
                }
            mainViewModel.disableDisplayGuestPopup()
        }
        if (mainViewModel.shouldAskForReview()) {
            askForReview()
            // Both flags are written synchronously, before the asynchronous review flow finishes,
            // so a failed request is not retried.
            mainViewModel.setShouldAskForReview(false)
            mainViewModel.setReviewAsked()
        }

        // These requests come after the observers so that every result reaches a registered
        // observer.
        homeViewModel.getHomeBadge()
        homeViewModel.getHomeTiles()
        homeViewModel.getHomeInfo()
        homeViewModel.getShopProductsNotification()
        homeViewModel.getNotifications()
    }

    private fun checkForDeepLink() {
        val uri: Uri? = requireActivity().intent?.data
        if (uri != null) {
            // query parameters, plus the last path segment as the "action"
            val data = mutableMapOf<String, String>()
            // queryParameterNames is a set and getQueryParameter returns the first value, so
            // repeated keys keep one value; null values are dropped. For ".../open/shop?id=5" the
            // map becomes {id=5, action=shop}.
            data.putAll(uri.queryParameterNames.mapNotNull { key -> uri.getQueryParameter(key)?.let { value -> key to value } }.toMap())
            // Written after the query, so a path segment overrides any query parameter named
            // "action".
            uri.pathSegments.lastOrNull()?.let { action -> data["action"] = action }
            // The map is empty only when the URI has neither query parameters nor path segments.
            if (data.isNotEmpty()) {
                // A null result opens nothing; otherwise its opener goes to the shared
                // ActionOpenerViewModel.
                mainViewModel.processDeepLinkData(data)?.run {
                    notificationViewModel.open(actionOpener)
                }
            }
        }
    }

    private fun checkNotificationData() {
        // Unlike the deep-link path, the push result is never null, so any "data" extra always
        // leads to an open call.
        requireActivity().intent?.extras?.getString("data")?.let { data ->
            homeViewModel.processPushNotificationData(data).run {
                notificationViewModel.open(actionOpener)
            }
        }
    }

    private fun askForReview() {
        // requestReviewFlow is asynchronous. On success the flow is launched only if the fragment
        // still has an activity; a failure is logged.
        reviewManager.requestReviewFlow()
            .addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = request.result
                    activity?.let { reviewManager.launchReviewFlow(it, reviewInfo) }
                } else {
                    Timber.e("Impossible to launch review flow => ${request.exception}")
                }
            }
    }

    /**
     * Same rule as the shop badge: a positive count shows a number, anything else removes the
     * badge.
     */
    private fun showBonusNumber(nbGift: Int) {
        if (nbGift > 0) {
            with(binding.bottomNavHome.getOrCreateBadge(R.id.menu_nav_gift)) {
                verticalOffset = dpToPx(2)
                isVisible = true
                number = nbGift
            }
        } else {
            binding.bottomNavHome.removeBadge(R.id.menu_nav_gift)
        }
    }

    private fun showNotificationsNumber(nbNotifications: Int) {
        if (nbNotifications > 0) {
            binding.viewHomeNotificationBadge.apply {
                show()
                // Counts above 9 are capped, so 12 shows "9+" and 9 shows "9".
                if (nbNotifications > 9)
                    binding.tvHomeNotificationNumber.text =
                        "9+" // TODO: needs to be localised
                else binding.tvHomeNotificationNumber.text = nbNotifications.toString()
            }
        } else binding.viewHomeNotificationBadge.hide()
    }

    private fun showFriendsNumber(nbFriends: Int) {
        // Unlike the shop and gift badges, this badge is always created and only hidden at zero,
        // and it gets a green background when shown.
        val badge = binding.bottomNavHome.getOrCreateBadge(R.id.menu_nav_friends)
        if (nbFriends > 0) {
            badge.apply {
                backgroundColor =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green500
                    )
                number = nbFriends
                isVisible = true
                verticalOffset = dpToPx(2)
            }
        } else {
            badge.isVisible = false
        }
    }
}
