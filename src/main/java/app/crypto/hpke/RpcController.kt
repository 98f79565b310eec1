package app.crypto.hpke

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.network.Authorization
import app.network.NetworkClient
import auth.session.AuthSessionManager
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import kotlin.io.encoding.Base64
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.jsonPrimitive
import logging.Logger2

/**
 * The user signer (HpkeEngine / HpkeClient / AuthContext): signs wallet-API request payloads with the
 * user's authorization key into the lanvira-authorization-signature header.
 *
 * The key is fetched once per lifetime: a fresh HpkeCipher key pair is made, its public key is sent to
 * POST wallets/authenticate, and the server answers the authorization key sealed to it with HPKE
 * (EncryptedAuthorizationKey). The opened key (Base64 PKCS#8 P-256) is kept as PersistedUserSignerKey in
 * user-signer-key.preferences_pb until it expires. Signatures are SHA256withECDSA, DER, Base64, as
 * NativeUserSigner makes them.
 */
class RpcController(
    private val client: NetworkClient,
    private val sessions: AuthSessionManager,
    private val store: DataStore<Preferences>,
    private val logger: Logger2,
) {
    private val keyPreference = stringPreferencesKey("user_signer_key")

    suspend fun sign(payload: ByteArray): Result<String> {
        val key = signerKey().getOrElse {
            logger.error("User signer: failed to get the authorization key - " + it.message)
            return Result.failure(it)
        }
        return runCatching {
            val privateKey = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(key.privateKeyBase64)))
            val signature = Signature.getInstance("SHA256withECDSA")
            signature.initSign(privateKey)
            signature.update(payload)
            Base64.encode(signature.sign())
        }
    }

    suspend fun sign(payload: String): Result<String> = sign(payload.toByteArray(Charsets.UTF_8))

    /** The kept key while it is valid, otherwise a newly fetched one. */
    private suspend fun signerKey(): Result<PersistedUserSignerKey> {
        val kept = store.data.first()[keyPreference]?.let { runCatching { Json.decodeFromString(keySerializer, it) }.getOrNull() }
        if (kept != null && kept.expiresAtMs > System.currentTimeMillis()) {
            return Result.success(kept)
        }
        return sessions.withSession { session -> fetchKey(session.accessToken) }
            .onSuccess { fresh -> store.edit { it[keyPreference] = Json.encodeToString(keySerializer, fresh) } }
    }

    private suspend fun fetchKey(accessToken: String): Result<PersistedUserSignerKey> = runCatching {
        val cipher = HpkeCipher()
        val response = client.httpClientProvider.httpClient.post("wallets/authenticate") {
            client.authorize(this, Authorization(accessToken))
            contentType(ContentType.Application.Json)
            setBody(JsonObject(mapOf("encryption_type" to JsonPrimitive("HPKE"), "recipient_public_key" to JsonPrimitive(cipher.encodedPublicKey))))
        }.body<JsonObject>()
        val sealed = Json.decodeFromJsonElement(sealedSerializer, response.getValue("encrypted_authorization_key").jsonObject)
        PersistedUserSignerKey(response.getValue("expires_at").jsonPrimitive.long, cipher.decrypt(sealed.ciphertext, sealed.encapsulatedKey))
    }

    @Suppress("UNCHECKED_CAST")
    private companion object {
        val keySerializer = PersistedUserSignerKey.Companion.serializer() as KSerializer<PersistedUserSignerKey>
        val sealedSerializer = EncryptedAuthorizationKey.Companion.serializer() as KSerializer<EncryptedAuthorizationKey>
    }
}
