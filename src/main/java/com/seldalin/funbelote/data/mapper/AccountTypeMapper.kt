/*
 * Maps the account type string from the data layer to AccountType.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.AccountType
import timber.log.Timber

@OptIn(ExperimentalStdlibApi::class)
class AccountTypeMapper : Mapper<String, AccountType> {

   @OptIn(ExperimentalStdlibApi::class)
   override fun mapFromDTO(dto: String): AccountType {
       return when (dto) {
        "bot" -> AccountType.BOT
        "guest" -> AccountType.GUEST
        "archived" -> AccountType.ARCHIVED
        "authenticated" -> AccountType.AUTHENTICATED
        else -> {
            // Unknown strings are logged as errors and treated as a guest account, so mapping
            // never throws on an unexpected value.
            Timber.e("Impossible to map account type $dto")
            AccountType.GUEST
        }
        }
    }

   @OptIn(ExperimentalStdlibApi::class)
   override fun mapToDTO(data: AccountType): String {
       TODO("not implemented")
    }
}
