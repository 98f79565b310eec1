package app.wallet.api.crud

import app.rpc.ChainType
import app.rpc.MfaOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of POST wallets. */
@Serializable
data class WalletCreateRequest(@SerialName("chain_type") val chainType: ChainType)

/** A wallet record of the wallet API (POST wallets, GET / PATCH wallets/{id}). */
@Serializable
data class WalletApiResponse(
    val id: String,
    val address: String,
    @SerialName("additional_signers") val additionalSigners: List<MfaOption> = emptyList(),
)

/** Body of PATCH wallets/{id}: the wallet's additional signers after the change. */
@Serializable
data class WalletUpdateRequest(@SerialName("additional_signers") val additionalSigners: List<MfaOption>)
