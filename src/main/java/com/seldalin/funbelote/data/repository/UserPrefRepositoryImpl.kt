/*
 * Keeps user settings and usage counters in SharedPref, each under a fixed key with a default for
 * when nothing is stored. Enum settings are saved as strings and read back with valueOf, so a
 * stored value that names no constant makes the getter throw IllegalArgumentException. The
 * multiplayer ad counter is paired with a stored date: setMultiPlayerAdSeen writes both, and
 * getMultiPlayerAdSeen returns the count only while that date is not older than the current
 * cutoff.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.domain.model.DeviceOrientation
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.ServerUrl
import com.seldalin.funbelote.domain.repository.UserPrefRepository
import com.seldalin.funbelote.removeTime
import java.util.GregorianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserPrefRepositoryImpl(
    private val sharedPref: SharedPref
) : UserPrefRepository {
    override fun getUsingServer(): ServerUrl {
        return ServerUrl.valueOf(sharedPref.getString("USING_SERVER", ServerUrl.PROD.name))
    }

    override suspend fun setUsingServer(serverUrl: ServerUrl) {
        // Only this setter switches to Dispatchers.IO; the other writes run in the caller's
        // context.
        withContext(Dispatchers.IO) {
            sharedPref.setString("USING_SERVER", serverUrl.name)
        }
    }

    override suspend fun setGameMode(gameMode: GameMode) {
        sharedPref.setString("USER_GAME_MODE", gameMode.toString())
    }

    override suspend fun getGameMode(): GameMode {
        return GameMode.valueOf(sharedPref.getString("USER_GAME_MODE", GameMode.BELOTE.toString()))
    }

    override suspend fun getShowServerError(): Boolean {
        return sharedPref.getBoolean("SERVER_ERROR_POPUP", false)
    }

    override fun getMultiPlayerAdSeen(): Int {
        val lastSeen = sharedPref.getLong("MULTI_PLAYER_AD_SEEN_DATE", 0)
        val cal = GregorianCalendar()
        // cal starts at the current time and is then passed through removeTime. Its millis act as
        // the cutoff that the stored date is compared with.
        cal.removeTime()
        // A stored date at or past the cutoff keeps the count. An older date, or the default 0
        // when none was saved, yields 0.
        if (lastSeen >= cal.timeInMillis) {
            return sharedPref.getInt("MULTI_PLAYER_AD_SEEN", 0)
        } else {
            return 0
        }
    }

    override fun getSoloGamePlayed(): Int {
        return sharedPref.getInt("SOLO_GAME_PLAYED", 0)
    }

    override fun getSoloGamePlayedWithoutAd(): Int {
        return sharedPref.getInt("SOLO_GAME_PLAYED_WITHOUT_AD", 0)
    }

    override fun setMultiPlayerAdSeen() {
        val lastSeen = sharedPref.getLong("MULTI_PLAYER_AD_SEEN_DATE", 0)
        val cal = GregorianCalendar()
        cal.removeTime()
        // When the stored date is older than the cutoff, the count restarts at 1 and the date
        // becomes the cutoff itself, so later reads pass the >= test. Example: with stored date 0
        // and cutoff C, the count becomes 1 and the date C. A second call with the same C reads 1
        // and writes 2.
        if (lastSeen < cal.timeInMillis) {
            sharedPref.setInt("MULTI_PLAYER_AD_SEEN", 1)
            sharedPref.setLong("MULTI_PLAYER_AD_SEEN_DATE", cal.timeInMillis)
        } else {
            sharedPref.setInt("MULTI_PLAYER_AD_SEEN", getMultiPlayerAdSeen() + 1)
        }
    }

    override fun addSoloGamePlayed() {
        sharedPref.setInt("SOLO_GAME_PLAYED", getSoloGamePlayed() + 1)
    }

    override fun addSoloGamePlayedWithoutAd() {
        sharedPref.setInt("SOLO_GAME_PLAYED_WITHOUT_AD", getSoloGamePlayedWithoutAd() + 1)
    }

    override fun resetSoloGamePlayedWithoutAd() {
        sharedPref.setInt("SOLO_GAME_PLAYED_WITHOUT_AD", 0)
    }

    override fun getLastReviewAsking(): Long {
        return sharedPref.getLong("LAST_REVIEW_ASKING", 0)
    }

    override fun setReviewAsking(date: Long) {
        sharedPref.setLong("LAST_REVIEW_ASKING", date)
    }

    override fun setDeviceOrientation(orientation: DeviceOrientation) {
        sharedPref.setString("DEVICE_ORIENTATION", orientation.name)
    }

    override fun getDeviceOrientation(): DeviceOrientation {
        return DeviceOrientation.valueOf(sharedPref.getString("DEVICE_ORIENTATION", DeviceOrientation.LANDSCAPE.name))
    }

    override fun setTrainingAdShown(gameId: Long) {
        sharedPref.setLong("LAST_TRAINING_AD_SHOWN", gameId)
    }

    override fun isTrainingAdShown(gameId: Long): Boolean {
        // Only the latest game id is kept, so setting a new id makes this return false for every
        // earlier id.
        return sharedPref.getLong("LAST_TRAINING_AD_SHOWN", 0L) == gameId
    }

    override fun shouldShowLatency(): Boolean {
        return sharedPref.getBoolean("SHOW_PING", false)
    }
}
