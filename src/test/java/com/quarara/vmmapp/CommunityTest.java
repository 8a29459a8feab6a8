/*
 * Robolectric tests of the app's first screens, driven through the TestApp helpers against its
 * test server. communityList starts at SplashScreen, expects SelectCasteScreen, and waits until
 * the spinner holds more than one entry. choose then selects a community by name, taps a gender
 * button and Continue, and returns the next activity. chooseCommunity chains the two and is also
 * used by LoginTest. Each test begins with freshStart and is closed by tearDown's finish.
 */
package com.quarara.vmmapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.SplashScreen;
import com.quarara.vmmapp.ui.login.activity.LoginScreen;
import com.quarara.vmmapp.ui.login.activity.NewUserScreen;
import com.quarara.vmmapp.ui.login.activity.SelectCasteScreen;
import com.quarara.vmmapp.ui.main.activity.AddProfilePhotoActivity;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.ui.main.activity.PartnerPreferenceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1 and J2: a later start routes by the stored state; the community list, cached once loaded,
 * and the choice of a community as an existing or a new member.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @After
    public void tearDown() throws Exception {
        TestApp.finish();
    }

    /** Starts the app and waits for the community list on SelectCasteScreen. */
    static Activity communityList() throws Exception {
        TestApp.start(SplashScreen.class);
        Activity screen = TestApp.next();
        assertEquals(SelectCasteScreen.class, screen.getClass());
        Spinner communities = (Spinner) screen.findViewById(R.id.spSelectCaste);
        // A count above one means the list has arrived, so the helper polls for it instead of
        // reading the spinner at once.
        TestApp.await("the community list", () -> communities.getCount() > 1);
        return screen;
    }

    /** From a first start, chooses the community as an existing member (or a new one) and goes on. */
    static Activity chooseCommunity(String name, boolean existing) throws Exception {
        return choose(communityList(), name, existing);
    }

    private static Activity choose(Activity screen, String name, boolean existing) throws Exception {
        TestApp.select(screen.getWindow().getDecorView(), R.id.spSelectCaste, name);
        // The gender buttons decide the member type here: genderFemale means an existing member,
        // genderMale a new one.
        TestApp.click(screen, existing ? R.id.genderFemale : R.id.genderMale);
        TestApp.click(screen, R.id.btnContinue);
        return TestApp.next();
    }

    @Test
    public void anExistingMemberChoosesTheCommunityAndALaterStartOpensTheLoginScreen() throws Exception {
        TestApp.freshStart();
        Activity login = chooseCommunity("Kaveri Samaj", true);
        assertEquals(LoginScreen.class, login.getClass());
        // Choosing a community must also store that community's dropdown values.
        assertNotNull("dropdown values synced", ResponsePreference.getDropDownModel(login));
        TestApp.finish();

        TestApp.start(SplashScreen.class);
        // The first next() is SelectCasteScreen again, and the stored community sends it straight
        // on to the login screen.
        TestApp.next();
        Activity later = TestApp.next();
        assertEquals(LoginScreen.class, later.getClass());
        assertEquals("Community: Kaveri Samaj", ((TextView) later.findViewById(R.id.tvSelectCaste)).getText().toString());
    }

    /** Back from the login screen, another community is chosen: its own dropdown values are synced. */
    @Test
    public void anotherCommunityChosenLaterGetsItsOwnDropdownValues() throws Exception {
        TestApp.freshStart();
        Activity screen = communityList();
        // Both choices are made on the same screen, as a member coming back from login would make
        // them.
        choose(screen, "Ashvin Samaj", true);
        choose(screen, "Kaveri Samaj", true);
        // Kaveri Samaj's first sub-caste must replace the values stored by the Ashvin choice.
        assertEquals("Rao", ResponsePreference.getDropDownModel(screen).getSubCaste().get(0).getName());
    }

    @Test
    public void aLoggedInMemberStartsOnTheScreenTheirProfileNeeds() throws Exception {
        TestApp.freshStart();
        // Each member's profile needs a different next step: a photo, the partner preference, or
        // nothing more.
        TestApp.signIn("ashvin", "priya@example.com", "priya123");
        assertEquals(AddProfilePhotoActivity.class, nextScreenAfterStart());
        TestApp.signIn("ashvin", "kiran@example.com", "kiran123");
        assertEquals(PartnerPreferenceActivity.class, nextScreenAfterStart());
        TestApp.signIn("ashvin", "ravi@example.com", "ravi123");
        assertEquals(HomeActivity.class, nextScreenAfterStart());
    }

    @Test
    public void theCommunityListIsKeptOnceLoadedAndAChoiceIsNeeded() throws Exception {
        TestApp.freshStart();
        Activity screen = communityList();
        // Removes a community on the server after the first load. The second start must still show
        // the list as first loaded.
        List<Map<String, Object>> communities = (List<Map<String, Object>>) TestApp.server.state().get("communities");
        communities.remove(1);
        TestApp.finish();

        screen = communityList();
        // The count reflects the kept list, not the server's shortened one.
        assertEquals(3, ((Spinner) screen.findViewById(R.id.spSelectCaste)).getCount());
        // Continuing without picking a community must raise an alert instead of moving on.
        TestApp.click(screen, R.id.btnContinue);
        // dialogText returns the message and the button labels, one per line.
        assertEquals("Please select your community.\nOK\n", TestApp.dialogText());
    }

    @Test
    public void aNewMemberGoesOnToRegister() throws Exception {
        TestApp.freshStart();
        assertEquals(NewUserScreen.class, chooseCommunity("Ashvin Samaj", false).getClass());
    }

    /** Starts the app from the launcher and returns the screen SelectCasteScreen routes to. */
    private static Class<?> nextScreenAfterStart() throws Exception {
        TestApp.finish();
        TestApp.start(SplashScreen.class);
        TestApp.next();
        // A one-slot array lets the lambda hand out the intent it found.
        Intent[] intent = new Intent[1];
        // Reads the started intent instead of calling next(), so only the target class is checked.
        TestApp.await("the routed screen", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Class.forName(intent[0].getComponent().getClassName());
    }
}
