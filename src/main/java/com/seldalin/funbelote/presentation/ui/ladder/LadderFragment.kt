/*
 * Shows a ranked player list that pages in more rows at either end while scrolling, and keeps two
 * shortcuts in step with what is visible: a button that reaches rank 1 and an avatar that jumps to
 * the user's own row. The fragment only issues view-model requests and reacts to its LiveData
 * streams. The user-focused stream hands a list to the adapter and centers on the user, the
 * first-position stream does the same and scrolls to the top, the paging stream merges with a
 * diff, and the error stream empties the list and shows the no-result text. All observers are
 * registered before the initial user-focused request at the end of onViewCreated.
 */
package com.seldalin.funbelote.presentation.ui.ladder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.model.LadderPeriodUI
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.CenterLayoutManager
import com.seldalin.funbelote.presentation.ui.EndlessRecyclerViewScrollListener
import com.seldalin.funbelote.presentation.ui.PagerIndicatorView
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView
import org.koin.androidx.viewmodel.ext.android.viewModel

class LadderFragment : Fragment(R.layout.fragment_ladder) {

  private val ladderViewModel by viewModel<LadderViewModel>()
  /**
   * Its items list is read by the scroll and click handlers below to choose between scrolling
   * locally and asking the view model for data.
   */
  private val ladderAdapter = LadderAdapter()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ladderViewModel.getUser().showAvatar(requireContext(), requireView().findViewById(R.id.avatar_ladder_user_focus))
    val layoutManager = CenterLayoutManager(requireContext())
    requireView().findViewById<RecyclerView>(R.id.rv_ladder).layoutManager = layoutManager
    requireView().findViewById<RecyclerView>(R.id.rv_ladder).adapter = ladderAdapter
    requireView().findViewById<RecyclerView>(R.id.rv_ladder).addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
    // Page and totalItemsCount are ignored; the view model decides what to fetch. This same
    // instance is reset when resetScrollLiveData emits.
    val endlessScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager, true, false) {
      override fun onLoadMoreTop(page: Int, totalItemsCount: Int, view: RecyclerView) {
        ladderViewModel.getLadderTop()
      }

      override fun onLoadMoreBottom(page: Int, totalItemsCount: Int, view: RecyclerView) {
        ladderViewModel.getLadderBottom()
      }

    }
    requireView().findViewById<RecyclerView>(R.id.rv_ladder).addOnScrollListener(endlessScrollListener)
    requireView().findViewById<RecyclerView>(R.id.rv_ladder).addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Gestion du bouton TOP
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        // Near the top, the button hides only when the first loaded row is rank 1, meaning the
        // real top is already loaded. If the first row is rank 41, it stays visible because rows
        // above it are not loaded yet.
        if (firstPos < 3) {
          val firstUser = ladderAdapter.items.firstOrNull()
          if (firstUser?.rank == 1) {
            requireView().findViewById<FloatingActionButton>(R.id.floating_bt_ladder_top).hide()
          } else {
            requireView().findViewById<FloatingActionButton>(R.id.floating_bt_ladder_top).show()
          }
        } else {
          requireView().findViewById<FloatingActionButton>(R.id.floating_bt_ladder_top).show()
        }

        // Gestion du bouton User
        val userPos = ladderAdapter.items.indexOfFirst { it.clientPlayer.isUser }
        // userPos is -1 when the user's row is not loaded. With an empty list, both visible
        // positions are also -1, so the check passes and the avatar is made invisible.
        if (userPos >= layoutManager.findFirstVisibleItemPosition() &&
          userPos <= layoutManager.findLastVisibleItemPosition()
        ) {
          requireView().findViewById<View>(R.id.avatar_ladder_user_focus).invisible()
        } else {
          // The avatar reappears only if the view model reports that the user has a ladder entry;
          // otherwise its visibility is left unchanged.
          if (ladderViewModel.getIsUserInLadder()) {
            requireView().findViewById<View>(R.id.avatar_ladder_user_focus).show()
          }
        }
      }

    })
    requireView().findViewById<FloatingActionButton>(R.id.floating_bt_ladder_top).setOnClickListener {
      // Scrolls locally when rank 1 is already loaded; otherwise the request's result arrives
      // through firstPositionLadderLiveData, which scrolls to position 0.
      if (ladderAdapter.items.count { it.rank == 1 } > 0) {
        requireView().findViewById<RecyclerView>(R.id.rv_ladder)
          .smoothScrollToPosition(0)
      } else {
        ladderViewModel.getFirstPositionLadder()
      }
    }
    requireView().findViewById<AvatarImageView>(R.id.avatar_ladder_user_focus).setOnClickListener {
      val indexOfUser = ladderAdapter.items.indexOfFirst { it.clientPlayer.isUser }
      // When the user's row is not loaded, the result arrives through ladderUserFocusLiveData,
      // which centers on that row.
      if (indexOfUser == -1) {
        ladderViewModel.getLadderUserFocus()
      } else {
        requireView().findViewById<RecyclerView>(R.id.rv_ladder).smoothScrollToPosition(indexOfUser)
      }
    }
    requireView().findViewById<TextView>(R.id.tv_ladder_period).text = getString(ladderViewModel.getLadderPeriodSelected().textRes)
    requireView().findViewById<TextView>(R.id.tv_ladder_period).setOnClickListener {
      MaterialDialog(requireContext()).apply {
        title(R.string.ladder_title)
        // Dialog indices follow LadderPeriodUI.values() order, so the picked index maps straight
        // back to a period, and getPeriodInitialSelection must use the same order.
        listItemsSingleChoice(items = LadderPeriodUI.values().map { getString(it.textRes) }, initialSelection = getPeriodInitialSelection()) { _, index, _ ->
          val ladderPeriod = LadderPeriodUI.values()[index]
          ladderViewModel.setLadderPeriodSelected(ladderPeriod)
          // After a period change, the list is reloaded around the user.
          ladderViewModel.getLadderUserFocus()
          requireView().findViewById<TextView>(R.id.tv_ladder_period).text = getString(ladderPeriod.textRes)
        }
      }.show()
    }
    requireView().findViewById<BackButtonView>(R.id.back_bt_ladder).setOnClickListener {
      findNavController().popBackStack()
    }
    requireView().findViewById<PagerIndicatorView>(R.id.view_indicator_card_settings).setOnIndicatorTrigger {
      // The indicator's flag is inverted before it is passed to setFollowers, and then the list is
      // reloaded around the user.
      ladderViewModel.setFollowers(!it)
      ladderViewModel.getLadderUserFocus()
    }
    ladderAdapter.setOnClickListener {
      findNavController().navigateSafe(LadderFragmentDirections.actionGlobalProfileFragment(it.clientPlayer))
    }

    ladderViewModel.ladderUserFocusLiveData.observe(viewLifecycleOwner) {
      ladderAdapter.updateItems(it)
      requireView().findViewById<View>(R.id.pb_ladder).hide()
      // singleOrNull yields null when no row, or more than one row, is flagged as the user, so no
      // scroll happens. The offset of half the list height puts the row's top at mid-screen; for
      // example, a height of 1200 gives an offset of 600.
      val indexOfUser = it.singleOrNull { ladderUserUI -> ladderUserUI.clientPlayer.isUser }?.let { ladderUserUI -> it.indexOf(ladderUserUI) } ?: -1
      if (indexOfUser != -1) {
        layoutManager.scrollToPositionWithOffset(indexOfUser, requireView().findViewById<RecyclerView>(R.id.rv_ladder).height / 2)
      }
      requireView().findViewById<View>(R.id.tv_ladder_no_result).hide()
      requireView().findViewById<View>(R.id.rv_ladder).show()
      if (!ladderViewModel.getIsUserInLadder()) {
        requireView().findViewById<View>(R.id.avatar_ladder_user_focus).invisible()
      }
    }
    ladderViewModel.firstPositionLadderLiveData.observe(viewLifecycleOwner) {
      ladderAdapter.updateItems(it)
      requireView().findViewById<RecyclerView>(R.id.rv_ladder).smoothScrollToPosition(0)
      requireView().findViewById<View>(R.id.tv_ladder_no_result).hide()
      requireView().findViewById<View>(R.id.rv_ladder).show()
    }
    ladderViewModel.ladderLiveData.observe(viewLifecycleOwner) {
      // The diff-based update is used only for paged results, so existing rows stay in place while
      // more are added.
      ladderAdapter.updateItemsWithDiff(it)
      requireView().findViewById<View>(R.id.tv_ladder_no_result).hide()
      requireView().findViewById<View>(R.id.rv_ladder).show()
    }
    ladderViewModel.resetScrollLiveData.observe(viewLifecycleOwner) {
      endlessScrollListener.resetScroll()
    }
    ladderViewModel.ladderErrorLiveData.observe(viewLifecycleOwner) {
      // Clearing the adapter also makes the scroll and click handlers see no rank 1 and no user
      // row, so later taps trigger fresh requests.
      ladderAdapter.updateItems(listOf())
      requireView().findViewById<View>(R.id.tv_ladder_no_result).show()
      requireView().findViewById<View>(R.id.pb_ladder).hide()
      requireView().findViewById<View>(R.id.rv_ladder).hide()
    }
    // Init ladder
    ladderViewModel.getLadderUserFocus()
  }



  /**
   * Maps the saved period to its dialog index; the when is exhaustive, so adding a period without
   * a branch fails to compile.
   */
  private fun getPeriodInitialSelection(): Int {
    return when (ladderViewModel.getLadderPeriodSelected()) {
      LadderPeriodUI.DAY -> 0
      LadderPeriodUI.WEEK -> 1
      LadderPeriodUI.MONTH -> 2
      LadderPeriodUI.YEAR -> 3
      LadderPeriodUI.EVER -> 4
    }
  }
}
