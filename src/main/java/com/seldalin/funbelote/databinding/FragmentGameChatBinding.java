/*
 * Binds the four views of the fragment_game_chat layout (a divider, a close ImageButton and two
 * RecyclerViews) to typed fields. Either inflate builds the layout and passes its root to bind.
 * bind requires every view and throws a NullPointerException naming the first id it cannot find.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentGameChatBinding implements ViewBinding {
  /**
   * bind casts its argument into this field, so the root of fragment_game_chat must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton ibGameEmoteClose;

  /**
   * Both RecyclerViews are required, and each still needs an adapter and layout manager set before
   * it shows items.
   */
  @NonNull
  public final RecyclerView rvGameEmote;

  @NonNull
  public final RecyclerView rvGameEmoteEmoji;

  private FragmentGameChatBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageButton ibGameEmoteClose, @NonNull RecyclerView rvGameEmote,
      @NonNull RecyclerView rvGameEmoteEmoji) {
    this.rootView = rootView;
    this.divider = divider;
    this.ibGameEmoteClose = ibGameEmoteClose;
    this.rvGameEmote = rvGameEmote;
    this.rvGameEmoteEmoji = rvGameEmoteEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when parent is given.
    // attachToParent then adds that root explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameChatBinding bind(@NonNull View rootView) {
    int id;
    // Required lookups set id before each findViewById, and a null result breaks out of the block
    // to the error below with id naming the missing view, for example R.id.rv_game_emote if only
    // that list is absent.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ib_game_emote_close;
      ImageButton ibGameEmoteClose = rootView.findViewById(id);
      if (ibGameEmoteClose == null) {
        break missingId;
      }

      id = R.id.rv_game_emote;
      RecyclerView rvGameEmote = rootView.findViewById(id);
      if (rvGameEmote == null) {
        break missingId;
      }

      id = R.id.rv_game_emote_emoji;
      RecyclerView rvGameEmoteEmoji = rootView.findViewById(id);
      if (rvGameEmoteEmoji == null) {
        break missingId;
      }

      return new FragmentGameChatBinding((ConstraintLayout) rootView, divider, ibGameEmoteClose,
          rvGameEmote, rvGameEmoteEmoji);
    }
    // Reached only when a break left the block. The resource name makes the message say which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
