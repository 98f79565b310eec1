package app.rpc

import auth.session.WalletAccount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where an embedded wallet's key is used: on the device (the wallet page) or in a server enclave. */
enum class WalletType { OnDevice, TEE }

/** Wallets recovered by the server-side ("lanvira-v2") method are TEE wallets; the others are on-device. */
val WalletAccount.walletType: WalletType
    get() = if (recoveryMethod == "lanvira-v2") WalletType.TEE else WalletType.OnDevice

/** A signer (key quorum) added to a server wallet besides its owner. */
@Serializable
data class MfaOption(@SerialName("signer_id") val signerId: String)
