/*
 * Hosts a child container that starts on the general settings page. It swaps in the table, sound
 * or email page whenever the matching LiveData of its view model emits, pushing each page onto the
 * child back stack. The back button unwinds that child stack before leaving the screen. The
 * fragment also shows version text and asks the view model to load settings. On first show, the
 * defaultSettings navigation argument can open a page directly.
 */
package com.seldalin.funbelote.presentation.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.BackButtonView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    private val args: SettingsFragmentArgs by navArgs()
    private val settingsViewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate so it runs once per fragment instance, not again each time the view
        // is rebuilt.
        settingsViewModel.setPageAchievement()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<BackButtonView>(R.id.back_bt_settings).setOnClickListener {
            // Each page is added with addToBackStack, so a count above zero means a page is
            // showing and popping it returns to the general page. With no entry, the whole
            // settings destination is popped from navigation.
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                findNavController().popBackStack()
            }

        }
        requireView().findViewById<TextView>(R.id.tv_settings_version).text =
            "1.8.3\nLancelot " + settingsViewModel.getLancelotVersion()

        // After a recreation the child manager restores its own fragments, so the container is not
        // empty and a second replace would drop the restored page. firstShow also gates the jump
        // to the default page below.
        val firstShow = childFragmentManager.findFragmentById(R.id.container_settings) == null
        if (firstShow) childFragmentManager.beginTransaction()
            .replace(R.id.container_settings, GeneralSettingsFragment()).commit()

        // Observers are bound to viewLifecycleOwner, so they are removed with the view. Each
        // emission adds one back stack entry.
        settingsViewModel.tableSettingsLiveData.observe(viewLifecycleOwner, Observer {
            childFragmentManager.beginTransaction()
                .replace(R.id.container_settings, TableSettingsFragment.start(false))
                .addToBackStack(null)
                .commit()
        })

        settingsViewModel.soundSettingsLiveData.observe(viewLifecycleOwner, Observer {
            childFragmentManager.beginTransaction()
                .replace(R.id.container_settings, SoundSettingsFragment.start(false))
                .addToBackStack(null)
                .commit()
        })

        settingsViewModel.emailSettingsLiveData.observe(viewLifecycleOwner, Observer {
            childFragmentManager.beginTransaction()
                .replace(R.id.container_settings, EmailSettingsFragment())
                .addToBackStack(null)
                .commit()
        })

        settingsViewModel.getSettings()

        // Goes through the same click methods, so the observers above do the swap. For example,
        // "sound" calls soundSettingsClick, then SoundSettingsFragment replaces the container with
        // one back entry, and back returns to the general page. Null or any other value keeps the
        // general page.
        if (firstShow) when (args.defaultSettings) {
            "table" -> settingsViewModel.tableSettingsClick()
            "sound" -> settingsViewModel.soundSettingsClick()
            "email" -> settingsViewModel.emailsSettingsClick()
        }
    }
}
