/*
 * Gives typed access to the error screen layout: a retry button, an image, a close label, a
 * subtitle and a title. inflate builds R.layout.fragment_error and hands the root to bind, which
 * returns an instance only if all five views exist. Otherwise it throws a NullPointerException
 * with the missing id's resource name. getRoot returns the ConstraintLayout root.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentErrorBinding implements ViewBinding {
    /**
     * App button class. bind casts to MediumButtonView exactly, so another button type under this
     * id fails with ClassCastException.
     */
    public final MediumButtonView btErrorRetry;
    public final ImageView ivError;
    private final ConstraintLayout rootView;
    public final TextView tvErrorClose;
    public final TextView tvErrorSubtitle;
    public final TextView tvErrorTitle;

    private FragmentErrorBinding(ConstraintLayout rootView, MediumButtonView btErrorRetry, ImageView ivError, TextView tvErrorClose, TextView tvErrorSubtitle, TextView tvErrorTitle) {
        this.rootView = rootView;
        this.btErrorRetry = btErrorRetry;
        this.ivError = ivError;
        this.tvErrorClose = tvErrorClose;
        this.tvErrorSubtitle = tvErrorSubtitle;
        this.tvErrorTitle = tvErrorTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with false keeps root as the
     * layout's own view, which bind needs.
     */
    public static FragmentErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the retry button, image, close text, subtitle and title in that order, storing each
     * id before its lookup. The first null stops the chain and leaves id pointing at that view.
     */
    public static FragmentErrorBinding bind(View rootView) {
        int id = R.id.bt_error_retry;
        MediumButtonView btErrorRetry = (MediumButtonView) rootView.findViewById(R.id.bt_error_retry);
        if (btErrorRetry != null) {
            id = R.id.iv_error;
            ImageView ivError = (ImageView) rootView.findViewById(R.id.iv_error);
            if (ivError != null) {
                id = R.id.tv_error_close;
                TextView tvErrorClose = (TextView) rootView.findViewById(R.id.tv_error_close);
                if (tvErrorClose != null) {
                    id = R.id.tv_error_subtitle;
                    TextView tvErrorSubtitle = (TextView) rootView.findViewById(R.id.tv_error_subtitle);
                    if (tvErrorSubtitle != null) {
                        id = R.id.tv_error_title;
                        TextView tvErrorTitle = (TextView) rootView.findViewById(R.id.tv_error_title);
                        if (tvErrorTitle != null) {
                            // Requires rootView to be a ConstraintLayout. Reached only when all
                            // five lookups were non-null.
                            return new FragmentErrorBinding((ConstraintLayout) rootView, btErrorRetry, ivError, tvErrorClose, tvErrorSubtitle, tvErrorTitle);
                        }
                    }
                }
            }
        }
        // Translates the last attempted id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
