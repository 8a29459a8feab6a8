/*
 * Opens another member's details screen, either from the matching profile list or from the home
 * screen's new profiles section, and checks its pages, its photo viewer and each footer action
 * against the test server's state. open and details reach the screen and wait until its pager has
 * an adapter; page moves the pager and reads the visible fragment. act clicks an action, confirms
 * it with Yes and returns the message of the reply dialog, and recorded checks that a record of a
 * given kind joins the two members. Each test starts with TestApp.freshStart and signs in with
 * Ravi's email, changing his data or others' first when a case needs it.
 */
package com.quarara.vmmapp.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.TestApp;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.ui.main.activity.MembershipPlanActivity;
import com.quarara.vmmapp.ui.main.activity.ProfileDetailsActivity;
import com.quarara.vmmapp.ui.main.activity.UpdateProfilePhotoActivity;
import com.quarara.vmmapp.ui.main.activity.UserPhotosActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another member's profile, opened from a list, and the footer's actions on it (J11, J12).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileDetailsTest {

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, whatever its outcome.
        TestApp.finish();
    }

    /** The row of this list that shows this name. */
    private static View row(RecyclerView rows, String name) {
        // Only rows laid out as children are searched, and the first whose text contains the name
        // is returned; a missing row fails the test at once instead of returning null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.texts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /** Opens the profile from its row of the matching profiles, as a member taps its photo. */
    private static ProfileDetailsActivity open(HomeActivity home, String name) throws Exception {
        HomeTest.menu(home, R.string.menu_matching_profile);
        HomeTest.list(home);
        // Clicks the photo in the row, not the row itself, in the recyclerView found on the home
        // activity.
        row((RecyclerView) home.findViewById(R.id.recyclerView), name).findViewById(R.id.ivProfilePhoto).performClick();
        return details();
    }

    private static ProfileDetailsActivity details() throws Exception {
        // TestApp.next supplies the activity started by the click, which must be
        // ProfileDetailsActivity; the screen counts as loaded only once its pager has an adapter.
        Activity details = TestApp.next();
        assertEquals(ProfileDetailsActivity.class, details.getClass());
        ViewPager pager = (ViewPager) details.findViewById(R.id.profileDetailsPager);
        TestApp.await("the details", () -> pager.getAdapter() != null);
        return (ProfileDetailsActivity) details;
    }

    private static String page(ProfileDetailsActivity details, int position) {
        ViewPager pager = (ViewPager) details.findViewById(R.id.profileDetailsPager);
        // With smoothScroll set to false, the pager jumps straight to the page; the tests read
        // pages 0, 1 and 2 as about, family and looking-for.
        pager.setCurrentItem(position, false);
        TestApp.idle();
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            // The first fragment that has a view and a true user-visible hint is taken as the page
            // on show; null entries in the fragment list are skipped.
            if (f != null && f.getView() != null && f.getUserVisibleHint()) {
                return TestApp.texts(f.getView());
            }
        }
        // Null when no fragment is marked as visible.
        return null;
    }

    /** Clicks a footer action, says Yes to its question and returns the server's answer shown. */
    private static String act(Activity details, int id) throws Exception {
        details.findViewById(id).performClick();
        TestApp.idle();
        TestApp.clickDialog("Yes");
        // After Yes, the reply arrives as an AlertDialog, so the wait is on the dialog's type.
        TestApp.await("the answer", () -> TestApp.dialog() instanceof AlertDialog);
        // Each newline followed by OK is removed and the text trimmed, leaving only the message,
        // for example "Your interest has been sent to Asha".
        String answer = TestApp.dialogText().replace("\nOK", "").trim();
        TestApp.clickDialog("OK");
        return answer;
    }

    /**
     * True when any record of the given kind, such as views, interests, favourites, photoRequests
     * or contacts, has from and to equal to the two members' userid values.
     */
    private static boolean recorded(String kind, String from, String to) {
        for (Object r : (List<?>) TestApp.server.state().get(kind)) {
            if (((Map<?, ?>) r).get("from").equals(TestApp.server.member(from).get("userid"))
                    && ((Map<?, ?>) r).get("to").equals(TestApp.server.member(to).get("userid"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRowOpensTheProfileWithItsPagesAndPhotos() throws Exception {
        TestApp.freshStart();
        // Asha's preference is set to the same map that Ravi holds, before anyone signs in.
        TestApp.server.member("asha@example.com").put("preference", TestApp.server.member("ravi@example.com").get("preference"));
        HomeActivity home = HomeTest.home("ravi@example.com", "ravi123");
        ProfileDetailsActivity details = open(home, "Asha");
        assertEquals("Asha (ASH1001)", ((TextView) details.findViewById(R.id.txtProfileName)).getText().toString());
        String about = page(details, 0);
        assertTrue(about, about.contains("Software engineer") && about.contains("Mother tongue: Marathi"));
        String family = page(details, 1);
        assertTrue(family, family.contains("Family type\nNuclear"));
        String lookingFor = page(details, 2);
        assertTrue(lookingFor, lookingFor.contains("21 to 32 years"));
        // Opening the profile must also leave a views record from Ravi to Asha.
        assertTrue(recorded("views", "ravi@example.com", "asha@example.com"));

        // The request-photo text opens UserPhotosActivity, which must have two pages in its pager
        // and the profile name on screen.
        details.findViewById(R.id.tvRequestPhoto).performClick();
        Activity photos = TestApp.next();
        assertEquals(UserPhotosActivity.class, photos.getClass());
        assertEquals(2, ((ViewPager) photos.findViewById(R.id.profileViewPager)).getAdapter().getCount());
        assertTrue(TestApp.texts(photos.getWindow().getDecorView()).contains("Asha (ASH1001)"));
    }

    @Test
    public void theFooterActionsReachTheServer() throws Exception {
        TestApp.freshStart();
        HomeActivity home = HomeTest.home("ravi@example.com", "ravi123");
        ProfileDetailsActivity details = open(home, "Asha");
        assertEquals("Your interest has been sent to Asha", act(details, R.id.tvSendInterest));
        // After the reply, the send-interest button must be visible again and its progress bar
        // invisible.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvSendInterest).getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.progressBarSendInterest).getVisibility());
        assertTrue(recorded("interests", "ravi@example.com", "asha@example.com"));
        assertEquals("Asha has been added to your favourites", act(details, R.id.tvFav));
        assertTrue(recorded("favourites", "ravi@example.com", "asha@example.com"));

        // For a member who is not paid, contact shows the upgrade message, and OK then leads to
        // MembershipPlanActivity.
        details.findViewById(R.id.tvContact).performClick();
        TestApp.idle();
        assertTrue(TestApp.dialogText().contains(details.getString(R.string.msg_upgrade_account)));
        TestApp.clickDialog("OK");
        assertEquals(MembershipPlanActivity.class, TestApp.next().getClass());

        details.finish();
        HomeTest.menu(home, R.string.menu_home);
        HomeTest.list(home);
        // The first child of the home list holds the new profiles section as a nested
        // RecyclerView; clicking Priya's grid photo there opens her details, where btnRequestPhoto
        // must be visible.
        RecyclerView newProfiles = (RecyclerView) ((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.sectionRecyclerView);
        row(newProfiles, "Priya").findViewById(R.id.ivGridView).performClick();
        details = details();
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnRequestPhoto).getVisibility());
        assertEquals("Your photo request has been sent to Priya", act(details, R.id.btnRequestPhoto));
        assertTrue(recorded("photoRequests", "ravi@example.com", "priya@example.com"));
    }

    @Test
    public void aPaidMemberRequestsTheContactThenDialsIt() throws Exception {
        TestApp.freshStart();
        // HomeTest.paid is applied before sign-in, and the first contact click must then record a
        // contacts entry.
        HomeTest.paid("ravi@example.com");
        HomeActivity home = HomeTest.home("ravi@example.com", "ravi123");
        ProfileDetailsActivity details = open(home, "Asha");
        assertEquals("The contact details of Asha are in My contacts", act(details, R.id.tvContact));
        assertTrue(recorded("contacts", "ravi@example.com", "asha@example.com"));
        details.finish();

        details = open(home, "Asha");
        // CALL_PHONE is granted through Robolectric's shadow of the application before the second
        // click, which must start ACTION_CALL with tel: followed by Asha's mobile_number.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.tvContact).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + TestApp.server.member("asha@example.com").get("mobile_number"), call.getDataString());
    }

    @Test
    public void aRefusedActionShowsTheServersMessage() throws Exception {
        TestApp.freshStart();
        HomeActivity home = HomeTest.home("ravi@example.com", "ravi123");
        ProfileDetailsActivity details = open(home, "Asha");
        // The first send succeeds; the second gets the server's refusal, and the button and
        // progress bar must end in the same state as after a success.
        act(details, R.id.tvSendInterest);
        assertEquals("You have already sent interest to Asha", act(details, R.id.tvSendInterest));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvSendInterest).getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.progressBarSendInterest).getVisibility());
    }

    @Test
    public void aMemberWithoutPhotosIsAskedToAddOne() throws Exception {
        TestApp.freshStart();
        // Ravi's photos list is emptied, and this test signs in through TestApp.signIn and
        // TestApp.start rather than HomeTest.home.
        TestApp.server.member("ravi@example.com").put("photos", new ArrayList<>());
        TestApp.signIn("ashvin", "ravi@example.com", "ravi123");
        HomeActivity home = TestApp.start(HomeActivity.class);
        ProfileDetailsActivity details = open(home, "Asha");
        // Favourite then shows the add-photo message, not the Yes question; OK opens
        // UpdateProfilePhotoActivity, and no favourites record may exist.
        details.findViewById(R.id.tvFav).performClick();
        TestApp.idle();
        assertTrue(TestApp.dialogText().contains(details.getString(R.string.msg_add_photo)));
        TestApp.clickDialog("OK");
        assertEquals(UpdateProfilePhotoActivity.class, TestApp.next().getClass());
        assertFalse(recorded("favourites", "ravi@example.com", "asha@example.com"));
    }
}
