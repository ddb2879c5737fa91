/*
 * Turns a home tile DTO into the domain HomeItem. The style string is mapped first because it also
 * decides how the tile's loose data map is parsed: getHomeData picks a concrete DTO class for that
 * style, has the injected Moshi parse the map after turning it back into JSON text, then passes
 * the result to the matching tile data mapper. The action, screen and toggle strings each go
 * through their own mappers.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.HomeItemDTO
import com.seldalin.funbelote.data.model.HomeTilesDataDTO
import com.seldalin.funbelote.data.model.HomeTilesDataDefaultDTO
import com.seldalin.funbelote.data.model.HomeTilesDataDefaultSimpleDTO
import com.seldalin.funbelote.data.model.HomeTilesDataGridSubItemDTO
import com.seldalin.funbelote.data.model.HomeTilesDataPayableDTO
import com.seldalin.funbelote.domain.model.ActionOpener
import com.seldalin.funbelote.domain.model.home.HomeItem
import com.seldalin.funbelote.domain.model.home.HomeItemStyle
import com.seldalin.funbelote.domain.model.home.HomeTilesData
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

class HomeItemMapper : Mapper<HomeItemDTO, HomeItem>, KoinComponent {
    /**
     * Resolved lazily from Koin under the "MoshiBuilder" qualifier, so it is only looked up once a
     * tile carrying data is parsed.
     */
    private val moshiBuilder: Moshi by inject(named("MoshiBuilder"))

    override fun mapFromDTO(dto: HomeItemDTO) = with(dto) {
        // Computed once and reused for both the style field and the choice of class used to parse
        // data.
        val mapperStyle = HomeItemStyleMapper().mapFromDTO(style)
        // The action opener keeps the raw actionParams; its screen comes from the "screen" entry
        // and stays null when the params or that entry are absent.
        HomeItem(
            id = id,
            style = mapperStyle,
            size = size,
            lottie = lottie,
            iconUrl = urlIcon,
            backgroundImage = backgroundImage,
            badge = badge,
            title = title,
            actionOpener = ActionOpener(
                action = action?.let { NotificationActionMapper().mapFromDTO(it) },
                actionScreen = actionParams?.get("screen")?.let { NotificationScreenMapper().mapFromDTO(it) },
                actionsParams = actionParams
            ),
            enable = enable,
            colors = colors,
            toggle = HomeItemToggleMapper().mapFromDTO(toggle),
            data = data?.let { getHomeData(mapperStyle, it) }
        )
    }

    override fun mapToDTO(data: HomeItem): HomeItemDTO {
        TODO("not implemented")
    }

    private fun getHomeData(style: HomeItemStyle, data: Map<String, Any?>): HomeTilesData {
        // Covers every HomeItemStyle, with DEFAULT and DEFAULT_BIG sharing one DTO class and
        // PAYABLE and PAYABLE_AD sharing another.
        val clazz = when (style) {
            HomeItemStyle.DEFAULT, HomeItemStyle.DEFAULT_BIG -> HomeTilesDataDefaultDTO::class.java
            HomeItemStyle.PAYABLE, HomeItemStyle.PAYABLE_AD -> HomeTilesDataPayableDTO::class.java
            HomeItemStyle.DEFAULT_SIMPLE -> HomeTilesDataDefaultSimpleDTO::class.java
            HomeItemStyle.GRID_SUBITEMS -> HomeTilesDataGridSubItemDTO::class.java
        }

        // JSONObject rebuilds a JSON string from the map so that Moshi can read it; the non-null
        // assertion throws if the adapter returns null.
        val customDTOType: HomeTilesDataDTO = moshiBuilder.adapter(clazz).fromJson(JSONObject(data).toString())!!

        // Dispatches on the parsed runtime type; for example, a PAYABLE_AD tile was parsed as
        // HomeTilesDataPayableDTO and so goes to HomeTilesDataPayableMapper.
        return when (customDTOType) {
            is HomeTilesDataDefaultDTO -> HomeTilesDataDefaultMapper().mapFromDTO(customDTOType)
            is HomeTilesDataPayableDTO -> HomeTilesDataPayableMapper().mapFromDTO(customDTOType)
            is HomeTilesDataDefaultSimpleDTO -> HomeTilesDataDefaultSimpleMapper().mapFromDTO(customDTOType)
            is HomeTilesDataGridSubItemDTO -> HomeTilesDataGridSubItemMapper().mapFromDTO(customDTOType)
            else -> HomeTilesData()
        }
    }
}
