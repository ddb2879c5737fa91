/*
 * Bundles a DeviceInfoDTO with a godfather Long for guest creation; godfather may be null.
 */
package com.seldalin.funbelote.data.model

import com.seldalin.funbelote.data.model.login.DeviceInfoDTO

data class CreateGuestDTO(
    val deviceInfo: DeviceInfoDTO,
    val godfather: Long?
)
