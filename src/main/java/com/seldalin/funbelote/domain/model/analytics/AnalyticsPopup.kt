/*
 * Maps each popup kind to a fixed PascalCase name held in popupName. Each constant is a singleton,
 * so the name is set once and cannot change.
 */
package com.seldalin.funbelote.domain.model.analytics

enum class AnalyticsPopup(val popupName: String) {
    MENU("Menu"),
    /**
     * The constant name and its string can differ, as here, so read popupName rather than the enum
     * name.
     */
    UPDATE_MAIL("UpdateEmail"),
    HAS_ACCOUNT("HasAccount"),
    LOGOUT("Logout"),
    UPLOAD("Upload"),
    CHANGE_PASSWORD("ChangePassword"),
    SYNC_ACCOUNT("SyncAccount"),
    DISCONNECTED("Disconnected"),
    GAME_RECOVERY("GameRecovery"),
    NO_CREDIT("NoCredit"),
    CHALLENGE_BET("ChallengeBet"),
    GAME_ON_BOARDING("GameOnBoarding"),
    CHALLENGE_RANDOM_PLAYER("ChallengeRandomPlayer"),
    GAME_REPLAY("GameReplay"),
    NOTIFICATION("Notification"),
    CHOOSE_PSEUDO("ChoosePseudo"),
    CHALLENGE_REQUIRED_LEVEL("ChallengeRequiredLevel"),
    TOURNAMENT_REWARDS("TournamentRewards"),
    TOURNAMENT_RESULT("TournamentResult"),
    ADVERTISING_INCREASE_GAIN("AdvertisingIncreaseGain")
}
