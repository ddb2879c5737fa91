/*
 * Base class for popups shown inside the game screen. It shares the parent fragment's
 * GameViewModel and can report the popup's height so the card stack moves out of the way. It
 * removes itself through the parent's child fragment manager, with or without a slide-out
 * animation. When the shift is enabled, the height is sent after the first layout and reset to 0
 * in onDestroyView, so the stack returns once the popup's view is gone.
 */
package com.seldalin.funbelote.presentation.ui.game.popup

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.game.GameViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class GamePopupFragment: Fragment {

    /**
     * Resolved from the parent fragment's view model store, so popups under the same parent get
     * the same GameViewModel; it is lazy because the parent is only reachable once attached, and
     * requireParentFragment throws if there is none.
     */
    protected val gameViewModel: GameViewModel by lazy { (requireParentFragment() as ViewModelStoreOwner).getViewModel() }

    private val shouldMoveStack: Boolean

    constructor(){
        shouldMoveStack = false
    }

    constructor(@LayoutRes layout: Int, shouldMoveStack: Boolean): super(layout){
        this.shouldMoveStack = shouldMoveStack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(shouldMoveStack){
            // Posted so it runs after layout, since measuredHeight is still 0 before the view has
            // been measured.
            view.post{
                gameViewModel.updateCardStackPosition(view.measuredHeight)
            }
        }
    }

    fun close(toBottomAnim: Boolean = false) {
        // With no parent fragment the transaction is null, so nothing is removed, although the
        // animation path still plays its animation.
        val transaction = (parentFragment?.childFragmentManager?.beginTransaction())
        if (toBottomAnim) {
            val animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.slide_out_up
            )
            animation.duration =  resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Removal waits until the slide-out has finished; commitAllowingStateLoss lets
                    // it go through even if state was saved during the animation.
                    transaction?.remove(this@GamePopupFragment)
                        ?.commitAllowingStateLoss()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            requireView().startAnimation(animation)
        } else {
            transaction?.remove(this)
                ?.commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if(shouldMoveStack){
            gameViewModel.updateCardStackPosition( 0)
        }
    }
}
