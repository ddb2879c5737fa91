/*
 * Four account kinds: guests, authenticated users, bots and archived accounts.
 */
package com.seldalin.funbelote.domain.model

enum class AccountType {
    GUEST,
    AUTHENTICATED,
    BOT,
    ARCHIVED
}
