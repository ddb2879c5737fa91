/*
 * Declares two-way conversion between a domain type D and its screen type V.
 */
package com.seldalin.funbelote.presentation.mapper

interface MapperUI<D, V> {
    fun mapFromDomain(domain: D): V
    fun mapToDomain(view: V): D
}
