/*
 * Shows the confirmation that follows a reset request. It holds no state and only needs a way
 * back.
 */
package com.seldalin.funbelote.presentation.ui.login.forgotten

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.MediumButtonView

class ForgottenPasswordValidationFragment :
    Fragment(R.layout.fragment_forgotten_password_validation) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button and the confirm button both pop one entry off the back stack. Both
        // therefore leave this screen the same way, returning to the destination beneath it.
        requireView().findViewById<BackButtonView>(R.id.back_bt_forgotten_password_validation).setOnClickListener {
            findNavController().popBackStack()
        }

        requireView().findViewById<MediumButtonView>(R.id.bt_forgotten_password_validation)
            .setOnClickListener {
                findNavController().popBackStack()
            }
    }
}
