/*
 * Connects the single Activity to its view models and to the app-wide singletons. onCreate
 * inflates the layout, starts ads and sound, and observes LiveData streams; each stream turns an
 * event into a popup, a navigation or a change to a view. The server connection follows the
 * visible lifecycle: it is started in onStart and stopped in onStop. Actions from notifications,
 * links and pushes arrive through ActionOpenerViewModel and are run by openAction. Popups go
 * through PopupManager on the Activity's fragment manager, except game recovery, which uses the
 * nav host's child manager.
 */
package com.seldalin.funbelote.presentation.ui.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.databinding.ActivityMainBinding
import com.seldalin.funbelote.databinding.FragmentLoadingAnimationBinding
import com.seldalin.funbelote.domain.model.DeviceOrientation
import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.domain.model.GameTree
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.Notification.NotificationAction
import com.seldalin.funbelote.domain.model.Notification.NotificationPopupStyle
import com.seldalin.funbelote.domain.model.ServerUrl
import com.seldalin.funbelote.domain.usecase.NotificationUseCase
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.AdManager
import com.seldalin.funbelote.presentation.GlobalErrorHandler
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.SoundManager
import com.seldalin.funbelote.presentation.mapper.NotificationUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.model.ActionOpenerUI
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.ui.achievement.AchievementPopupFragment
import com.seldalin.funbelote.presentation.ui.game.GameFragmentArgs
import com.seldalin.funbelote.presentation.ui.home.GameRecoveryFragment
import com.seldalin.funbelote.presentation.ui.quest.QuestPopupFragment
import com.seldalin.funbelote.presentation.ui.quest.QuestSeasonPopupFragment
import com.seldalin.funbelote.show
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's one Activity: hosts the navigation graph and the popups and events that no screen
 * handles on its own.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var loader: View
    private val mainViewModel by viewModel<MainViewModel>()
    private val actionOpenerViewModel by viewModel<ActionOpenerViewModel>()
    /**
     * Looked up on every access rather than cached. The cast throws if the container holds nothing
     * or holds another fragment type.
     */
    private val navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val navController: NavController get() = navHost.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Inflated once and not attached (attachToParent is false), so the full-loading observer
        // can add and remove the same view.
        loader = FragmentLoadingAnimationBinding.inflate(layoutInflater, binding.flMain, false).root
        AdManager.init(this)
        SoundManager.initSoundManager(this, lifecycle)
        // The beta banner stays visible for every server except PROD.
        if (mainViewModel.usingServer == ServerUrl.PROD) binding.includeMainBeta.root.hide()
        // Reported once here and again from onConfigurationChanged whenever the orientation may
        // have changed.
        setDeviceOrientation(resources.configuration)
        mainViewModel.checkShowLatency()
        mainViewModel.getConnectionStatus()

        LoadingHandler.getInstance().fullLoadingLiveData.observe(this) { show ->
            binding.flMain.removeView(loader)
            if (show) binding.flMain.addView(loader)
        }
        GlobalErrorHandler.getInstance().errorLiveData.observe(this) { error ->
            if (error != null && mainViewModel.shouldShowServerError) {
                launchPopup(ErrorFragment.getInstance(ServerErrorUIMapper().mapFromDomain(error), false, enableAdmin = true))
            }
        }
        mainViewModel.eventDisconnectLiveData.observe(this) { reason ->
            reason?.let { launchPopup(ForceDisconnectFragment.start(it)) }
        }
        mainViewModel.eventNotificationLiveData.observe(this) { (notification, forceShow) ->
            if (forceShow || !notification.read) {
                // A notification with id 0 is shown but never marked read.
                if (notification.id != 0L && !notification.read) mainViewModel.setReadNotification(notification.id)
                navController.navigate(
                    when (notification.popupStyle) {
                        // Both reward styles share one popup. Any style not listed, including
                        // null, falls through to the generic popup.
                        NotificationPopupStyle.REWARD, NotificationPopupStyle.DAILY_REWARD -> R.id.notificationRewardFragment
                        NotificationPopupStyle.HAPPY_HOUR -> R.id.notificationHappyHourFragment
                        NotificationPopupStyle.TOURNAMENT -> R.id.notificationTournamentPopupFragment
                        else -> R.id.notificationPopupFragment
                    },
                    bundleOf("notification" to notification)
                )
            }
        }
        mainViewModel.eventPlayerConnection.observe(this) { binding.topNotificationMain.showNotification(it) }
        mainViewModel.startSensor.observe(this) { binding.parallaxBackgroundMain.startSensorListener() }
        mainViewModel.latencyLiveData.observe(this) { latency ->
            if (latency == null) {
                binding.tvMainPing.hide()
            } else {
                binding.tvMainPing.text = getString(R.string.main_ping, latency.ping)
                binding.tvMainPing.show()
            }
        }
        mainViewModel.eventAchievementLiveData.observe(this) { launchPopup(AchievementPopupFragment.start(it)) }
        mainViewModel.eventQuestLiveData.observe(this) { launchPopup(QuestPopupFragment.start(it)) }
        mainViewModel.eventQuestSeasonLiveData.observe(this) { launchPopup(QuestSeasonPopupFragment.start(it)) }
        // Unlike the other popups, this one is placed in the nav host's child fragment manager.
        mainViewModel.gameRecoveryLiveData.observe(this) { it?.let { PopupManager.launchPopup(GameRecoveryFragment.start(it), navHost.childFragmentManager) } }
        mainViewModel.gameCreatedLiveData.observe(this) {
            // The single game's data is wrapped in a one-item array, the shape GameFragmentArgs
            // takes.
            navController.navigate(R.id.gameFragment, GameFragmentArgs(arrayOf(it.gameData), it.gameInfo).toBundle())
        }
        mainViewModel.connectionChangeLiveData.observe(this) { status ->
            val tryReconnect = supportFragmentManager.fragments.filterIsInstance<TryReconnectFragment>()
            when (status) {
                // A lost connection; DISCONNECTED is the app's own stop (log-out, a kick, the background)
                EventConnectionStatus.ERROR -> launchPopup(TryReconnectFragment())
                else -> tryReconnect.forEach { it.dismissAllowingStateLoss() }
            }
        }
        actionOpenerViewModel.openActionLiveData.observe(this) { (opener, tree) -> openAction(opener, tree) }
        actionOpenerViewModel.notificationPlayerLiveData.observe(this) {
            navController.navigate(NavGraphDirections.actionGlobalProfileFragment(it))
        }
        actionOpenerViewModel.modeNotAvailableLiveEvent.observe(this) {
            launchPopup(ErrorFragment.getInstance(null, false, getString(R.string.common_not_available)))
        }
    }

    private fun launchPopup(popup: com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment) =
        PopupManager.launchPopup(popup, supportFragmentManager)

    /** Does what a tile's, a notification's or a link's action says. */
    private fun openAction(opener: ActionOpenerUI, tree: GameTree) {
        // A null map behaves as no parameters, so the lookups below see missing keys.
        val params = opener.actionsParams.orEmpty()
        when (opener.action) {
            NotificationAction.OPEN_SCREEN -> opener.actionScreen?.let {
                // Every parameter is copied into the bundle as a key and value pair, then
                // "gameMode" is overwritten with the enum. The name is upper-cased before valueOf,
                // which throws if no constant has that name.
                navController.navigate(it.destinationId, bundleOf(*params.toList().toTypedArray()).apply {
                    // A screen's game mode (the tournament's) comes by its name
                    params["gameMode"]?.let { mode -> putParcelable("gameMode", GameModeUI.valueOf(mode.toString().uppercase())) }
                })
            }
            NotificationAction.OPEN_URL -> navController.navigate(
                NavGraphDirections.actionGlobalHelpFragment(HelpUrl.HELP, url = params["url"]?.toString())
            )
            // Deep-link processing takes every value as a string. A null result opens nothing, and
            // a notification it returns is opened even if already read.
            NotificationAction.OPEN_NOTIFICATION -> params.mapValues { it.value.toString() }.let {
                mainViewModel.processDeepLinkData(it)?.let { notification -> mainViewModel.openNotification(notification, true) }
            }
            NotificationAction.OPEN_CAMPAIGN -> params["campaign"]?.let { mainViewModel.processOpenCampaign(it.toString()) }
            NotificationAction.OPEN_ADS -> mainViewModel.claimAdsBonus()
            NotificationAction.CLAIM_FIDELITY_BONUS -> mainViewModel.claimFidelity()
            NotificationAction.LAUNCH_GAME -> {
                // An explicit sub-type wins. Otherwise a training item is chosen by comparing
                // levels as strings, so a level of 3 matches a parameter of 3 or "3".
                val subType = params["gameSubType"] as? GameTreeLevelItem
                    ?: tree.training.items.firstOrNull { it.level.toString() == params["level"]?.toString() }
                when {
                    // A missing or disabled sub-type reports the mode as unavailable, and no game
                    // is created.
                    subType == null || !subType.enabled -> actionOpenerViewModel.gameModeNotAvailable()
                    // With a bet, a training game is created at that stake; the cast shows that
                    // the bet must be held as a Long.
                    params["bet"] != null -> mainViewModel.createTrainingGame(subType, params["bet"] as Long)
                    else -> mainViewModel.createGame(subType, GameType.TRAINING)
                }
            }
            // A null action does nothing.
            null -> {}
        }
    }

    private fun setDeviceOrientation(configuration: Configuration) = mainViewModel.setDeviceOrientation(
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) DeviceOrientation.LANDSCAPE else DeviceOrientation.PORTRAIT
    )

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setDeviceOrientation(newConfig)
    }

    override fun onStart() {
        super.onStart()
        // The connection is opened whenever the Activity becomes visible, and closed in onStop.
        mainViewModel.startConnection()
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.stopConnection()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later calls to getIntent return this one instead of
        // the launch intent.
        setIntent(intent)
        // A push tapped while the app is open: its action opens, as the home screen opens it at the start
        intent?.extras?.getString("data")?.let { data ->
            actionOpenerViewModel.open(NotificationUIMapper().mapFromDomain(get<NotificationUseCase>().processPushNotificationData(data)).actionOpener)
        }
    }

    @Deprecated("Google and Facebook sign-in answer here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every fragment currently in the nav host, whichever of them made
        // the request.
        navHost.childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onDestroy() {
        // The ad manager is released before the Activity's own teardown.
        AdManager.destroy()
        super.onDestroy()
    }
}
