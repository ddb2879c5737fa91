/*
 * Pairs each emote with a string resource id and looks an emote up again from that id.
 */
package com.seldalin.funbelote.presentation.model

import com.seldalin.funbelote.R

enum class EmoteKeyUI (
    val resource: Int
) {
    HELLO(
        resource = R.string.emote_hello
    ),
    WELL_DONE(
        resource = R.string.emote_well_play
    ),
    NICE(
        resource = R.string.emote_nice
    ),
    SORRY(
        resource = R.string.emote_sorry
    ),
    ARGH(
        resource = R.string.emote_argh
    ),
    SEE_YOU(
        resource = R.string.emote_see_you
    ),
    BRAVO(
        resource = R.string.emote_bravo
    );

    companion object {
        fun fromResource(resource: Int): EmoteKeyUI {
            // single throws if no constant has this resource or if two constants share it, so
            // resource ids must stay unique across constants.
            return values().single { it.resource == resource }
        }
    }
}
