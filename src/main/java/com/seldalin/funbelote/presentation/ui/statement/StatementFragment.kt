/*
 * Shows the notification statement list. onCreate requests the first load with
 * getNotifications(true). onViewCreated attaches StatementAdapter to the RecyclerView. When the
 * endless scroll listener reaches the bottom, it asks for more with getNotifications(false). Each
 * statementLiveData emission is diffed into the adapter, hides the loader and toggles the empty
 * message. Errors open an ErrorFragment popup whose callback reloads with true. A tap on a row
 * hands its actionOpener to the ActionOpenerViewModel.
 */
package com.seldalin.funbelote.presentation.ui.statement

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.ui.EndlessRecyclerViewScrollListener
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager

import kotlinx.android.synthetic.main.fragment_statement.*

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatementFragment : Fragment(R.layout.fragment_statement) {

    private val statementViewModel: StatementViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the open request is handled
     * outside this fragment.
     */
    private val notificationViewModel: ActionOpenerViewModel by sharedViewModel()

    /**
     * The adapter is created once per fragment instance, so its items outlive a recreated view.
     */
    private val statementAdapter = StatementAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading here runs once per fragment instance, not again each time the view is recreated.
        statementViewModel.getNotifications(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        back_bt_statement.setOnClickListener {
            findNavController().popBackStack()
        }

        val layoutManager = LinearLayoutManager(requireContext())
        rv_statement.layoutManager = layoutManager
        rv_statement.adapter = statementAdapter
        rv_statement.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(layoutManager) {
            // page and totalItemsCount are ignored, and the view model decides what the next load
            // fetches.
            override fun onLoadMoreBottom(page: Int, totalItemsCount: Int, view: RecyclerView) {
                statementViewModel.getNotifications(false)
            }

        })

        statementAdapter.setOnClickListener { notification ->
            notificationViewModel.open(notification.actionOpener)
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not add duplicates.
        statementViewModel.errorLiveData.observe(viewLifecycleOwner) {
            PopupManager.launchPopup(
                ErrorFragment.getInstance(it, true),
                childFragmentManager
            ) {
                // The popup's retry callback reloads with true, the same argument as the first
                // load.
                statementViewModel.getNotifications(true)
            }
        }

        statementViewModel.statementLiveData.observe(viewLifecycleOwner) { list ->
            statementAdapter.updateItemsWithDiff(list)
            // The loader is hidden on every emission, an empty list included, and the no-result
            // text then shows.
            loading_statement.hide()

            if (list.isEmpty())
                tv_statement_no_result.show()
            else
                tv_statement_no_result.hide()
        }
    }

}
