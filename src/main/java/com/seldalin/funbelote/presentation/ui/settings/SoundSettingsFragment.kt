/*
 * Shows switches for sound effects and music, tinted for dark mode when asked, and keeps them in
 * step with a SettingsViewModel taken from the parent fragment. The fragment is built through
 * start, which stores the dark-mode flag that onViewCreated reads back. onViewCreated tints the
 * views, attaches both change listeners and only then observes the settings, so values loaded into
 * the switches pass through the listeners.
 */
package com.seldalin.funbelote.presentation.ui.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.SoundManager
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SoundSettingsFragment: Fragment(R.layout.fragment_sound_settings) {

    /**
     * Resolved from the parent fragment's scope, so it is shared with anything else that asks the
     * same parent; lazy because the parent is only reachable once the fragment is attached.
     */
    private val settingsViewModel by lazy { (requireParentFragment().getViewModel<SettingsViewModel>()) }

    companion object {
        private const val ARG_DARK_MODE = "ARG_DARK_MODE"

        /**
         * The flag must go through here: onViewCreated uses requireArguments, which throws when no
         * arguments were set.
         */
        fun start(darkMode: Boolean) = SoundSettingsFragment().apply {
            arguments = bundleOf(ARG_DARK_MODE to darkMode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isDark = requireArguments().getBoolean(ARG_DARK_MODE, false)

        // Without the flag nothing is recoloured and the layout's own colours stay.
        if (isDark) {
            requireView().findViewById<SwitchCompat>(R.id.switch_sound_settings_music).setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral200))
            requireView().findViewById<SwitchCompat>(R.id.switch_sound_settings_sound).setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral200))

            requireView().findViewById<View>(R.id.divider_table_settings_sound).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark))
            ImageViewCompat.setImageTintList(requireView().findViewById(R.id.iv_sound_settings_music), ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.neutral200)))
            ImageViewCompat.setImageTintList(requireView().findViewById(R.id.iv_sound_settings_sound), ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.neutral200)))
        }

        // If getSavedSettings returns null, isChecked is compared with null, the test is true and
        // toggleSounds is always called.
        requireView().findViewById<SwitchCompat>(R.id.switch_sound_settings_sound).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != settingsViewModel.getSavedSettings()?.sounds) settingsViewModel.toggleSounds(isChecked)
            // SoundManager is updated on every change, even when the view model write was skipped.
            SoundManager.setIsEffectActivated(isChecked)
        }

        requireView().findViewById<SwitchCompat>(R.id.switch_sound_settings_music).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != settingsViewModel.getSavedSettings()?.music) settingsViewModel.toggleMusic(isChecked)
            SoundManager.setIsMusicActivated(isChecked)
        }

        // Setting isChecked fires the listeners above whenever the value actually changes, so
        // restored settings also reach SoundManager; a value equal to the loaded one is not
        // written back.
        settingsViewModel.settingsLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<SwitchCompat>(R.id.switch_sound_settings_music).isChecked = it.music
            requireView().findViewById<SwitchCompat>(R.id.switch_sound_settings_sound).isChecked = it.sounds
        }
    }
}
