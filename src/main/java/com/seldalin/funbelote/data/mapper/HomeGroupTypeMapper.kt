/*
 * Maps the group layout type string to HomeGroupType without ever throwing.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.home.HomeGroupType
import timber.log.Timber

class HomeGroupTypeMapper : Mapper<String, HomeGroupType> {
    override fun mapFromDTO(dto: String): HomeGroupType {
        // Matching is exact and uppercase; any other string, such as "carousel", is logged as an
        // error and becomes NORMAL rather than raising an exception.
        return when(dto) {
            "NORMAL" -> HomeGroupType.NORMAL
            "CAROUSEL" -> HomeGroupType.CAROUSEL
            "CENTERED_CAROUSEL" -> HomeGroupType.CENTERED_CAROUSEL
            else -> {
                Timber.e("Impossible to map home group type $dto")
                HomeGroupType.NORMAL
            }
        }
    }

    override fun mapToDTO(data: HomeGroupType): String {
        TODO("not implemented")
    }

}
