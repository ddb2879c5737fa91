/*
 * Empty open base class that the home tile data variants extend.
 */
package com.seldalin.funbelote.data.model

open class HomeTilesDataDTO()
