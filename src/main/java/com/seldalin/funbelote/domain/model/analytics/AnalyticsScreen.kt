/*
 * Maps each screen kind to a fixed screenName string. The names are PascalCase and do not always
 * match the constant, so consumers should read screenName and not the enum name.
 */
package com.seldalin.funbelote.domain.model.analytics

enum class AnalyticsScreen(val screenName: String) {
    HOME("Home"),
    /**
     * ACCOUNT yields "MyAccount" and FRIENDS yields "MyFriends"; the prefix exists only in the
     * string.
     */
    ACCOUNT("MyAccount"),
    FRIENDS("MyFriends"),
    LADDER("Ladder"),
    SIGN_IN("SignIn"),
    WELCOME("Welcome"),
    NOTIFICATIONS("Notifications"),
    SETTINGS("Settings"),
    GIFT("Gift"),
    SHOP("Shop"),
    ACCOUNT_CREATED("AccountCreated"),
    HELP("Help"),
    RULES("Rules"),
    SUPPORT("Support"),
    MULTIPLAYER("Multiplayer"),
    TRAINING("Training"),
    CHALLENGES("ChallengesHome"),
    CHALLENGE_HISTORY("ChallengeHistoryFriendsOrLancelot"),
    CHALLENGE_DETAIL("ChallengeDetails"),
    TOURNAMENT_NOT_REGISTERED("TournamentNotRegistered"),
    TOURNAMENT_REGISTERED("TournamentRegistered"),
    TOURNAMENT_HISTORY("TournamentHistory"),
    TOURNAMENT_LADDER("TournamentLadder"),
    /**
     * Details and its ladder are separate constants, so each screen reports its own name.
     */
    TOURNAMENT_DETAILS("TournamentDetails"),
    TOURNAMENT_DETAILS_LADDER("TournamentDetailsLadder"),
    PROFILE("Profile"),
    EDIT_PROFILE("EditProfile"),
    REFERRER("Referrer"),
    GAME("Game"),
    REPLAY("Replay")
}
