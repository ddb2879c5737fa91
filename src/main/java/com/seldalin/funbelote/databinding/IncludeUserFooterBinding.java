/*
 * Binds the include_user_footer layout and gives typed access to an avatar, a coin view, a coin
 * title label and one optional bottom view. bind requires the first three children and throws with
 * the first one it cannot find. The fourth is looked up without a check and may be null. Both
 * inflate overloads create the tree and hand it to bind.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.CoinView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;

public final class IncludeUserFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarUserFooter;

  @NonNull
  public final CoinView coinUserFooter;

  @NonNull
  public final TextView tvUserFooterCoinTitle;

  /**
   * May be null, because bind stores whatever the lookup returns, so callers must check it before
   * use.
   */
  @Nullable
  public final View viewSubMenuBottom;

  private IncludeUserFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarUserFooter, @NonNull CoinView coinUserFooter,
      @NonNull TextView tvUserFooterCoinTitle, @Nullable View viewSubMenuBottom) {
    this.rootView = rootView;
    this.avatarUserFooter = avatarUserFooter;
    this.coinUserFooter = coinUserFooter;
    this.tvUserFooterCoinTitle = tvUserFooterCoinTitle;
    this.viewSubMenuBottom = viewSubMenuBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand so that bind gets the inflated root. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_user_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the three required lookups can break out of this block, and id then holds the one that
    // failed. For example, if the avatar is found but the coin view is not, id is
    // R.id.coin_user_footer.
    missingId: {
      id = R.id.avatar_user_footer;
      AvatarView avatarUserFooter = rootView.findViewById(id);
      if (avatarUserFooter == null) {
        break missingId;
      }

      id = R.id.coin_user_footer;
      CoinView coinUserFooter = rootView.findViewById(id);
      if (coinUserFooter == null) {
        break missingId;
      }

      id = R.id.tv_user_footer_coin_title;
      TextView tvUserFooterCoinTitle = rootView.findViewById(id);
      if (tvUserFooterCoinTitle == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      View viewSubMenuBottom = rootView.findViewById(R.id.view_sub_menu_bottom);

      // Reached even when view_sub_menu_bottom is absent, since that lookup never breaks.
      return new IncludeUserFooterBinding((ConstraintLayout) rootView, avatarUserFooter,
          coinUserFooter, tvUserFooterCoinTitle, viewSubMenuBottom);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
