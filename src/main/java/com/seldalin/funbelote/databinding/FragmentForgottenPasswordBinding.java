/*
 * Gives typed access to the forgotten-password layout: a back button, an action button, a
 * text-entry field with its TextInputLayout container, and two labels. inflate builds
 * R.layout.fragment_forgotten_password and passes the root to bind. bind constructs an instance
 * only when all six views are found and otherwise throws a NullPointerException naming the missing
 * id. getRoot returns the ConstraintLayout root.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

/**
 * The constructor is private and bind calls it only after every lookup succeeded, so each public
 * field is non-null for the life of the instance.
 */
public final class FragmentForgottenPasswordBinding implements ViewBinding {
    public final BackButtonView backBtForgottenPassword;
    public final MediumButtonView btForgottenPassword;
    /**
     * The edit text and its Material TextInputLayout are looked up under separate ids. bind checks
     * only that both exist, not that one contains the other.
     */
    public final TextInputEditText etForgottenPassword;
    private final ConstraintLayout rootView;
    public final TextInputLayout tilForgottenPassword;
    public final TextView tvForgottenPasswordText;
    public final TextView tvForgottenPasswordTitle;

    /**
     * Only copies its arguments. Parameter order must match the argument list in bind's return
     * statement.
     */
    private FragmentForgottenPasswordBinding(ConstraintLayout rootView, BackButtonView backBtForgottenPassword, MediumButtonView btForgottenPassword, TextInputEditText etForgottenPassword, TextInputLayout tilForgottenPassword, TextView tvForgottenPasswordText, TextView tvForgottenPasswordTitle) {
        this.rootView = rootView;
        this.backBtForgottenPassword = backBtForgottenPassword;
        this.btForgottenPassword = btForgottenPassword;
        this.etForgottenPassword = etForgottenPassword;
        this.tilForgottenPassword = tilForgottenPassword;
        this.tvForgottenPasswordText = tvForgottenPasswordText;
        this.tvForgottenPasswordTitle = tvForgottenPasswordTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentForgottenPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attachToRoot false keeps
     * the returned view as the layout root rather than the parent, so bind receives the right
     * view.
     */
    public static FragmentForgottenPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forgotten_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains these ids. Lookups run back button, action button,
     * edit text, input layout, body text, title, with id updated before each one.
     */
    public static FragmentForgottenPasswordBinding bind(View rootView) {
        // Example: if both buttons and the edit text exist but til_forgotten_password does not,
        // the fourth check fails with id set to R.id.til_forgotten_password, and the exception
        // names it.
        int id = R.id.back_bt_forgotten_password;
        BackButtonView backBtForgottenPassword = (BackButtonView) rootView.findViewById(R.id.back_bt_forgotten_password);
        if (backBtForgottenPassword != null) {
            id = R.id.bt_forgotten_password;
            MediumButtonView btForgottenPassword = (MediumButtonView) rootView.findViewById(R.id.bt_forgotten_password);
            if (btForgottenPassword != null) {
                id = R.id.et_forgotten_password;
                TextInputEditText etForgottenPassword = (TextInputEditText) rootView.findViewById(R.id.et_forgotten_password);
                if (etForgottenPassword != null) {
                    id = R.id.til_forgotten_password;
                    TextInputLayout tilForgottenPassword = (TextInputLayout) rootView.findViewById(R.id.til_forgotten_password);
                    if (tilForgottenPassword != null) {
                        id = R.id.tv_forgotten_password_text;
                        TextView tvForgottenPasswordText = (TextView) rootView.findViewById(R.id.tv_forgotten_password_text);
                        if (tvForgottenPasswordText != null) {
                            id = R.id.tv_forgotten_password_title;
                            TextView tvForgottenPasswordTitle = (TextView) rootView.findViewById(R.id.tv_forgotten_password_title);
                            if (tvForgottenPasswordTitle != null) {
                                // Reached only with all six views present. The cast also requires
                                // rootView to be a ConstraintLayout, or ClassCastException is
                                // thrown.
                                return new FragmentForgottenPasswordBinding((ConstraintLayout) rootView, backBtForgottenPassword, btForgottenPassword, etForgottenPassword, tilForgottenPassword, tvForgottenPasswordText, tvForgottenPasswordTitle);
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the absent view into its full resource name so the thrown message
        // identifies it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
