/*
 * Binds the view_challenge_history_date layout, exposing an image button, a RecyclerView and a
 * title text view. The inflate overloads produce the root and delegate to bind, which checks the
 * three IDs in order. If all three are present, it builds the binding; otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class ViewChallengeHistoryDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibChallengeHistoryDateExpend;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChallengeHistoryDate;

  @NonNull
  public final TextView tvChallengeHistoryDateTitle;

  private ViewChallengeHistoryDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibChallengeHistoryDateExpend,
      @NonNull RecyclerView rvChallengeHistoryDate, @NonNull TextView tvChallengeHistoryDateTitle) {
    this.rootView = rootView;
    this.ibChallengeHistoryDateExpend = ibChallengeHistoryDateExpend;
    this.rvChallengeHistoryDate = rvChallengeHistoryDate;
    this.tvChallengeHistoryDateTitle = tvChallengeHistoryDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengeHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChallengeHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root, and false makes inflate return the root
    // instead of the parent. Attachment is a separate step.
    View root = inflater.inflate(R.layout.view_challenge_history_date, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengeHistoryDateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so after a break it holds the ID of the view that was not
    // found.
    missingId: {
      id = R.id.ib_challenge_history_date_expend;
      ImageButton ibChallengeHistoryDateExpend = rootView.findViewById(id);
      if (ibChallengeHistoryDateExpend == null) {
        break missingId;
      }

      id = R.id.rv_challenge_history_date;
      RecyclerView rvChallengeHistoryDate = rootView.findViewById(id);
      if (rvChallengeHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_challenge_history_date_title;
      TextView tvChallengeHistoryDateTitle = rootView.findViewById(id);
      if (tvChallengeHistoryDateTitle == null) {
        break missingId;
      }

      return new ViewChallengeHistoryDateBinding((ConstraintLayout) rootView,
          ibChallengeHistoryDateExpend, rvChallengeHistoryDate, tvChallengeHistoryDateTitle);
    }
    // Entered only through a break, and turns the unresolved ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
