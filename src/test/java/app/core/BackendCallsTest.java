package app.core;

import static app.core.StubBackend.await;
import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import hu.garvolio.mobiljegy.stubs.BackendServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Retrofit service and its call adapter against the stubs/ back end. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private SessionStore api;

    @Before
    public void setUp() {
        api = Backend.create(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void aRefusedCallIsAnErrorWithTheBackEndsReason() {
        Resource<?> answer = await(api.login("teszt.elek", "wrong-password", "device"));

        assertEquals(ResourceStatus.ERROR, answer.getStatus());
        assertEquals("INVALID_CREDENTIALS", ((BackendException) answer.getError()).getReasonCode());
        assertEquals("Wrong user name or password", answer.getError().getMessage());
    }

    @Test
    public void anUnreachableServerIsANetworkResult() throws Exception {
        BackendServer gone = BackendServer.start(0);
        gone.stop();
        System.setProperty(Backend.URL_PROPERTY, gone.baseUrl());

        Resource<?> answer = await(Backend.create(ApplicationProvider.getApplicationContext()).getVersion());

        assertEquals(ResourceStatus.NETWORK, answer.getStatus());
    }
}
