/*
 * Maps three size tiers to a maxSize limit, each double the previous one.
 */
package com.seldalin.funbelote.domain.model

enum class ImageCloudSize(val maxSize: Int) {
    SMALL(256),
    MEDIUM(512),
    BIG(1024)
}
