/*
 * Shows the user's friends in a paged grid and keeps the shown friend count in step with friend
 * changes. FriendsViewModel supplies pages of players, the total count and errors.
 * ProfileViewModel is shared with other screens, and its added and removed events change the
 * adapter one item at a time and shift a locally kept count by one. Observers are registered in
 * onViewCreated before the first load is requested with true. The endless scroll listener requests
 * each further page with false.
 */
package com.seldalin.funbelote.presentation.ui.friends

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.EndlessRecyclerViewScrollListener
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.account.AuthenticatedOnlyFragment
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import com.seldalin.funbelote.presentation.ui.profile.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendsFragment : AuthenticatedOnlyFragment(R.layout.fragment_friends){

  private val friendsViewModel: FriendsViewModel by viewModel()
  private val profileViewModel: ProfileViewModel by sharedViewModel()
  private val playerAdapter = PlayerAdapter()
  /**
   * Mirrors the number currently shown, so that add and remove events can shift it by one without
   * a refetch. Each value from friendsTotalLiveData replaces it.
   */
  private var friendsNumber = 0


  /**
   * Updates both the label and the stored count. It uses requireView, so it may only run while the
   * view exists, which holds for the viewLifecycleOwner observers that call it.
   */
  private fun setFriendsNumber(number: Int) {
    requireView().findViewById<TextView>(R.id.tv_friends_number).text =
        getString(R.string.friends_number, number.toString())
    friendsNumber = number
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<BackButtonView>(R.id.back_bt_friends).setOnClickListener {
      findNavController().popBackStack()
    }

    requireView().findViewById<MediumButtonView>(R.id.bt_friends_search).setOnClickListener {
      navigateSafe(findNavController(),
          FriendsFragmentDirections.actionFriendsFragmentToFiendsSearchFragment())
    }

    requireView().findViewById<MediumButtonView>(R.id.bt_friends_search_facebook).setOnClickListener {
      navigateSafe(findNavController(),FriendsFragmentDirections.actionFriendsFragmentToFriendsFacebookFragment())
    }

    requireView().findViewById<ImageView>(R.id.iv_friends_gift).setOnClickListener {
      navigateSafe(findNavController(),FriendsFragmentDirections.actionFriendsFragmentToReferralFragment())
    }

    // Portrait gives 3 columns. Any other orientation, such as landscape, gives 5. The same
    // manager is handed to the scroll listener so that it measures the same grid.
    val layoutManager: GridLayoutManager = when {
      resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
        GridLayoutManager(requireContext(), 3)
      }
      else -> {
        GridLayoutManager(requireContext(), 5)
      }
    }
    requireView().findViewById<RecyclerView>(R.id.rv_friends).layoutManager = layoutManager
    requireView().findViewById<RecyclerView>(R.id.rv_friends).adapter = playerAdapter
    requireView().findViewById<RecyclerView>(R.id.rv_friends).addOnScrollListener(
        object : EndlessRecyclerViewScrollListener(layoutManager) {
          // Each time the listener signals the bottom, the next page is requested with false. The
          // page and item-count arguments are ignored here, so the view model must track paging
          // itself.
          override fun onLoadMoreBottom(page: Int, totalItemsCount: Int, view: RecyclerView) {
            friendsViewModel.getUserFriends(false)
          }
        })
    playerAdapter.setOnClickListener { playerUI ->
      navigateSafe(findNavController(),FriendsFragmentDirections.actionGlobalProfileFragment(playerUI))
    }
    // Because the profile view model is shared, a friend added or removed on a profile screen
    // reaches this list. For example, a shown count of 12 becomes 13 after an add, until the next
    // total arrives.
    profileViewModel.friendAddedLiveData.observe(viewLifecycleOwner, { friend ->
      playerAdapter.addItem(friend)
      setFriendsNumber(friendsNumber + 1)
    })
    profileViewModel.friendRemovedLiveData.observe(viewLifecycleOwner, { friend ->
      playerAdapter.removeItem(friend)
      setFriendsNumber(friendsNumber - 1)
    })
    // Each emission diffs the whole list into the adapter. The connected count covers only the
    // players in that list. The label is made visible and the loading indicator hidden once a list
    // arrives.
    friendsViewModel.friendsLiveData.observe(viewLifecycleOwner, { playerList ->
      val playersConnected = playerList.count{ it.isConnected }
      playerAdapter.updateItemsWithDiff(playerList)
      requireView().findViewById<View>(R.id.tv_friends_connected).show()
      requireView().findViewById<TextView>(R.id.tv_friends_connected).text =
          getString(R.string.friends_connected, playersConnected.toString())
      requireView().findViewById<View>(R.id.loading_friends).hide()
    })
    friendsViewModel.friendsTotalLiveData.observe(viewLifecycleOwner, { number ->
      setFriendsNumber(number)
    })
    // Errors are shown as a popup in the child fragment manager, so the popup is tied to this
    // fragment.
    friendsViewModel.errorLiveData.observe(viewLifecycleOwner, { errorType ->
      PopupManager.launchPopup(ErrorFragment.getInstance(errorType, false), childFragmentManager)
    })

    // This is the initial load, passing true, while scroll-triggered loads pass false.
    friendsViewModel.getUserFriends(true)

  }
}
