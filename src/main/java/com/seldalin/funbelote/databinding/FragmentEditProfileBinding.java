/*
 * Gives typed access to every view the edit-profile layout must contain, so callers use fields
 * instead of repeated findViewById calls. Either inflate overload builds
 * R.layout.fragment_edit_profile and hands its root to bind. bind looks up the twenty-six child
 * ids one after another and constructs an instance only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first absent id. The fields are final and public, and
 * getRoot returns the ScrollView root to whoever displays it.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.CircleButtonView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind calls it only after each lookup has succeeded. The references are captured once and
 * never re-queried, so a view later removed from the hierarchy stays referenced here.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
    /**
     * The avatar view and the two button views are app widgets. bind casts each lookup to its
     * exact class, so a different view type under one of these ids fails with ClassCastException
     * rather than with the missing-view error.
     */
    public final AvatarImageView avatarEditProfile;
    public final BackButtonView backBtEditProfile;
    public final CircleButtonView btEditProfileAvatar;
    /**
     * Ten text-entry fields. Each TextInputEditText is looked up by its own id, separately from
     * the TextInputLayout entries further down.
     */
    public final TextInputEditText etEditProfileBirthDate;
    public final TextInputEditText etEditProfileCity;
    public final TextInputEditText etEditProfileCountry;
    public final TextInputEditText etEditProfileEmail;
    public final TextInputEditText etEditProfileFirstName;
    public final TextInputEditText etEditProfileGender;
    public final TextInputEditText etEditProfileLastName;
    public final TextInputEditText etEditProfilePassword;
    public final TextInputEditText etEditProfilePresentation;
    public final TextInputEditText etEditProfilePseudo;
    /**
     * Root of the hierarchy passed to bind, stored after a cast to ScrollView, kept private and
     * exposed only through getRoot.
     */
    private final ScrollView rootView;
    /**
     * Material TextInputLayout containers, which in that library carry a field's hint and error
     * display. bind only checks that a view with each id exists, not that it wraps the like-named
     * edit text above.
     */
    public final TextInputLayout tilEditProfileBirthDate;
    public final TextInputLayout tilEditProfileCity;
    public final TextInputLayout tilEditProfileCountry;
    public final TextInputLayout tilEditProfileEmail;
    public final TextInputLayout tilEditProfileFirstName;
    public final TextInputLayout tilEditProfileGender;
    public final TextInputLayout tilEditProfileLastName;
    public final TextInputLayout tilEditProfilePassword;
    public final TextInputLayout tilEditProfilePresentation;
    public final TextInputLayout tilEditProfilePseudo;
    /**
     * Plain labels, fetched last in bind.
     */
    public final TextView tvEditProfileInfoConnection;
    public final TextView tvEditProfileInfoPersonal;
    public final TextView tvEditProfileTitle;

    /**
     * Private, so bind is the only way to build an instance and the non-null guarantee holds. It
     * only copies arguments into fields, and its parameter order must match the argument list in
     * bind's final return.
     */
    private FragmentEditProfileBinding(ScrollView rootView, AvatarImageView avatarEditProfile, BackButtonView backBtEditProfile, CircleButtonView btEditProfileAvatar, TextInputEditText etEditProfileBirthDate, TextInputEditText etEditProfileCity, TextInputEditText etEditProfileCountry, TextInputEditText etEditProfileEmail, TextInputEditText etEditProfileFirstName, TextInputEditText etEditProfileGender, TextInputEditText etEditProfileLastName, TextInputEditText etEditProfilePassword, TextInputEditText etEditProfilePresentation, TextInputEditText etEditProfilePseudo, TextInputLayout tilEditProfileBirthDate, TextInputLayout tilEditProfileCity, TextInputLayout tilEditProfileCountry, TextInputLayout tilEditProfileEmail, TextInputLayout tilEditProfileFirstName, TextInputLayout tilEditProfileGender, TextInputLayout tilEditProfileLastName, TextInputLayout tilEditProfilePassword, TextInputLayout tilEditProfilePresentation, TextInputLayout tilEditProfilePseudo, TextView tvEditProfileInfoConnection, TextView tvEditProfileInfoPersonal, TextView tvEditProfileTitle) {
        this.rootView = rootView;
        this.avatarEditProfile = avatarEditProfile;
        this.backBtEditProfile = backBtEditProfile;
        this.btEditProfileAvatar = btEditProfileAvatar;
        this.etEditProfileBirthDate = etEditProfileBirthDate;
        this.etEditProfileCity = etEditProfileCity;
        this.etEditProfileCountry = etEditProfileCountry;
        this.etEditProfileEmail = etEditProfileEmail;
        this.etEditProfileFirstName = etEditProfileFirstName;
        this.etEditProfileGender = etEditProfileGender;
        this.etEditProfileLastName = etEditProfileLastName;
        this.etEditProfilePassword = etEditProfilePassword;
        this.etEditProfilePresentation = etEditProfilePresentation;
        this.etEditProfilePseudo = etEditProfilePseudo;
        this.tilEditProfileBirthDate = tilEditProfileBirthDate;
        this.tilEditProfileCity = tilEditProfileCity;
        this.tilEditProfileCountry = tilEditProfileCountry;
        this.tilEditProfileEmail = tilEditProfileEmail;
        this.tilEditProfileFirstName = tilEditProfileFirstName;
        this.tilEditProfileGender = tilEditProfileGender;
        this.tilEditProfileLastName = tilEditProfileLastName;
        this.tilEditProfilePassword = tilEditProfilePassword;
        this.tilEditProfilePresentation = tilEditProfilePresentation;
        this.tilEditProfilePseudo = tilEditProfilePseudo;
        this.tvEditProfileInfoConnection = tvEditProfileInfoConnection;
        this.tvEditProfileInfoPersonal = tvEditProfileInfoPersonal;
        this.tvEditProfileTitle = tvEditProfileTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView so callers get the scroll container
     * without a cast. It is always the same object bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Detached form: with a null parent the inflated root gets no layout params from a container,
     * and since attachToParent is false nothing is added anywhere.
     */
    public static FragmentEditProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls
     * parent.addView directly and would throw on null.
     */
    public static FragmentEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, whereas LayoutInflater
        // returns the parent when attaching. A non-null parent still supplies layout params.
        // Attaching is done by hand below so bind always receives the ScrollView itself.
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the hierarchy is already
            // inside the parent.
            parent.addView(root);
        }
        // All lookups and the non-null checks happen in bind, so the inflate and bind paths give
        // the same guarantees.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these ids, not only one produced by inflate;
     * findViewById searches rootView and its descendants. Each step stores its id in id before the
     * lookup, so when a null breaks the nested chain, id names the view that was absent.
     */
    public static FragmentEditProfileBinding bind(View rootView) {
        // Example: if the avatar and back button are found but bt_edit_profile_avatar is not, id
        // was last set to R.id.bt_edit_profile_avatar. The third if fails, control falls to the
        // end, and the exception message ends with that id's resource name.
        int id = R.id.avatar_edit_profile;
        AvatarImageView avatarEditProfile = (AvatarImageView) rootView.findViewById(R.id.avatar_edit_profile);
        if (avatarEditProfile != null) {
            id = R.id.back_bt_edit_profile;
            BackButtonView backBtEditProfile = (BackButtonView) rootView.findViewById(R.id.back_bt_edit_profile);
            if (backBtEditProfile != null) {
                id = R.id.bt_edit_profile_avatar;
                CircleButtonView btEditProfileAvatar = (CircleButtonView) rootView.findViewById(R.id.bt_edit_profile_avatar);
                if (btEditProfileAvatar != null) {
                    // Lookups run in alphabetical order of id (avatar, back, bt, then the et, til
                    // and tv groups, each alphabetised). When several views are absent, the error
                    // reports the alphabetically first one, not the first on screen.
                    id = R.id.et_edit_profile_birth_date;
                    TextInputEditText etEditProfileBirthDate = (TextInputEditText) rootView.findViewById(R.id.et_edit_profile_birth_date);
                    if (etEditProfileBirthDate != null) {
                        id = R.id.et_edit_profile_city;
                        TextInputEditText etEditProfileCity = (TextInputEditText) rootView.findViewById(R.id.et_edit_profile_city);
                        if (etEditProfileCity != null) {
                            id = R.id.et_edit_profile_country;
                            TextInputEditText etEditProfileCountry = (TextInputEditText) rootView.findViewById(R.id.et_edit_profile_country);
                            if (etEditProfileCountry != null) {
                                id = R.id.et_edit_profile_email;
                                TextInputEditText etEditProfileEmail = (TextInputEditText) rootView.findViewById(R.id.et_edit_profile_email);
                                if (etEditProfileEmail != null) {
                                    id = R.id.et_edit_profile_first_name;
                                    TextInputEditText etEditProfileFirstName = (TextInputEditText) rootView.findViewById(R.id.et_edit_profile_first_name);
                                    if (etEditProfileFirstName != null) {
                                        id = R.id.et_edit_profile_gender;
                                        TextInputEditText etEditProfileGender = (TextInputEditText) rootView.findViewById(R.id.et_edit_profile_gender);
                                        if (etEditProfileGender != null) {
                                            id = R.id.et_edit_profile_last_name;
                                            TextInputEditText etEditProfileLastName = (TextInputEditText) rootView.findViewById(R.id.et_edit_profile_last_name);
                                            if (etEditProfileLastName != null) {
                                                id = R.id.et_edit_profile_password;
                                                TextInputEditText etEditProfilePassword = (TextInputEditText) rootView.findViewById(R.id.et_edit_profile_password);
                                                if (etEditProfilePassword != null) {
                                                    id = R.id.et_edit_profile_presentation;
                                                    TextInputEditText etEditProfilePresentation = (TextInputEditText) rootView.findViewById(R.id.et_edit_profile_presentation);
                                                    if (etEditProfilePresentation != null) {
                                                        id = R.id.et_edit_profile_pseudo;
                                                        TextInputEditText etEditProfilePseudo = (TextInputEditText) rootView.findViewById(R.id.et_edit_profile_pseudo);
                                                        if (etEditProfilePseudo != null) {
                                                            // The ten TextInputLayout lookups mirror the
                                                            // edit-text ones. A missing container fails here
                                                            // even when its edit text was found, since each id
                                                            // is required on its own.
                                                            id = R.id.til_edit_profile_birth_date;
                                                            TextInputLayout tilEditProfileBirthDate = (TextInputLayout) rootView.findViewById(R.id.til_edit_profile_birth_date);
                                                            if (tilEditProfileBirthDate != null) {
                                                                id = R.id.til_edit_profile_city;
                                                                TextInputLayout tilEditProfileCity = (TextInputLayout) rootView.findViewById(R.id.til_edit_profile_city);
                                                                if (tilEditProfileCity != null) {
                                                                    id = R.id.til_edit_profile_country;
                                                                    TextInputLayout tilEditProfileCountry = (TextInputLayout) rootView.findViewById(R.id.til_edit_profile_country);
                                                                    if (tilEditProfileCountry != null) {
                                                                        id = R.id.til_edit_profile_email;
                                                                        TextInputLayout tilEditProfileEmail = (TextInputLayout) rootView.findViewById(R.id.til_edit_profile_email);
                                                                        if (tilEditProfileEmail != null) {
                                                                            id = R.id.til_edit_profile_first_name;
                                                                            TextInputLayout tilEditProfileFirstName = (TextInputLayout) rootView.findViewById(R.id.til_edit_profile_first_name);
                                                                            if (tilEditProfileFirstName != null) {
                                                                                id = R.id.til_edit_profile_gender;
                                                                                TextInputLayout tilEditProfileGender = (TextInputLayout) rootView.findViewById(R.id.til_edit_profile_gender);
                                                                                if (tilEditProfileGender != null) {
                                                                                    id = R.id.til_edit_profile_last_name;
                                                                                    TextInputLayout tilEditProfileLastName = (TextInputLayout) rootView.findViewById(R.id.til_edit_profile_last_name);
                                                                                    if (tilEditProfileLastName != null) {
                                                                                        id = R.id.til_edit_profile_password;
                                                                                        TextInputLayout tilEditProfilePassword = (TextInputLayout) rootView.findViewById(R.id.til_edit_profile_password);
                                                                                        if (tilEditProfilePassword != null) {
                                                                                            id = R.id.til_edit_profile_presentation;
                                                                                            TextInputLayout tilEditProfilePresentation = (TextInputLayout) rootView.findViewById(R.id.til_edit_profile_presentation);
                                                                                            if (tilEditProfilePresentation != null) {
                                                                                                id = R.id.til_edit_profile_pseudo;
                                                                                                TextInputLayout tilEditProfilePseudo = (TextInputLayout) rootView.findViewById(R.id.til_edit_profile_pseudo);
                                                                                                if (tilEditProfilePseudo != null) {
                                                                                                    // The last three lookups cast to TextView, so any
                                                                                                    // subclass of it, such as a Button, would also
                                                                                                    // satisfy the check.
                                                                                                    id = R.id.tv_edit_profile_info_connection;
                                                                                                    TextView tvEditProfileInfoConnection = (TextView) rootView.findViewById(R.id.tv_edit_profile_info_connection);
                                                                                                    if (tvEditProfileInfoConnection != null) {
                                                                                                        id = R.id.tv_edit_profile_info_personal;
                                                                                                        TextView tvEditProfileInfoPersonal = (TextView) rootView.findViewById(R.id.tv_edit_profile_info_personal);
                                                                                                        if (tvEditProfileInfoPersonal != null) {
                                                                                                            id = R.id.tv_edit_profile_title;
                                                                                                            TextView tvEditProfileTitle = (TextView) rootView.findViewById(R.id.tv_edit_profile_title);
                                                                                                            if (tvEditProfileTitle != null) {
                                                                                                                // Reached only when all twenty-six lookups
                                                                                                                // succeeded. The cast still requires rootView itself
                                                                                                                // to be a ScrollView, otherwise ClassCastException
                                                                                                                // is thrown here even though every child was found.
                                                                                                                return new FragmentEditProfileBinding((ScrollView) rootView, avatarEditProfile, backBtEditProfile, btEditProfileAvatar, etEditProfileBirthDate, etEditProfileCity, etEditProfileCountry, etEditProfileEmail, etEditProfileFirstName, etEditProfileGender, etEditProfileLastName, etEditProfilePassword, etEditProfilePresentation, etEditProfilePseudo, tilEditProfileBirthDate, tilEditProfileCity, tilEditProfileCountry, tilEditProfileEmail, tilEditProfileFirstName, tilEditProfileGender, tilEditProfileLastName, tilEditProfilePassword, tilEditProfilePresentation, tilEditProfilePseudo, tvEditProfileInfoConnection, tvEditProfileInfoPersonal, tvEditProfileTitle);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its full package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
