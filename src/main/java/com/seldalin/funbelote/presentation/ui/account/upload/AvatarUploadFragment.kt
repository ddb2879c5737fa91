/*
 * Shows an avatar upload's progress in a dialog, using the AvatarUploadViewModel held by the
 * parent fragment. Each progress pair updates the bar, and the dialog closes itself when the
 * upload-finished event arrives.
 */
package com.seldalin.funbelote.presentation.ui.account.upload

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class AvatarUploadFragment : ImmersiveDialogFragment(R.layout.fragment_avatar_upload) {

    /**
     * Scoped to the parent fragment, so this dialog observes the same instance the parent uses.
     */
    private val avatarUploadViewModel: AvatarUploadViewModel by lazy {
        requireParentFragment().getViewModel<AvatarUploadViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        avatarUploadViewModel.avatarUploadProgressLiveData.observe(viewLifecycleOwner) {
            // Max is set before progress so the new value isn't clamped to the old maximum: pair
            // (300, 1000) gives max 1000, progress 300.
            this.view!!.findViewById<ProgressBar>(R.id.pb_avatar_upload_progress).max = it.second.toInt()
            this.view!!.findViewById<ProgressBar>(R.id.pb_avatar_upload_progress).progress = it.first.toInt()
            Timber.d("${it.first} / ${it.second}")
        }
        avatarUploadViewModel.avatarUploadedLiveData.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
