/*
 * Drives the home screen's interest tabs under Robolectric, signed in as a receiving or a sending
 * member, and checks both the rows shown and the interest records in the test server's state. Each
 * test seeds that state through interest, interestAnswer and preference before signing in. It then
 * moves between tabs with tab, waits for a page with page, and clicks row buttons with answer or
 * tap. status reads a record back to confirm what a click sent. view, page and tap all find a page
 * by its fragment class among the child fragments of HomeTest.shown, so a page must exist before
 * tap can reach its rows.
 */
package com.quarara.vmmapp.ui.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.quarara.vmmapp.R;
import com.quarara.vmmapp.TestApp;
import com.quarara.vmmapp.model.NotificationModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.ui.main.activity.ProfileDetailsActivity;
import com.quarara.vmmapp.ui.main.fragment.interestShownByYouFragments.InterestShownByYouAcceptedFragment;
import com.quarara.vmmapp.ui.main.fragment.interestShownByYouFragments.InterestShownByYouPendingFragment;
import com.quarara.vmmapp.ui.main.fragment.interestShownByYouFragments.InterestShownByYouRejectedFragment;
import com.quarara.vmmapp.ui.main.fragment.interestShownInYouFragments.AcceptedFragment;
import com.quarara.vmmapp.ui.main.fragment.interestShownInYouFragments.PendingFragment;
import com.quarara.vmmapp.ui.main.fragment.interestShownInYouFragments.RejectedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Interests shown in the member and by the member, as two members send and answer them (J13, J14).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InterestTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so TestApp.finish is always
     * called.
     */
    @After
    public void tearDown() throws Exception {
        TestApp.finish();
    }

    /** Picks the tab with this title, as a member taps it. */
    private static void tab(HomeActivity home, int position) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Positions count from 0; the tests below pair 1 with the accepted page and 2 with the
        // rejected one.
        TestApp.idle();
    }

    /** The view of the tab page of this class, null before it is made. */
    private static View view(HomeActivity home, Class<? extends Fragment> type) {
        // The search runs over the child fragments of the fragment HomeTest.shown returns, not the
        // activity's own manager, and the first instance of the class is taken.
        for (Fragment f : HomeTest.shown(home).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Null when no fragment of the class exists yet; page keeps polling until it is not.
        return null;
    }

    /** The texts of the tab page of this class, once it has loaded. */
    private static String page(HomeActivity home, Class<? extends Fragment> type) throws Exception {
        // awaitAnswers runs before the poll starts, so a page read right after a click is not
        // judged on the view from before it.
        TestApp.awaitAnswers();
        TestApp.await(type.getSimpleName(), () -> {
            View view = view(home, type);
            // The page counts as loaded when its progress bar is not visible and it shows either
            // at least one row or its error layout; an empty list ends the wait only through that
            // error layout, which is where the tests look for No record found.
            return view != null && view.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE
                    && (((RecyclerView) view.findViewById(R.id.recyclerView)).getChildCount() > 0
                    || view.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        });
        return TestApp.texts(view(home, type));
    }

    /** Clicks the button of the pending row that shows this name, once the pending page has loaded. */
    private static void answer(HomeActivity home, String name, int button) throws Exception {
        // Loading the pending page first means tap can find rows even when the tab was only just
        // opened.
        page(home, PendingFragment.class);
        tap(home, name, button);
    }

    /** Clicks the button of the pending row that shows this name, as it is now. */
    private static void tap(HomeActivity home, String name, int button) {
        // getChildCount counts only the rows laid out as views, not every adapter item, so a row
        // that is off screen is not found.
        RecyclerView rows = (RecyclerView) view(home, PendingFragment.class).findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matching is by substring, so the first row whose text contains the name wins,
            // including a row with a longer name that contains it.
            if (TestApp.texts(rows.getChildAt(i)).contains(name)) {
                // button is the id of a view inside the row, here btnAccept, btnReject or
                // pendingProfileLoader.
                rows.getChildAt(i).findViewById(button).performClick();
                TestApp.idle();
                return;
            }
        }
        throw new AssertionError("no pending row of " + name);
    }

    /**
     * Returns the status of the first interest record whose from and to equal the userid values of
     * the two members, looked up by email, or null if there is none; equals is called on the
     * record's own values, so a record lacking from or to throws.
     */
    private static Object status(String from, String to) {
        for (Object r : (List<?>) TestApp.server.state().get("interests")) {
            Map<?, ?> record = (Map<?, ?>) r;
            if (record.get("from").equals(TestApp.server.member(from).get("userid"))
                    && record.get("to").equals(TestApp.server.member(to).get("userid"))) {
                return record.get("status");
            }
        }
        return null;
    }

    /**
     * Adds a record through HomeTest.record and then sets the status on the last entry of the
     * interests list, so it depends on record appending to the end of that list.
     */
    private static void interest(String from, String to, String status) {
        HomeTest.record("interests", from, to);
        List<?> interests = (List<?>) TestApp.server.state().get("interests");
        @SuppressWarnings("unchecked")
        Map<String, Object> record = (Map<String, Object>) interests.get(interests.size() - 1);
        record.put("status", status);
    }

    /**
     * Sets the status on every interest sent to this member, whoever sent it, so one call answers
     * all of that member's interests at once.
     */
    private static void interestAnswer(String to, String status) {
        for (Object r : (List<?>) TestApp.server.state().get("interests")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> record = (Map<String, Object>) r;
            if (record.get("to").equals(TestApp.server.member(to).get("userid"))) {
                record.put("status", status);
            }
        }
    }

    /**
     * Replaces the member's whole preference map with one that holds only a gender of "1".
     */
    private static void preference(String email) {
        Map<String, Object> preference = new HashMap<>();
        preference.put("gender", "1");
        TestApp.server.member(email).put("preference", preference);
    }

    /** Asha, with Kiran's and Ravi's interests pending, on the screen of the interests shown in her. */
    private static HomeActivity receiver() throws Exception {
        // Only Ravi's interest is added here; Kiran's pending row, which the tests also expect, is
        // not added in this class.
        TestApp.freshStart();
        preference("asha@example.com");
        interest("ravi@example.com", "asha@example.com", "pending");
        HomeActivity home = HomeTest.home("asha@example.com", "asha123");
        HomeTest.menu(home, R.string.menu_interest_shown_in_you);
        return home;
    }

    @Test
    public void theReceiverAcceptsAndRejectsPendingInterests() throws Exception {
        HomeActivity home = receiver();
        // Both names must be pending and the accepted page must be empty before anything is
        // answered, so the later checks show a change.
        String pending = page(home, PendingFragment.class);
        assertTrue(pending, pending.contains("Kiran (ASH1004)") && pending.contains("Ravi (ASH1002)"));
        assertTrue(page(home, AcceptedFragment.class).contains("No record found"));

        // After each answer, the dialog text is checked, the dialog is closed with OK, and the
        // server record's status is confirmed before the next answer is given.
        answer(home, "Kiran", R.id.btnAccept);
        assertTrue(TestApp.dialogText().contains("You have accepted the interest of Kiran"));
        TestApp.clickDialog("OK");
        assertEquals("accepted", status("kiran@example.com", "asha@example.com"));
        answer(home, "Ravi", R.id.btnReject);
        assertTrue(TestApp.dialogText().contains("You have rejected the interest of Ravi"));
        TestApp.clickDialog("OK");
        assertEquals("rejected", status("ravi@example.com", "asha@example.com"));
        // With both interests answered, the pending adapter must hold no items; this checks the
        // adapter count rather than the laid-out children.
        assertEquals(0, ((RecyclerView) view(home, PendingFragment.class).findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Tabs 1 and then 2 open the accepted and rejected pages, and each must show only its own
        // member.
        tab(home, 1);
        String accepted = page(home, AcceptedFragment.class);
        assertTrue(accepted, accepted.contains("Kiran") && !accepted.contains("Ravi") && !accepted.contains("No record"));
        tab(home, 2);
        String rejected = page(home, RejectedFragment.class);
        assertTrue(rejected, rejected.contains("Ravi") && !rejected.contains("Kiran"));
    }

    @Test
    public void answersThatComeWhileTheMemberIsAwayShowOnReturn() throws Exception {
        TestApp.freshStart();
        preference("asha@example.com");
        HomeActivity home = HomeTest.home("asha@example.com", "asha123");
        HomeTest.list(home);
        // the member leaves the app while the tabs load, and comes back
        TestApp.away(() -> {
            // This block is passed to TestApp.away and returns home to it; the page checks after
            // it require that the tabs still loaded.
            HomeTest.menu(home, R.string.menu_interest_shown_in_you);
            return home;
        });
        assertTrue(page(home, PendingFragment.class).contains("Kiran (ASH1004)"));
        assertTrue(page(home, AcceptedFragment.class).contains("No record found"));
        // and again while the accept is sent
        TestApp.away(() -> {
            // The accept is sent inside a second away block; afterwards the dialog, an empty
            // pending adapter and Kiran on the accepted page must all be present.
            answer(home, "Kiran", R.id.btnAccept);
            return home;
        });
        assertTrue(TestApp.dialogText().contains("You have accepted the interest of Kiran"));
        assertEquals(0, ((RecyclerView) view(home, PendingFragment.class).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(page(home, AcceptedFragment.class).contains("Kiran (ASH1004)"));
    }

    @Test
    public void twoAnswersInFlightEachRemoveTheirOwnRow() throws Exception {
        HomeActivity home = receiver();
        // Ravi's row, above Kiran's, is rejected; its answer comes in but is not yet handled when
        // Kiran's row is accepted
        synchronized (TestApp.server.state()) {
            // The reject is clicked while this thread holds the monitor of the server state
            // object, so any code that synchronizes on that same object waits until the block
            // exits.
            answer(home, "Ravi", R.id.btnReject);
        }
        // Polls at most 500 times at 20 ms, about 10 seconds in all, until no thread whose name
        // starts with RxNewThreadScheduler remains; when the limit is reached the loop just ends
        // and does not fail.
        for (int i = 0; i < 500 && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("RxNewThreadScheduler")); i++) {
            Thread.sleep(20);
        }
        // tap is used instead of answer so the pending page, and the awaitAnswers inside page, are
        // not waited on before Kiran's accept is clicked.
        tap(home, "Kiran", R.id.btnAccept);
        TestApp.awaitAnswers();
        // Both rows must be gone and both records answered, so neither reply removed the other's
        // row.
        assertEquals(0, ((RecyclerView) view(home, PendingFragment.class).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("rejected", status("ravi@example.com", "asha@example.com"));
        assertEquals("accepted", status("kiran@example.com", "asha@example.com"));
    }

    @Test
    public void theSenderSeesTheInterestPendingThenAnswered() throws Exception {
        TestApp.freshStart();
        // Signs in as the sender this time, with pending interests from Ravi to two members.
        interest("ravi@example.com", "asha@example.com", "pending");
        interest("ravi@example.com", "priya@example.com", "pending");
        HomeActivity home = HomeTest.home("ravi@example.com", "ravi123");
        HomeTest.menu(home, R.string.menu_interest_shown_by_you);
        String pending = page(home, InterestShownByYouPendingFragment.class);
        assertTrue(pending, pending.contains("Asha (ASH1001)") && pending.contains("Priya (ASH1003)"));
        assertTrue(page(home, InterestShownByYouAcceptedFragment.class).contains("No record found"));

        // the answers, as the receivers give them (theReceiverAcceptsAndRejectsPendingInterests)
        interestAnswer("asha@example.com", "accepted");
        interestAnswer("priya@example.com", "rejected");
        // The menu is opened again after the server state changes, and the pending page must then
        // show No record found.
        HomeTest.menu(home, R.string.menu_interest_shown_by_you);
        assertTrue(page(home, InterestShownByYouPendingFragment.class).contains("No record found"));
        tab(home, 1);
        assertTrue(page(home, InterestShownByYouAcceptedFragment.class).contains("Asha (ASH1001)"));

        // the notification of a rejection opens the screen on its tab
        Intent notification = new Intent(home, HomeActivity.class).putExtra("notificationModel",
                new Gson().fromJson("{\"notification_type\":\"5\"}", NotificationModel.class));
        // The activity is started anew with a notificationModel extra whose notification_type is
        // 5, and it must open on pager index 2, the rejected tab, where Priya's interest shows.
        home = TestApp.start(HomeActivity.class, notification);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(page(home, InterestShownByYouRejectedFragment.class).contains("Priya (ASH1003)"));
    }

    @Test
    public void aRefusedAnswerKeepsTheRowAndItsPhotoOpensTheProfile() throws Exception {
        TestApp.freshStart();
        preference("asha@example.com");
        HomeActivity home = HomeTest.home("asha@example.com", "asha123");
        HomeTest.menu(home, R.string.menu_interest_shown_in_you);
        // Both pages are loaded before the server state changes, so they are showing the earlier
        // state.
        page(home, PendingFragment.class);
        page(home, AcceptedFragment.class);
        // answered meanwhile, on another device
        interestAnswer("asha@example.com", "accepted");
        // The accept is clicked on an interest the server has already answered; the dialog must
        // carry the refusal, the row must stay pending and the accepted page must stay empty.
        answer(home, "Kiran", R.id.btnAccept);
        assertTrue(TestApp.dialogText().contains("There is no pending interest from Kiran"));
        TestApp.clickDialog("OK");
        assertTrue(page(home, PendingFragment.class).contains("Kiran (ASH1004)"));
        assertTrue(page(home, AcceptedFragment.class).contains("No record found"));

        // Clicking pendingProfileLoader in Kiran's row must start ProfileDetailsActivity with a
        // ProfileListModel under the registrationId extra that carries ASH1004.
        answer(home, "Kiran", R.id.pendingProfileLoader);
        // getNextStartedActivity returns the intent that Robolectric recorded for the start.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("ASH1004", ((ProfileListModel) details.getSerializableExtra("registrationId")).getRegistrationId());
    }
}
