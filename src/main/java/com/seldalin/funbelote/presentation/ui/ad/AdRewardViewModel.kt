package com.seldalin.funbelote.presentation.ui.ad

import androidx.lifecycle.MutableLiveData
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.usecase.AccountUseCase

class AdRewardViewModel(private val accountUseCase: AccountUseCase) : BaseViewModel() {

    /**
     * Bonus multiplier for the dialog; the 2f fallback shows as "x2.0" because the Float is put
     * straight into the text.
     */
    val rewardLiveData = MutableLiveData<Float>()

    fun shouldShowAdForAccount() = accountUseCase.shouldShowAdForAccount()

    fun getRewardMultiple() {
        viewModelSuspendCallResult({ accountUseCase.getAdRewards() }, { listOfRewards ->
            val bonusCurrency = listOfRewards.singleOrNull { currency -> currency.name == "bonus" }
            // Falls back to a x2 multiplier when there is no single "bonus" reward
            rewardLiveData.value = bonusCurrency?.value ?: 2f
        })
    }
}
