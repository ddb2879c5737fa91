/*
 * Dialog for changing the account email, with validation, saving and closing driven by two view
 * models. The save button starts disabled and only the text watcher turns it on again, while the
 * typed text passes the view model's email check; the field's end icon shows whether the text is
 * valid. A save sends the field's current text to EditEmailViewModel. On success the parent's
 * EditProfileViewModel reloads login data, a toast is shown and the dialog closes. On failure an
 * error popup opens and the dialog stays up.
 */
package com.seldalin.funbelote.presentation.ui.account.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.seldalin.funbelote.R
import com.seldalin.funbelote.underline
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditEmailFragment : ImmersiveDialogFragment(R.layout.fragment_edit_email) {

    /**
     * Taken from the parent fragment's view-model scope, so it is the parent's own instance. It is
     * lazy because the parent is only reachable once this fragment is attached, and it requires
     * hosting as a child fragment.
     */
    private val editProfileViewModel: EditProfileViewModel by lazy { requireParentFragment().getViewModel<EditProfileViewModel>() }
    private val editEmailViewModel: EditEmailViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_edit_email_cancel).underline()
        requireView().findViewById<TextView>(R.id.tv_edit_email_cancel).setOnClickListener { dismiss() }
        requireView().findViewById<ImageButton>(R.id.ib_edit_email_close).setOnClickListener { dismiss() }
        // The text is read from the field at click time, so whatever is typed when the button is
        // pressed is what gets sent.
        requireView().findViewById<MediumButtonView>(R.id.bt_edit_email_save).setOnClickListener { editEmailViewModel.saveEmail(this.requireView().findViewById<TextInputEditText>(R.id.et_edit_email).text.toString()) }

        // Disabled until the watcher below sees valid input, so an untouched empty field starts in
        // the "not savable" state.
        requireView().findViewById<MediumButtonView>(R.id.bt_edit_email_save).disable()
        // Email Input
        requireView().findViewById<TextView>(R.id.et_edit_email).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // There are three outcomes. An empty field clears the icon and disables the
                    // button. Text the use case accepts shows the validate icon and enables the
                    // button. Any other text shows the error icon and disables the button.
                    if (s.isNotEmpty()) {
                        if (editEmailViewModel.isEmailValid(s.toString())) {
                            requireView().findViewById<TextInputLayout>(R.id.til_edit_email).setEndIconDrawable(R.drawable.ic_validate)
                            requireView().findViewById<MediumButtonView>(R.id.bt_edit_email_save).enable()
                        } else {
                            requireView().findViewById<TextInputLayout>(R.id.til_edit_email).setEndIconDrawable(R.drawable.ic_error)
                            requireView().findViewById<MediumButtonView>(R.id.bt_edit_email_save).disable()
                        }
                    } else  {
                        // Clearing the icon instead of showing the error icon keeps an emptied
                        // field from being flagged as wrong.
                        requireView().findViewById<TextInputLayout>(R.id.til_edit_email).endIconDrawable = null
                        requireView().findViewById<MediumButtonView>(R.id.bt_edit_email_save).disable()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing to do
            }

        })

        // On success the parent's view model is asked to reload login data before the dialog
        // closes.
        editEmailViewModel.emailSavedLiveData.observe(viewLifecycleOwner) {
            editProfileViewModel.getLogin()
            Toast.makeText(requireContext(), R.string.edit_profile_email_validation, Toast.LENGTH_LONG).show()
            dismiss()
        }
        // The popup goes into this dialog's child fragment manager, and the dialog is not
        // dismissed, so the user can correct the email and retry.
        editEmailViewModel.emailErrorLiveData.observe(viewLifecycleOwner) {
            PopupManager.launchPopup(ErrorFragment.getInstance(it, false), childFragmentManager)
        }

    }

}
