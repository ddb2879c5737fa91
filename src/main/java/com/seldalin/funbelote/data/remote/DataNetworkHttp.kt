package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.StartupChecksDTO
import com.seldalin.funbelote.data.model.UserDTO
import com.seldalin.funbelote.data.model.VerifyPromoteResponseDTO
import com.seldalin.funbelote.data.model.login.LoginFacebookDTO
import com.seldalin.funbelote.data.model.login.LoginFunDTO
import com.seldalin.funbelote.data.model.login.LoginGoogleDTO
import com.seldalin.funbelote.data.model.login.LoginResponseDTO
import com.seldalin.funbelote.data.model.login.PromoteFacebookDTO
import com.seldalin.funbelote.data.model.login.PromoteFunDTO
import com.seldalin.funbelote.data.model.login.PromoteGoogleDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.StartupChecksService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result
import java.util.Date

// Remote data source backed by the HTTP services; each request is wrapped by networkCall.
class DataNetworkHttp (
    val service: FunBeloteService,
    private val startupChecksService: StartupChecksService):
    DataNetwork
{
    override suspend fun startupChecks(): Result<StartupChecksDTO> {
        // The current time in milliseconds since the epoch is read on every call, so each startup
        // check sends a fresh value rather than one fixed when this object was built.
        return networkCall { startupChecksService.startupChecks(Date().time) }
    }

    // All three login methods return the same LoginResponseDTO, whatever the provider-specific
    // request type.
    override suspend fun loginFun(login: LoginFunDTO): Result<LoginResponseDTO> {
        return networkCall { service.loginFun(login) }
    }

    override suspend fun loginFacebook(dto: LoginFacebookDTO): Result<LoginResponseDTO> {
        return networkCall { service.loginFacebook(dto) }
    }

    override suspend fun loginGoogle(dto: LoginGoogleDTO): Result<LoginResponseDTO> {
        return networkCall { service.loginGoogle(dto) }
    }

    override suspend fun promoteFun(dto: PromoteFunDTO): Result<UserDTO> {
        return networkCall { service.promoteFun(dto) }
    }

    override suspend fun promoteFacebook(dto: PromoteFacebookDTO): Result<UserDTO> {
        return networkCall { service.promoteFacebook(dto) }
    }

    override suspend fun promoteGoogle(dto: PromoteGoogleDTO): Result<UserDTO> {
        return networkCall { service.promoteGoogle(dto) }
    }

    // Takes the same DTO as promoteFun but returns VerifyPromoteResponseDTO instead of a UserDTO.
    // The Facebook and Google verify calls below pair with their promote calls the same way.
    override suspend fun promoteVerifyFun(dto: PromoteFunDTO): Result<VerifyPromoteResponseDTO> {
        return networkCall { service.promoteVerifyFun(dto) }
    }

    override suspend fun promoteVerifyFacebook(dto: PromoteFacebookDTO): Result<VerifyPromoteResponseDTO> {
        return networkCall { service.promoteVerifyFacebook(dto) }
    }

    override suspend fun promoteVerifyGoogle(dto: PromoteGoogleDTO): Result<VerifyPromoteResponseDTO> {
        return networkCall { service.promoteVerifyGoogle(dto) }
    }
}
