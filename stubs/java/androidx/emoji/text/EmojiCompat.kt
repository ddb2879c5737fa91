// Stand-in for androidx.emoji:emoji, which is not served: hands on to androidx.emoji2's
// EmojiCompat (served). While emoji2 has no emoji font loaded, process returns the text unchanged
// (the system font draws it) and hasEmojiGlyph tells whether the text is a single emoji symbol.
package androidx.emoji.text

class EmojiCompat private constructor(private val emojiCompat: androidx.emoji2.text.EmojiCompat) {

    abstract class Config(metadataLoader: androidx.emoji2.text.EmojiCompat.MetadataRepoLoader) :
        androidx.emoji2.text.EmojiCompat.Config(metadataLoader)

    private val isLoaded: Boolean
        get() = emojiCompat.loadState == androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED

    fun hasEmojiGlyph(sequence: CharSequence): Boolean {
        if (isLoaded) {
            return emojiCompat.hasEmojiGlyph(sequence)
        }
        val text = sequence.toString()
        return text.codePointCount(0, text.length) == 1 &&
            Character.getType(text.codePointAt(0)) == Character.OTHER_SYMBOL.toInt()
    }

    fun process(charSequence: CharSequence): CharSequence {
        return if (isLoaded) emojiCompat.process(charSequence) ?: charSequence else charSequence
    }

    companion object {
        @JvmStatic
        fun init(config: Config): EmojiCompat = EmojiCompat(androidx.emoji2.text.EmojiCompat.init(config))

        @JvmStatic
        fun get(): EmojiCompat = EmojiCompat(androidx.emoji2.text.EmojiCompat.get())
    }
}
