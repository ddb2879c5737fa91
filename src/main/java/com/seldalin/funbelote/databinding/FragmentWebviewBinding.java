/*
 * Binds the fragment_webview layout's ImageButton, ProgressBar and WebView to final fields.
 * inflate builds the tree and passes its top view to bind, which finds the three IDs in order and
 * throws a NullPointerException naming the first missing one.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton ibWebview;
    @NonNull
    public final ProgressBar pbWebview;
    @NonNull
    public final WebView webview;

    /**
     * Only bind calls this, after checking that each view is non-null.
     */
    private FragmentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibWebview,
            @NonNull ProgressBar pbWebview, @NonNull WebView webview) {
        this.rootView = rootView;
        this.ibWebview = ibWebview;
        this.pbWebview = pbWebview;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentWebviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the ID that returned null; if ib_webview is missing, the progress
        // bar and WebView are never searched.
        missingId: {
            id = R.id.ib_webview;
            ImageButton ibWebview = rootView.findViewById(id);
            if (ibWebview == null) {
                break missingId;
            }
            id = R.id.pb_webview;
            ProgressBar pbWebview = rootView.findViewById(id);
            if (pbWebview == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout.
            return new FragmentWebviewBinding((ConstraintLayout) rootView, ibWebview, pbWebview, webview);
        }
        // The resource name, not the raw int, goes into the message so that the missing entry can
        // be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
