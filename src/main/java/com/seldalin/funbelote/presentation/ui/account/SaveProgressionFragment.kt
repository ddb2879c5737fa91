/*
 * Shows the save-progression dialog: the create button opens sign-up, the login link opens login,
 * and both the close button and the continue link return to the home screen. All listeners are
 * wired in onViewCreated, after the layout's views exist.
 */
package com.seldalin.funbelote.presentation.ui.account

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.R
import com.seldalin.funbelote.underline
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import kotlinx.android.synthetic.main.fragment_save_progression.*

class SaveProgressionFragment : ImmersiveDialogFragment(R.layout.fragment_save_progression) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tv_save_progression_continue.underline()
        tv_save_progression_login.underline()

        bt_save_progression_create.setOnClickListener {
            // signup
            findNavController().navigate(R.id.action_global_signUpFragment)
        }

        ib_save_progression_close.setOnClickListener {
            // Passing inclusive false pops every destination above homeFragment and leaves home on
            // top. If homeFragment is not on the back stack, nothing is popped.
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        tv_save_progression_continue.setOnClickListener {
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        tv_save_progression_login.setOnClickListener {
            findNavController().navigateSafe(
                SaveProgressionFragmentDirections.actionSaveProgressionDialogFragmentToLoginFragment()
            )
        }
    }
}
