/*
 * User roles, mapped by Moshi from JSON names; superAdmin is camel case, unlike the other
 * lowercase names.
 */
package com.seldalin.funbelote.data.model

import com.squareup.moshi.Json

enum class UserRoleDTO {
    @Json(name = "superAdmin")
    SUPER_ADMIN,
    @Json(name = "user")
    USER,
    @Json(name = "admin")
    ADMIN,
    @Json(name = "tester")
    TESTER,
}
