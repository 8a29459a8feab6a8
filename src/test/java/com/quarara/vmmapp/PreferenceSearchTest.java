/*
 * Drives the partner preference and search screens through Robolectric against TestApp.server,
 * then checks both what the screens show and what the server stored for the member. Each test
 * begins with TestApp.freshStart, and the @After hook calls TestApp.finish. The private helpers do
 * most of the screen work: loaded waits for a form to be ready, pick ticks options in a
 * MultipleSelectorFragment dialog, openMenu taps a drawer row, tall lays out a RecyclerView so its
 * rows exist as child views, and matching asks the API for the member's matching profile names.
 */
package com.quarara.vmmapp;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.reflect.TypeToken;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.inputTypeModels.EducationCategory;
import com.quarara.vmmapp.model.profileDetails.PhotoModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.ui.main.activity.PartnerPreferenceActivity;
import com.quarara.vmmapp.ui.main.activity.ProfileListActivity;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.EditPartnerPreference;
import com.quarara.vmmapp.ui.main.fragment.navigationFragments.MatchingProfileFragment;
import com.quarara.vmmapp.utils.MultipleSelectorFragment;
import com.quarara.vmmapp.utils.SearchUtil;
import com.quarara.vmmapp.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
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
 * Partner preference (J7) and search (J10) against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceSearchTest {

    @After
    public void tearDown() throws Exception {
        TestApp.finish();
    }

    @Test
    public void aMemberWithoutAPreferenceSetsItAfterLoginAndEditsItFromTheDrawer() throws Exception {
        TestApp.freshStart();
        Activity screen = PhotosTest.signedInStart("asha");
        // The member signed in here has no stored preference, so sign-in is expected to land on
        // PartnerPreferenceActivity rather than on the home screen.
        assertEquals(PartnerPreferenceActivity.class, screen.getClass());
        View form = loaded(screen);
        // The form opens with a dialog that has to be dismissed before its fields are used.
        TestApp.clickDialog("OK");

        TestApp.select(form, R.id.spAgeFrom, "25 years");
        TestApp.select(form, R.id.spAgeTo, "40 years");
        // Only Patil is ticked; the server stores the subcaste by option id, which the assertions
        // below expect to be "2".
        pick(screen, R.id.tvSubCaste, "Patil");
        TestApp.click(screen, R.id.btnSave);
        Activity home = TestApp.next();
        assertEquals(HomeActivity.class, home.getClass());

        // The stored preference is read straight from the member map on the server, after
        // HomeActivity has appeared.
        Map<String, Object> preference = (Map<String, Object>) TestApp.server.member("asha@example.com").get("preference");
        assertEquals("25", preference.get("from_age"));
        assertEquals("40", preference.get("to_age"));
        assertEquals("2", preference.get("subcaste"));
        // With subcaste 2 alone the expected matches hold one name; adding the second subcaste
        // below widens them to two.
        assertEquals("[Kiran]", matching());

        openMenu(home, "My partner preference");
        form = loaded(home);
        // Reopened from the drawer, the form lives in an EditPartnerPreference fragment of
        // HomeActivity and must show the saved values; the subcaste text keeps a trailing comma
        // after each chosen name.
        assertTrue(findFragment(home, EditPartnerPreference.class) != null);
        assertEquals("25 years", TestApp.texts(((android.widget.Spinner) form.findViewById(R.id.spAgeFrom)).getSelectedView()).trim());
        assertEquals("Patil,", TestApp.texts(form.findViewById(R.id.tvSubCaste)).trim());
        // pick only ticks boxes and never clears them, so Patil stays chosen and Desai is added,
        // giving the stored value "1,2".
        pick(home, R.id.tvSubCaste, "Desai");
        TestApp.click(home, R.id.btnSave);
        // This save does not open a new activity, so the test waits on the subcaste stored on the
        // server instead of on a screen change.
        TestApp.await("the changed preference", () -> "1,2".equals(((Map<String, Object>) TestApp.server
                .member("asha@example.com").get("preference")).get("subcaste")));
        assertEquals("[Kiran, Ravi]", matching());
        // After the save the home screen is expected to show MatchingProfileFragment.
        TestApp.await("the matching profiles", () -> findFragment(home, MatchingProfileFragment.class) != null);
    }

    @Test
    public void aSearchListsTheMatchingMembersSavesItsCriteriaAndANoMatchShowsTheAlert() throws Exception {
        TestApp.freshStart();
        Activity home = PhotosTest.signedInStart("ravi");
        openMenu(home, "Search");
        View form = loaded(home);
        // Criteria: ages 20 to 40 and two subcastes, with both the photo box and the save-search
        // box ticked.
        TestApp.select(form, R.id.spAgeFrom, "20 years");
        TestApp.select(form, R.id.spAgeTo, "40 years");
        pick(home, R.id.tvSubCaste, "Patil", "Joshi");
        ((CheckBox) home.findViewById(R.id.chSearchWithPhoto)).setChecked(true);
        ((CheckBox) home.findViewById(R.id.chSaveSearch)).setChecked(true);
        TestApp.click(home, R.id.btnSave);

        Activity results = TestApp.next();
        assertEquals(ProfileListActivity.class, results.getClass());
        // tall lays the result list out first; without a layout the RecyclerView has no row views
        // for texts to read.
        String shown = TestApp.texts(tall((RecyclerView) results.findViewById(R.id.recyclerView)));
        assertTrue(shown, shown.contains("Asha") && !shown.contains("Priya"));
        // Save-search was ticked, so the criteria are stored under "search"; marital status was
        // never touched and stays "0", while gender comes from the form rather than from this
        // test.
        Map<String, Object> saved = (Map<String, Object>) TestApp.server.member("ravi@example.com").get("search");
        assertEquals("2", saved.get("gender"));
        assertEquals("20", saved.get("from_age"));
        assertEquals("40", saved.get("to_age"));
        assertEquals("2,3", saved.get("subcaste"));
        assertEquals("1", saved.get("with_photo"));
        assertEquals("0", saved.get("marital_status"));

        ((CheckBox) home.findViewById(R.id.chSaveSearch)).setChecked(false);
        // With save-search cleared, adding Kannada as mother tongue narrows the same criteria to
        // no member.
        pick(home, R.id.tvMotherTongue, "Kannada");
        TestApp.click(home, R.id.btnSave);
        PhotosTest.awaitDialog("No record found");
        // The search saved earlier is unchanged, so an unticked save-search box leaves the stored
        // criteria alone.
        assertEquals("2,3", ((Map<String, Object>) TestApp.server.member("ravi@example.com").get("search")).get("subcaste"));
    }

    @Test
    public void theStoredMaritalStatusIsSelectedInThePreferenceAndTheSearchForms() throws Exception {
        TestApp.freshStart();
        // The server maps are edited before sign-in, so both forms load marital status "2" from
        // the server.
        Map<String, Object> ravi = TestApp.server.member("ravi@example.com");
        ((Map<String, Object>) ravi.get("preference")).put("marital_status", "2");
        Map<String, Object> search = new HashMap<>();
        search.put("marital_status", "2");
        ravi.put("search", search);
        Activity home = PhotosTest.signedInStart("ravi");
        // Each drawer entry opens its form in the same home screen, so one loop checks both; the
        // form name is the assertion message.
        for (String form : new String[]{"My partner preference", "Search"}) {
            openMenu(home, form);
            assertEquals(form, "Divorced", TestApp.texts(((android.widget.Spinner) loaded(home)
                    .findViewById(R.id.spMaritalStatus)).getSelectedView()).trim());
        }
    }

    @Test
    public void aPreferenceLoadedOrSavedWhileTheMemberIsAwayIsThereOnReturn() throws Exception {
        TestApp.freshStart();
        // TestApp.away wraps the form's start and later its save; the test expects the save still
        // to lead to HomeActivity.
        TestApp.signIn("ashvin", "asha@example.com", "asha123");
        Activity screen = TestApp.away(() -> TestApp.start(PartnerPreferenceActivity.class));
        loaded(screen);
        TestApp.clickDialog("OK");
        TestApp.away(() -> {
            TestApp.click(screen, R.id.btnSave);
            return screen;
        });
        assertEquals(HomeActivity.class, TestApp.next().getClass());
    }

    @Test
    public void aRefusedSaveShowsTheServersMessageAndKeepsTheForm() throws Exception {
        TestApp.freshStart();
        TestApp.signIn("ashvin", "asha@example.com", "asha123");
        Activity screen = TestApp.start(PartnerPreferenceActivity.class);
        loaded(screen);
        TestApp.clickDialog("OK");
        ((Map<?, ?>) TestApp.server.state().get("tokens")).clear();
        TestApp.click(screen, R.id.btnSave);
        PhotosTest.awaitDialog("Your session has expired, please log in again");
        // The form must stay open and nothing may have been stored for the member.
        assertFalse(screen.isFinishing());
        assertNull(TestApp.server.member("asha@example.com").get("preference"));
    }

    @Test
    public void searchUtilJoinsShowsAndFindsTheChosenOptions() throws Exception {
        TestApp.freshStart();
        // The options mix an empty name, missing values and an empty id; the expected strings fix
        // how each helper treats these gaps.
        ArrayList<OptionModel> options = options("[{id:'3',name:'Patil',value:'Patil'},{id:'7',name:''},"
                + "{id:'33',name:'Marathi',value:'Marathi'},{id:'',name:'Joshi',value:'Joshi'}]");
        // Ids 3, 7 and 33 appear and the empty id does not; an empty list gives an empty string.
        assertEquals("3,7,33,", SearchUtil.getCommaSepratedId(options));
        assertEquals("", SearchUtil.getCommaSepratedId(new ArrayList<OptionModel>()));
        // The empty name is left out of the joined names.
        assertEquals("Patil,Marathi,Joshi", SearchUtil.getCommaSepratedName(options));
        // Option 7, which has no value, and the option with the empty id are both absent from the
        // expected string.
        assertEquals("Patil,Marathi,", SearchUtil.getSelectedValues(options));
        // A lookup returns the list index of the id, 2 for "33", and 0 when no option has it, the
        // same as the first index.
        assertEquals(2, SearchUtil.searchInOptionModel(options, "33"));
        assertEquals(2, SearchUtil.searchMotherTongue(options));
        assertEquals(0, SearchUtil.searchInOptionModel(options, "99"));

        ArrayList<EducationCategory> categories = Utils.getUtils().getGson().fromJson("[{id:'1',education:[{id:'11'},{id:'12'}]},"
                + "{id:'2',education:[]},{id:'3',education:[{id:'31'}]}]", new TypeToken<ArrayList<EducationCategory>>() { }.getType());
        // The children of every category are flattened in order and the empty category adds
        // nothing: 11, 12, 31.
        assertEquals("11,12,31", SearchUtil.getCommaSepratedId(SearchUtil.getAllEducation(categories)));

        ArrayList<PhotoModel> photos = Utils.getUtils().getGson().fromJson("[{photoid:'1',imageurl:'a.png',isDefault:'0'},"
                + "{photoid:'2',imageurl:'b.png',isDefault:'1'}]", new TypeToken<ArrayList<PhotoModel>>() { }.getType());
        // The photo whose isDefault is "1" gives the picture; with only the non-default photo left
        // the result is empty.
        assertEquals("b.png", SearchUtil.getProfilePic(photos));
        assertEquals("", SearchUtil.getProfilePic(new ArrayList<PhotoModel>(photos.subList(0, 1))));
    }

    private static ArrayList<OptionModel> options(String json) {
        // Parses through the app's Gson; the anonymous TypeToken keeps the ArrayList<OptionModel>
        // element type at runtime.
        return Utils.getUtils().getGson().fromJson(json, new TypeToken<ArrayList<OptionModel>>() { }.getType());
    }

    /** The drop-down form once the server's answer has filled it. */
    private static View loaded(Activity screen) throws Exception {
        // Ready means the save button exists and is enabled and the progress bar is hidden; the
        // fields sit under dropDownLayout.
        TestApp.await("the form", () -> screen.findViewById(R.id.btnSave) != null && screen.findViewById(R.id.btnSave).isEnabled()
                && screen.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        return screen.findViewById(R.id.dropDownLayout);
    }

    /** Opens a picker of the form and checks the options with these names, then Select. */
    private static void pick(Activity screen, int picker, String... names) throws Exception {
        TestApp.click(screen, picker);
        // The picker opens as a MultipleSelectorFragment dialog, which may be nested anywhere in
        // the fragment tree.
        MultipleSelectorFragment<?> selector = findFragment(screen, MultipleSelectorFragment.class);
        // tall makes the option rows laid-out children; only rows that exist as children can be
        // ticked.
        RecyclerView list = tall(selector.getDialog().findViewById(R.id.recyler_view));
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox option = list.getChildAt(i).findViewById(R.id.chOption);
            for (String name : names) {
                // contentEquals compares against the CharSequence text; a name matching no row is
                // skipped without failing.
                if (name.contentEquals(option.getText())) {
                    option.setChecked(true);
                }
            }
        }
        // Select confirms the ticks, and idling runs the work it posts before the caller reads the
        // form.
        selector.getDialog().findViewById(R.id.btnSelect).performClick();
        TestApp.idle();
    }

    /** The list laid out tall enough to hold all its rows. */
    private static RecyclerView tall(RecyclerView list) {
        // Exact specs of 1000 by 10000 pixels give the list room to lay out many rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        return list;
    }

    private static <T> T findFragment(Activity screen, Class<T> kind) {
        // Breadth-first search: the copied list grows with each fragment's children while the
        // index loop walks it, so nested fragments are reached without touching the manager's own
        // list. A null child list counts as empty; the first instance found is returned, or null.
        List<Fragment> all = new ArrayList<>(((FragmentActivity) screen).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (kind.isInstance(all.get(i))) {
                return kind.cast(all.get(i));
            }
            List<Fragment> children = all.get(i).getChildFragmentManager().getFragments();
            all.addAll(children == null ? new ArrayList<Fragment>() : children);
        }
        return null;
    }

    /** Taps the drawer row with this title and lets the drawer close. */
    private static void openMenu(Activity home, String title) {
        RecyclerView menu = tall(home.findViewById(R.id.rNavigationMenu));
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Every row whose trimmed text equals the title is clicked; the 500 ms idle on the
            // main looper then runs the drawer's delayed work.
            if (TestApp.texts(menu.getChildAt(i)).trim().equals(title)) {
                menu.getChildAt(i).performClick();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The first names of the member's matching profiles, as the server gives them to the app. */
    private static String matching() throws Exception {
        Map<String, String> request = new HashMap<>();
        // The user id and auth token are the ones the app stored at sign-in, so the request is
        // made as the signed-in member.
        request.put("userid", ResponsePreference.getUserObject(RuntimeEnvironment.getApplication()).getUserid());
        request.put("auth_token", ResponsePreference.getAuthToken(RuntimeEnvironment.getApplication()));
        List<String> names = new ArrayList<>();
        for (ProfileListModel profile : TestApp.<ArrayList<ProfileListModel>>call(handler ->
                RxApiCall.getApiCall().matchingProfileList("ashvin", request, handler))) {
            names.add(profile.getFirstName());
        }
        // Sorting by natural order makes the compared string the same whatever order the server
        // returns the names in.
        names.sort(null);
        return names.toString();
    }
}
