package com.seldalin.funbelote.presentation.ui.ad

import androidx.lifecycle.MutableLiveData
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.usecase.AccountUseCase

class AdRewardViewModel(private val accountUseCase: AccountUseCase) : BaseViewModel() {

    /**
     * Bonus multiplier for the dialog.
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
