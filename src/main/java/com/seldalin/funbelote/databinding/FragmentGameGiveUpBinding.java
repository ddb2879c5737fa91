/*
 * Wraps the give-up layout, a ConstraintLayout with two buttons and two text views, in typed
 * fields. Every route to an instance goes through bind, which requires all four children and
 * otherwise throws. Callers can therefore use the fields without null checks.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentGameGiveUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and non-null, like every view field here; it is set once in the constructor and never
   * replaced.
   */
  @NonNull
  public final Button btGameGiveUpNo;

  @NonNull
  public final Button btGameGiveUpYes;

  @NonNull
  public final TextView tvGameGaveUp;

  @NonNull
  public final TextView tvGameGaveUpTitle;

  private FragmentGameGiveUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btGameGiveUpNo, @NonNull Button btGameGiveUpYes,
      @NonNull TextView tvGameGaveUp, @NonNull TextView tvGameGaveUpTitle) {
    this.rootView = rootView;
    this.btGameGiveUpNo = btGameGiveUpNo;
    this.btGameGiveUpYes = btGameGiveUpYes;
    this.tvGameGaveUp = tvGameGaveUp;
    this.tvGameGaveUpTitle = tvGameGaveUpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameGiveUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameGiveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_give_up, parent, false);
    // Adds the root only after a detached inflate. The caller must supply a non-null parent
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameGiveUpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The break leaves id set to the failing lookup. With btGameGiveUpYes missing, id is
    // R.id.bt_game_give_up_yes and the two text views are never looked up.
    missingId: {
      id = R.id.bt_game_give_up_no;
      Button btGameGiveUpNo = rootView.findViewById(id);
      if (btGameGiveUpNo == null) {
        break missingId;
      }

      id = R.id.bt_game_give_up_yes;
      Button btGameGiveUpYes = rootView.findViewById(id);
      if (btGameGiveUpYes == null) {
        break missingId;
      }

      id = R.id.tv_game_gave_up;
      TextView tvGameGaveUp = rootView.findViewById(id);
      if (tvGameGaveUp == null) {
        break missingId;
      }

      id = R.id.tv_game_gave_up_title;
      TextView tvGameGaveUpTitle = rootView.findViewById(id);
      if (tvGameGaveUpTitle == null) {
        break missingId;
      }

      return new FragmentGameGiveUpBinding((ConstraintLayout) rootView, btGameGiveUpNo,
          btGameGiveUpYes, tvGameGaveUp, tvGameGaveUpTitle);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
