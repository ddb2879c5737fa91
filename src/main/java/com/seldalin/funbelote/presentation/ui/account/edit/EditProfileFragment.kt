/*
 * Lets the player edit their profile and avatar. onViewCreated wires each form field. Text fields
 * send their value to EditProfileViewModel when the keyboard's done action fires. Gender, country
 * and birth date open pickers whose choice goes to both the field and the view model. The view
 * model's profile and login LiveData refill the form through updateUserProfile and
 * updateLoginInfo, and the stored gender and country indexes seed the next picker. A picked photo
 * goes through onActivityResult, which crops it square, encodes it as PNG and hands the bytes to
 * AvatarUploadViewModel, whose result reloads the avatar.
 */
package com.seldalin.funbelote.presentation.ui.account.edit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.PlayerProfile
import com.seldalin.funbelote.domain.model.ProfileGender
import com.seldalin.funbelote.getFormattedDate
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.GradientColor
import com.seldalin.funbelote.presentation.model.LoginTypeUI
import com.seldalin.funbelote.presentation.model.LoginUI
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.CircleButtonView
import com.seldalin.funbelote.presentation.ui.account.AuthenticatedOnlyFragment
import com.seldalin.funbelote.presentation.ui.account.upload.AvatarUploadFragment
import com.seldalin.funbelote.presentation.ui.account.upload.AvatarUploadViewModel
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView
import com.seldalin.funbelote.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Locale
import kotlin.math.min

class EditProfileFragment : AuthenticatedOnlyFragment(R.layout.fragment_edit_profile) {
    private val editProfileViewModel by viewModel<EditProfileViewModel>()
    private val avatarUploadViewModel by viewModel<AvatarUploadViewModel>()

    /**
     * Positions preselected in the gender and country dialogs. Both start at 0, the first item,
     * until a loaded profile or a choice updates them. The country index becomes -1 when
     * updateSelectedCountryIndex finds no matching code.
     */
    private var selectedGenderIndex = 0
    private var selectedCountryIndex = 0

    // Pushes the edited field value to the view model when the "done" IME action is triggered
    private val onEditorValidate = TextView.OnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val value = v.text.toString()
            // The view id picks the setter, so one listener serves all five text fields; a view
            // whose id is not listed here is ignored.
            when (v.id) {
                R.id.et_edit_profile_pseudo -> editProfileViewModel.setUserName(value)
                R.id.et_edit_profile_first_name -> editProfileViewModel.setFirstName(value)
                R.id.et_edit_profile_last_name -> editProfileViewModel.setLastName(value)
                R.id.et_edit_profile_city -> editProfileViewModel.setCity(value)
                R.id.et_edit_profile_presentation -> editProfileViewModel.setPresentation(value)
            }
        }
        // Returning false leaves the action unconsumed, so the platform's default handling of the
        // done key still runs after the value is sent.
        false
    }

    // Pairs of (display country name, country code), unique by name and sorted by name
    internal val availableCountries: List<Pair<String, String>> by lazy {
        // Language-only locales have an empty country and are dropped by the blank filter. Locales
        // sharing a country, such as en_CA and fr_CA, give the same display name, and distinctBy
        // keeps only the first one's code. The list is built on first use, from the country dialog
        // or from a loaded profile.
        Locale.getAvailableLocales().map { it.displayCountry to it.country }
            .filterNot { it.first.trim().isBlank() }.distinctBy { it.first }.sortedBy { it.first }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CircleButtonView>(R.id.bt_edit_profile_avatar)
            .setOnClickListener { openPhotoGallery() }
        requireView().findViewById<BackButtonView>(R.id.back_bt_edit_profile)
            .setOnClickListener { findNavController().popBackStack() }

        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_pseudo)
            .setOnEditorActionListener(onEditorValidate)
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_first_name)
            .setOnEditorActionListener(onEditorValidate)
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_last_name)
            .setOnEditorActionListener(onEditorValidate)
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_city)
            .setOnEditorActionListener(onEditorValidate)
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_presentation)
            .setOnEditorActionListener(onEditorValidate)

        // Dialog items follow ProfileGender.values() order, and the chosen position is mapped back
        // through the same order. This keeps the field text, the stored index and the view model
        // in step.
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_gender)
            .setOnClickListener {
                MaterialDialog(requireContext()).show {
                    title(R.string.edit_profile_gender)
                    listItemsSingleChoice(
                        items = ProfileGender.values().map { getString(it.getTextRes()) },
                        initialSelection = selectedGenderIndex
                    ) { _, index, text ->
                        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_gender)
                            .setText(text)
                        val gender = ProfileGender.values()[index]
                        updateSelectedGenderIndex(gender)
                        editProfileViewModel.setGender(gender)
                    }
                    negativeButton()
                    positiveButton()
                }
            }

        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_birth_date)
            .setOnClickListener {
                // The picker opens on today's date. Calendar months are zero-based and
                // DatePickerDialog uses the same convention, so no conversion is needed; picking 5
                // March 1990 arrives as monthOfYear 2.
                val c: Calendar = Calendar.getInstance()
                val year: Int = c.get(Calendar.YEAR)
                val month: Int = c.get(Calendar.MONTH)
                val day: Int = c.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(requireContext(),
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        val date = Calendar.getInstance().apply {
                            set(year, monthOfYear, dayOfMonth)
                        }
                        val dob = requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_birth_date)
                        dob.setText(date.getFormattedDate("dd/MM/yyyy"))
                        // set(year, month, day) changes only the date fields, so the time of day
                        // taken from getInstance() stays in the Date sent to setBirthDate.
                        editProfileViewModel.setBirthDate(date.time)
                    }, year, month, day
                ).show()
            }

        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_country)
            .setOnClickListener {
                MaterialDialog(requireContext()).show {
                    title(R.string.edit_profile_country)
                    listItemsSingleChoice(
                        items = availableCountries.map { it.first },
                        initialSelection = selectedCountryIndex
                    ) { _, index, text ->
                        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_country)
                            .setText(text)
                        // The index points into availableCountries, so the code comes from the
                        // same list the names came from. The index is then recomputed from that
                        // code, which lands on the same entry.
                        val countryCode = availableCountries[index].second
                        updateSelectedCountryIndex(countryCode)
                        editProfileViewModel.setCountry(countryCode)
                    }
                    negativeButton()
                    positiveButton()
                }
            }

        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_email)
            .setOnClickListener {
                // Email and password are not typed here. Tapping either field opens its own dialog
                // fragment, hosted by this fragment's child fragment manager.
                EditEmailFragment().show(childFragmentManager, null)
            }
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_password)
            .setOnClickListener {
                EditPasswordFragment().show(childFragmentManager, null)
            }

        // Fires once AvatarUploadViewModel reports an upload; the delivered value is loaded into
        // the avatar view and a long toast confirms it.
        avatarUploadViewModel.avatarUploadedLiveData.observe(viewLifecycleOwner) {
            Glide.with(this).load(it).into(requireView().findViewById<ImageView>(R.id.avatar_edit_profile))
            Toast.makeText(
                requireContext(),
                R.string.edit_profile_avatar_confirmation,
                Toast.LENGTH_LONG
            ).show()
        }

        editProfileViewModel.profileEditedLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.edit_profile_confirmation, Toast.LENGTH_SHORT)
                .show()
        }

        editProfileViewModel.userProfileLiveData.observe(viewLifecycleOwner) {
            updateUserProfile(it)
        }
        editProfileViewModel.loginLiveData.observe(viewLifecycleOwner) {
            updateLoginInfo(it)
        }
        // The observers are registered before the requests. Guests skip the requests, so nothing
        // here refills the form for them.
        if (!isGuest()) {
            editProfileViewModel.getUserProfile()
            editProfileViewModel.getLogin()
        }
    }

    private fun updateLoginInfo(loginUI: LoginUI) {
        // Only FUN logins show the email and password fields, filled from loginUI; any other login
        // type hides both input layouts.
        if (loginUI.loginType == LoginTypeUI.FUN) {
            requireView().findViewById<View>(R.id.til_edit_profile_email).show()
            requireView().findViewById<View>(R.id.til_edit_profile_password).show()
            requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_email).setText(loginUI.email)
            requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_password).setText(loginUI.password)
        } else {
            requireView().findViewById<View>(R.id.til_edit_profile_email).hide()
            requireView().findViewById<View>(R.id.til_edit_profile_password).hide()
        }
    }

    private fun updateUserProfile(userProfile: PlayerProfile) {
        // The display name and avatar URL come from the view model's user, not from the
        // PlayerProfile argument. The avatar is loaded only when a URL is present.
        val playerUI = editProfileViewModel.getUser()!!
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_pseudo)
            .setText(playerUI.displayName)
        if (!playerUI.avatarUrl.isNullOrEmpty()) {
            Glide.with(this).load(playerUI.avatarUrl)
                .into(requireView().findViewById<ImageView>(R.id.avatar_edit_profile))
        }
        // The border uses the two colours of the TRANSPARENT gradient and is reapplied on every
        // profile refresh.
        val circleColors = GradientColor.TRANSPARENT.getColors(requireContext())
        requireView().findViewById<AvatarImageView>(R.id.avatar_edit_profile)
            .setBorderGradient(circleColors.first, circleColors.second)
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_first_name)
            .setText(userProfile.firstName)
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_last_name)
            .setText(userProfile.lastName)
        // Gender and country are optional. When null, their fields and stored picker indexes stay
        // as they were. Gender text goes through the resource-id overload of setText.
        userProfile.gender?.let { gender ->
            updateSelectedGenderIndex(gender)
            requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_gender)
                .setText(gender.getTextRes())
        }
        // A null birth date yields null text, which clears the field.
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_birth_date).setText(
            userProfile.birthDate?.getFormattedDate(
                "dd/MM/yyyy"
            )
        )
        // The profile stores a country code. Locale("", code).displayCountry turns it into the
        // same kind of display name that availableCountries lists, and the lookup by code lets the
        // dialog open on that entry.
        userProfile.country?.let {
            val locale = Locale("", it)
            updateSelectedCountryIndex(it)
            requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_country)
                .setText(locale.displayCountry)
        }
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_city)
            .setText(userProfile.town)
        requireView().findViewById<TextInputEditText>(R.id.et_edit_profile_presentation)
            .setText(userProfile.description)
    }

    private fun openPhotoGallery() {
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).also {
            // The chosen image comes back through onActivityResult, matched by
            // IMAGE_PICKER_REQUEST.
            startActivityForResult(it, IMAGE_PICKER_REQUEST)
        }
    }

    // Crops non-square bitmaps to a centered square of at most IMAGE_MAX_SIZE pixels per side
    private fun getReducedAndSquaredBitmap(srcBitmap: Bitmap): Bitmap {
        // Reduction is by cropping, not scaling. A 3000x2000 photo gives smallestDimension
        // min(2048, 2000) = 2000, xOffset 500 and yOffset 0. A 4000x3000 photo keeps its central
        // 2048x2048 region, at offsets 976 and 476.
        if (srcBitmap.width != srcBitmap.height) {
            val smallestDimension = min(IMAGE_MAX_SIZE, min(srcBitmap.height, srcBitmap.width))
            val xOffset = (srcBitmap.width - smallestDimension) / 2
            val yOffset = (srcBitmap.height - smallestDimension) / 2
            return Bitmap.createBitmap(
                srcBitmap,
                xOffset,
                yOffset,
                smallestDimension,
                smallestDimension
            )
        } else {
            // Square inputs come back unchanged at any size, so a 3000x3000 photo stays 3000x3000.
            return srcBitmap
        }
    }

    internal fun updateSelectedCountryIndex(countryCode: String) {
        // Codes are compared ignoring case. With no match, indexOfFirst gives -1, and that becomes
        // the country dialog's initial selection.
        selectedCountryIndex = availableCountries.indexOfFirst {
            it.second.equals(countryCode, ignoreCase = true)
        }
    }

    internal fun updateSelectedGenderIndex(profileGender: ProfileGender) {
        // The when has no else, so ProfileGender has just these two constants. The fixed positions
        // match the dialog list only while values() keeps MAN before WOMAN.
        selectedGenderIndex = when (profileGender) {
            ProfileGender.MAN -> 0
            ProfileGender.WOMAN -> 1
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and cancelled picks are ignored. The whole image is read into
        // memory. If BitmapFactory cannot decode it, the method returns with no upload and no
        // dialog.
        if (requestCode == IMAGE_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {
            val bytes = requireContext().contentResolver.openInputStream(data!!.data!!)?.use { it.readBytes() }!!
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return

            val squareBitmap = getReducedAndSquaredBitmap(bitmap)
            ByteArrayOutputStream().apply {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                squareBitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
            }.also {
                // The upload starts before the AvatarUploadFragment dialog is shown. Its
                // completion arrives later through avatarUploadedLiveData.
                avatarUploadViewModel.uploadAvatar(it.toByteArray())
            }
            AvatarUploadFragment().show(childFragmentManager, null)
        }
    }

    companion object {
        /**
         * Upper bound, in pixels, for each side of a cropped avatar. IMAGE_PICKER_REQUEST ties the
         * gallery result back to openPhotoGallery.
         */
        private const val IMAGE_MAX_SIZE = 2048
        private const val IMAGE_PICKER_REQUEST = 12345
    }
}
