/*
 * Shows the in-game chat picker as a vertical list of emote texts and a three-column grid of emoji
 * strings, both of which feed GameViewModel. Each adapter is built once per fragment instance,
 * with a listener that sends the choice and then closes the bottom menu. onViewCreated attaches
 * the adapters to their RecyclerViews and wires the close button. The view model is taken from the
 * parent fragment, so this fragment must be hosted as a child.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.EmoteKeyUI
import com.seldalin.funbelote.presentation.ui.game.GameViewModel
import kotlinx.android.synthetic.main.fragment_game_chat.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GameChatFragment : Fragment(R.layout.fragment_game_chat) {

    companion object {
        fun start() = GameChatFragment()
    }

    /**
     * lazy delays the lookup until first use, because requireParentFragment throws while the
     * fragment is not attached under a parent.
     */
    private val gameViewModel: GameViewModel by lazy { requireParentFragment().getViewModel() }

    /**
     * The list follows EmoteKeyUI declaration order, and only resource ids reach the adapter, so
     * fromResource has to map a tapped id back to its key.
     */
    private val emotes = EmoteKeyUI.values().map { it.resource }
    private val emojis = listOf(
        "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE05", "\uD83D\uDE21", "\uD83E\uDD75", "\uD83D\uDE31", "\uD83D\uDE1C", "\uD83D\uDE09", "\uD83D\uDE0B", "\uD83E\uDDD0",
        "\uD83D\uDE0E", "\uD83D\uDE24", "\uD83D\uDE2D", "\uD83E\uDD2F", "\uD83D\uDE34", "\uD83D\uDE2B", "\uD83E\uDD7A", "\uD83D\uDE22"
    )

    /**
     * The adapters belong to the fragment rather than its view, and their listeners touch
     * gameViewModel only when a row is tapped.
     */
    private val emoteAdapter = EmoteAdapter(emotes).apply {
        setOnEmoteClickListener {
            gameViewModel.sendEmote(EmoteKeyUI.fromResource(it))
            gameViewModel.closeBottomMenu()
        }
    }

    private val emojiAdapter = EmojiAdapter(emojis).apply {
        setOnEmojiClickListener {
            // The emoji goes out as the raw string, not as an EmoteKeyUI.
            gameViewModel.sendEmote(it)
            gameViewModel.closeBottomMenu()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rv_game_emote.layoutManager = LinearLayoutManager(requireContext())
        rv_game_emote.adapter = emoteAdapter
        rv_game_emote_emoji.layoutManager = GridLayoutManager(requireContext(), 3)
        rv_game_emote_emoji.adapter = emojiAdapter
        // Closes the menu without sending anything.
        ib_game_emote_close.setOnClickListener {
            gameViewModel.closeBottomMenu()
        }
    }
}
