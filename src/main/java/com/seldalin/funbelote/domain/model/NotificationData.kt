/*
 * Empty open base type for notification payloads; subclasses add the actual fields.
 */
package com.seldalin.funbelote.domain.model

open class NotificationData
