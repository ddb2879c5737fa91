/*
 * Binds fragment_try_reconnect's image, progress bar and title text to final fields, with the root
 * ConstraintLayout behind getRoot. The inflate overloads build the tree and call bind. bind looks
 * up the three IDs in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentTryReconnectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivTryReconnect;
    @NonNull
    public final ProgressBar pbTryReconnect;
    @NonNull
    public final TextView tvTryReconnectTitle;

    private FragmentTryReconnectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTryReconnect,
            @NonNull ProgressBar pbTryReconnect, @NonNull TextView tvTryReconnectTitle) {
        this.rootView = rootView;
        this.ivTryReconnect = ivTryReconnect;
        this.pbTryReconnect = pbTryReconnect;
        this.tvTryReconnectTitle = tvTryReconnectTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTryReconnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent, root gets parent-based layout params; it is attached only when attachToParent
     * is true, which then needs a non-null parent.
     */
    @NonNull
    public static FragmentTryReconnectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_try_reconnect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTryReconnectBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out with id left at the failed ID; for example, a missing
        // pb_try_reconnect skips the title lookup and is the name reported below.
        missingId: {
            id = R.id.iv_try_reconnect;
            ImageView ivTryReconnect = rootView.findViewById(id);
            if (ivTryReconnect == null) {
                break missingId;
            }
            id = R.id.pb_try_reconnect;
            ProgressBar pbTryReconnect = rootView.findViewById(id);
            if (pbTryReconnect == null) {
                break missingId;
            }
            id = R.id.tv_try_reconnect_title;
            TextView tvTryReconnectTitle = rootView.findViewById(id);
            if (tvTryReconnectTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new FragmentTryReconnectBinding((ConstraintLayout) rootView, ivTryReconnect, pbTryReconnect,
                    tvTryReconnectTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
