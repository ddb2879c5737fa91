/*
 * Holds the number of followed users who are currently connected.
 */
package com.seldalin.funbelote.data.model

data class FriendsConnectedDTO(
    val nbConnectedFollowed: Int
)
