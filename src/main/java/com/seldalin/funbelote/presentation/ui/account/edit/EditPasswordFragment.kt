/*
 * Runs a dialog for changing the password. On save it reads the old and new password fields and
 * hands them to EditPasswordViewModel; after that the dialog reacts only through that view model's
 * two events. On success it asks the parent fragment's EditProfileViewModel to reload the login,
 * shows a confirmation toast and closes. On failure it opens an error popup and leaves the dialog
 * open for another try. The fragment must be shown as a child of another fragment, since it looks
 * up its parent's view model.
 */
package com.seldalin.funbelote.presentation.ui.account.edit

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.seldalin.funbelote.R
import com.seldalin.funbelote.underline
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPasswordFragment : ImmersiveDialogFragment(R.layout.fragment_edit_password) {

    /**
     * This is lazy so the parent is looked up only after attachment. It resolves the view model
     * owned by the parent fragment, so the reload reaches the profile screen rather than a private
     * copy.
     */
    private val editProfileViewModel by lazy { requireParentFragment().getViewModel<EditProfileViewModel>() }
    private val editPasswordViewModel by viewModel<EditPasswordViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_edit_password_cancel).apply {
            underline()
            setOnClickListener { dismiss() }
        }
        requireView().findViewById<ImageButton>(R.id.ib_edit_password_close).setOnClickListener { dismiss() }
        requireView().findViewById<MediumButtonView>(R.id.bt_edit_password_save).setOnClickListener {
            val oldPassword = requireView().findViewById<TextInputEditText>(R.id.et_edit_password).text.toString()
            val newPassword = requireView().findViewById<TextInputEditText>(R.id.et_edit_password_new).text.toString()
            editPasswordViewModel.savePassword(oldPassword, newPassword)
        }
        editPasswordViewModel.passwordSavedLiveData.observe(viewLifecycleOwner) {
            editProfileViewModel.getLogin()
            // Show confirmation message
            Toast.makeText(requireContext(), R.string.edit_profile_password_validation, Toast.LENGTH_LONG).show()
            dismiss()
        }
        editPasswordViewModel.passwordErrorLiveData.observe(viewLifecycleOwner) { error ->
            PopupManager.launchPopup(ErrorFragment.getInstance(error, false), childFragmentManager)
        }
    }
}
