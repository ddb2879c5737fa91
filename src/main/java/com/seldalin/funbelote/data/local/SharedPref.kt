/*
 * Wraps the app's default SharedPreferences and holds the key names used with it. Every setter,
 * and clear, writes through commit, which is synchronous, so the value is stored before the call
 * returns. Getters fall back to the given default, except that getString with a default also saves
 * that default on the first read.
 */
package com.seldalin.funbelote.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class SharedPref(context: Context) {

    private val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)

    fun setString(
        key: String,
        value: String
    ) {
        val editor = sharedPref.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun getString(key: String): String? {
        return sharedPref.getString(key, null)
    }

    /**
     * Returns the stored value. If the key is missing, the default is written first, so later
     * calls with a different default still get the first one.
     */
    fun getString(key: String, defaultValue: String): String {
        val value = sharedPref.getString(key, null)
        return if (value != null) {
            value
        } else {
            setString(key, defaultValue)
            defaultValue
        }
    }

    fun setInt(key: String, value: Int) {
        val editor = sharedPref.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun getInt(
        key: String,
        defaultValue: Int
    ): Int {
        return sharedPref.getInt(key, defaultValue)
    }

    fun setBoolean(key: String, value: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun getBoolean(
        key: String,
        defaultValue: Boolean
    ): Boolean {
        return sharedPref.getBoolean(key, defaultValue)
    }

    fun setLong(key: String, value: Long) {
        val editor = sharedPref.edit()
        editor.putLong(key, value)
        editor.commit()
    }

    fun getLong(
        key: String,
        defaultValue: Long
    ): Long {
        return sharedPref.getLong(key, defaultValue)
    }

    fun setArrayValue(
        key: String,
        value: String
    ) {
        // getArray gives an empty set for a missing key, so the first add makes a one-element set.
        // The copy into a new mutable set lets value be added without editing the set the
        // preferences returned. Adding a value that is already present leaves the set as it was.
        val values = getArray(key)?.toMutableSet()
        values?.add(value)

        val editor = sharedPref.edit()
        editor.putStringSet(key, values)
        editor.commit()
    }

    fun setArray(
        key: String,
        value: List<String>
    ) {
        val editor = sharedPref.edit()
        // The list is stored as a set, so duplicates are dropped and order is not kept; for
        // example, [a, b, a] comes back as {a, b}.
        editor.putStringSet(key, value.toSet())
        editor.commit()
    }

    fun getArray(key: String): Set<String>? {
        return sharedPref.getStringSet(key, setOf())
    }

    fun clear(key: String) {
        // Removes only this key; every other entry stays.
        val editor = sharedPref.edit()
        editor.remove(key)
        editor.commit()
    }

    /**
     * Preference key names; the value of each constant is the same as its name.
     */
    companion object {

        const val MULTI_PLAYER_AD_SEEN = "MULTI_PLAYER_AD_SEEN"
        const val MULTI_PLAYER_AD_SEEN_DATE = "MULTI_PLAYER_AD_SEEN_DATE"
        const val LAST_REVIEW_ASKING = "LAST_REVIEW_ASKING"

        const val SHOW_PING = "SHOW_PING"
        const val SHOW_AD = "SHOW_AD"
        const val ON_BOARDING_GAME = "ON_BOARDING_GAME"
        const val SOLO_GAME_PLAYED = "SOLO_GAME_PLAYED"
        const val SOLO_GAME_PLAYED_WITHOUT_AD = "SOLO_GAME_PLAYED_WITHOUT_AD"
        const val SAVED_LOGIN_CRYPTED = "SAVED_LOGIN_CRYPTED"
        const val USER_PUSH_TOKEN = "USER_PUSH_TOKEN"
        const val USER_LOGIN = "USER_LOGIN"
        const val DEVICE_ORIENTATION = "DEVICE_ORIENTATION"
        const val USER_GAME_MODE = "USER_GAME_MODE"
        const val ACHIEVEMENT_ANIMATION = "ACHIEVEMENT_ANIMATION"
        const val SERVER_ERROR_POPUP = "SERVER_ERROR_POPUP"
        const val ACHIEVEMENT_HELP_POPUP = "ACHIEVEMENT_HELP_POPUP"
        const val ADMIN_PAGE_ACCESS = "ADMIN_PAGE_ACCESS"
        const val ACTIVE_ACHIEVEMENT = "ACTIVE_ACHIEVEMENT"
        const val TOURNAMENT_POPUP_FINISHED = "TOURNAMENT_POPUP_FINISHED"
        const val USING_SERVER = "USING_SERVER"
        const val DEAL_PLAY = "DEAL_PLAY"
        const val LAST_TRAINING_AD_SHOWN = "LAST_TRAINING_AD_SHOWN"
        const val IS_POLLING_MODE = "IS_POLLING_MODE"
    }
}
