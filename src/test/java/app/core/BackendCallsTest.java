/*
 * Runs the back-end service against the stub server and checks how each outcome becomes a
 * Resource: a refused sign-in, a call made without the right session, and a host with nothing
 * behind it.
 */
package app.core;

import static app.core.StubBackend.await;
import static org.junit.Assert.assertEquals;

import hu.garvolio.mobiljegy.stubs.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Retrofit service and its call adapter against the stubs/ back end. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void aRefusedCallIsAnErrorWithTheBackEndsReason() {
        Resource<?> answer = await(backend.api.login("teszt.elek", "wrong-password", "device"));

        assertEquals(ResourceStatus.ERROR, answer.getStatus());
        assertEquals(ReasonCode.INVALID_USERNAME_OR_PASSWORD, ((ApiError) answer.getError()).getReason());
    }

    @Test
    public void aCustomersDataNeedsTheSessionThatSignedInAsThatCustomer() {
        // Before signIn the same call is expected to fail with SESSION_EXPIRED, and signIn returns
        // the customer number its session belongs to.
        assertEquals(ReasonCode.SESSION_EXPIRED, ReasonCode.of(await(backend.api.getAccounts("100001")).getError()));
        assertEquals("100001", backend.signIn());
        assertEquals(ResourceStatus.SUCCESS, await(backend.api.getAccounts("100001")).getStatus());
    }

    @Test
    public void anUnreachableServerIsANetworkResult() throws Exception {
        // A server that is started and stopped at once leaves a base URL nobody answers. The
        // property points a newly created service there, so the result is NETWORK rather than
        // ERROR.
        BackendServer gone = BackendServer.start(0);
        gone.stop();
        System.setProperty(Backend.URL_PROPERTY, gone.baseUrl());

        Resource<?> answer = await(Backend.create(backend.preferences, backend.app).getVersion());

        assertEquals(ResourceStatus.NETWORK, answer.getStatus());
    }
}
