/*
 * Runs the sign-up screen's account promotion for three login types: FUN, FACEBOOK and GOOGLE.
 * Each public promoteVerify* method builds a LoginData and passes it to
 * loginUseCase.promoteVerify. If the result succeeds, a private promote* method promotes the
 * locally saved user. If not, the previous user and the pending data are sent to the screen for a
 * sync dialog. Results reach the UI only through the observable fields, and email and field checks
 * are forwarded to loginUseCase.
 */
package com.seldalin.funbelote.presentation.ui.login.signup

import androidx.lifecycle.MutableLiveData
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.mapper.LoginUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.LoginUI
import com.seldalin.funbelote.presentation.model.PlayerUI

class SignUpViewModel(private val loginUseCase: LoginUseCase, private val accountUseCase: AccountUseCase):BaseViewModel() {

    /**
     * A MutableLiveData keeps its last value, so an observer that attaches later still receives
     * the most recent pair set by showSyncDialog.
     */
    val showSyncLiveData = MutableLiveData<Pair<PlayerUI,LoginUI>>()
    val promoteSuccessLiveData = LiveEvent<Unit>()
    val emailSuccessLiveData = LiveEvent<Unit>()
    val emailAlreadyExistLiveData = LiveEvent<Unit>()

    fun promoteVerifyFun(email:String, password :String, username: String){
        val promoteData = LoginData(loginType = LoginType.FUN, email = email, password = password, username = username)
        this.viewModelSuspendCallResult(block = {loginUseCase.promoteVerify(promoteData)},onSuccess = {
            when(it.success){
                true -> promoteFun(email, password, username)
                // A false result must carry a prevUser; if it is null, the !! throws inside the
                // success callback.
                false -> showSyncDialog(it.prevUser!!,promoteData)
            }
        })

    }
    fun promoteVerifyFacebook(id:String, token:String){
        val promoteData = LoginData(loginType = LoginType.FACEBOOK, externalId = id, externalToken = token)
        this.viewModelSuspendCallResult(block = {loginUseCase.promoteVerify(promoteData)},onSuccess = {
            when(it.success){
                true -> promoteFacebook(id, token)
                false -> showSyncDialog(it.prevUser!!,promoteData)
            }
        })
    }

    fun promoteVerifyGoogle(email:String, token:String, firstName:String, lastName:String){
        // This verification data leaves out the first and last name. The names travel through the
        // callback and are added only in promoteGoogle's LoginData.
        val promoteData = LoginData(loginType = LoginType.GOOGLE, email = email, externalToken = token)
        this.viewModelSuspendCallResult(block = {loginUseCase.promoteVerify(promoteData)},onSuccess = {
            when(it.success){
                true -> promoteGoogle(email, token, firstName, lastName)
                false -> showSyncDialog(it.prevUser!!,promoteData)
            }
        })
    }

    private fun promoteFun(email:String, password :String, userName: String){
        // The same LoginData as in promoteVerifyFun is rebuilt from the same arguments, because
        // the verified instance is not passed along.
        val promoteData = LoginData(loginType = LoginType.FUN, email = email, password = password, username = userName)
        // The id is read from the saved user only after verification has succeeded, so the
        // promotion targets the account stored at that moment.
        val userId = accountUseCase.getSavedUser().id
        this.viewModelSuspendCallResult(block = {loginUseCase.promote(promoteData, userId, true)},onSuccess = {
            promoteSuccessLiveData.call()
        } )
    }

    private fun promoteFacebook(facebookId:String, facebookToken:String){
        val promoteData = LoginData(loginType = LoginType.FACEBOOK, externalId = facebookId, externalToken=facebookToken)
        val userId = accountUseCase.getSavedUser().id
        viewModelSuspendCallResult(block = {loginUseCase.promote(promoteData, userId, true)},onSuccess = {
            promoteSuccessLiveData.call()
        } )
    }

    private fun promoteGoogle(email:String, token:String, firstName:String, lastName:String){
        val promoteData = LoginData(loginType = LoginType.GOOGLE, email = email, firstName = firstName, lastName = lastName, externalToken=token)
        val userId = accountUseCase.getSavedUser().id
        viewModelSuspendCallResult(block = {loginUseCase.promote(promoteData, userId, true)},onSuccess = {
            promoteSuccessLiveData.call()
        } )
    }

    private fun showSyncDialog( prevUser: User, promoteData: LoginData){
        // The pair keeps the existing player and the pending login data together for the sync
        // dialog.
        this.showSyncLiveData.value = Pair(PlayerUIMapper().mapFromDomain(prevUser), LoginUIMapper().mapFromDomain(promoteData))
    }

    /**
     * For each successful result, exactly one of the two events fires: emailAlreadyExistLiveData
     * when exist() is true, emailSuccessLiveData otherwise.
     */
    fun verifyEmailExist(email:String){
        this.viewModelSuspendCallResult(block = {loginUseCase.verifyEmailExist(email)},onSuccess = {
            if(it.exist()){
                this.emailAlreadyExistLiveData.call()
            }
            else{
                this.emailSuccessLiveData.call()
            }
        })

    }

    /**
     * This check and the three below are plain synchronous calls that return the use case's answer
     * directly. Unlike the verify methods, they do not go through viewModelSuspendCallResult or
     * publish to any observable field.
     */
    fun isEmailValid(email :String):Boolean{
        return loginUseCase.isEmailValid(email)
    }

    fun isUserNameValid(userName: String):Boolean{
        return loginUseCase.isUserNameValid(userName)
    }

    fun arePasswordIdentical(password:String,passwordConfirm:String):Boolean{
        return loginUseCase.arePasswordIdentical(password,passwordConfirm)
    }

    fun isPasswordValid(password:String):Boolean{
        return loginUseCase.isPasswordValid(password)
    }

}
