/*
 * Plays looping background music and random card sounds, each gated by its own settings flag.
 * initSoundManager must run first: it creates the music player and ties the object to a lifecycle,
 * so music resumes on ON_RESUME and pauses on ON_PAUSE. Each card sound uses a new MediaPlayer
 * that is released when the sound completes.
 */
package com.seldalin.funbelote.presentation

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.Settings
import com.seldalin.funbelote.getResourceUri

object SoundManager : LifecycleObserver {

    private var isMusicActivated = false
    private var isEffectActivated = false

    private lateinit var musicMediaPlayer: MediaPlayer
    /**
     * One of these seven clips is picked at random for each card sound.
     */
    private val playCardSounds = listOf(
        R.raw.card_played_1,
        R.raw.card_played_2,
        R.raw.card_played_3,
        R.raw.card_played_4,
        R.raw.card_played_5,
        R.raw.card_played_6,
        R.raw.card_played_7
    )


    fun initSoundManager(context: Context, lifecycle: Lifecycle) {
        // Registering as an observer makes playMusic and stopMusic follow this lifecycle's resume
        // and pause events.
        lifecycle.addObserver(this)
        musicMediaPlayer = MediaPlayer.create(context, R.raw.music).apply {
            isLooping = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun playMusic() {
        // Pause keeps the playback position, so enabling or resuming continues the track rather
        // than restarting it.
        if (isMusicActivated) {
            if (!musicMediaPlayer.isPlaying) {
                musicMediaPlayer.start()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopMusic() {
        // Pausing ignores the flag, so a lifecycle pause always silences the music.
        if (musicMediaPlayer.isPlaying) {
            musicMediaPlayer.pause()
        }
    }

    /**
     * The change takes effect at once, without waiting for the next lifecycle event.
     */
    fun setIsMusicActivated(isMusicActivated: Boolean) {
        this.isMusicActivated = isMusicActivated
        if (isMusicActivated) {
            playMusic()
        } else {
            stopMusic()
        }
    }

    fun setIsEffectActivated(isEffectActivated: Boolean) {
        this.isEffectActivated = isEffectActivated
    }

    fun setSoundSettings(settings: Settings) {
        setIsMusicActivated(settings.music)
        setIsEffectActivated(settings.sounds)
    }


    fun cardPlaySound(context: Context) {
        if (isEffectActivated) {
            // shuffled() shuffles a new copy of the list, and first() takes its head as the random
            // pick.
            val soundRessourceId = playCardSounds.shuffled().first()
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            mediaPlayer.setDataSource(context, context.getResourceUri(soundRessourceId))
            // The player is prepared asynchronously, started once prepared and released when
            // playback completes, so each call owns its player until the sound ends.
            mediaPlayer.prepareAsync()
            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
            }
            mediaPlayer.setOnCompletionListener {
                mediaPlayer.release()
            }
        }
    }
}
