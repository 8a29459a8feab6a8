/*
 * Tests the member's own screens reached from HomeActivity's drawer. Each test signs the seeded
 * member in against a freshly reset server replacement, opens a drawer entry and drives the
 * screens through TestApp's helpers. It then checks both what the screens show and what the
 * server's state holds. My profile is a ViewPager of section fragments, numbered 0 to 5. edit()
 * taps a section's Edit button and takes the activity that opens, and save() confirms the success
 * dialog and waits for the section's page to show the new value. Recycler views are measured and
 * laid out by hand here, because rows exist only after layout.
 */
package com.quarara.vmmapp.account;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quarara.vmmapp.R;
import com.quarara.vmmapp.TestApp;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.SplashScreen;
import com.quarara.vmmapp.ui.login.activity.SelectCasteScreen;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The member's own screens from the drawer (J15 my profile and its edits, J19 success stories, J20
 * settings) and the usage events they log (J24), against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    @After
    public void tearDown() throws Exception {
        // Runs after a failing test too, so activities left mid-call are still destroyed before
        // the next test reseeds the server.
        TestApp.finish();
    }

    @Test
    public void myProfileShowsTheDetailsAndEachSectionSavesItsEdit() throws Exception {
        // Each section is saved and shown before the next is edited, since edit() takes the single
        // activity the Edit tap opens through TestApp.next().
        HomeActivity home = signedIn();
        menu(home, "My profile");
        // page returns an empty string while the section's fragment has no view, so this keeps
        // polling until the server's answer is shown.
        TestApp.await("the account details", () -> page(home, 0).contains("ravi@example.com"));
        assertTrue(page(home, 1).contains("5 ft 9 in"));
        View form = edit(home, 0);
        TestApp.type(form, R.id.edMiddleName, "Kumar");
        TestApp.select(form, R.id.spSelectSubCaste, "Joshi");
        save(form, home, 0, "Kumar");
        form = edit(home, 1);
        TestApp.select(form, R.id.spProfileCreateFor, "Self");
        TestApp.type(form, R.id.edAddress, "12 Lake Road");
        TestApp.type(form, R.id.edBirthTime, "Pune, 6 am");
        save(form, home, 1, "12 Lake Road");
        form = edit(home, 2);
        TestApp.type(form, R.id.edEducationInDetails, "Civil engineering");
        pickCity(form, "Pune");
        save(form, home, 2, "Civil engineering");
        form = edit(home, 3);
        TestApp.select(form, R.id.spSmokingHabits, "Yes");
        save(form, home, 3, "Yes");
        form = edit(home, 4);
        TestApp.select(form, R.id.spRassi, "Kark");
        save(form, home, 4, "Kark");
        form = edit(home, 5);
        fillFamily(form, "1", "0");
        TestApp.type(form, R.id.edAncestral, "Kolhapur");
        save(form, home, 5, "Kolhapur");

        // A new HomeActivity loads the profile again, so the second pass checks what a new screen
        // gets, not the first screen's state.
        TestApp.finish();
        HomeActivity again = TestApp.start(HomeActivity.class);
        menu(again, "My profile");
        // One row per section index; the first value of each row is waited for, then all of its
        // values are asserted. Section 5 checks the family-values choice made by fillFamily.
        String[][] shown = {{"Kumar", "Joshi"}, {"Self", "Pune, 6 am"}, {"Civil engineering"}, {"Yes"}, {"Kark"}, {"Moderate"}};
        for (int i = 0; i < shown.length; i++) {
            // An effectively final copy of the loop index, for use inside the lambda.
            int section = i;
            TestApp.await("section " + i, () -> page(again, section).contains(shown[section][0]));
            for (String value : shown[i]) {
                assertTrue(value, page(again, i).contains(value));
            }
        }
    }

    @Test
    public void accountDetailsNeedEachNameAndFirstAndLastOfThreeLetters() throws Exception {
        View form = editSection(0);
        TestApp.type(form, R.id.edMiddleName, "Kumar");
        TestApp.type(form, R.id.edFirstName, "");
        // An empty first name gives the Required error. A two-letter one gives the invalid-name
        // error.
        assertEquals("Required", saveError(form, R.id.edFirstName));
        TestApp.type(form, R.id.edFirstName, "Al");
        assertEquals("Please enter a valid name", saveError(form, R.id.edFirstName));
        // The server still holds the seeded first name and no middle name, so neither refused save
        // reached it, though a middle name was typed.
        assertEquals("Ravi", TestApp.server.member("ravi@example.com").get("first_name"));
        assertNull(TestApp.server.member("ravi@example.com").get("middle_name"));
    }

    @Test
    public void anEditFormTheSystemRecreatesIsRestoredNotStackedAgain() throws Exception {
        View form = editSection(0);
        // The edit activity is reached through the context of one of its views and recreated as
        // the system does on a configuration change. get() then returns the new instance.
        FragmentActivity edit = (FragmentActivity) TestApp.controller((Activity) form.findViewById(R.id.edMiddleName).getContext())
                .recreate().get();
        TestApp.await("the edit form", () -> edit.findViewById(R.id.btnSave).isEnabled());
        // Exactly one back-stack entry means the restored form fragment was not added a second
        // time.
        assertEquals(1, edit.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void basicDetailsNeedWhoTheProfileIsForAndAnAddress() throws Exception {
        View form = editSection(1);
        TestApp.type(form, R.id.edBirthTime, "Pune, 6 am");
        TestApp.type(form, R.id.edAddress, "12 Lake Road");
        // The address is filled but the who-for spinner is untouched, so the refusal is a toast,
        // not a field error.
        tapSave(form);
        assertEquals("Please select who the profile is for", ShadowToast.getTextOfLatestToast());
        TestApp.select(form, R.id.spProfileCreateFor, "Self");
        TestApp.type(form, R.id.edAddress, "");
        assertEquals("Required", saveError(form, R.id.edAddress));
        // The typed birth place and time were never stored, so both refusals stayed in the app.
        assertNull(TestApp.server.member("ravi@example.com").get("birth_place_time"));
    }

    @Test
    public void educationNeedsAnIncomeUnlessNotWorking() throws Exception {
        View form = editSection(2);
        // The city is picked first, so a missing city does not block the save.
        pickCity(form, "Pune");
        TestApp.type(form, R.id.edInCome, "");
        assertEquals("Required", saveError(form, R.id.edInCome));
        // The seeded employment value is still stored after the refusal.
        assertEquals("1", TestApp.server.member("ravi@example.com").get("employed_in"));
        TestApp.select(form, R.id.spEmployedin, "Not working");
        // With Not working chosen, the same empty income is accepted and sent.
        tapSave(form);
        TestApp.await("the update", () -> TestApp.dialogText().contains("Education details updated"));
        assertEquals("4", TestApp.server.member("ravi@example.com").get("employed_in"));
    }

    /** The community offers two eating habits and three drinking and smoking habits. */
    @Test
    public void lifestyleEditShowsTheSavedDrinkingAndSmokingHabits() throws Exception {
        HomeActivity home = signedIn();
        ((List<?>) ((Map<?, ?>) TestApp.server.state().get("options")).get("eating_habit")).remove(0);
        // The member's stored smoking value is changed on the server, and the form must select the
        // option named Yes for it.
        TestApp.server.member("ravi@example.com").put("smoking_habits", "3");
        menu(home, "My profile");
        View form = edit(home, 3);
        assertEquals("Occasionally", ((OptionModel) ((Spinner) form.findViewById(R.id.spDrikingHabits)).getSelectedItem()).getName());
        assertEquals("Yes", ((OptionModel) ((Spinner) form.findViewById(R.id.spSmokingHabits)).getSelectedItem()).getName());
    }

    @Test
    public void familyDetailsRefuseMoreMarriedBrothersThanBrothers() throws Exception {
        View form = editSection(5);
        // One brother with two married is refused in the app with a toast, and the server stores
        // no brother count.
        fillFamily(form, "1", "2");
        tapSave(form);
        assertEquals("Married brothers cannot be more than brothers", ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.server.member("ravi@example.com").get("noof_brothers"));
    }

    @Test
    public void successStoriesListTheServersStories() throws Exception {
        HomeActivity home = signedIn();
        menu(home, "Success stories");
        RecyclerView list = (RecyclerView) home.findViewById(R.id.container).findViewById(R.id.recyclerView);
        // The wait covers both the adapter being set and exactly two stories, the server's seeded
        // count.
        TestApp.await("the stories", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The recycler view binds no rows until it is laid out, so texts would otherwise find
        // nothing.
        layout(list);
        String texts = TestApp.texts(list);
        // The title and story are expected on consecutive lines, since texts writes each text view
        // on its own line.
        assertTrue(texts, texts.contains("Sunita and Mahesh\nWe met here in spring and married in December."));
        assertTrue(texts, texts.contains("Neha and Amit"));
    }

    @Test
    public void changePasswordNeedsTheOldOneAndThenOnlyTheNewOneLogsIn() throws Exception {
        View settings = settings();
        clickText(settings, "Change Password");
        // The dialog's decor view is kept and reused after each message dialog closes, so later
        // typing goes into the same change-password form.
        View dialog = TestApp.dialog().getWindow().getDecorView();
        TestApp.type(dialog, R.id.edOldPassword, "wrong1");
        TestApp.type(dialog, R.id.edNewPassword, "ravi456");
        dialog.findViewById(R.id.btnChangePassword).performClick();
        TestApp.await("the server's refusal", () -> TestApp.dialogText().contains("The old password is incorrect"));
        TestApp.clickDialog("OK");
        TestApp.type(dialog, R.id.edOldPassword, "ravi123");
        dialog.findViewById(R.id.btnChangePassword).performClick();
        TestApp.await("the change", () -> TestApp.dialogText().contains("Your password has been changed"));
        // The new password logs in. The old one's error is thrown by TestApp.call as an
        // AssertionError, which assertThrows expects.
        assertEquals("Ravi", login("ravi456").getFirstName());
        assertThrows(AssertionError.class, () -> login("ravi123"));
    }

    @Test
    public void changeMobileNumberVerifiesTheOtpAndStoresTheNumber() throws Exception {
        HomeActivity home = signedIn();
        View settings = settings(home);
        clickText(settings, "Change Mobile Number");
        View dialog = TestApp.dialog().getWindow().getDecorView();
        TestApp.type(dialog, R.id.edMobileNumber, "9811111111");
        dialog.findViewById(R.id.btnRequestOtp).performClick();
        // Idling lets the confirmation dialog show. Otherwise clickDialog could find the
        // change-mobile dialog still on top and look for Yes there.
        TestApp.idle();
        TestApp.clickDialog("Yes");
        TestApp.await("the OTP", () -> TestApp.dialogText().contains("sent to 9811111111"));
        TestApp.clickDialog("OK");
        // An OTP of x is refused, and the stored number stays the seeded one.
        TestApp.type(dialog, R.id.edOtp, "x");
        dialog.findViewById(R.id.btnRequestOtp).performClick();
        TestApp.await("the refusal", () -> TestApp.dialogText().contains("The OTP is incorrect"));
        TestApp.clickDialog("OK");
        assertEquals("9800000002", TestApp.server.member("ravi@example.com").get("mobile_number"));
        // (?s) lets the pattern span lines, so only the digits after the OTP phrase in the
        // server's outbox are kept. Without a match, replaceAll returns the whole text.
        String sms = TestApp.server.state().get("outbox").toString().replaceAll("(?s).*Your OTP is (\\d+).*", "$1");
        TestApp.type(dialog, R.id.edOtp, sms);
        dialog.findViewById(R.id.btnRequestOtp).performClick();
        TestApp.await("the change", () -> TestApp.dialogText().contains("Your mobile number has been changed"));
        assertEquals("9811111111", TestApp.server.member("ravi@example.com").get("mobile_number"));
        // The new number is checked in the app's stored user object as well as on the server.
        assertEquals("9811111111", ResponsePreference.getUserObject(home).getMobileNumber());
    }

    @Test
    public void deleteProfileNeedsAReasonAsksAndReturnsToTheFirstScreen() throws Exception {
        clickText(settings(), "Delete Profile");
        Activity screen = TestApp.next();
        TestApp.click(screen, R.id.btnNext);
        // Next with no reason shows an error on the field and opens no dialog.
        assertEquals("Required", error(screen.getWindow().getDecorView(), R.id.edShareExperience));
        TestApp.type(screen.getWindow().getDecorView(), R.id.edShareExperience, "We found each other here");
        TestApp.click(screen, R.id.btnNext);
        assertTrue(TestApp.dialogText().contains("Delete your profile?"));
        TestApp.clickDialog("Yes");
        // The confirmed delete starts SplashScreen, which then starts the community picker. That
        // is why next() is called twice, and the stored user is gone afterwards.
        assertEquals(SplashScreen.class, TestApp.next().getClass());
        assertNull(TestApp.server.member("ravi@example.com"));
        assertEquals(SelectCasteScreen.class, TestApp.next().getClass());
        assertNull(ResponsePreference.getUserObject(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void openingAScreenAndAFragmentLogsTheirEvents() throws Exception {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Events already logged are counted first, so only those from opening Success stories are
        // read. getEventNames and getEventParams are read as parallel lists with the same index.
        int before = analytics.getEventNames().size();
        menu(signedIn(), "Success stories");
        List<String> events = new ArrayList<>();
        for (int i = before; i < analytics.getEventNames().size(); i++) {
            Bundle params = analytics.getEventParams().get(i);
            // Each event is described by its name and the value of its first parameter key. An
            // event with no parameters would make next() throw here.
            events.add(analytics.getEventNames().get(i) + " " + params.getString(params.keySet().iterator().next()));
        }
        assertTrue(events.toString(), events.contains("EVENT_ACTIVITY HomeActivity"));
        assertTrue(events.toString(), events.contains("EVENT_FRAGMENT SucessStoriesFragment"));
    }

    private static HomeActivity signedIn() throws Exception {
        TestApp.freshStart();
        TestApp.signIn("ashvin", "ravi@example.com", "ravi123");
        // HomeActivity is started directly, with the sign-in already stored, without passing
        // through SplashScreen.
        return TestApp.start(HomeActivity.class);
    }

    private static UserObject login(String password) throws Exception {
        // Logs in straight against the server, with no screen involved. A refusal surfaces as an
        // AssertionError from TestApp.call.
        return TestApp.call(handler -> RxApiCall.getApiCall().login("ashvin", "ravi@example.com", password, "device", handler));
    }

    private static void menu(Activity home, String title) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        RecyclerView menu = (RecyclerView) home.findViewById(R.id.rNavigationMenu);
        // The drawer's menu rows exist only after layout, so it is laid out before its text is
        // searched.
        layout(menu);
        clickText(menu, title);
        // Advancing the looper clock by half a second runs tasks posted with a delay, which a
        // plain idle leaves queued.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TestApp.idle();
    }

    private static View settings() throws Exception {
        return settings(signedIn());
    }

    private static View settings(HomeActivity home) {
        menu(home, "Settings");
        // The search starts under the container, so only the list of the fragment shown there is
        // matched, not the drawer menu.
        View list = home.findViewById(R.id.container).findViewById(R.id.recyclerView);
        layout(list);
        return list;
    }

    private static void layout(View view) {
        // Fixed EXACTLY specs of 600 by 3000 pixels make the view create every row that fits in
        // that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 3000);
    }

    /** Clicks the view that shows this text, or the nearest of its parents that takes clicks. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        // Walks up from the matched text to the first ancestor with a click listener, because the
        // text view may not take the click while its row does.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // A null here means either no view showed the text or no ancestor took clicks.
        if (view == null) {
            throw new AssertionError("nothing to click shows " + text + " in " + TestApp.texts(root));
        }
        view.performClick();
        TestApp.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check runs on each pass, so a leaf view never enters the loop. Matching
        // is case-insensitive on the whole text, and the first hit depth-first wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page of My profile that shows this section, as the member scrolls to it. */
    private static Fragment section(Activity home, int section) {
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(section);
        // Idling lets the pager create and attach the page's fragment after the move.
        TestApp.idle();
        // Pages are child fragments of the fragment in the container. The list may be null, and so
        // may its entries.
        List<Fragment> pages = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getFragments();
        for (Fragment page : pages == null ? new ArrayList<Fragment>() : pages) {
            // A page is matched by its profileOption argument, not by list position. A page with
            // no view is skipped, so section returns null until the page is showing.
            if (page != null && page.getView() != null && page.getArguments().getInt("profileOption") == section) {
                return page;
            }
        }
        return null;
    }

    private static String page(Activity home, int section) {
        Fragment page = section(home, section);
        // The empty string makes callers' contains checks fail, so their waits keep polling.
        return page == null ? "" : TestApp.texts(page.getView());
    }

    /** Taps the section's Edit button and returns the edit form once its lists are loaded. */
    private static View edit(Activity home, int section) throws Exception {
        // The lambda's result is discarded, so the page is looked up again to tap its Edit button.
        TestApp.await("section " + section, () -> section(home, section) != null);
        section(home, section).getView().findViewById(R.id.btnEdit).performClick();
        Activity edit = TestApp.next();
        TestApp.await("the edit form", () -> edit.findViewById(R.id.btnSave).isEnabled());
        // The whole window's decor view is returned, so callers can find any field of the form.
        return edit.getWindow().getDecorView();
    }

    private static View editSection(int section) throws Exception {
        HomeActivity home = signedIn();
        menu(home, "My profile");
        return edit(home, section);
    }

    /** Taps Save and returns the error the field then shows. */
    private static String saveError(View form, int field) {
        tapSave(form);
        return error(form, field);
    }

    private static String error(View form, int field) {
        // String.valueOf turns a missing error into "null", so comparisons fail instead of
        // throwing.
        return String.valueOf(((TextView) form.findViewById(field)).getError());
    }

    private static void tapSave(View form) {
        form.findViewById(R.id.btnSave).performClick();
        TestApp.idle();
    }

    /** Saves the form, confirms the server's answer and waits for My profile to show the value. */
    private static void save(View form, Activity home, int section, String value) throws Exception {
        tapSave(form);
        // The success dialog is confirmed with OK before the page is polled for the value.
        TestApp.await("the update", () -> TestApp.dialogText().contains("updated successfully"));
        TestApp.clickDialog("OK");
        TestApp.await("the new value", () -> page(home, section).contains(value));
    }

    private static void pickCity(View form, String city) throws Exception {
        form.findViewById(R.id.txtCurrentCity).performClick();
        TestApp.idle();
        // Each row is built from the adapter with a null convertView and compared on its whole
        // trimmed text.
        ListView list = (ListView) TestApp.dialog().findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (city.equals(TestApp.texts(row).trim())) {
                // performItemClick fires the list's item listener as a tap would, with the
                // position passed as the id.
                list.performItemClick(row, i, i);
                TestApp.idle();
                return;
            }
        }
        // Reached only when no row's text matched the city exactly.
        throw new AssertionError("no city " + city);
    }

    private static void fillFamily(View form, String brothers, String marriedBrothers) throws Exception {
        // Each select waits until its value is in the spinner. Brothers are set before married
        // brothers, matching the order a member fills them in.
        TestApp.select(form, R.id.spFather, "Alive");
        TestApp.select(form, R.id.spMother, "Alive");
        TestApp.select(form, R.id.spBrother, brothers);
        TestApp.select(form, R.id.spBrotherMarried, marriedBrothers);
        TestApp.select(form, R.id.spSister, "0");
        TestApp.select(form, R.id.spSisterMarried, "0");
        TestApp.select(form, R.id.spFamilyValues, "Moderate");
    }
}
