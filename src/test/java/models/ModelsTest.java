/*
 * Decodes and encodes the server's JSON through the project's kotlinx.serialization serializers,
 * called from Java through their companions. JSON ignores unknown keys, so extra fields such as
 * "extra" in the unknown account are dropped instead of failing the decode. A missing required
 * field still throws MissingFieldException. Each test builds its input string inline and checks
 * the decoded subclass and its fields.
 */
package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.auth.EmailAddressAccount;
import app.config.AppConfig;
import app.config.WalletMode;
import app.network.LanviraHttpErrorResponse;
import auth.siwe.GenerateSiweMessageResponse;
import app.auth.LanviraUserResponse;
import app.auth.LanviraUserResponseCompanion;
import app.auth.PhoneNumberAccount;
import app.auth.RawAuthSessionResponse;
import app.auth.TotpVerified;
import app.auth.UnknownAccount;
import app.auth.WalletAccount;
import app.wallet.CreateEthereumWalletResponse;
import app.wallet.LanviraIFrameSuccessResponseSerializer;
import app.wallet.WalletRpcResponse;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.Test;

import wallet.ethereum.EthereumParams;
import wallet.ethereum.EthereumPersonalSignParams;
import wallet.ethereum.EthereumPersonalSignRequest;
import wallet.ethereum.EthereumRequest;
import wallet.rpc.Encoding;
import wallet.rpc.PersonalSignRpcParams;

/** The server's JSON shapes decoded and encoded through the project's own serializers. */
public class ModelsTest {
    /**
     * Built from Json.Default with ignoreUnknownKeys turned on; without it, keys that are not in a
     * model would throw. The lambda returns Unit.INSTANCE because the builder is a Kotlin function
     * type whose result is Unit.
     */
    static final Json JSON = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    /**
     * A user with one linked account per "type" value (email, phone, wallet and an unrecognised
     * type) plus one TOTP MFA method. The wallet entry carries every wallet field.
     */
    static final String USER = "{\"id\":\"did:u1\",\"linked_accounts\":["
            + "{\"type\":\"email\",\"address\":\"a@b.c\"},"
            + "{\"type\":\"phone\",\"phoneNumber\":\"+15550100\"},"
            + "{\"type\":\"wallet\",\"id\":\"w1\",\"address\":\"0xA\",\"chain_id\":\"eip155:1\",\"chain_type\":\"ethereum\","
            + "\"wallet_client_type\":\"lanvira\",\"connector_type\":\"embedded\",\"recovery_method\":\"lanvira\",\"wallet_index\":0,"
            + "\"first_verified_at\":1,\"latest_verified_at\":2,\"imported\":false},"
            + "{\"type\":\"unknown\",\"extra\":1}],"
            + "\"mfa_methods\":[{\"type\":\"totp\",\"verified_at\":5}]}";

    @Test
    public void userAndSessionBodiesDecodeIntoTheirSubclasses() {
        // The serializer comes from a companion instance that is created directly.
        LanviraUserResponse user = (LanviraUserResponse) JSON.decodeFromString(new LanviraUserResponseCompanion().serializer(), USER);
        assertEquals("did:u1", user.id);
        // An email account's "address" key decodes into emailAddress.
        assertEquals("a@b.c", ((EmailAddressAccount) user.linkedAccounts.get(0)).emailAddress);
        assertTrue(user.linkedAccounts.get(1) instanceof PhoneNumberAccount);
        assertTrue(user.linkedAccounts.get(2) instanceof WalletAccount);
        // A type the decoder does not know becomes UnknownAccount instead of failing the whole
        // list.
        assertTrue(user.linkedAccounts.get(3) instanceof UnknownAccount);
        assertTrue(user.mfaMethods.get(0) instanceof TotpVerified);

        // identity_token is null in the JSON and the decode still succeeds, so that field accepts
        // null.
        RawAuthSessionResponse session = (RawAuthSessionResponse) JSON.decodeFromString(RawAuthSessionResponse.Companion.serializer(),
                "{\"user\":" + USER + ",\"token\":\"t\",\"refresh_token\":\"r\",\"session_update_action\":\"set\",\"identity_token\":null}");
        assertEquals("r", session.refreshToken);
        assertEquals("set", session.sessionUpdateAction);
        assertEquals("did:u1", session.user.id);
        // A required field missing fails as the generated code does.
        assertThrows(MissingFieldException.class, () -> JSON.decodeFromString(RawAuthSessionResponse.Companion.serializer(), "{\"user\":" + USER + "}"));
    }

    @Test
    public void walletPageResponsesDecodeByTheirEvent() {
        // This one serializer picks the response class from the "event" field;
        // lanvira:wallet:create gives CreateEthereumWalletResponse.
        KSerializer responses = LanviraIFrameSuccessResponseSerializer.INSTANCE.serializer();
        Object created = JSON.decodeFromString(responses, "{\"event\":\"lanvira:wallet:create\",\"id\":\"r1\",\"data\":{\"address\":\"0xabc\"}}");
        assertTrue(created instanceof CreateEthereumWalletResponse);
        // WalletRpcResponse is generic, so its serializer is given the String serializer for the
        // data type. The JSON "id" lands in requestId.
        WalletRpcResponse rpc = (WalletRpcResponse) JSON.decodeFromString(WalletRpcResponse.Companion.serializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)),
                "{\"id\":\"r2\",\"data\":{\"address\":\"0xabc\",\"response\":{\"method\":\"personal_sign\",\"data\":\"0x5151\"}}}");
        assertEquals("r2", rpc.requestId);
        assertEquals("personal_sign", rpc.data.response.method);
        assertEquals("0x5151", rpc.data.response.data);
    }

    @Test
    public void walletRpcRequestsEncodeUnderTheirMethod() {
        // The params encode with a "method" key that names the RPC, and Encoding.UTF8 encodes as
        // "utf-8".
        String params = JSON.encodeToString(EthereumParams.Companion.serializer(),
                new EthereumPersonalSignParams(new PersonalSignRpcParams("hello", Encoding.UTF8)));
        assertEquals("{\"method\":\"personal_sign\",\"params\":{\"message\":\"hello\",\"encoding\":\"utf-8\"}}", params);
        // In the other direction, "method" selects EthereumPersonalSignRequest and "data" holds
        // the signature.
        Object reply = JSON.decodeFromString(EthereumRequest.Companion.serializer(), "{\"method\":\"personal_sign\",\"data\":{\"signature\":\"0x5151\"}}");
        assertEquals("0x5151", ((EthereumPersonalSignRequest) reply).data.signature);
    }

    @Test
    public void signInAppConfigAndErrorBodiesDecode() {
        GenerateSiweMessageResponse siwe = (GenerateSiweMessageResponse) JSON.decodeFromString(GenerateSiweMessageResponse.Companion.serializer(),
                "{\"nonce\":\"n1\",\"address\":\"0xA\",\"expires_at\":\"2026-12-17T00:00:00Z\"}");
        // expires_at stays a plain string and is not parsed.
        assertEquals("2026-12-17T00:00:00Z", siwe.expiresAt);
        // Without expires_at the decode fails, so that field is required.
        assertThrows(MissingFieldException.class, () -> JSON.decodeFromString(GenerateSiweMessageResponse.Companion.serializer(), "{\"nonce\":\"n1\",\"address\":\"0xA\"}"));
        AppConfig config = (AppConfig) JSON.decodeFromString(AppConfig.Companion.serializer(),
                "{\"embedded_wallet_config\":{\"mode\":\"UserControlledServerWalletsOnly\"}}");
        assertEquals(WalletMode.UserControlledServerWalletsOnly, config.embeddedWalletConfig.mode);
        LanviraHttpErrorResponse error = (LanviraHttpErrorResponse) JSON.decodeFromString(LanviraHttpErrorResponse.Companion.serializer(),
                "{\"code\":\"invalid_credentials\",\"error\":\"Invalid code\"}");
        assertEquals("invalid_credentials", error.code);
        // transferErrorData is absent from the body and decodes to null.
        assertEquals(null, error.transferErrorData);
    }
}
