/*
 * Walks a new member through the steps of NewUserScreen with Robolectric, against TestApp.server.
 * Each step is a fragment page of a ViewPager whose position equals the NewUserState ordinal; page
 * waits for the step to be shown and its form to load, and save taps Save and checks that the
 * state stored by UserLifeCycleModel has moved to the expected next step. The step helpers fill
 * the pages in order from RegisterDetails to FamilyDetails, after which a password dialog and an
 * OTP dialog follow. The other helpers pick from spinners, list pickers and category pickers shown
 * as dialogs.
 */
package com.quarara.vmmapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel.NewUserState;
import com.quarara.vmmapp.ui.SplashScreen;
import com.quarara.vmmapp.ui.login.activity.LoginScreen;
import com.quarara.vmmapp.ui.login.activity.NewUserScreen;
import com.quarara.vmmapp.ui.main.activity.AddProfilePhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J5: a new member registers in steps, through the screens, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @After
    public void tearDown() throws Exception {
        TestApp.finish();
    }

    @Test
    public void aNewMemberRegistersThroughEveryStepAndLogsIn() throws Exception {
        TestApp.freshStart();
        // With true the community choice ends on the login screen; the tests that pass false get
        // NewUserScreen back directly.
        Activity login = CommunityTest.chooseCommunity("Ashvin Samaj", true);
        TestApp.click(login, R.id.btnNewUser);
        NewUserScreen screen = (NewUserScreen) TestApp.next();

        registrationDetails(screen);
        basicDetails(screen);
        educationDetails(screen);
        lifestyleAndReligion(screen);
        familyDetails(screen);

        // Saving the family step opens the password dialog, prefilled with the email typed in the
        // first step.
        View password = TestApp.dialog().getWindow().getDecorView();
        assertEquals("nina@example.com", ((TextView) password.findViewById(R.id.edemailAddress)).getText().toString());
        TestApp.type(password, R.id.edOldPassword, "nina123");
        TestApp.type(password, R.id.edNewPassword, "nina123");
        TestApp.clickDialog("Save");
        // The OTP the server sent is typed back and submitted with the same btnRequestOtp button
        // that requested it.
        View otp = otpStep();
        assertEquals("9876543210", ((TextView) otp.findViewById(R.id.edMobileNumber)).getText().toString());
        requestOtp(otp);
        TestApp.type(otp, R.id.edOtp, sentOtp());
        tap(otp, R.id.btnRequestOtp);

        assertEquals(AddProfilePhotoActivity.class, TestApp.next().getClass());
        // Registration must store the member on the server with the first name from the first step
        // and the password from the dialog.
        Map<String, Object> member = TestApp.server.member("nina@example.com");
        assertNotNull(member);
        assertEquals("Nina", member.get("first_name"));
        assertEquals("nina123", member.get("password"));

        // A fresh login with the new credentials must land on the photo step again.
        TestApp.finish();
        Activity again = TestApp.start(LoginScreen.class);
        TestApp.type(again.getWindow().getDecorView(), R.id.edemailAddress, "nina@example.com");
        TestApp.type(again.getWindow().getDecorView(), R.id.edPassword, "nina123");
        TestApp.click(again, R.id.btnLogin);
        assertEquals(AddProfilePhotoActivity.class, TestApp.next().getClass());
    }

    @Test
    public void aStepWithAnEmptyCompulsoryFieldDoesNotMoveOn() throws Exception {
        TestApp.freshStart();
        NewUserScreen screen = (NewUserScreen) CommunityTest.chooseCommunity("Ashvin Samaj", false);
        // The first step is given with last name and email left empty and a mobile number of only
        // five digits.
        View page = page(screen, NewUserState.RegisterDetails);
        TestApp.type(page, R.id.edFirstName, "Nina");
        TestApp.type(page, R.id.edMobileNumber, "98765");
        // The step is refused, so save expects the stored state to stay RegisterDetails.
        save(screen, page, NewUserState.RegisterDetails);
        assertEquals("Required", ((TextView) page.findViewById(R.id.edLastName)).getError().toString());
        assertEquals("Required", ((TextView) page.findViewById(R.id.edemailAddress)).getError().toString());
        assertEquals("The number must have ten digits", ((TextView) page.findViewById(R.id.edMobileNumber)).getError().toString());

        // Each later tab opened without filling it shows its own toast; the stored state stays
        // RegisterDetails and the pager stays on the tab tapped, which the ordinal check confirms.
        String[] toasts = {"Please select who the profile is for", "Please select your education", "Please select about your father"};
        NewUserState[] steps = {NewUserState.BasicDetails, NewUserState.EducationDetails, NewUserState.FamilyDetails};
        for (int i = 0; i < steps.length; i++) {
            page = tab(screen, steps[i]);
            save(screen, page, NewUserState.RegisterDetails);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(steps[i].ordinal(), ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        }
        // Every family field is now given, but 2 married brothers against 1 brother is refused.
        choose(page, R.id.spFather, "Alive", R.id.spMother, "Alive", R.id.spBrother, "1", R.id.spBrotherMarried, "2");
        save(screen, page, NewUserState.RegisterDetails);
        assertEquals("Married brothers cannot be more than brothers", ShadowToast.getTextOfLatestToast());
    }

    /** Left after the religion step: the next start opens the family step; then the password and OTP checks. */
    @Test
    public void aRestartResumesAtTheSavedStepAndTheLastStepsCheckWhatIsTyped() throws Exception {
        TestApp.freshStart();
        CommunityTest.chooseCommunity("Kaveri Samaj", false);
        TestApp.finish();
        // The state is set directly as if the member had left after the religion step, then the
        // app starts again from SplashScreen; the second screen after it is NewUserScreen.
        UserLifeCycleModel.setNewUserState(RuntimeEnvironment.getApplication(), NewUserState.FamilyDetails);
        TestApp.start(SplashScreen.class);
        TestApp.next();
        NewUserScreen screen = (NewUserScreen) TestApp.next();
        familyDetails(screen);

        View password = TestApp.dialog().getWindow().getDecorView();
        // Show password switches the field to visible text, whose input type is the text class
        // ORed with the visible-password variation.
        tap(password, R.id.chShowPassword);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((TextView) password.findViewById(R.id.edOldPassword)).getInputType());
        // An empty Save marks both the email and the first password as required.
        TestApp.clickDialog("Save");
        assertEquals("Required", ((TextView) password.findViewById(R.id.edemailAddress)).getError().toString());
        assertEquals("Required", ((TextView) password.findViewById(R.id.edOldPassword)).getError().toString());
        TestApp.type(password, R.id.edemailAddress, "omar@example.com");
        TestApp.type(password, R.id.edOldPassword, "omar123");
        // A second password differing by one character is refused as a mismatch.
        TestApp.type(password, R.id.edNewPassword, "omar124");
        TestApp.clickDialog("Save");
        assertEquals("The passwords must match", ((TextView) password.findViewById(R.id.edNewPassword)).getError().toString());
        TestApp.type(password, R.id.edNewPassword, "omar123");
        TestApp.clickDialog("Save");
        View otp = otpStep();
        // No number is typed into this dialog yet, so requesting an OTP is refused until a
        // ten-digit number is given.
        tap(otp, R.id.btnRequestOtp);
        assertEquals("The number must have ten digits", ((TextView) otp.findViewById(R.id.edMobileNumber)).getError().toString());
        TestApp.type(otp, R.id.edMobileNumber, "9123456780");
        requestOtp(otp);
        // Whichever four digits were sent, the other of "0000" and "1111" is typed, so the OTP
        // entered is always wrong.
        TestApp.type(otp, R.id.edOtp, sentOtp().equals("0000") ? "1111" : "0000");
        tap(otp, R.id.btnRequestOtp);
        // The expected dialog text is the message line followed by the OK button, each ending in a
        // newline.
        TestApp.await("the server's message", () -> TestApp.dialogText().equals("The OTP is incorrect\nOK\n"));
        // A wrong OTP must not create the member on the server.
        assertNull(TestApp.server.member("omar@example.com"));
    }

    /** Tabs tapped one after another: a step left before its form loads takes its answer later without harm. */
    @Test
    public void aStepLeftBeforeItsFormLoadsTakesItsAnswerLater() throws Exception {
        TestApp.freshStart();
        NewUserScreen screen = (NewUserScreen) CommunityTest.chooseCommunity("Ashvin Samaj", false);
        page(screen, NewUserState.RegisterDetails);
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tabLayout);
        // Tabs are selected back to back without waiting, so answers for earlier steps arrive
        // after their pages are left; awaitAnswers lets them all land, and the last step must
        // still load.
        for (NewUserState step : new NewUserState[]{NewUserState.BasicDetails, NewUserState.EducationDetails, NewUserState.lifeStyleDetails}) {
            tabs.getTabAt(step.ordinal()).select();
        }
        TestApp.awaitAnswers();
        page(screen, NewUserState.lifeStyleDetails);
    }

    /** The city picker narrows to the names that start with what is typed; no match keeps the last matches. */
    @Test
    public void theCityPickerNarrowsToWhatIsTyped() throws Exception {
        TestApp.freshStart();
        NewUserScreen screen = (NewUserScreen) CommunityTest.chooseCommunity("Ashvin Samaj", false);
        View page = page(screen, NewUserState.RegisterDetails);
        // Picking a state fills the city picker; typing P leaves only the city starting with that
        // letter.
        choose(page, R.id.spState, "Maharashtra");
        tap(page, R.id.spCity);
        View picker = TestApp.dialog().getWindow().getDecorView();
        ListView list = (ListView) picker.findViewById(R.id.listView);
        TestApp.type(picker, R.id.edSearch, "P");
        TestApp.await("Pune alone", () -> list.getAdapter().getCount() == 1);
        assertEquals("Pune", ((OptionModel) list.getItemAtPosition(0)).getName());
        TestApp.type(picker, R.id.edSearch, "Px");
        // Px matches nothing; the filter is run again with a listener so the test knows filtering
        // has finished before it reads the count, which keeps the single earlier match.
        boolean[] filtered = {false};
        ((Filterable) list.getAdapter()).getFilter().filter("Px", count -> filtered[0] = true);
        TestApp.await("the filter", () -> filtered[0]);
        assertEquals(1, list.getAdapter().getCount());
        // The row view is built through the adapter to check the drawn text, not only the model.
        assertEquals("Pune\n", TestApp.texts(list.getAdapter().getView(0, null, list)));
    }

    /**
     * Saved steps opened again after a restart show what was saved and take a new choice; a step
     * whose list the community leaves empty (no smoking habits here) still saves.
     */
    @Test
    public void aSavedStepOpenedAgainShowsItsChoicesAndTakesANewOne() throws Exception {
        TestApp.freshStart();
        ((List<?>) ((Map<?, ?>) TestApp.server.state().get("options")).get("smoking_habit")).clear();
        NewUserScreen screen = (NewUserScreen) CommunityTest.chooseCommunity("Ashvin Samaj", false);
        registrationDetails(screen);
        basicDetails(screen);
        educationDetails(screen);
        lifestyleAndReligion(screen);
        // Reaching the family page means the religion step was saved; the app is then restarted
        // from SplashScreen and the second screen is NewUserScreen.
        page(screen, NewUserState.FamilyDetails);
        TestApp.finish();
        TestApp.start(SplashScreen.class);
        TestApp.next();
        screen = (NewUserScreen) TestApp.next();

        // The income choice made in the education step (radio0) must come back checked.
        assertTrue("monthly income", ((RadioButton) tab(screen, NewUserState.EducationDetails).findViewById(R.id.radio0)).isChecked());
        // The city from the first step can be changed to another after the restart.
        View page = tab(screen, NewUserState.RegisterDetails);
        tap(page, R.id.spCity);
        pickFromList("Mumbai");
        assertEquals("Mumbai", ((TextView) page.findViewById(R.id.spCity)).getText().toString());
    }

    // ---- the steps ----

    private static void registrationDetails(NewUserScreen screen) throws Exception {
        View page = page(screen, NewUserState.RegisterDetails);
        TestApp.type(page, R.id.edFirstName, "Nina");
        TestApp.type(page, R.id.edLastName, "Joshi");
        TestApp.type(page, R.id.edMiddleName, "R");
        TestApp.type(page, R.id.edMobileNumber, "9876543210");
        TestApp.type(page, R.id.edemailAddress, "nina@example.com");
        choose(page, R.id.spSelectGender, "Female");
        tap(page, R.id.tvDOB);
        DatePickerDialog date = (DatePickerDialog) TestApp.dialog();
        // The date is 25 years before the current year, month index 4 (May, as Calendar months
        // start at 0), day 12; the positive button confirms it.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 25, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        choose(page, R.id.spSelectSubCaste, "Joshi", R.id.spState, "Maharashtra");
        tap(page, R.id.spCity);
        pickFromList("Pune");
        // A saved first step moves the stored state to BasicDetails.
        save(screen, page, NewUserState.BasicDetails);
    }

    private static void basicDetails(NewUserScreen screen) throws Exception {
        View page = page(screen, NewUserState.BasicDetails);
        choose(page, R.id.spProfileCreateFor, "Self", R.id.spMaritalStatus, "Never married", R.id.spHeight, "5 ft 4 in");
        TestApp.type(page, R.id.edBirthTime, "Pune, 6 am");
        TestApp.type(page, R.id.edAddress, "12 MG Road, Pune");
        save(screen, page, NewUserState.EducationDetails);
    }

    private static void educationDetails(NewUserScreen screen) throws Exception {
        View page = page(screen, NewUserState.EducationDetails);
        tap(page, R.id.tvEducation);
        // Education and occupation open category pickers; each choice is a group name, then an
        // option inside that group.
        pickFromCategories("Engineering", "B.E.");
        tap(page, R.id.tvOccpuation);
        pickFromCategories("IT", "Software engineer");
        TestApp.select(page, R.id.spEmployedin, "Private sector");
        TestApp.type(page, R.id.edInCome, "90000");
        // radio0 is the income choice that the restart test later expects still to be checked.
        tap(page, R.id.radio0);
        tap(page, R.id.txtCurrentCity);
        pickFromList("Mumbai");
        save(screen, page, NewUserState.lifeStyleDetails);
    }

    private static void lifestyleAndReligion(NewUserScreen screen) throws Exception {
        View page = page(screen, NewUserState.lifeStyleDetails);
        TestApp.select(page, R.id.spEatingHabits, "Vegetarian");
        // Lifestyle and religion are saved one after the other, each moving the state on by one
        // step.
        save(screen, page, NewUserState.ReligionDetails);
        page = page(screen, NewUserState.ReligionDetails);
        TestApp.select(page, R.id.spStart, "Rohini");
        save(screen, page, NewUserState.FamilyDetails);
    }

    private static void familyDetails(NewUserScreen screen) throws Exception {
        View page = page(screen, NewUserState.FamilyDetails);
        choose(page, R.id.spFamilyType, "Nuclear", R.id.spFamilyValues, "Moderate", R.id.spFather, "Alive", R.id.spMother, "Alive",
                R.id.spBrother, "1", R.id.spBrotherMarried, "0", R.id.spSister, "0", R.id.spSisterMarried, "0");
        // After the family step the state is SavePassword and the password dialog opens.
        save(screen, page, NewUserState.SavePassword);
    }

    // ---- helpers ----

    /** The OTP dialog, once the password step has been saved. */
    private static View otpStep() throws Exception {
        // Waits until the dialog on top has btnRequestOtp, then returns its whole window for field
        // lookups.
        TestApp.await("the OTP step", () -> TestApp.dialog().findViewById(R.id.btnRequestOtp) != null);
        return TestApp.dialog().getWindow().getDecorView();
    }

    private static void requestOtp(View otp) throws Exception {
        tap(otp, R.id.btnRequestOtp);
        // The request asks for confirmation; after Yes the OTP field must become visible.
        TestApp.clickDialog("Yes");
        TestApp.await("the OTP field", () -> otp.findViewById(R.id.edOtp).getVisibility() == View.VISIBLE);
    }

    /** The OTP in the SMS the server sent last. */
    private static String sentOtp() {
        // The last outbox entry is the newest SMS and its last four characters are the OTP; an
        // empty outbox or a text shorter than four characters throws.
        List<Map<String, Object>> outbox = (List<Map<String, Object>>) TestApp.server.state().get("outbox");
        String sms = (String) outbox.get(outbox.size() - 1).get("text");
        return sms.substring(sms.length() - 4);
    }

    /** Selects in each spinner of the page the item with this text: id, text, id, text... */
    private static void choose(View page, Object... idsAndTexts) throws Exception {
        // Arguments alternate id then text, so (spA, "x", spB, "y") selects x in spA and then y in
        // spB; an odd count throws on the last index.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            TestApp.select(page, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        }
    }

    /** The page of this step once its form has loaded, after checking that it is the one shown. */
    private static View page(NewUserScreen screen, NewUserState step) throws Exception {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        // The pager position must equal the step's ordinal, so this also checks that the app moved
        // to this step.
        TestApp.await(step + " shown", () -> pager.getCurrentItem() == step.ordinal());
        // The fragment comes from the pager's adapter for that position; its form counts as loaded
        // once its Save button is enabled.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, step.ordinal());
        TestApp.await(step + " loaded", () -> fragment.getView() != null && fragment.getView().findViewById(R.id.btnSave).isEnabled());
        return fragment.getView();
    }

    /** The page of this step, once the member has tapped its tab. */
    private static View tab(NewUserScreen screen, NewUserState step) throws Exception {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(step.ordinal()).select();
        // Idling lets the tab selection move the pager before page checks the position.
        TestApp.idle();
        return page(screen, step);
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click runs the work the click posted, so callers see its effects.
        TestApp.idle();
    }

    private static void save(NewUserScreen screen, View page, NewUserState next) throws Exception {
        tap(page, R.id.btnSave);
        // The latest toast text is the assertion message, so a refused step shows why;
        // String.valueOf turns a missing toast into "null".
        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), next, UserLifeCycleModel.getNewUserState(screen));
    }

    /** Picks a row of the ListFragement on top (the city picker). */
    private static void pickFromList(String name) throws Exception {
        ListView list = (ListView) TestApp.dialog().findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built through the adapter and matched on its trimmed text;
            // performItemClick runs the picker's item listener, and a name not found fails the
            // test.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(TestApp.texts(row).trim())) {
                list.performItemClick(row, i, i);
                TestApp.idle();
                return;
            }
        }
        throw new AssertionError(name + " not in the list");
    }

    /** Opens the category and picks the option of the ExpanbleFragment on top. */
    private static void pickFromCategories(String category, String option) throws Exception {
        // The expandable list is the first child of the dialog's content view.
        ExpandableListView list = (ExpandableListView) ((ViewGroup) TestApp.dialog().findViewById(android.R.id.content)).getChildAt(0);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (category.equals(((OptionModel) adapter.getGroup(g)).getName())) {
                list.expandGroup(g);
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    if (option.equals(((OptionModel) adapter.getChild(g, c)).getName())) {
                        // performItemClick needs the flat position in the expanded list, derived
                        // from the packed group and child position; the group is expanded first so
                        // that position exists.
                        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                        list.performItemClick(adapter.getChildView(g, c, false, null, list), flat, c);
                        TestApp.idle();
                        return;
                    }
                }
            }
        }
        // Reached when no group has this name or the named group lacks the option.
        throw new AssertionError(category + " / " + option + " not offered");
    }
}
