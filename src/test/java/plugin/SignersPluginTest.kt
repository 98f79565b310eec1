package plugin

import app.holder.AuthHolder
import app.rpc.MfaOption
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A server wallet's signers removed from Dart ("removeSigner", "removeAllSigners"). */
@RunWith(RobolectricTestRunner::class)
class SignersPluginTest : PluginCalls() {
    @Test
    fun signersAreRemovedOneAndAllAndAnUnknownAddressIsNotFound() {
        server.setWalletMode("UserControlledServerWalletsOnly")
        configure()
        signInByEmail("ada@example.com")
        val address = (userMap("createEthereumWallet", mapOf("allowAdditional" to false))["address"]) as String
        // the app gave the wallet two signers earlier
        val wallet = AuthHolder.lanvira.sessionComponent.currentUser()!!.ethereumWallets.single { it.address == address }
        runBlocking { AuthHolder.lanvira.containerHolder.container!!.signerManager().addSigners(wallet, listOf(MfaOption("s1"), MfaOption("s2"))) }.getOrThrow()

        val removed = call("removeSigner", mapOf("signerId" to "s1", "address" to address))
        assertNull("$removed", removed.errorCode)
        assertEquals(listOf("s2"), server.wallets.signers(wallet.id))
        val all = call("removeAllSigners", mapOf("address" to address))
        assertNull("$all", all.errorCode)
        assertEquals(emptyList<String>(), server.wallets.signers(wallet.id))
        assertEquals("WALLET_NOT_FOUND", call("removeSigner", mapOf("signerId" to "s2", "address" to "0x00")).errorCode)
        assertEquals("WALLET_NOT_FOUND", call("removeAllSigners", mapOf("address" to "0x00")).errorCode)
    }
}
