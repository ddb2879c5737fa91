/*
 * Builds the paged challenge history against one opponent as a vertical stack of
 * ChallengeHistoryDateView sections, one per date key, inside a scroll view owned by the parent
 * ChallengeHistoryFragment. History data from the view model updates or adds sections, while its
 * no-result signal replaces everything with a centred message. Reaching the bottom of the parent
 * scroll asks for the next page. The parent must be a ChallengeHistoryFragment whose view holds
 * scroll_challenge_history, and the opponent id must arrive through start.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.seldalin.funbelote.setTextAppearanceCustom
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChallengeHistoryDateFragment : Fragment() {

    companion object {
        /**
         * The id goes into the arguments for onViewCreated to read back; a fragment created
         * without arguments fails in requireArguments.
         */
        fun start(opponentId: Long): ChallengeHistoryDateFragment {
            val fragment = ChallengeHistoryDateFragment()
            fragment.arguments = bundleOf(ARG_OPPONENT_ID to opponentId)
            return fragment
        }

        private const val ARG_OPPONENT_ID = "ARG_OPPONENT_ID"
    }

    private val challengeHistoryViewModel: ChallengeHistoryViewModel by viewModel()
    private lateinit var linearLayout: LinearLayout
    /**
     * Stays 0 until onViewCreated reads the argument.
     */
    private var opponentId = 0L
    private lateinit var parentScrollView: NestedScrollView

    // Loads the next page once the parent scroll view reaches its bottom
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        // The bottom is reached when the content's bottom edge plus bottom padding equals the
        // viewport height plus the scroll offset. For example, content bottom 2000 with padding 0
        // matches height 800 at scrollY 1200.
        if (parentScrollView.getChildAt(0).bottom + parentScrollView.paddingBottom == (parentScrollView.height + parentScrollView.scrollY)) {
            challengeHistoryViewModel.getChallengeHistory(opponentId, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sections are added at runtime. The layout wraps its height so that the parent scroll
        // view does the scrolling.
        linearLayout = LinearLayout(requireContext())
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return linearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        opponentId = requireArguments().getLong(ARG_OPPONENT_ID)
        // The listener is registered on the parent's scroll view, not on this fragment's view,
        // which is why onDestroyView must remove it.
        parentScrollView = requireParentFragment().requireView().findViewById(R.id.scroll_challenge_history)
        parentScrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        challengeHistoryViewModel.challengeHistoryLiveData.observe(viewLifecycleOwner, Observer {
            // Any data clears the no-result text left by the other observer and turns the parent's
            // motion back on.
            removeNoDataTextView()
            (requireParentFragment() as ChallengeHistoryFragment).enableMotion()
            // Entries are matched to existing sections by date key. A later page that continues a
            // date already shown therefore updates that section instead of adding a duplicate.
            // Casting every child to ChallengeHistoryDateView relies on the no-result TextView
            // having just been removed.
            it.onEachIndexed { index, entry ->
                var challengeHistoryDateView: ChallengeHistoryDateView? = null
                val childCount = linearLayout.childCount
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val view = linearLayout.getChildAt(i) as ChallengeHistoryDateView
                        if (view.getViewDate() == entry.key) {
                            challengeHistoryDateView = view
                        }
                    }
                }
                if (challengeHistoryDateView == null) {
                    challengeHistoryDateView = ChallengeHistoryDateView(requireContext())
                    challengeHistoryDateView.setDateHistory(entry.key, entry.value)
                    challengeHistoryDateView.setOnItemClickListener {
                        itemClicked(it)
                    }
                    // Only a newly built section at index 0 expands. The call is posted, so it
                    // runs after the addView below has attached the section.
                    if (index == 0) {
                        challengeHistoryDateView.post {
                            challengeHistoryDateView.expand()
                        }
                    }
                    linearLayout.addView(challengeHistoryDateView)
                } else {
                    challengeHistoryDateView.setDateHistory(entry.key, entry.value)
                }
            }
        })
        // No result clears every section, so the next data event rebuilds from an empty layout.
        challengeHistoryViewModel.noResultLiveData.observe(viewLifecycleOwner, Observer {
            (requireParentFragment() as ChallengeHistoryFragment).disableMotion()
            linearLayout.removeAllViews()
            val textView = TextView(requireContext())
            textView.text = getString(R.string.common_no_result)
            textView.setTextAppearanceCustom(requireContext(), R.style.AppTheme_TextView_Body)
            textView.gravity = Gravity.CENTER
            linearLayout.addView(textView)
        })
        // The first request passes true and is made only after both observers are registered, so
        // its results are not missed.
        challengeHistoryViewModel.getChallengeHistory(opponentId, true)
    }

    internal fun itemClicked(challengeDetailUI: ChallengeDetailUI) {
        val fragment = requireParentFragment()
        // A click is ignored when the parent is any other type.
        if (fragment is ChallengeHistoryFragment) {
            fragment.goToChallengeHistoryPlayer(challengeDetailUI.id, true)
            fragment.resetScroll()
        }
    }

    /**
     * The only TextView this fragment adds to the layout is the no-result message.
     */
    private fun removeNoDataTextView() {
        val childCount = linearLayout.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = linearLayout.getChildAt(i)
                if (view is TextView) {
                    linearLayout.removeView(view)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The parent's scroll view can outlive this view. Without this removal, scrolling would
        // keep calling into the view model and this fragment after its view is gone.
        parentScrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

}
