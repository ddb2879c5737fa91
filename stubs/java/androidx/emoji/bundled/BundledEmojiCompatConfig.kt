// Stand-in for androidx.emoji:emoji-bundled, which is not served (nor is emoji2-bundled): loads the
// EmojiCompat font from the app's assets (NotoColorEmojiCompat.ttf) through emoji2 on a thread of
// its own. No such font is served, so the load fails cleanly and the stand-in EmojiCompat passes
// text through unchanged.
package androidx.emoji.bundled

import android.content.Context
import androidx.emoji.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo

class BundledEmojiCompatConfig(context: Context) : EmojiCompat.Config({ callback ->
    val assets = context.applicationContext.assets
    Thread {
        try {
            callback.onLoaded(MetadataRepo.create(assets, "NotoColorEmojiCompat.ttf"))
        } catch (t: Throwable) {
            callback.onFailed(t)
        }
    }.start()
})
