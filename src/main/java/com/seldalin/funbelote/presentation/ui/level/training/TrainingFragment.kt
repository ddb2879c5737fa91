/*
 * Shows the training levels in a horizontal carousel that pages one level at a time, with the
 * user's avatar, level and coins in the footer, and starts a game when a level is tapped. A tap
 * stores the level, shows a full-screen loader and asks TrainingViewModel to create a game in the
 * mode the toggle shows. The view model answers through LiveData: success navigates to the game
 * screen, and failure hides the loader and opens an error popup. The game mode goes both ways: the
 * toggle sends it to the view model, and gameModeLiveData sets the toggle back.
 */
package com.seldalin.funbelote.presentation.ui.level.training

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.CoinView
import com.seldalin.funbelote.presentation.ui.EdgeDecorator
import com.seldalin.funbelote.presentation.ui.ToggleView
import com.seldalin.funbelote.presentation.ui.ad.AdRewardCallback
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrainingFragment : Fragment(R.layout.fragment_training),  AdRewardCallback {

    private val trainingLevelViewModel: TrainingViewModel by viewModel()
    /**
     * Set only by a level tap, so it is read only after the isInitialized check in
     * launchTrainingGame.
     */
    private lateinit var trainingSelected: GameTreeLevelItem
    private val loadingHandler by lazy {  LoadingHandler.getInstance() }

    private val trainingLevelAdapter = TrainingLevelAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val user = trainingLevelViewModel.getUser()
        requireView().findViewById<AvatarView>(R.id.avatar_user_footer).setAvatar(user.player)
        requireView().findViewById<AvatarView>(R.id.avatar_user_footer).setPlayerLevel(user.player.playerXp.level)
        requireView().findViewById<CoinView>(R.id.coin_user_footer).setCoinNumber(user.coins)
        requireView().findViewById<ToggleView>(R.id.toggle_training_game_mode).setOnToggled { isToggled ->
            trainingLevelViewModel.toggleGameMode( if (isToggled) GameMode.COINCHE else GameMode.BELOTE)
        }
        requireView().findViewById<BackButtonView>(R.id.back_bt_training).setOnClickListener {
            findNavController().popBackStack()
        }
        val layoutManager =  LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_training_levels).adapter = trainingLevelAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_training_levels).layoutManager = layoutManager
        // Posting waits for layout, so the container's width is measured. Padding is (width minus
        // the max item width) / 2 minus dpToPx(8). For example, a width of 1080 and an item of 600
        // give 240 minus dpToPx(8), which lets the first and last levels sit centred.
        requireView().findViewById<ConstraintLayout>(R.id.cl_training).post {
            val padding = ((requireView().findViewById<ConstraintLayout>(R.id.cl_training).width
                    - resources.getDimension(R.dimen.level_max_item_width)) / 2) - dpToPx(8)
            requireView().findViewById<RecyclerView>(R.id.rv_training_levels).addItemDecoration(
                EdgeDecorator(
                    padding.toInt()
            ))
        }
        // Makes each fling settle on a single level.
        val pagerSnapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(requireView().findViewById(R.id.rv_training_levels))
        }
        // The level is stored before launching, so adClosed can launch the same level again later.
        trainingLevelAdapter.setOnClickListener {
            trainingSelected = it
            loadingHandler.showFullscreenLoading(false)
            launchTrainingGame()
        }
        // gameData is wrapped in a one-element array for the navigation action.
        trainingLevelViewModel.gameCreatedLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                TrainingFragmentDirections
                    .actionTrainingLevelFragmentToGameFragment(arrayOf(it.gameData), it.gameInfo)
            )
        }
        trainingLevelViewModel.creationErrorLiveData.observe(viewLifecycleOwner) {
            loadingHandler.hideLoading()
            PopupManager.launchPopup(ErrorFragment.getInstance(null, false, getString(R.string.game_creation_error)), childFragmentManager)
        }
        // After the items are replaced, the list scrolls to the last unlocked level.
        trainingLevelViewModel.trainingLevelsLiveData.observe(viewLifecycleOwner) {
            trainingLevelAdapter.updateItems(it.items)
            requireView().findViewById<RecyclerView>(R.id.rv_training_levels).smoothScrollToPosition(it.lastUnlockedIndex)
        }
        trainingLevelViewModel.gameModeLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<ToggleView>(R.id.toggle_training_game_mode).setIsToggled(it == GameMode.COINCHE)
        }
        // Both requests run after every observer is attached, so their results reach the handlers
        // above.
        trainingLevelViewModel.getTrainingLevels()
        trainingLevelViewModel.getGameMode()
    }

    private fun launchTrainingGame() {
        // The mode comes from the toggle's current state, not from the view model.
        val gameMode = if (requireView().findViewById<ToggleView>(R.id.toggle_training_game_mode).toggled) GameMode.COINCHE else GameMode.BELOTE
        // With no level tapped yet, for example when an ad closes first, no game is created.
        if (this::trainingSelected.isInitialized) {
            trainingLevelViewModel.createGame(trainingSelected, gameMode)
        }
    }

    /**
     * The game is launched whatever the value of rewarded.
     */
    override fun adClosed(rewarded: Boolean) {
        launchTrainingGame()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The level's loader ends as its table replaces this screen, as matchmaking's does.
        loadingHandler.hideLoading()
    }
}
