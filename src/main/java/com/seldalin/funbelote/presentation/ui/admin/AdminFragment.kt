/*
 * Builds an admin settings screen from a preference XML resource and connects each setting to
 * view-model actions. On creation it reads the current user once, then decides which preferences
 * are shown: most need an admin role or the forceAdmin navigation argument, and some also need a
 * logged-in user. Choosing a server shows a notice and kills the process after a delay. Switches
 * pass their new boolean to AdminViewModel or the shared MainViewModel. A shared-preferences
 * listener, registered in onCreatePreferences and removed in onDestroy, restarts the event manager
 * when MAX_CONNECTION_PING changes.
 */
package com.seldalin.funbelote.presentation.ui.admin

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import com.applovin.sdk.AppLovinSdk
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.ServerUrl
import com.seldalin.funbelote.presentation.model.UserUI
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdminFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    private val adminViewModel: AdminViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    private var user: UserUI? = null
    /**
     * Bound to the main looper so the delayed process kill runs on the UI thread, and so it can be
     * cancelled when the view is destroyed.
     */
    private val closeAppHandler = Handler(Looper.getMainLooper())
    private val args: AdminFragmentArgs by navArgs()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_admin, rootKey)
        // This catches changes to MAX_CONNECTION_PING, which has no change listener of its own; it
        // is paired with the unregister call in onDestroy.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(this)

        val userLogged = adminViewModel.isUserLogged
        // hasAdminAccess reads this field, so it must be set before any preference below is
        // configured; with no logged user it stays null and admin access is false.
        user = if (userLogged) adminViewModel.user else null

        findPreference<ListPreference>("USING_SERVER")?.apply {
            // Without admin access and without forceAdmin, only PROD and TESTING are offered, so a
            // regular user sees two entries.
            val serverList = if (hasAdminAccess() || args.forceAdmin) {
                ServerUrl.values().asList()
            } else
                listOf(ServerUrl.PROD, ServerUrl.TESTING)

            // The stored value is the ServerUrl enum name, while the list shows the serverName
            // labels; both arrays follow the same order, so index i matches in each.
            entryValues = serverList.map { it.name }.toTypedArray()
            entries = serverList.map { it.serverName }.toTypedArray()

            // Returning true lets the new value be persisted before the process is killed two
            // seconds later.
            setOnPreferenceChangeListener { _, _ ->
                restartApp()
                true
            }
        }

        findPreference<SwitchPreference>("IS_POLLING_MODE")?.apply {
            setOnPreferenceChangeListener { _, newValue ->
                adminViewModel.setIsPollingMode(newValue as Boolean)
                true
            }
            // Stays hidden when no user is logged in, even if forceAdmin is true.
            isVisible = userLogged && (hasAdminAccess() || args.forceAdmin)
        }

        findPreference<SwitchPreference>("SERVER_ERROR_POPUP")?.apply {
            setOnPreferenceChangeListener { _, newValue ->
                mainViewModel.setShowErrorServer(newValue as Boolean)
                true
            }
            isVisible = hasAdminAccess() || args.forceAdmin
        }

        findPreference<SwitchPreference>("SHOW_AD")?.apply {
            isVisible = hasAdminAccess() || args.forceAdmin
        }

        findPreference<SwitchPreference>("SHOW_PING")?.apply {
            setOnPreferenceChangeListener { _, newValue ->
                mainViewModel.setLatencyShow(newValue as Boolean)
                true
            }
            isVisible = hasAdminAccess() || args.forceAdmin
        }
        findPreference<Preference>("SEND_FCM_TOKEN")?.apply {
            setOnPreferenceClickListener {
                adminViewModel.sendFCMToken()
                Toast.makeText(context, "FCM token send", Toast.LENGTH_SHORT).show()
                true
            }
            isVisible = userLogged && (hasAdminAccess() || args.forceAdmin)
        }

        findPreference<Preference>("DISCONNECT")?.apply {
            setOnPreferenceClickListener {
                adminViewModel.disconnect()
                // Popping up to and including splashScreenFragment removes it and every
                // destination above it from the back stack before the welcome screen is shown.
                findNavController().navigate(
                    R.id.welcomeFragment,
                    null,
                    NavOptions.Builder().setPopUpTo(R.id.splashScreenFragment, true).build()
                )
                true
            }
            isVisible = userLogged && (hasAdminAccess() || args.forceAdmin)
        }

        findPreference<Preference>("SHOW_MEDIATION_DEBUGGER")?.apply {
            setOnPreferenceClickListener {
                AppLovinSdk.getInstance(requireContext()).showMediationDebugger();
                true
            }
            isVisible = hasAdminAccess() || args.forceAdmin
        }

        findPreference<EditTextPreference>("MAX_CONNECTION_PING")?.apply {
            isVisible = hasAdminAccess() || args.forceAdmin
        }
    }

    /**
     * False when there is no user, when the role is null, or when the role is not admin.
     */
    private fun hasAdminAccess() = user?.role?.isAdmin == true

    // The server choice is only read at startup, so the process is killed for the user to relaunch it.
    private fun restartApp() {
        Toast.makeText(
            context,
            "L'application va se fermer. Veuillez la relancer pour mettre à jour le serveur.",
            Toast.LENGTH_LONG
        ).show()
        // The 2000 ms delay leaves time for the long toast to appear before the process ends.
        closeAppHandler.postDelayed({
            android.os.Process.killProcess(android.os.Process.myPid())
        }, 2000)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removing all pending callbacks cancels the scheduled kill if the view is destroyed
        // within the two-second window.
        closeAppHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        // Unregistering here ends the listener registered in onCreatePreferences.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only this key triggers an action; other keys are handled by their own preference
        // listeners or not at all.
        if (key == "MAX_CONNECTION_PING") {
            adminViewModel.restartEventManager()
        }
    }
}
