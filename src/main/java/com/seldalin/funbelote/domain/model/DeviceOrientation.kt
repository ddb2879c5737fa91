/*
 * The two device orientations the domain tells apart: portrait and landscape.
 */
package com.seldalin.funbelote.domain.model

enum class DeviceOrientation {
    PORTRAIT, LANDSCAPE
}
