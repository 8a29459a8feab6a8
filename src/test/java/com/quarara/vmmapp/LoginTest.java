/*
 * Tests logging in and the forgotten-password flow on the login screen. Each test reaches that
 * screen by a fresh start and choosing Ashvin Samaj as an existing member. logIn types into the
 * email and password fields and taps Login. forgotPassword opens the flow, confirms it, types the
 * address and sends. Results are read from field errors, the stored user object, alert text and
 * the test server's outbox.
 */
package com.quarara.vmmapp;

import android.app.Activity;
import android.widget.EditText;

import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.activity.LoginScreen;
import com.quarara.vmmapp.ui.main.activity.AddProfilePhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J3 and J4: logging in with email and password, and the forgotten password, from the login
 * screen a member reaches by choosing the community.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void tearDown() throws Exception {
        TestApp.finish();
    }

    private static Activity loginScreen() throws Exception {
        TestApp.freshStart();
        Activity login = CommunityTest.chooseCommunity("Ashvin Samaj", true);
        assertEquals(LoginScreen.class, login.getClass());
        return login;
    }

    private static void logIn(Activity login, String email, String password) {
        TestApp.type(login.getWindow().getDecorView(), R.id.edemailAddress, email);
        TestApp.type(login.getWindow().getDecorView(), R.id.edPassword, password);
        TestApp.click(login, R.id.btnLogin);
    }

    @Test
    public void aMemberLogsIn() throws Exception {
        Activity login = loginScreen();
        logIn(login, "priya@example.com", "priya123");
        assertEquals(AddProfilePhotoActivity.class, TestApp.next().getClass());
        // The logged-in member is stored in preferences and read back through the login activity.
        assertEquals("priya@example.com", ResponsePreference.getUserObject(login).getEmailId());
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordKeepsTheMemberOnTheLoginScreen() throws Exception {
        Activity login = loginScreen();
        logIn(login, "", "");
        // Both empty fields get the error in the same attempt.
        assertEquals("This field is compulsory", ((EditText) login.findViewById(R.id.edemailAddress)).getError().toString());
        assertEquals("This field is compulsory", ((EditText) login.findViewById(R.id.edPassword)).getError().toString());
        logIn(login, "priya@example.com", "");
        // Filling the email clears its error, while the empty password still stops the request, so
        // no dialog is showing.
        assertNull(((EditText) login.findViewById(R.id.edemailAddress)).getError());
        assertTrue("nothing sent", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        logIn(login, "priya@example.com", "wrong");
        // A wrong password gets the server's message in an alert.
        assertEquals("The password is incorrect\nOK\n", TestApp.dialogText());
        // A rejected login stores no user.
        assertNull(ResponsePreference.getUserObject(login));
    }

    /** Forgot password, confirmed, with this email address. */
    private static void forgotPassword(String email) throws Exception {
        TestApp.click(loginScreen(), R.id.btnForgotPassword);
        // The flow starts with a confirmation before the email box appears.
        TestApp.clickDialog("OK");
        // The email field belongs to the dialog's view, not the activity's.
        TestApp.type(TestApp.dialog().getWindow().getDecorView(), R.id.edEmailAddress, email);
        TestApp.clickDialog("Send");
    }

    @Test
    public void aForgottenPasswordIsSent() throws Exception {
        forgotPassword("ravi@example.com");
        // The alert follows the server's answer, so the test polls for it.
        TestApp.await("the password sent alert", () -> TestApp.dialogText().startsWith("Your password has been sent"));
        List<Map<String, Object>> outbox = (List<Map<String, Object>>) TestApp.server.state().get("outbox");
        // The newest outbox mail must carry the member's password.
        assertEquals("Your password is ravi123", outbox.get(outbox.size() - 1).get("text"));
    }

    @Test
    public void anUnknownEmailGetsTheServersMessage() throws Exception {
        forgotPassword("nobody@example.com");
        TestApp.await("the server's message", () -> TestApp.dialogText().equals("This email address is not registered\nOK\n"));
        // An unknown address must send no mail at all.
        assertTrue(((List<?>) TestApp.server.state().get("outbox")).isEmpty());
    }
}
