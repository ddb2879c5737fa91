/*
 * Shows the user's Facebook friends in a grid and lets them open a friend's profile. onCreate
 * registers two callbacks with the injected login manager. onViewCreated sets up the list,
 * observes the view model and starts sign-in. onActivityResult hands the login result back to the
 * manager. When the first callback runs, the view model loads friends into friendsLiveData, which
 * fills the adapter or shows the no-result text. When the second callback runs, the screen pops
 * back. The callbacks must be registered in onCreate before signIn is called in onViewCreated.
 */
package com.seldalin.funbelote.presentation.ui.friends.facebook

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.friends.FriendsFragmentDirections
import com.seldalin.funbelote.presentation.ui.friends.PlayerAdapter
import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class FriendsFacebookFragment : Fragment(R.layout.fragment_friends_facebook) {
    private val friendsFacebookViewModel: FriendsFacebookViewModel by viewModel()
    /**
     * The login manager is resolved by the "FacebookLogin" qualifier, so this fragment gets that
     * specific binding of the interface.
     */
    private val facebookManager: ExternalAccountLoginManager by inject(named("FacebookLogin"))
    private val playerAdapter = PlayerAdapter()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The access token passed to the first callback is ignored, and the view model fetches
        // friends through its own use case.
        facebookManager.initLoginActivity(requireActivity(), { _: AccessToken ->
            friendsFacebookViewModel.getFriendsFromFacebook()
        }, {
            findNavController().popBackStack()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<BackButtonView>(R.id.back_bt_friends_facebook)
            .setOnClickListener {
                findNavController().popBackStack()
            }

        // Portrait uses 3 columns, and every other orientation value uses 5.
        val layoutManager = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val spans = 3
                GridLayoutManager(requireContext(), spans)
            }
            else -> {
                val spans = 5
                GridLayoutManager(requireContext(), spans)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_friends_facebook).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_friends_facebook).adapter = playerAdapter
        // Tapping a player opens that player's profile through the global profile action.
        playerAdapter.setOnClickListener {
            findNavController().navigateSafe(
                FriendsFragmentDirections.actionGlobalProfileFragment(
                    it
                )
            )
        }

        // An empty list only reveals the no-result view, and the adapter keeps whatever items it
        // already had.
        friendsFacebookViewModel.friendsLiveData.observe(viewLifecycleOwner, { list ->
            if (list.isEmpty()) {
                requireView().findViewById<View>(R.id.tv_friends_facebook_no_result).show()
            } else {
                playerAdapter.updateItems(list)
            }
        })
        // Sign-in starts every time the view is created, relying on the callbacks set up earlier
        // in onCreate.
        facebookManager.signIn()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result must be forwarded here, or the manager never learns the login outcome and
        // neither callback registered in onCreate would fire.
        facebookManager.onActivityResult(requestCode, resultCode, data)
    }

}
