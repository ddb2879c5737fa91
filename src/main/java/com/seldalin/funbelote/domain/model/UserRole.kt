/*
 * Enumerates four roles: user, admin, super admin and tester.
 */
package com.seldalin.funbelote.domain.model

enum class UserRole {
    USER, ADMIN, SUPER_ADMIN, TESTER
}
