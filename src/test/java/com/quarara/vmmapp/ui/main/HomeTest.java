/*
 * Checks HomeActivity for a signed-in member by driving its views directly: drawer rows, dashboard
 * sections, list screens in R.id.container, the toolbar title, dialogs and web pages. Test data is
 * set up by editing TestApp.server's state before home() signs in. record() adds favourites, views
 * or contacts, and paid() makes a member paid. The static helpers home, menu, shown, title and
 * list are visible to the package. list() waits until a screen has settled before its text is
 * read. The h2000dp qualifier gives a tall screen, so RecyclerViews lay out more rows as children
 * that the helpers can search.
 */
package com.quarara.vmmapp.ui.main;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Spinner;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.TestApp;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.SplashScreen;
import com.quarara.vmmapp.ui.login.activity.SelectCasteScreen;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.ui.main.activity.MembershipPlanActivity;
import com.quarara.vmmapp.ui.main.fragment.WebViewFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.FavouriteProfileFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.HomeFragments;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.MatchingProfileFragment;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.MyContactsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen of a logged-in member: drawer, dashboard, profile lists, log out, feedback and
 * contact pages (J8, J9, J21, J22).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTest {

    @After
    public void tearDown() throws Exception {
        TestApp.finish();
    }

    /** Signs the member in and starts the app from its launcher, which routes to HomeActivity. */
    static HomeActivity home(String email, String password) throws Exception {
        TestApp.signIn("ashvin", email, password);
        // The launcher goes through one activity before HomeActivity, so two next() calls are
        // needed and only the second is checked.
        TestApp.start(SplashScreen.class);
        TestApp.next();
        Activity home = TestApp.next();
        assertEquals(HomeActivity.class, home.getClass());
        return (HomeActivity) home;
    }

    /** Opens the drawer and clicks the menu row with this title, as a member does. */
    static void menu(HomeActivity home, int title) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        RecyclerView rows = (RecyclerView) home.findViewById(R.id.rNavigationMenu);
        View row = null;
        // Only rows that have been laid out are searched, by comparing their trimmed text with the
        // title. Without a match, row stays null and performClick throws, which fails the test.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.texts(rows.getChildAt(i)).trim().equals(home.getString(title))) {
                row = rows.getChildAt(i);
            }
        }
        row.performClick();
        // Advances the main looper by 500 ms so that delayed work after the click runs before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static String title(HomeActivity home) {
        return String.valueOf(((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
    }

    /** Waits for the list screen in the container to finish loading and returns its texts. */
    static String list(HomeActivity home) throws Exception {
        View container = home.findViewById(R.id.container);
        // Settled means the fragment has a view, its progress bar is hidden, and it shows either
        // at least one row or the error layout.
        TestApp.await("the list", () -> shown(home).getView() != null
                && shown(home).getView().findViewById(R.id.progressBar).getVisibility() != View.VISIBLE
                && (((RecyclerView) container.findViewById(R.id.recyclerView)).getChildCount() > 0
                || container.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE));
        return TestApp.texts(container);
    }

    @Test
    public void homeShowsDrawerDashboardAndViewMore() throws Exception {
        TestApp.freshStart();
        HomeActivity home = home("ravi@example.com", "ravi123");
        assertEquals("Upgrade", ((Button) home.findViewById(R.id.btnUpgrade)).getText().toString());

        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View header = ((RecyclerView) home.findViewById(R.id.rNavigationMenu)).getChildAt(0);
        String drawer = TestApp.texts(header);
        assertTrue(drawer, drawer.contains("Ravi") && drawer.contains("ASH1002"));
        assertEquals(View.GONE, header.findViewById(R.id.btnAddPhoto).getVisibility());

        String dashboard = list(home);
        // The dashboard shows a new profiles section and a matching profiles section, each with
        // profile rows.
        assertTrue(dashboard, dashboard.contains("New profiles") && dashboard.contains("Matching profiles")
                && dashboard.contains("Asha (ASH1001)"));
        RecyclerView sections = (RecyclerView) home.findViewById(R.id.recyclerView);
        // Child 1 is the second section, matching profiles; its show-all button swaps in the full
        // list.
        sections.getChildAt(1).findViewById(R.id.btnShowAll).performClick();
        TestApp.idle();
        assertTrue(shown(home) instanceof MatchingProfileFragment);
        assertEquals("Matching profiles", title(home));
        assertTrue(list(home).contains("Asha"));
    }

    /** Makes the member paid, on a plan that ends in 31 days, as only test code may. */
    static void paid(String email) {
        Map<String, Object> member = TestApp.server.member(email);
        member.put("isPaid", true);
        member.put("planId", "1");
        // The end date is 31 days from today in dd-MM-yyyy. The home button then shows the
        // subscription label with "30" (see myContactsAreForPaidMembersOnly).
        member.put("end_date", LocalDate.now().plusDays(31).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
    }

    /** A record the server keeps, as its own calls make it: "views", "favourites", "contacts"... */
    @SuppressWarnings("unchecked")
    static void record(String kind, String from, String to) {
        Map<String, Object> record = new HashMap<>();
        // Records hold the server's userids, not the emails used to look members up.
        record.put("from", TestApp.server.member(from).get("userid"));
        record.put("to", TestApp.server.member(to).get("userid"));
        ((List<Object>) TestApp.server.state().computeIfAbsent(kind, k -> new ArrayList<>())).add(record);
    }

    @Test
    public void profileListsShowWhatTheServerRecords() throws Exception {
        TestApp.freshStart();
        // One favourite and one view are recorded before sign-in, so the server returns them when
        // the lists load.
        record("favourites", "ravi@example.com", "priya@example.com");
        record("views", "asha@example.com", "ravi@example.com");
        HomeActivity home = home("ravi@example.com", "ravi123");

        menu(home, R.string.menu_matching_profile);
        String matching = list(home);
        assertTrue(matching, matching.contains("Asha (ASH1001)"));
        menu(home, R.string.menu_favourite_profile);
        String favourites = list(home);
        assertTrue(favourites, favourites.contains("Priya (ASH1003)") && !favourites.contains("Asha"));
        menu(home, R.string.menu_profile_view_by_you);
        // This member viewed no one, so the list shows only its empty-state text.
        assertEquals("No record found", list(home).trim());
        menu(home, R.string.menu_profile_view_by_others);
        String viewers = list(home);
        assertTrue(viewers, viewers.contains("Asha (ASH1001)") && !viewers.contains("Priya"));
    }

    @Test
    public void myContactsAreForPaidMembersOnly() throws Exception {
        TestApp.freshStart();
        HomeActivity home = home("ravi@example.com", "ravi123");
        menu(home, R.string.menu_my_contacts);
        // An unpaid member gets the upgrade dialog instead, and the dashboard stays in the
        // container.
        assertTrue(TestApp.dialogText().contains(home.getString(R.string.msg_upgrade_account)));
        assertTrue(shown(home) instanceof HomeFragments);
        TestApp.clickDialog("OK");
        // Pressing OK starts the plans screen.
        assertEquals(MembershipPlanActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        TestApp.finish();
        paid("ravi@example.com");
        record("contacts", "ravi@example.com", "asha@example.com");
        // One record plus 21 more makes 22 contacts, alternating between two members.
        for (int i = 0; i < 21; i++) {
            record("contacts", "ravi@example.com", i % 2 == 0 ? "priya@example.com" : "asha@example.com");
        }
        home = home("ravi@example.com", "ravi123");
        assertEquals(home.getString(R.string.label_subscription, "30"), ((Button) home.findViewById(R.id.btnUpgrade)).getText().toString());
        menu(home, R.string.menu_my_contacts);
        assertTrue(shown(home) instanceof MyContactsFragment);
        String contacts = list(home);
        assertTrue(contacts, contacts.contains("Asha Patil (ASH1001)") && contacts.contains(
                String.valueOf(TestApp.server.member("asha@example.com").get("mobile_number"))));
        // scrolled to the last of the first 20 rows, the next page comes in below them
        RecyclerView rows = (RecyclerView) home.findViewById(R.id.container).findViewById(R.id.recyclerView);
        // Scrolling far past the end reaches the last of the first 20 rows, which triggers the
        // next page.
        rows.scrollBy(0, 100000);
        TestApp.awaitAnswers();
        // 22 = 20 on the first page + 2 on the second.
        assertEquals(22, rows.getAdapter().getItemCount());
    }

    @Test
    public void aScreenReturnedToShowsItsListOnce() throws Exception {
        TestApp.freshStart();
        record("favourites", "ravi@example.com", "priya@example.com");
        HomeActivity home = home("ravi@example.com", "ravi123");
        list(home);
        // the member leaves the app while the favourites load, and comes back
        TestApp.away(() -> {
            menu(home, R.string.menu_favourite_profile);
            return home;
        });
        assertTrue(list(home).contains("Priya (ASH1003)"));
        // the dashboard, made again as it comes back from the back stack, loads its sections again
        home.getSupportFragmentManager().popBackStackImmediate();
        TestApp.awaitAnswers();
        assertTrue(shown(home) instanceof HomeFragments);
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void backFromADrawerScreenReturnsHome() throws Exception {
        TestApp.freshStart();
        HomeActivity home = home("ravi@example.com", "ravi123");
        list(home);
        menu(home, R.string.menu_favourite_profile);
        list(home);
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back closes only the drawer and the favourites screen stays.
        home.onBackPressed();
        TestApp.idle();
        assertTrue(shown(home) instanceof FavouriteProfileFragment);
        drawer.closeDrawer(GravityCompat.START, false);
        // The second back returns to the dashboard; the third, below, finishes the activity.
        home.onBackPressed();
        TestApp.idle();
        assertTrue(shown(home) instanceof HomeFragments);
        assertFalse(home.isFinishing());
        assertTrue(list(home).contains("New profiles"));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aListThatFailsShowsTheErrorAndRetries() throws Exception {
        TestApp.freshStart();
        record("favourites", "ravi@example.com", "asha@example.com");
        HomeActivity home = home("ravi@example.com", "ravi123");
        Map<?, ?> tokens = (Map<?, ?>) TestApp.server.state().get("tokens");
        // Removing the member's token from the server state makes the server refuse the session.
        // The token is kept so it can be put back.
        Object token = tokens.remove(ResponsePreference.getAuthToken(home));
        menu(home, R.string.menu_favourite_profile);
        // The error layout shows the server's message followed by the retry button's text.
        assertEquals("Your session has expired, please log in again\nTry again", list(home).trim());

        @SuppressWarnings("unchecked")
        Map<Object, Object> restored = (Map<Object, Object>) tokens;
        // With the token restored, Try again reloads the list, and the error text is gone.
        restored.put(ResponsePreference.getAuthToken(home), token);
        home.findViewById(R.id.btnError).performClick();
        String favourites = list(home);
        assertTrue(favourites, favourites.contains("Asha (ASH1001)") && !favourites.contains("Try again"));
    }

    @Test
    public void logoutAsksThenClearsTheMemberAndStartsOver() throws Exception {
        TestApp.freshStart();
        HomeActivity home = home("ravi@example.com", "ravi123");
        String token = ResponsePreference.getAuthToken(home);
        menu(home, R.string.menu_logout);
        assertTrue(TestApp.dialogText().contains("Do you want to log out?"));
        TestApp.clickDialog("Yes");
        Activity start = TestApp.next();
        assertEquals(SplashScreen.class, start.getClass());
        assertTrue(home.isFinishing());
        assertNull(ResponsePreference.getUserObject(home));
        // Logging out also removed the token from the server.
        assertFalse(((Map<?, ?>) TestApp.server.state().get("tokens")).containsKey(token));
        Activity first = TestApp.next();
        assertEquals(SelectCasteScreen.class, first.getClass());
        TestApp.await("the community list", () -> ((Spinner) first.findViewById(R.id.spSelectCaste)).getCount() > 1);
        // With no stored member, the caste screen waits for a choice and starts nothing else, even
        // after the list has loaded.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void feedbackAndContactUsOpenTheCommunityPages() throws Exception {
        TestApp.freshStart();
        HomeActivity home = home("ravi@example.com", "ravi123");
        menu(home, R.string.menu_feedback);
        assertTrue(shown(home) instanceof WebViewFragment);
        String feedback = shadowOf((WebView) shown(home).getView()).getLastLoadedUrl();
        // The double slash is part of the URL as the app builds it, and the assertion pins it.
        assertEquals(System.getProperty("vmmapp.server") + "ashvin/index.php//Contact_c/feedback", feedback);
        // The test fetches the page itself, because Robolectric's WebView does not load it.
        assertTrue(page(feedback).contains("<form method=\"post\">"));
        menu(home, R.string.menu_contact_us);
        String contact = shadowOf((WebView) shown(home).getView()).getLastLoadedUrl();
        assertEquals(System.getProperty("vmmapp.server") + "ashvin/index.php//Contact_c/contactus_mobile", contact);
        assertTrue(page(contact).contains("Ashvin Samaj</h3><p>12 Station Road, Pune 411001"));
    }

    /** The page at this URL, as the WebView loads it. */
    private static String page(String url) throws Exception {
        // A plain GET of the URL, read whole and decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
