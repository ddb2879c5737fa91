/*
 * Maps each of the two genders to a string resource, exposed through getTextRes.
 */
package com.seldalin.funbelote.domain.model

import androidx.annotation.StringRes
import com.seldalin.funbelote.R

enum class ProfileGender(@StringRes private val textRes: Int) {
    MAN(R.string.common_man),
    WOMAN(R.string.common_woman);

    @StringRes
    fun getTextRes() = textRes
}
