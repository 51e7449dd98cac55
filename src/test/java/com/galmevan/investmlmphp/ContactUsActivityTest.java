/*
 * Robolectric tests drive ContactUsActivity through its form against a local ContactServer
 * listening on Config.domain. setUp seeds userid "42" in the "nearby" preferences and then builds
 * the activity. Each test opens the "lstatus" gate, fills the fields, clicks submit and checks the
 * toast, the progress dialog and what the server recorded. Replies arrive through the main looper,
 * so awaitReply sleeps and idles it until the dialog closes. upAndBackStartMainActivity checks
 * that both the action-bar Up item and the Back key start MainActivity.
 */
package com.galmevan.investmlmphp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ContactServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    ContactUsActivity activity;
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        // received is static and outlives each test, so it is emptied here; otherwise one test
        // would see another's requests.
        ContactServer.received.clear();
        server = ContactServer.start(Config.domain);
        // The userid is written before the activity is built, so it is already there at the
        // activity's first lifecycle callback.
        RuntimeEnvironment.getApplication().getSharedPreferences("nearby", Context.MODE_PRIVATE).edit()
                .putString("userid", "42").apply();
        activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A zero delay frees the port at once, so the next test's start can bind the same address.
        server.stop(0);
    }

    /**
     * Any test that expects a request to go out calls this first; with lstatus absent, submit
     * shows "Not Available" instead, as the gate test proves.
     */
    void passGate() {
        activity.getSharedPreferences("nearby", Context.MODE_PRIVATE).edit().putString("lstatus", "1").apply();
    }

    void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only email, phone and message are set here; name and subject keep whatever the fields
     * already hold.
     */
    void submit(String email, String phone, String message) {
        fill(R.id.etemail, email);
        fill(R.id.etphone, phone);
        fill(R.id.etmsg, message);
        activity.findViewById(R.id.submit).performClick();
    }

    /** Idles the main looper until Volley's reply has closed the progress dialog, for at most ten seconds. */
    String awaitReply() throws InterruptedException {
        // 200 rounds of 50 ms give the ten-second limit. The loop needs a dialog to exist, so call
        // this only after a submit that shows the progress dialog; otherwise getLatestDialog is
        // null and the loop throws.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the reply never arrived within the limit, the dialog is still showing and the test
        // fails here rather than reading a stale toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void sendsTheFormAndShowsSuccess() throws Exception {
        assertEquals("Contact Us", activity.getSupportActionBar().getTitle());
        passGate();
        // The padded name checks that the form sends it trimmed, as asserted for "name" below.
        fill(R.id.etname, " Ann ");
        fill(R.id.etsub, "Payout");
        submit("ann@example.com", "5550100", "When is my payout?");
        assertEquals("Request sent successfully", awaitReply());
        // Exactly one request proves the click posted once and that the server accepted it.
        assertEquals(1, ContactServer.received.size());
        Map<String, String> form = ContactServer.received.get(0);
        // profileid is the userid seeded in setUp.
        assertEquals("42", form.get("profileid"));
        assertEquals("Ann", form.get("name"));
        assertEquals("Payout", form.get("sub"));
        assertEquals("When is my payout?", form.get("message"));
        assertEquals("ann@example.com", form.get("email"));
        assertEquals("5550100", form.get("mobile"));
    }

    @Test
    public void sendsNothingWhenAFieldIsMissingOrTheGateIsClosed() {
        passGate();
        // A whitespace-only phone counts as missing, so no request is made and no dialog is shown.
        submit("ann@example.com", " ", "Hello");
        assertEquals("Please enter all details", ShadowToast.getTextOfLatestToast());
        // Removing lstatus closes the gate for the second submit, which sends the task to the
        // back.
        activity.getSharedPreferences("nearby", Context.MODE_PRIVATE).edit().remove("lstatus").apply();
        submit("ann@example.com", "5550100", "Hello");
        assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        // Neither submit got as far as the progress dialog or the server.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(ContactServer.received.isEmpty());
    }

    @Test
    public void showsNetworkErrorWithoutAnActiveNetwork() {
        passGate();
        // With no active network info, the activity reports "Network Error" before it posts
        // anything or shows a dialog.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit("ann@example.com", "5550100", "Hello");
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void showsTheServersReasonWhenItRefuses() throws Exception {
        passGate();
        // The email has no "@", so ContactServer answers "Invalid email address" without recording
        // the form, and that text becomes the toast.
        submit("ann.example.com", "5550100", "Hello");
        assertEquals("Invalid email address", awaitReply());
        assertTrue(ContactServer.received.isEmpty());
    }

    @Test
    public void showsCannotConnectWhenNoServerListens() throws Exception {
        // With the server stopped the connection is refused; the dialog still opens and then
        // closes on the error, so awaitReply works.
        server.stop(0);
        passGate();
        submit("ann@example.com", "5550100", "Hello");
        assertEquals("Cannot connect to Internet...Please check your connection!", awaitReply());
    }

    @Test
    public void showsParsingErrorForAMalformedReply() throws Exception {
        // The handler is swapped on the same path the app posts to, so the request reaches the
        // malformed reply.
        String path = URI.create(Config.CONTACT_US_URL).getPath();
        server.removeContext(path);
        server.createContext(path, exchange -> {
            // The length 2 matches the two bytes of "{}" written below.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        passGate();
        submit("ann@example.com", "5550100", "Hello");
        // "{}" has no "result" array, so the reply fails to parse.
        assertEquals("Parsing error! Please try again after some time!!", awaitReply());
    }

    @Test
    public void upAndBackStartMainActivity() {
        // The Up arrow must be enabled for android.R.id.home to reach onOptionsItemSelected.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back is sent as a down and up pair like a real key press. getNextStartedActivity removes
        // the intent it returns, so the check below sees the start caused by Back, not the one
        // from Up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
