/*
 * Feeds push payloads to MyFirebaseMessagingService.onMessageReceived, each wrapped as the
 * "message" entry of a RemoteMessage. It then inspects what follows: the notifications posted to
 * the shadow NotificationManager, HomeActivity started from a notification's saved intent, and the
 * member kept in ResponsePreference. Types 1 to 6 post a notification whose tap opens a screen or
 * a dialog. Types 7 to 9 change the stored photos or plan and post nothing. Every test except the
 * logged-out one signs in first.
 */
package com.quarara.vmmapp.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.quarara.vmmapp.R;
import com.quarara.vmmapp.TestApp;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.InterestShownByYouFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.InterestShownInYouFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.ProfileViewByOthers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages (J23) handed to the app's messaging service as the messaging stand-in delivers
 * them, and HomeActivity opened from the notifications they post.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @After
    public void tearDown() throws Exception {
        TestApp.finish();
    }

    @Test
    public void anInterestMessageOpensInterestsShownInYou() throws Exception {
        signIn();
        // Type 1 is the interest notification; the title and message fields become the
        // notification's title and text.
        receive("{\"notification_type\":\"1\",\"title\":\"New interest\",\"message\":\"Kiran is interested in you\"}");
        Notification notification = notifications().get(0);
        assertEquals("New interest", shadowOf(notification).getContentTitle().toString());
        assertEquals("Kiran is interested in you", shadowOf(notification).getContentText().toString());
        HomeActivity home = open(notification);
        assertEquals(InterestShownInYouFragment.class, shown(home).getClass());
        // The list arrives from the server after the fragment is shown, so the test waits for the
        // row text instead of reading it at once.
        TestApp.await("Kiran's interest", () -> TestApp.texts(shown(home).getView()).contains("Kiran (ASH1004)"));
    }

    @Test
    public void anOlderNotificationStillOpensItsOwnScreenAfterANewerOne() throws Exception {
        signIn();
        receive("{\"notification_type\":\"1\",\"title\":\"New interest\",\"message\":\"m1\"}");
        // A second notification is posted before the first is tapped.
        receive("{\"notification_type\":\"6\",\"title\":\"Viewed\",\"message\":\"m6\"}");
        // Tapping the older notification after a newer one was posted checks that each keeps its
        // own intent, rather than both opening the later screen.
        assertEquals(InterestShownInYouFragment.class, shown(open(notifications().get(0))).getClass());
        // Closes the first HomeActivity so that the second tap starts a fresh one.
        TestApp.finish();
        assertEquals(ProfileViewByOthers.class, shown(open(notifications().get(1))).getClass());
    }

    @Test
    public void eachShowTypeOpensItsScreenOrAsks() throws Exception {
        signIn();
        // Entry i is the expected effect of type i + 2; for example type 4 maps to "tab 1",
        // meaning InterestShownByYouFragment on pager item 1.
        String[] opens = {"dialog Add photo", "dialog Upgrade", "tab 1", "tab 2", "ProfileViewByOthers"};
        for (int type = 2; type <= 6; type++) {
            receive("{\"notification_type\":\"" + type + "\",\"title\":\"t\",\"message\":\"m" + type + "\"}");
            // Notifications pile up across iterations because nothing clears them, so the
            // notification of type t sits at index t - 2.
            HomeActivity home = open(notifications().get(type - 2));
            String expected = opens[type - 2];
            if (expected.startsWith("dialog")) {
                // substring(7) drops the "dialog " prefix. Type 2, for example, expects the dialog
                // text to start with "Add photo\nm2": the title, a newline, then the message.
                assertTrue(TestApp.dialogText(), TestApp.dialogText().startsWith(expected.substring(7) + "\nm" + type));
            } else if (expected.startsWith("tab")) {
                assertEquals(InterestShownByYouFragment.class, shown(home).getClass());
                ViewPager tabs = (ViewPager) shown(home).getView().findViewById(R.id.pager);
                // The tab name is rebuilt from the pager's current item, so "tab 2" means item 2.
                assertEquals(expected, "tab " + tabs.getCurrentItem());
            } else {
                assertEquals(ProfileViewByOthers.class, shown(home).getClass());
            }
            // Closes this iteration's HomeActivity before the next type opens its own.
            TestApp.finish();
        }
    }

    @Test
    public void dataTypesReplaceThePhotosAndPlanAndDeleteAPhoto() throws Exception {
        signIn();
        // The message field holds a JSON array as an escaped string; type 7 replaces the stored
        // photo list with these entries, in order.
        receive("{\"notification_type\":\"7\",\"message\":\"[{\\\"photoid\\\":\\\"21\\\",\\\"imageurl\\\":\\\"a.png\\\",\\\"isDefault\\\":\\\"1\\\"},"
                + "{\\\"photoid\\\":\\\"22\\\",\\\"imageurl\\\":\\\"b.png\\\",\\\"isDefault\\\":\\\"0\\\"}]\"}");
        assertEquals("a.png b.png", photos());
        // Type 9 deletes the photo whose photoID is 21, which leaves only the second URL.
        receive("{\"notification_type\":\"9\",\"message\":\"{\\\"photoID\\\":\\\"21\\\"}\"}");
        assertEquals("b.png", photos());
        // Type 8 overwrites the plan fields of the first account detail.
        receive("{\"notification_type\":\"8\",\"message\":\"{\\\"planId\\\":\\\"2\\\",\\\"planName\\\":\\\"Gold\\\",\\\"isPaid\\\":true}\"}");
        UserObject user = ResponsePreference.getUserObject(RuntimeEnvironment.getApplication());
        assertEquals("Gold", user.getAccountDetails().get(0).getPlanName());
        assertTrue(user.getAccountDetails().get(0).isPaid());
        // None of the three data types posted a notification.
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void aMessageWhileLoggedOutDoesNothing() throws Exception {
        TestApp.freshStart();
        receive("{\"notification_type\":\"1\",\"title\":\"New interest\",\"message\":\"m\"}");
        receive("{\"notification_type\":\"7\",\"message\":\"[{\\\"photoid\\\":\\\"21\\\",\\\"imageurl\\\":\\\"a.png\\\"}]\"}");
        assertTrue(notifications().isEmpty());
        // With no one signed in there is no stored member, and the type 7 message did not create
        // one.
        assertEquals(null, ResponsePreference.getUserObject(RuntimeEnvironment.getApplication()));
    }

    private static void signIn() throws Exception {
        TestApp.freshStart();
        TestApp.signIn("ashvin", "asha@example.com", "asha123");
    }

    private static void receive(String message) {
        // Each call sets up a new service instance, so nothing kept in the service's fields
        // carries over from one message to the next.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage(Collections.singletonMap("message", message)));
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the notification: HomeActivity starts with the intent it carries. */
    private static HomeActivity open(Notification notification) {
        // The saved intent is the Intent inside the notification's PendingIntent, so HomeActivity
        // starts as it would from a real tap.
        return TestApp.start(HomeActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String photos() {
        StringBuilder names = new StringBuilder();
        for (com.quarara.vmmapp.model.profileDetails.PhotoModel photo
                : ResponsePreference.getUserObject(RuntimeEnvironment.getApplication()).getPhotoModels()) {
            // Joins the stored photo URLs with single spaces, in stored order, e.g. "a.png b.png".
            names.append(names.length() > 0 ? " " : "").append(photo.getUrl());
        }
        return names.toString();
    }
}
