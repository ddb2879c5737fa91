/*
 * isAdmin holds for ADMIN and SUPER_ADMIN only, so TESTER counts as a non-admin.
 */
package com.seldalin.funbelote.presentation.model

enum class UserRoleUI {
    USER,
    ADMIN,
    SUPER_ADMIN,
    TESTER;

    val isAdmin: Boolean
        get() = this == SUPER_ADMIN || this == ADMIN
}
