/*
 * Calls ApiClient's suspend functions from Java against a LanviraApiServer started for each test.
 * It covers the email code sign-in flow, a wrong code and a device without a network. setUp wires
 * ApiClient over a NetworkClient that checks connectivity through NetworkMonitor and sends with
 * the client built by lanviraHttpClient. Each call runs to completion inside await, which blocks
 * on runBlocking.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import api.ApiClient;
import app.auth.EmailAddressAccount;
import app.auth.RawAuthSessionResponse;
import app.auth.RefreshUserResponse;
import app.auth2.EmailCredential;
import app.network.ApiException;
import app.network.HttpError;
import app.network.NetworkClient;
import app.network.NetworkConfig;
import app.network.NetworkResult;
import app.network.NetworkResults;
import app.network.NoInternetException;
import app.network.NoNetworkError;
import app.network.Success;
import engine.RequestDefaultsKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import lanvira.api.LanviraApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import otprequest.EmailOtpRequest;

/** The SDK's own HTTP client against the stand-in of the Lanvira API on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LanviraApiTest {
    private LanviraApiServer server;
    private ApiClient api;

    @Before
    public void setUp() throws Exception {
        server = LanviraApiServer.start("app-test");
        NetworkConfig config = new NetworkConfig(server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        // The last argument is a logging callback that ignores every message; NetworkMonitor gets
        // a null log level.
        api = new ApiClient(new NetworkClient(new NetworkMonitor(context, null),
                RequestDefaultsKt.lanviraHttpClient(config, "app-test", "client-test", context.getPackageName(), message -> Unit.INSTANCE), config));
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Java calls a suspend function by passing a Continuation as its last argument. runBlocking
     * supplies one and returns the result, so each API call reads like a blocking call.
     */
    private static <T> T await(Function1<kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((kotlin.coroutines.Continuation<? super T>) continuation));
    }

    @Test
    public void signsInWithAnEmailCodeAndReadsTheUser() throws Exception {
        assertTrue(await(c -> api.send(new EmailOtpRequest("ada@example.com"), c)) instanceof Success);
        // lastCode reads the code the server issued for this address on the line above.
        NetworkResult<RawAuthSessionResponse> login = await(c -> api.authenticate(new EmailCredential("ada@example.com", server.lastCode("ada@example.com")), c));
        RawAuthSessionResponse session = (RawAuthSessionResponse) ((Success) login).value;

        RefreshUserResponse me = (RefreshUserResponse) ((Success) await(c -> api.getUser(session.token, c))).value;
        assertEquals(session.user.id, me.user.id);
        assertEquals("ada@example.com", ((EmailAddressAccount) me.user.linkedAccounts.get(0)).emailAddress);

        // refreshAccess takes both tokens and returns a new session whose access token differs
        // from the old one.
        RawAuthSessionResponse refreshed = (RawAuthSessionResponse) ((Success) await(c -> api.refreshAccess(session.token, session.refreshToken, c))).value;
        assertNotEquals(session.token, refreshed.token);
        assertTrue(await(c -> api.logout(refreshed.token, c)) instanceof Success);
        // After logout, the refreshed token is rejected with 401.
        assertEquals(401, ((HttpError) await(c -> api.getUser(refreshed.token, c))).code);
    }

    @Test
    public void aWrongCodeIsAnHttpErrorWithTheServersCode() throws Exception {
        await(c -> api.send(new EmailOtpRequest("bob@example.com"), c));
        // "not-it" does not match the issued code, so the server answers 400 with
        // invalid_credentials as the code in its body.
        NetworkResult<RawAuthSessionResponse> result = await(c -> api.authenticate(new EmailCredential("bob@example.com", "not-it"), c));
        HttpError error = (HttpError) result;
        assertEquals(400, error.code);
        assertEquals("invalid_credentials", error.body.code);
        // toResult turns the HttpError into a failed Result that holds an ApiException with the
        // same status, 400.
        ApiException thrown = (ApiException) ((kotlin.Result.Failure) NetworkResults.toResult(result)).exception;
        assertEquals(Integer.valueOf(400), thrown.statusCode);
    }

    @Test
    public void withoutANetworkNoRequestIsMade() throws Exception {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, NetworkMonitor reports no connection and the client answers with
        // the NoNetworkError singleton.
        shadowOf(manager).setActiveNetworkInfo(null);
        NetworkResult<RefreshUserResponse> result = await(c -> api.getUser("any", c));
        assertSame(NoNetworkError.INSTANCE, result);
        // toResult maps that error to the shared NOT_CONNECTED exception instance.
        assertSame(NoInternetException.NOT_CONNECTED, ((kotlin.Result.Failure) NetworkResults.toResult(result)).exception);
    }
}
