/*
 * Shows a dialog that refreshes one quest, identified by the id in its arguments, in return for
 * watching a rewarded video ad. The watch button shows fullscreen loading, registers an AdManager
 * listener and then loads the ad. When the ad loads, the listener flags the launch on the shared
 * MainViewModel and shows it. A rewarded finish or a failed load asks the parent fragment's
 * QuestViewModel to refresh. The dialog closes when that view model reports success; on error it
 * closes and opens an error popup whose retry refreshes again.
 */
package com.seldalin.funbelote.presentation.ui.quest

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.AdManager
import com.seldalin.funbelote.presentation.AdManagerListener
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.model.AdRewardType
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class QuestRefreshFragment : ImmersiveDialogFragment(R.layout.fragment_quest_refresh) {

    companion object {
        private const val ARG_QUEST_ID = "ARG_QUEST_ID"

        /**
         * Builds the dialog with the quest id in its arguments, which onViewCreated reads through
         * requireArguments, so the dialog should be created here.
         */
        fun start(questId: Long): QuestRefreshFragment {
            return QuestRefreshFragment().apply {
                arguments = bundleOf(Pair(ARG_QUEST_ID, questId))
            }
        }
    }

    private val mainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<MainViewModel>()
    }

    /**
     * Taken from the parent fragment so that refresh results arrive on the same QuestViewModel the
     * parent uses; requireParentFragment throws unless this dialog is hosted by a fragment.
     */
    private val questViewModel by lazy {
        requireParentFragment().getViewModel<QuestViewModel>()
    }

    private val loadingHandler: LoadingHandler by lazy {
        LoadingHandler.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val questId = requireArguments().getLong(ARG_QUEST_ID)

        requireView().findViewById<ImageView>(R.id.iv_quest_refresh_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<MediumButtonView>(R.id.bt_quest_refresh_cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<MediumButtonView>(R.id.bt_quest_refresh_watch).setOnClickListener {
            loadingHandler.showFullscreenLoading()
            // The listener is set before load so that this load's loaded or errorLoad callback
            // reaches it.
            AdManager.setListener(object: AdManagerListener {
                // A failed ad load still refreshes the quest, so the user is not blocked by a
                // missing ad.
                override fun errorLoad(err: String) {
                    loadingHandler.hideLoading()
                    mainViewModel.setIsLaunchingAd(false)
                    questViewModel.refreshQuest(questId)
                }

                override fun loaded() {
                    mainViewModel.setIsLaunchingAd(true)
                    AdManager.show(AdRewardType.VIDEO_REWARD)
                }

                override fun adFinished(rewarded: Boolean) {
                    loadingHandler.hideLoading()

                    // Loading is hidden in both branches, but only a rewarded finish refreshes; an
                    // unrewarded finish just closes the dialog.
                    if (rewarded) {
                        questViewModel.refreshQuest(questId)
                    } else {
                        dismiss()
                    }
                }

            })
            AdManager.load(AdRewardType.VIDEO_REWARD)
        }

        // Any emission closes the dialog, and binding to viewLifecycleOwner stops both observers
        // when the view is destroyed.
        questViewModel.questRefreshedLiveData.observe(viewLifecycleOwner) {
            dismiss()
        }

        questViewModel.questRefreshErrorLiveData.observe(viewLifecycleOwner) { serverError ->
            dismiss()
            val dialog = ErrorFragment.getInstance(
                serverError,
                true,
            )
            // Launched on parentFragmentManager, so the popup outlives this dismissed dialog;
            // retry reuses the questId captured above.
            PopupManager.launchPopup(
                dialog,
                parentFragmentManager,
                {
                    // Retry
                    questViewModel.refreshQuest(questId)
                },
            )

        }

    }
}
