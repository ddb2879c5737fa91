/*
 * Lists the help, support, legal notice and rules pages, each with two addresses, url and enUrl.
 * The constants are Parcelable so they can be passed in Parcels between Android components.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class HelpUrl(val url: String, val enUrl: String) : Parcelable {
    HELP("https://help.example/hc/fr", "https://help.example/hc/en-001"),
    SUPPORT(
        "https://help.example/hc/fr/requests/new",
        "https://help.example/hc/en-001/requests/new"
    ),
    LEGAL_NOTICE(
        "https://www.site.example/conditions-generales-d-utilisation/",
        "https://www.site.example/en/legal-information-terms-of-use/"
    ),
    RULES(
        "https://www.site.example/regles-du-jeu-de-la-belote/",
        "https://www.site.example/en/rules-belote/classic/"
    );

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpUrl> = object : Parcelable.Creator<HelpUrl> {
            override fun createFromParcel(parcel: Parcel): HelpUrl {
                return HelpUrl.valueOf(parcel.readString()!!)
            }
            override fun newArray(size: Int) = arrayOfNulls<HelpUrl>(size)
        }
    }

    override fun describeContents() = 0
    /**
     * Only the constant's name is written, and createFromParcel maps it back with valueOf, so the
     * addresses themselves are never placed in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
