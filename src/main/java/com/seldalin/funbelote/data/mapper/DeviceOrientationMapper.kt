/*
 * Converts a DeviceOrientation into the lowercase string used on the wire, with one fixed name for
 * each of the two enum constants.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.DeviceOrientation

class DeviceOrientationMapper: Mapper<String, DeviceOrientation> {
    override fun mapFromDTO(dto: String): DeviceOrientation {
        TODO("not implemented")
    }

    override fun mapToDTO(data: DeviceOrientation): String {
        // The when has no else branch, so adding an orientation constant will not compile until it
        // has a string here.
        return when(data) {
            DeviceOrientation.PORTRAIT -> "portrait"
            DeviceOrientation.LANDSCAPE -> "landscape"
        }
    }

}
