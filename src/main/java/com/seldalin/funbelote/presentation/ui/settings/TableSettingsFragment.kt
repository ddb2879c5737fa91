/*
 * Builds the table settings screen as a fragment nested inside a parent fragment, and keeps its
 * two switches, two seek bars and two card pickers in step with the SettingsViewModel it shares
 * with that parent. In onViewCreated it first applies the dark palette when the start argument
 * asks for it. It then wires the slow, medium and quick labels of each seek bar, pushes any saved
 * settings into the widgets, and only then attaches the change listeners in listenSettingsChange.
 * Seek bar positions are offsets from a fixed minimum: the view model receives the minimum plus
 * the progress, and saved values become progress again by subtracting the same minimum. Two
 * title-colour helpers highlight the preset label whose position matches the progress exactly.
 * Available card skins arrive through LiveData observed with the view lifecycle and go to both
 * card pickers.
 */
package com.seldalin.funbelote.presentation.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GradientColor
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Inflates fragment_table_settings through the Fragment layout constructor, so no onCreateView
 * override is needed. Every widget is looked up again with findViewById on each use rather than
 * cached, so no field holds a view that outlives the view lifecycle.
 */
class TableSettingsFragment : Fragment(R.layout.fragment_table_settings) {

        companion object {

                /**
                 * Bundle key under which start stores the dark-mode flag; onViewCreated reads it
                 * back with the same key and defaults to false when the key is absent.
                 */
                private const val ARG_DARK_MODE = "ARG_DARK_MODE"

                /**
                 * Offset added to the speed seek bar progress before it goes to setAnimationSpeed,
                 * so progress 0 sends 500 and progress 300 sends 800. Saved values are turned back
                 * into progress by subtracting it.
                 */
                private const val ANIMATION_SPEED_MIN = 500

                /**
                 * Offset for the trick collection delay seek bar: progress 0 sends 1000 and
                 * progress 500 sends 1500 to setTrickCollectionDelay, and a saved delay of 1500 is
                 * restored as progress 500.
                 */
                private const val ANIMATION_TRICK_MIN = 1000

                /**
                 * The flag is put in the arguments bundle rather than a field because the system
                 * recreates fragments through the no-argument constructor and restores only their
                 * arguments and saved state.
                 */
                fun start(darkMode: Boolean): TableSettingsFragment {
                        val fragment = TableSettingsFragment()
                        fragment.arguments = bundleOf(
                                ARG_DARK_MODE to darkMode
                        )
                        return fragment
                }

        }

        /**
         * Resolved lazily on first use, inside onViewCreated or a callback, because
         * requireParentFragment throws when the fragment is not attached or not nested in another
         * fragment. Koin looks the view model up in the parent's ViewModelStore, so every child
         * fragment of the same parent that does this gets the same SettingsViewModel instance.
         */
        private val settingsViewModel: SettingsViewModel by lazy {
                (requireParentFragment() as ViewModelStoreOwner).getViewModel(SettingsViewModel::class, null, null)
        }

        /**
         * Colour resource for the label of the preset that matches the current progress;
         * unselected labels always use neutral500. Dark mode replaces it with white before the
         * first title-colour call runs, so even the preselected labels use the dark palette.
         */
        @ColorRes
        private var seekBarTitleSelectedColor = R.color.blue800

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                // requireArguments throws when no bundle was set, so the fragment has to be
                // created through start or be given arguments some other way. A bundle without the
                // key falls back to the light palette.
                val darkMode = requireArguments().getBoolean(ARG_DARK_MODE, false)

                // Nothing is reset when the flag is false, so the colours set in the layout serve
                // as the light palette and only this branch overrides them.
                if (darkMode) {
                        // The two switch labels and the four section titles get the light
                        // neutral200 text, and the five dividers get the dark colour.
                        requireView().findViewById<SwitchCompat>(R.id.switch_table_settings_singleton)
                                .setTextColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.neutral200
                                        )
                                )
                        requireView().findViewById<SwitchCompat>(R.id.switch_table_settings_card_value)
                                .setTextColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.neutral200
                                        )
                                )
                        requireView().findViewById<View>(R.id.divider_table_settings_1)
                                .setBackgroundColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.dark
                                        )
                                )
                        requireView().findViewById<View>(R.id.divider_table_settings_2)
                                .setBackgroundColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.dark
                                        )
                                )
                        requireView().findViewById<View>(R.id.divider_table_settings_3)
                                .setBackgroundColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.dark
                                        )
                                )
                        requireView().findViewById<View>(R.id.divider_table_settings_4)
                                .setBackgroundColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.dark
                                        )
                                )
                        requireView().findViewById<View>(R.id.divider_table_settings_5)
                                .setBackgroundColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.dark
                                        )
                                )
                        requireView().findViewById<TextView>(R.id.tv_table_settings_card_front)
                                .setTextColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.neutral200
                                        )
                                )
                        requireView().findViewById<TextView>(R.id.tv_table_settings_card_back)
                                .setTextColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.neutral200
                                        )
                                )
                        requireView().findViewById<TextView>(R.id.tv_table_settings_speed)
                                .setTextColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.neutral200
                                        )
                                )
                        requireView().findViewById<TextView>(R.id.tv_table_settings_trick)
                                .setTextColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.neutral200
                                        )
                                )
                        // Both card pickers receive the same three values; CardSettingsView
                        // decides how it applies them.
                        requireView().findViewById<CardSettingsView>(R.id.card_table_settings_front)
                                .setButtonBackgroundColor(
                                        R.color.neutral50,
                                        GradientColor.WHITE,
                                        R.color.blue800
                                )
                        requireView().findViewById<CardSettingsView>(R.id.card_table_settings)
                                .setButtonBackgroundColor(
                                        R.color.neutral50,
                                        GradientColor.WHITE,
                                        R.color.blue800
                                )
                        // Both seek bars swap only their progress drawable for the dark variant;
                        // thumb, range and max stay as set in the layout.
                        requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_trick)
                                .progressDrawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_seek_bar_settings_dark
                        )
                        requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_speed)
                                .progressDrawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_seek_bar_settings_dark
                        )
                        seekBarTitleSelectedColor = R.color.white
                }

                // Preset labels move the seek bar and also notify the view model directly. Setting
                // progress in code fires onProgressChanged but never onStopTrackingTouch, so
                // without the explicit view model call a preset tap would not be saved. These
                // click listeners can be registered before the preselection because they react
                // only to taps.
                requireView()
                        .findViewById<TextView>(R.id.tv_table_settings_speed_slow)
                        .setOnClickListener {
                                // Once listenSettingsChange has run, this assignment triggers the
                                // seek bar's onProgressChanged, which recolours the labels with no
                                // extra call.
                                requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_speed).progress =
                                        0
                                // Slow sends exactly the minimum, 500, which matches progress 0.
                                settingsViewModel.setAnimationSpeed(
                                        ANIMATION_SPEED_MIN
                                )
                        }
                requireView()
                        .findViewById<TextView>(R.id.tv_table_settings_speed_medium)
                        .setOnClickListener {
                                // Integer division: with a max of 1000 the medium preset is
                                // progress 500 and sends 1000, and with an odd max of 1001 it is
                                // still 500. setAnimationSpeedTitleColor uses the same max / 2, so
                                // this position always lights the medium label.
                                val progress =
                                        requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_speed).max / 2
                                requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_speed).progress =
                                        progress
                                settingsViewModel.setAnimationSpeed(ANIMATION_SPEED_MIN + progress)
                        }
                requireView()
                        .findViewById<TextView>(R.id.tv_table_settings_speed_quick)
                        .setOnClickListener {
                                // Quick jumps to the seek bar's max, so the value sent is the
                                // minimum plus max, for example 1500 when max is 1000.
                                val progress =
                                        requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_speed).max
                                requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_speed).progress =
                                        progress
                                settingsViewModel.setAnimationSpeed(ANIMATION_SPEED_MIN + progress)
                        }

                requireView()
                        .findViewById<TextView>(R.id.tv_table_settings_trick_slow)
                        .setOnClickListener {
                                // The trick presets mirror the speed presets but add
                                // ANIMATION_TRICK_MIN, so slow sends 1000 and, with a max of 1000,
                                // medium sends 1500 and quick sends 2000.
                                requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_trick).progress =
                                        0
                                settingsViewModel.setTrickCollectionDelay(
                                        ANIMATION_TRICK_MIN
                                )
                        }
                requireView()
                        .findViewById<TextView>(R.id.tv_table_settings_trick_medium)
                        .setOnClickListener {
                                val progress =
                                        requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_trick).max / 2
                                requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_trick).progress =
                                        progress
                                settingsViewModel.setTrickCollectionDelay(
                                        ANIMATION_TRICK_MIN + progress
                                )
                        }
                requireView()
                        .findViewById<TextView>(R.id.tv_table_settings_trick_quick)
                        .setOnClickListener {
                                val progress =
                                        requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_trick).max
                                requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_trick).progress =
                                        progress
                                settingsViewModel.setTrickCollectionDelay(
                                        ANIMATION_TRICK_MIN + progress
                                )
                        }

                // When getSavedSettings returns null, the widgets keep their layout defaults and
                // the labels stay uncoloured until a seek bar's progress changes.
                val savedSettings = settingsViewModel.getSavedSettings()
                if(savedSettings != null) {
                        // Preselect settings
                        requireView().findViewById<SwitchCompat>(R.id.switch_table_settings_card_value).isChecked = savedSettings.displayCardsValues
                        requireView().findViewById<SwitchCompat>(R.id.switch_table_settings_singleton).isChecked = savedSettings.autoPlaySingleton

                        // The delay is converted to an Int and the offset removed, so a saved 1500
                        // becomes progress 500. A delay below 1000 gives a negative progress, and
                        // one above 1000 plus max exceeds the range; ProgressBar clamps both to
                        // its bounds.
                        requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_trick).progress =
                                savedSettings.trickCollectionDelay.toInt() - ANIMATION_TRICK_MIN

                        // animationSpeed is scaled by 1000 before the offset is removed, so a
                        // saved 1.0 becomes 1000 - 500 = 500 and a saved 0.5 becomes progress 0.
                        // toInt truncates any fraction, so 0.7505 gives 750 - 500 = 250.
                        requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_speed).progress =
                                (savedSettings.animationSpeed * 1000).toInt() - ANIMATION_SPEED_MIN

                        // No seek bar listener is attached yet, so the programmatic progress
                        // changes above recoloured nothing. These calls read back the progress
                        // after any clamping and colour the matching preset label once.
                        setAnimationSpeedTitleColor(
                                requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_speed).progress,
                                requireView().findViewById(R.id.sb_table_settings_speed)
                        )
                        // The same step for the trick delay labels; a saved delay between presets
                        // leaves all three labels in neutral500.
                        setTrickDelayTitleColor(
                                requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_trick).progress,
                                requireView().findViewById(R.id.sb_table_settings_trick)
                        )

                        // Listeners are attached only after the saved values have been pushed into
                        // the switches and seek bars. Attaching them earlier would make that
                        // preselection write every value straight back to the view model.
                }
                // Runs whether or not saved settings exist, so the widgets report user changes in
                // both cases.
                listenSettingsChange()

                // Observed with viewLifecycleOwner, so the observer is removed when the view is
                // destroyed even if the fragment stays alive on the back stack. LiveData delivers
                // to it only while the view lifecycle is at least started.
                settingsViewModel.availableCardsLiveData.observe(
                        viewLifecycleOwner,
                        Observer {
                                // The same list goes to both pickers. Each call is posted, so
                                // createCards runs from the view's message queue after this
                                // observer callback has returned rather than inside it.
                                requireView().findViewById<CardSettingsView>(R.id.card_table_settings)
                                        .post {
                                                // The view may already be gone when the posted action runs
                                                getView()?.findViewById<CardSettingsView>(R.id.card_table_settings)
                                                        ?.createCards(
                                                                it
                                                        )
                                        }
                                requireView().findViewById<CardSettingsView>(R.id.card_table_settings_front)
                                        .post {
                                                getView()?.findViewById<CardSettingsView>(R.id.card_table_settings_front)
                                                        ?.createCards(
                                                                it
                                                        )
                                        }
                        }
                )
                // Called on every view creation, and only after the observer above is registered.
                settingsViewModel.getAvailableCards()
        }

        /**
         * Attaches the listeners that write widget changes to the view model; onViewCreated calls
         * it only after the saved values are in the widgets. The seek bar and switch setters hold
         * a single listener each, so calling this again replaces those listeners rather than
         * adding more.
         */
        private fun listenSettingsChange() {
                // The back-skin picker and the front-skin picker report to different setters.
                // Their ids differ only by the _front suffix, and swapping them would save a skin
                // to the wrong side.
                requireView().findViewById<CardSettingsView>(R.id.card_table_settings)
                        .setOnBackCardSkinChange {
                                settingsViewModel.setBackCardSettings(it)
                        }
                requireView().findViewById<CardSettingsView>(R.id.card_table_settings_front)
                        .setOnCardSkinChange {
                                settingsViewModel.setCardSettings(it)
                        }
                requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_speed)
                        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                                // Fires for user drags and for programmatic changes alike,
                                // including preset taps, because fromUser is ignored. It only
                                // recolours the labels, so each intermediate position during a
                                // drag is shown without writing to the view model.
                                override fun onProgressChanged(
                                        seekBar: SeekBar,
                                        progress: Int,
                                        fromUser: Boolean
                                ) {
                                        setAnimationSpeedTitleColor(progress, seekBar)
                                }

                                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                                // The view model is written once, when the finger is lifted,
                                // rather than on every progress step. The seekBar parameter is
                                // nullable in this signature; a null falls back to progress 0 and
                                // sends the minimum of 500.
                                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                                        val progress = seekBar?.progress ?: 0
                                        settingsViewModel.setAnimationSpeed(ANIMATION_SPEED_MIN + progress)
                                }
                        })
                requireView().findViewById<AppCompatSeekBar>(R.id.sb_table_settings_trick)
                        .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                                override fun onProgressChanged(
                                        seekBar: SeekBar,
                                        progress: Int,
                                        fromUser: Boolean
                                ) {
                                        setTrickDelayTitleColor(progress, seekBar)
                                }

                                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                                // Same pattern for the trick delay: a release at progress 700
                                // sends 1700.
                                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                                        val progress = seekBar?.progress ?: 0
                                        settingsViewModel.setTrickCollectionDelay(ANIMATION_TRICK_MIN + progress)
                                }
                        })
                // Each toggle is forwarded at once, unlike the seek bars, which wait for the end
                // of a drag.
                requireView().findViewById<SwitchCompat>(R.id.switch_table_settings_singleton)
                        .setOnCheckedChangeListener { _, isChecked ->
                                settingsViewModel.setCardSingleton(
                                        isChecked
                                )
                        }

                requireView().findViewById<SwitchCompat>(R.id.switch_table_settings_card_value)
                        .setOnCheckedChangeListener { _, isChecked ->
                                settingsViewModel.setCardValue(
                                        isChecked
                                )
                        }
        }

        /**
         * Colours the three speed preset labels: the one whose position equals the progress gets
         * seekBarTitleSelectedColor and the other two get neutral500. Branches are tested in order
         * and need an exact match, so with max 1000, progress 0, 500 and 1000 highlight slow,
         * medium and quick, while 499 highlights none. When max is 0 or 1, max / 2 is 0 and the
         * slow branch wins before medium is checked.
         */
        private fun setAnimationSpeedTitleColor(progress: Int, seekBar: SeekBar) {
                when {
                        progress == 0 -> {
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_slow)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        seekBarTitleSelectedColor
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_medium)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_quick)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                        }
                        // Uses the same integer division as the medium preset, so a tap on medium
                        // always highlights medium.
                        progress == seekBar.max / 2 -> {
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_slow)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_medium)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        seekBarTitleSelectedColor
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_quick)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                        }
                        progress == seekBar.max -> {
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_slow)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_medium)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_quick)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        seekBarTitleSelectedColor
                                                )
                                        )
                        }
                        else -> {
                                // Between presets no label is highlighted, so all three are reset
                                // to neutral500; this clears the highlight a drag leaves behind
                                // when it moves off a preset.
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_slow)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_medium)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_speed_quick)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                        }
                }
        }

        /**
         * Uses the same selection rule as setAnimationSpeedTitleColor, applied to the trick delay
         * labels. It depends only on the seek bar's progress and max, not on ANIMATION_TRICK_MIN,
         * so with max 1000 a restored delay of 1500 (progress 500) highlights medium.
         */
        private fun setTrickDelayTitleColor(progress: Int, seekBar: SeekBar) {
                when {
                        progress == 0 -> {
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_slow)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        seekBarTitleSelectedColor
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_medium)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_quick)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                        }
                        progress == seekBar.max / 2 -> {
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_slow)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_medium)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        seekBarTitleSelectedColor
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_quick)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                        }
                        progress == seekBar.max -> {
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_slow)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_medium)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_quick)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        seekBarTitleSelectedColor
                                                )
                                        )
                        }
                        else -> {
                                // A delay between presets clears all three highlights.
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_slow)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_medium)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                                requireView().findViewById<TextView>(R.id.tv_table_settings_trick_quick)
                                        .setTextColor(
                                                ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.neutral500
                                                )
                                        )
                        }
                }
        }

}
