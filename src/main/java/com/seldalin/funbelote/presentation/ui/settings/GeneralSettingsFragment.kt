/*
 * Shows the top-level settings menu inside the container of the parent settings screen. Its three
 * text rows only report clicks to the view model owned by the parent, and the parent's observers
 * then swap in the matching page. The support and legal buttons skip the view model and navigate
 * straight to the help screen, passing a different HelpUrl.
 */
package com.seldalin.funbelote.presentation.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GeneralSettingsFragment : Fragment(R.layout.fragment_general_settings) {

    // Shared with the parent SettingsFragment
    private val settingsViewModel: SettingsViewModel by lazy {
        // Lazy, so the parent is looked up only on the first click, once the fragment is attached.
        // requireParentFragment throws if this fragment is not hosted as a child. Scoping to the
        // parent returns the same view model instance that SettingsFragment observes.
        requireParentFragment().getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click only reports intent to the view model. SettingsFragment does the page swap and
        // back stack push.
        requireView().findViewById<TextView>(R.id.tv_settings_table).setOnClickListener {
            settingsViewModel.tableSettingsClick()
        }
        requireView().findViewById<TextView>(R.id.tv_settings_sound).setOnClickListener {
            settingsViewModel.soundSettingsClick()
        }
        requireView().findViewById<TextView>(R.id.tv_settings_email).setOnClickListener {
            settingsViewModel.emailsSettingsClick()
        }
        requireView().findViewById<MediumButtonView>(R.id.bt_settings_support).setOnClickListener {
            // Only helpUrl is given, so onBoarding stays false and url stays null through the
            // action's defaults.
            val action =
                SettingsFragmentDirections.actionGlobalHelpFragment(helpUrl = HelpUrl.SUPPORT)
            findNavController().navigate(action)
        }
        requireView().findViewById<MediumButtonView>(R.id.bt_settings_legal).setOnClickListener {
            val action =
                SettingsFragmentDirections.actionGlobalHelpFragment(helpUrl = HelpUrl.LEGAL_NOTICE)
            findNavController().navigate(action)
        }
    }
}
