package app.wallet.api

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** The wallets collection of the wallet API (POST wallets creates one). */
@Serializable
@Resource("wallets")
object WalletsResource
