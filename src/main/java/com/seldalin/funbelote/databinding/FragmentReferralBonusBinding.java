/*
 * Binds the fragment_referral_bonus layout to a close image, a RecyclerView and a title text. The
 * inflate overloads create and optionally attach the tree, and bind then resolves the three ids in
 * order. A missing id is reported by name in a NullPointerException. Otherwise the root is cast to
 * ConstraintLayout and stored with the three views.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentReferralBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReferralBonusClose;

  /**
   * bind attaches no adapter to this list; it only returns the view found under rv_referral_bonus.
   */
  @NonNull
  public final RecyclerView rvReferralBonus;

  @NonNull
  public final TextView tvReferralBonusTitle;

  private FragmentReferralBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReferralBonusClose, @NonNull RecyclerView rvReferralBonus,
      @NonNull TextView tvReferralBonusTitle) {
    this.rootView = rootView;
    this.ivReferralBonusClose = ivReferralBonusClose;
    this.rvReferralBonus = rvReferralBonus;
    this.tvReferralBonusTitle = tvReferralBonusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching to the general overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate result is the layout root itself, because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_referral_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_referral_bonus_close;
      ImageView ivReferralBonusClose = rootView.findViewById(id);
      if (ivReferralBonusClose == null) {
        break missingId;
      }

      id = R.id.rv_referral_bonus;
      RecyclerView rvReferralBonus = rootView.findViewById(id);
      if (rvReferralBonus == null) {
        break missingId;
      }

      id = R.id.tv_referral_bonus_title;
      TextView tvReferralBonusTitle = rootView.findViewById(id);
      if (tvReferralBonusTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new FragmentReferralBonusBinding((ConstraintLayout) rootView, ivReferralBonusClose,
          rvReferralBonus, tvReferralBonusTitle);
    }
    // For example, if only rv_referral_bonus is missing, the close image is found first, then the
    // break leaves id at rv_referral_bonus, and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
