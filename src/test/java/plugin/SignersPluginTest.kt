package plugin

import app.holder.AuthHolder
import app.rpc.MfaOption
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A server wallet's signers from Dart: removed ("removeSigner", "removeAllSigners"), or set by a PATCH that Dart signs ("generateAuthorizationSignature"). */
@RunWith(RobolectricTestRunner::class)
class SignersPluginTest : PluginCalls() {
    @Test
    fun signersAreRemovedOneAndAllAndAnUnknownAddressIsNotFound() {
        server.setWalletMode("UserControlledServerWalletsOnly")
        configure()
        signInByEmail("ada@example.com")
        // allowAdditional false asks for the user's first Ethereum wallet.
        val address = (userMap("createEthereumWallet", mapOf("allowAdditional" to false))["address"]) as String
        // the app gave the wallet two signers earlier
        val wallet = AuthHolder.lanvira.sessionComponent.currentUser()!!.ethereumWallets.single { it.address == address }
        // The seeding goes through the signer manager directly instead of a Dart call; getOrThrow
        // turns a failed Result into a test failure.
        runBlocking { AuthHolder.lanvira.containerHolder.container!!.signerManager().addSigners(wallet, listOf(MfaOption("s1"), MfaOption("s2"))) }.getOrThrow()

        val removed = call("removeSigner", mapOf("signerId" to "s1", "address" to address))
        assertNull("$removed", removed.errorCode)
        // Removing s1 leaves only s2 on the server's record of the wallet.
        assertEquals(listOf("s2"), server.wallets.signers(wallet.id))
        val all = call("removeAllSigners", mapOf("address" to address))
        assertNull("$all", all.errorCode)
        assertEquals(emptyList<String>(), server.wallets.signers(wallet.id))
        // Both removal calls look the wallet up by address first, so an unknown address fails as
        // WALLET_NOT_FOUND before any server request.
        assertEquals("WALLET_NOT_FOUND", call("removeSigner", mapOf("signerId" to "s2", "address" to "0x00")).errorCode)
        assertEquals("WALLET_NOT_FOUND", call("removeAllSigners", mapOf("address" to "0x00")).errorCode)
    }

    @Test
    fun anAuthorizationSignatureFromDartSignsAWalletPatchThatTheApiAccepts() {
        server.setWalletMode("UserControlledServerWalletsOnly")
        configure()
        signInByEmail("ada@example.com")
        val address = (userMap("createEthereumWallet", mapOf("allowAdditional" to false))["address"]) as String
        val id = AuthHolder.lanvira.sessionComponent.currentUser()!!.ethereumWallets.single { it.address == address }.id
        // The URL passed in to be signed has no api/v1 segment; the request actually sent below
        // adds it.
        val url = server.baseUrl() + "wallets/" + id
        val body = """{"additional_signers":[{"signer_id":"s9"}]}"""
        // The signed payload covers body, method, URL, version and the app-id header; the reply
        // value is the signature string.
        val signed = call("generateAuthorizationSignature",
            mapOf("body" to body, "version" to 1, "url" to url, "method" to "PATCH", "headers" to mapOf("lanvira-app-id" to "app-test")))
        assertNull("$signed", signed.errorCode)

        // Dart sends the PATCH itself (the API is under api/v1/); the stand-in checks the signature with the user's authorization key.
        val patch = HttpRequest.newBuilder(URI(server.baseUrl() + "api/v1/wallets/" + id)).method("PATCH", HttpRequest.BodyPublishers.ofString(body))
            .header("Authorization", "Bearer " + call("fetchAccessToken", null).value).header("lanvira-app-id", "app-test")
            .header("lanvira-authorization-signature", signed.value as String).header("Content-Type", "application/json").build()
        val answer = HttpClient.newHttpClient().send(patch, HttpResponse.BodyHandlers.ofString())
        // The response body is the failure message, so a refused signature shows the server's
        // reason.
        assertEquals(answer.body(), 200, answer.statusCode())
        assertEquals(listOf("s9"), server.wallets.signers(id))
    }
}
