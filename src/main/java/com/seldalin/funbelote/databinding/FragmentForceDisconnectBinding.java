/*
 * Gives typed access to the forced-disconnect layout: a reconnect button, an image, a subtitle and
 * a title. inflate builds R.layout.fragment_force_disconnect and passes the root to bind. bind
 * returns an instance only when all four views are found, so no public field is ever null, and
 * otherwise throws a NullPointerException naming the missing id. getRoot returns the
 * ConstraintLayout root.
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

public final class FragmentForceDisconnectBinding implements ViewBinding {
    /**
     * App button class, cast exactly in bind, so a different button type under this id throws
     * ClassCastException instead of the missing-view error.
     */
    public final MediumButtonView btForceDisconnectReconnect;
    public final ImageView ivForceDisconnect;
    private final ConstraintLayout rootView;
    public final TextView tvForceDisconnectSubtitle;
    public final TextView tvForceDisconnectTitle;

    private FragmentForceDisconnectBinding(ConstraintLayout rootView, MediumButtonView btForceDisconnectReconnect, ImageView ivForceDisconnect, TextView tvForceDisconnectSubtitle, TextView tvForceDisconnectTitle) {
        this.rootView = rootView;
        this.btForceDisconnectReconnect = btForceDisconnectReconnect;
        this.ivForceDisconnect = ivForceDisconnect;
        this.tvForceDisconnectSubtitle = tvForceDisconnectSubtitle;
        this.tvForceDisconnectTitle = tvForceDisconnectTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentForceDisconnectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only with attachToParent false, since the true branch calls addView on
     * it. The view is attached before bind, so a failing bind leaves it inside the parent.
     */
    public static FragmentForceDisconnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_force_disconnect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Four nested checks in the order button, image, subtitle, title. For example, if the image is
     * missing, id was set to R.id.iv_force_disconnect just before the null result, so the message
     * names iv_force_disconnect.
     */
    public static FragmentForceDisconnectBinding bind(View rootView) {
        int id = R.id.bt_force_disconnect_reconnect;
        MediumButtonView btForceDisconnectReconnect = (MediumButtonView) rootView.findViewById(R.id.bt_force_disconnect_reconnect);
        if (btForceDisconnectReconnect != null) {
            id = R.id.iv_force_disconnect;
            ImageView ivForceDisconnect = (ImageView) rootView.findViewById(R.id.iv_force_disconnect);
            if (ivForceDisconnect != null) {
                id = R.id.tv_force_disconnect_subtitle;
                TextView tvForceDisconnectSubtitle = (TextView) rootView.findViewById(R.id.tv_force_disconnect_subtitle);
                if (tvForceDisconnectSubtitle != null) {
                    id = R.id.tv_force_disconnect_title;
                    TextView tvForceDisconnectTitle = (TextView) rootView.findViewById(R.id.tv_force_disconnect_title);
                    if (tvForceDisconnectTitle != null) {
                        // The cast demands that rootView itself be a ConstraintLayout, even though
                        // the children were already located.
                        return new FragmentForceDisconnectBinding((ConstraintLayout) rootView, btForceDisconnectReconnect, ivForceDisconnect, tvForceDisconnectSubtitle, tvForceDisconnectTitle);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the readable
        // package:type/entry form of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
