/*
 * Binds the newsletter and offer switches to a SettingsViewModel shared through the parent
 * fragment. Switch changes go to the view model's toggles, and settingsLiveData pushes stored
 * values back into the switches.
 */
package com.seldalin.funbelote.presentation.ui.settings

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.SettingsUI

import org.koin.androidx.viewmodel.ext.android.getViewModel

class EmailSettingsFragment : Fragment(R.layout.fragment_email_settings) {

  /**
   * Scoped to the parent fragment, so sibling settings fragments share one instance; it is
   * resolved on first use in onViewCreated.
   */
  private val settingsViewModel by lazy {
    requireParentFragment().getViewModel<SettingsViewModel>()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Forwards only changes that differ from the saved value, so the observer restoring stored
    // values fires no toggle. A null saved settings never equals a Boolean, so then every change
    // is forwarded.
    requireView().findViewById<SwitchCompat>(R.id.switch_email_settings_newsletter)
      .setOnCheckedChangeListener { _, isChecked ->
        if (isChecked != settingsViewModel.getSavedSettings()?.newsletter) settingsViewModel.toggleNewsletter(isChecked)
      }
    requireView().findViewById<SwitchCompat>(R.id.switch_email_settings_offer)
      .setOnCheckedChangeListener { _, isChecked ->
        if (isChecked != settingsViewModel.getSavedSettings()?.offer) settingsViewModel.toggleOffer(isChecked)
      }

    settingsViewModel.settingsLiveData.observe(viewLifecycleOwner) { ui: SettingsUI ->
      requireView().findViewById<SwitchCompat>(R.id.switch_email_settings_offer).isChecked =
        ui.offer
      requireView().findViewById<SwitchCompat>(R.id.switch_email_settings_newsletter).isChecked =
        ui.newsletter
    }
  }
}
