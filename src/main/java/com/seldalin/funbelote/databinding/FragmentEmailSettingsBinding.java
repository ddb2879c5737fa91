/*
 * Gives typed access to the email-settings layout. inflate builds R.layout.fragment_email_settings
 * and passes the root to bind, which fetches a divider, two icons, two SwitchCompat toggles and a
 * title by id. An instance exists only when all six are found, so every public field is non-null.
 * A missing view raises a NullPointerException naming its id, and getRoot returns the
 * ConstraintLayout root.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentEmailSettingsBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind applies no cast here and any widget carrying this id passes the
     * check.
     */
    public final View divider7;
    public final ImageView ivEmailSettingsNewsletter;
    public final ImageView ivEmailSettingsOffer;
    private final ConstraintLayout rootView;
    /**
     * AppCompat SwitchCompat toggles. The binding only exposes them; reading their checked state
     * or attaching listeners is done through these fields.
     */
    public final SwitchCompat switchEmailSettingsNewsletter;
    public final SwitchCompat switchEmailSettingsOffer;
    public final TextView tvEmailSettingsTitle;

    private FragmentEmailSettingsBinding(ConstraintLayout rootView, View divider7, ImageView ivEmailSettingsNewsletter, ImageView ivEmailSettingsOffer, SwitchCompat switchEmailSettingsNewsletter, SwitchCompat switchEmailSettingsOffer, TextView tvEmailSettingsTitle) {
        this.rootView = rootView;
        this.divider7 = divider7;
        this.ivEmailSettingsNewsletter = ivEmailSettingsNewsletter;
        this.ivEmailSettingsOffer = ivEmailSettingsOffer;
        this.switchEmailSettingsNewsletter = switchEmailSettingsNewsletter;
        this.switchEmailSettingsOffer = switchEmailSettingsOffer;
        this.tvEmailSettingsTitle = tvEmailSettingsTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEmailSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with false and adding by hand
     * keeps root as the layout's own view for bind.
     */
    public static FragmentEmailSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_email_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is divider, newsletter icon, offer icon, newsletter switch, offer switch, title, and
     * id always holds the last attempted one. For example, if only the offer switch is absent, the
     * first four checks pass, the fifth fails, and the message names switch_email_settings_offer.
     */
    public static FragmentEmailSettingsBinding bind(View rootView) {
        int id = R.id.divider7;
        View divider7 = rootView.findViewById(R.id.divider7);
        if (divider7 != null) {
            id = R.id.iv_email_settings_newsletter;
            ImageView ivEmailSettingsNewsletter = (ImageView) rootView.findViewById(R.id.iv_email_settings_newsletter);
            if (ivEmailSettingsNewsletter != null) {
                id = R.id.iv_email_settings_offer;
                ImageView ivEmailSettingsOffer = (ImageView) rootView.findViewById(R.id.iv_email_settings_offer);
                if (ivEmailSettingsOffer != null) {
                    id = R.id.switch_email_settings_newsletter;
                    SwitchCompat switchEmailSettingsNewsletter = (SwitchCompat) rootView.findViewById(R.id.switch_email_settings_newsletter);
                    if (switchEmailSettingsNewsletter != null) {
                        id = R.id.switch_email_settings_offer;
                        SwitchCompat switchEmailSettingsOffer = (SwitchCompat) rootView.findViewById(R.id.switch_email_settings_offer);
                        if (switchEmailSettingsOffer != null) {
                            id = R.id.tv_email_settings_title;
                            TextView tvEmailSettingsTitle = (TextView) rootView.findViewById(R.id.tv_email_settings_title);
                            if (tvEmailSettingsTitle != null) {
                                // Requires rootView itself to be a ConstraintLayout, or the cast
                                // throws ClassCastException after all children were found.
                                return new FragmentEmailSettingsBinding((ConstraintLayout) rootView, divider7, ivEmailSettingsNewsletter, ivEmailSettingsOffer, switchEmailSettingsNewsletter, switchEmailSettingsOffer, tvEmailSettingsTitle);
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
