/*
 * Shows a sub menu screen: the footer gets the user's avatar, level and coins, the title comes
 * from the navigation arguments, and the tiles for args.subMenuId and the current game mode are
 * requested from SubMenuViewModel. All results come back through LiveData observers registered in
 * onViewCreated. Those observers render the tiles into HomeMenuView, hide the loading view, set
 * the toggle's visibility and the Lottie animation, or open an error popup with retry and cancel.
 * MainViewModel is activity-scoped and pushes coin refreshes and reload requests. Game mode picks
 * from the toggle go to SubMenuViewModel, which reports the mode back through gameModeLiveData.
 */
package com.seldalin.funbelote.presentation.ui.submenu

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.CoinView
import com.seldalin.funbelote.presentation.ui.GameModeToggleView
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView
import com.seldalin.funbelote.presentation.ui.homemenu.HomeMenuView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubMenuFragment : Fragment(R.layout.fragment_sub_menu) {

    companion object {
        const val SUB_MENU_FREE_COINS = "home_bonus"
    }

    private val subMenuViewModel: SubMenuViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other screens using the
     * activity's MainViewModel share this same instance.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val args by navArgs<SubMenuFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user is read once here, so later changes reach the footer only through
        // refreshCoinsLiveData below.
        val user = subMenuViewModel.getUser()
        requireView().findViewById<AvatarView>(R.id.avatar_user_footer).setAvatar(user.player)
        requireView().findViewById<AvatarView>(R.id.avatar_user_footer).setPlayerLevel(user.player.playerXp.level)
        requireView().findViewById<CoinView>(R.id.coin_user_footer).setCoinNumber(user.coins)

        requireView().findViewById<TextView>(R.id.tv_sub_menu_title).text = args.title

        requireView().findViewById<BackButtonView>(R.id.back_sub_menu).setOnClickListener {
            findNavController().popBackStack()
        }

        requireView().findViewById<GameModeToggleView>(R.id.toggle_sub_menu).setOnToggled {
            subMenuViewModel.toggleGameMode(it)
        }

        // Coin updates pushed later overwrite the number set from the user above.
        mainViewModel.refreshCoinsLiveData.observe(viewLifecycleOwner, {
            requireView().findViewById<CoinView>(R.id.coin_user_footer).setCoinNumber(
                it!!, true
            )
        })

        // The emitted value is ignored; any emission reloads the same sub menu id.
        mainViewModel.refreshSubMenuLiveData.observe(viewLifecycleOwner, {
            subMenuViewModel.getSubMenu(args.subMenuId)
        })

        // Each result replaces the whole home view and carries the MotionLayout transition into
        // HomeMenuView along with the tiles.
        subMenuViewModel.subMenuLiveData.observe(viewLifecycleOwner, { (tiles, gameMode) ->
            requireView().findViewById<HomeMenuView>(R.id.sub_menu_home_view).updateHome(
                tiles,
                gameMode,
                requireView().findViewById<MotionLayout>(R.id.cl_sub_menu).getTransition(R.id.transition_sub_menu),
            )
            requireView().findViewById<View>(R.id.loading_sub_menu).hide()
            requireView().findViewById<View>(R.id.toggle_sub_menu).visibility =
                if (tiles.header.showToggle) View.VISIBLE else View.GONE
            if (tiles.lottie != null) {
                // The animation is loaded and started only when the view is not already visible,
                // so repeated results do not restart it.
                if (requireView().findViewById<View>(R.id.lottie_sub_menu).visibility != View.VISIBLE) {
                    requireView().findViewById<View>(R.id.lottie_sub_menu).show()
                    // The lottie string is looked up as a raw resource name; getIdentifier returns
                    // 0 when no such resource exists, and then the view is shown without an
                    // animation set.
                    val resId = resources.getIdentifier(
                        tiles.lottie,
                        "raw",
                        requireContext().packageName
                    )
                    if (resId != 0) {
                        requireView().findViewById<LottieAnimationView>(R.id.lottie_sub_menu).setAnimation(
                            resId
                        )
                        requireView().findViewById<LottieAnimationView>(R.id.lottie_sub_menu).playAnimation()
                    }
                }
            } else {
                requireView().findViewById<View>(R.id.lottie_sub_menu).hide()
            }
        })

        subMenuViewModel.notificationLiveData.observe(viewLifecycleOwner, {
            mainViewModel.openNotification(it, true)
        })

        // The spinner is hidden first; on retry it is shown again and the same id is refetched,
        // while cancel leaves the screen.
        subMenuViewModel.errorLiveData.observe(viewLifecycleOwner, {
            requireView().findViewById<View>(R.id.loading_sub_menu).hide()
            PopupManager.launchPopup(
                fragmentInstance = ErrorFragment.getInstance(
                    it,
                    true,
                    shouldPop = true
                ),
                childFragmentManager,
                { // On Retry
                    requireView().findViewById<View>(R.id.loading_sub_menu).show()
                    subMenuViewModel.getSubMenu(args.subMenuId)
                },
                { // On Cancel
                    findNavController().popBackStack()
                }
            )
        })

        subMenuViewModel.gameModeLiveData.observe(viewLifecycleOwner, { gameMode ->
            requireView().findViewById<GameModeToggleView>(R.id.toggle_sub_menu).toggleGameMode(
                gameMode
            )
        })

        // Both loads start after every observer is registered.
        subMenuViewModel.getSubMenu(args.subMenuId)
        subMenuViewModel.getGameMode()
    }
}
