/*
 * Shows the quest screen: a footer with the user's avatar, level and coins, a list of quest
 * groups, and a child panel for quest progress. Each LiveData observer pushes view-model results
 * into these views. questProgressViewModel is shared with the progress panel, so updating it
 * redraws that panel. The refresh flow needs a set order: a row's refresh click stores its id in
 * questToRefresh before the popup opens, and the later questRefreshedLiveData result is applied
 * using that stored id.
 */
package com.seldalin.funbelote.presentation.ui.quest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldalin.funbelote.R
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import kotlinx.android.synthetic.main.fragment_quest.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuestFragment : Fragment(R.layout.fragment_quest) {
    private val questViewModel: QuestViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val questProgressViewModel: QuestProgressViewModel by sharedViewModel()
    private val questGroupAdapter = QuestGroupAdapter()

    /**
     * Id of the quest whose refresh popup was opened last; it stays 0 until a refresh is clicked.
     */
    private var questToRefresh: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user is read once, so the footer only changes later through refreshCoinsLiveData.
        val user = questViewModel.getUser()
        avatar_user_footer.setAvatar(user.player)
        avatar_user_footer.setPlayerLevel(user.player.playerXp.level)
        coin_user_footer.setCoinNumber(user.coins)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        rv_quest_group.layoutManager = linearLayoutManager
        rv_quest_group.adapter = questGroupAdapter
        rv_quest_group.addItemDecoration(
            DividerItemDecoration(
                rv_quest_group.context,
                linearLayoutManager.orientation
            )
        )

        back_bt_quest.setOnClickListener {
            findNavController().popBackStack()
        }

        questGroupAdapter.setOnClaimListener {
            questViewModel.claimQuest(it)
        }
        questGroupAdapter.setOnRefreshListener {
            // Stored so the questRefreshedLiveData observer can find the row, since the refreshed
            // result is applied with this id.
            questToRefresh = it
            PopupManager.launchPopup(
                QuestRefreshFragment.start(questToRefresh),
                childFragmentManager
            )
        }

        // Starts the progress panel with zero values and an empty list; it is filled once
        // questsLiveData reaches the shared questProgressViewModel.
        childFragmentManager.beginTransaction()
            .replace(R.id.container_quest_progress, QuestProgressFragment.start(0, 0, ArrayList()))
            .commit()


        mainViewModel.refreshCoinsLiveData.observe(viewLifecycleOwner) {
            // The !! throws if a null coin count is emitted.
            coin_user_footer.setCoinNumber(it!!, true)
        }
        // Only the rows attached as children of the RecyclerView get the update; each receives the
        // quest id together with the new data.
        questViewModel.updateQuestLiveData.observe(viewLifecycleOwner) { questUpdate ->
            if (rv_quest_group.childCount > 0) {
                for (i in 0 until rv_quest_group.childCount) {
                    (rv_quest_group.getChildViewHolder(
                        rv_quest_group.getChildAt(i)
                    ) as QuestGroupAdapter.ViewHolder).updateQuest(questUpdate.id, questUpdate)
                }
            }
            //Maj QuestProgression
            questViewModel.getLastQuest()?.let { progressQuest ->
                progressQuest.score += questUpdate.questPoints
                // The last quest's score goes up by the update's points, for example 40 plus 10
                // gives 50, and is then pushed to the progress panel.
                questProgressViewModel.updateQuestProgress(progressQuest)
            }
        }
        questViewModel.questsLiveData.observe(viewLifecycleOwner) {
            scroll_quest.show()
            tv_quest_progress_title.text = it.progressLabel
            tv_quest_remaining_time.startTimer(it.endDate)
            questGroupAdapter.updateItems(it.questGroups)
            // The whole quest result is also sent to the shared progress view model, so the panel
            // and the list stay in step.
            questProgressViewModel.updateQuestProgress(it)
        }
        // Relies on questToRefresh having been set by the refresh listener before this result
        // arrives.
        questViewModel.questRefreshedLiveData.observe(viewLifecycleOwner) {
            if (rv_quest_group.childCount > 0) {
                for (i in 0 until rv_quest_group.childCount) {
                    (rv_quest_group.getChildViewHolder(
                        rv_quest_group.getChildAt(i)
                    ) as QuestGroupAdapter.ViewHolder).updateQuest(questToRefresh, it)
                }
            }
        }

        // Retrying calls getQuests again, while dismissing the error leaves the screen.
        questViewModel.questErrorLiveData.observe(viewLifecycleOwner) {
            PopupManager.launchPopup(
                ErrorFragment.getInstance(it, showRetry = true),
                childFragmentManager, onAction = {
                    questViewModel.getQuests()
                }, onPop = {
                    findNavController().popBackStack()
                })
        }

        // Called after every observer is registered, so the first result is shown.
        questViewModel.getQuests()
    }
}
