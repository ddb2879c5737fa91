/*
 * Immutable description of one home item: its display resources, colours, toggle, and an action
 * name with string parameters.
 */
package com.seldalin.funbelote.data.model

/**
 * Icons, badge, title, action, its parameters and data may be null; the other fields must always
 * be given.
 */
data class HomeItemDTO(
    val id: String,
    val size: Int,
    val style: String,
    val lottie: String?,
    val urlIcon: String?,
    val backgroundImage: String?,
    val badge: String?,
    val title: String?,
    val action: String?,
    val actionParams: Map<String, String>?,
    val enable: Boolean,
    val colors: List<String>,
    val toggle: String,
    val data: Map<String, Any>?,
)
