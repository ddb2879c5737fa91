/*
 * Runs a player search screen. Text typed into the search field drives FriendsSearchViewModel, and
 * its LiveData fills a grid of PlayerAdapter items and a result header. A query is sent only once
 * the text reaches four characters; shorter text hides the result group and empties the grid.
 * Scrolling to the bottom asks the view model for more results. Tapping a player opens the global
 * profile destination. Observers are tied to viewLifecycleOwner, so they stop when the view is
 * destroyed.
 */
package com.seldalin.funbelote.presentation.ui.friends

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.EndlessRecyclerViewScrollListener
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendsSearchFragment : Fragment(R.layout.fragment_friends_search) {

    private val friendsSearchViewModel : FriendsSearchViewModel by viewModel()
    /**
     * The adapter belongs to the fragment instance rather than the view, and onViewCreated
     * attaches it to each new RecyclerView.
     */
    private val playerAdapter = PlayerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<BackButtonView>(R.id.back_bt_friends_search).setOnClickListener {
            findNavController().popBackStack()
        }

        // The grid uses 3 columns in portrait and 5 in any other orientation. The same
        // layoutManager instance is passed to the scroll listener below.
        val layoutManager = if(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
            GridLayoutManager(requireContext(),3)
        }else{
            GridLayoutManager(requireContext(),5)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_friends_search).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_friends_search).adapter = playerAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_friends_search).addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager){
            // page and totalItemsCount are ignored here, because loadMoreFriends takes no
            // arguments.
            override fun onLoadMoreBottom(page: Int, totalItemsCount: Int, view: RecyclerView) {
                friendsSearchViewModel.loadMoreFriends()
            }
        })

        requireView().findViewById<TextView>(R.id.et_friends_search).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // A null Editable does nothing, so the grid and result group stay as they are.
                if(s != null){
                    // For example, "anna" (4 characters) starts a search, while "ann" hides the
                    // results and clears the grid.
                    if(s.length >= 4){
                        // The query is read back from the same field as a TextInputEditText rather
                        // than taken from s.
                        friendsSearchViewModel.searchFriends(requireView().findViewById<TextInputEditText>(R.id.et_friends_search).text.toString())
                    }else{
                        requireView().findViewById<View>(R.id.group_friends_search_result).hide()
                        // Clearing the adapter keeps results from an earlier query off screen
                        // while the text is too short.
                        playerAdapter.updateItems(listOf())
                    }
                }
            }
        })

        requireView().findViewById<MediumButtonView>(R.id.bt_friends_search_facebook).setOnClickListener {
            findNavController().navigateSafe(FriendsSearchFragmentDirections.actionFiendsSearchFragmentToFriendsFacebookFragment())
        }

        playerAdapter.setOnClickListener { player ->
            findNavController().navigateSafe(FriendsFragmentDirections.actionGlobalProfileFragment(player))
        }
        // Each emitted list replaces the adapter's items as a whole.
        friendsSearchViewModel.searchResultLiveData.observe(viewLifecycleOwner,{
            playerAdapter.updateItems(it)
        })
        // The result group is shown on every total. This makes it visible again after a short
        // query hid it.
        friendsSearchViewModel.friendsTotalLiveData.observe(viewLifecycleOwner,{totalFriends ->
            requireView().findViewById<View>(R.id.group_friends_search_result).show()

            // A total of 0 selects the empty title, but the found-count line below still shows
            // "0".
            if(totalFriends > 0){
                requireView().findViewById<TextView>(R.id.tv_friends_search_result_title).text = getString(R.string.friends_search_result_title)
            }else{
                requireView().findViewById<TextView>(R.id.tv_friends_search_result_title).text = getString(R.string.friends_search_result_empty)
            }

            requireView().findViewById<TextView>(R.id.tv_friends_search_found_number).text = getString(R.string.friends_search_player_found,totalFriends.toString())
        })
    }
}
