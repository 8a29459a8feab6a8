/*
 * Follows the upgrade path: the home Upgrade button, the paged plans in MembershipPlanActivity,
 * WebViewActivity's payment page, and a paid member's MyPlanDetailsActivity. Server data is the
 * mutable TestApp.server state, which tests edit before signing in to add plans or mark a member
 * paid. The helpers chain together. plan() opens the plans and finds a page by name, and pay()
 * taps that page's button and waits for the form. follow() submits a form's HTML. reach() hands a
 * URL to the page's WebViewClient, whose reaction at the return URLs produces the result dialogs
 * checked here.
 */
package com.quarara.vmmapp.plan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.TestApp;
import com.quarara.vmmapp.ccavenue.activity.WebViewActivity;
import com.quarara.vmmapp.model.PlanDetailsModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.ui.main.activity.MembershipPlanActivity;
import com.quarara.vmmapp.ui.main.activity.MyPlanDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Membership plans and the payment page (J17) and a paid member's plan (J18). Robolectric's
 * WebView runs no pages, so the test is the browser: it posts the form the payment page was given
 * to the billing stand-in, follows the stand-in's answer and hands the URL it reaches to the
 * page's WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @After
    public void tearDown() throws Exception {
        TestApp.finish();
    }

    @Test
    public void aPlanShowsItsDiscountedTotalAndTheGatewayLeavesTheMemberUnpaid() throws Exception {
        HomeActivity home = signedIn();
        // An unpaid member's button reads "Upgrade"; a paid member's shows the days left instead
        // (see aPaidMemberSeesThePlanTheServerReturns).
        assertEquals("Upgrade", ((android.widget.Button) home.findViewById(R.id.btnUpgrade)).getText().toString());
        View gold = plan(home, "Gold");
        assertTrue(TestApp.texts(gold), TestApp.texts(gold).contains("See 120 contact numbers\n"));
        // Worked example: a total of 2500 less a discount of 300 shows 2200.00, and the amount
        // extra below carries the same value as a double string, "2200.0".
        assertTrue(TestApp.texts(gold), TestApp.texts(gold).contains("Total: 2500\nDiscount: 300\nTotal: 2200.00\n"));
        WebViewActivity payment = pay(gold);
        assertEquals("2200.0", payment.getIntent().getStringExtra("amount"));
        // The inner follow posts the form loaded into the WebView and returns the answer page. The
        // outer follow submits that page's form, which must be a get, since its result is a URL
        // starting with the cancel URL and a query.
        String back = follow(follow(shadowOf(webView(payment)).getLastLoadDataWithBaseURL().data));
        assertTrue(back, back.startsWith(payment.getIntent().getStringExtra("cancel_url") + "?"));
        // The page reacts only once its client sees a URL start loading, so the aborted dialog
        // appears after this call and not before.
        reach(payment, back);
        assertEquals("The payment did not go through (Aborted).", TestApp.dialogText().split("\n")[0]);
        TestApp.clickDialog("OK");
        assertTrue(payment.isFinishing());
        // Both the server record and the locally stored member stay unpaid after an aborted
        // payment.
        assertEquals(false, TestApp.server.member("ravi@example.com").get("isPaid"));
        assertFalse(ResponsePreference.getUserObject(home).getAccountDetails().get(0).isPaid());
    }

    @Test
    public void aDiscountThatIsNoNumberCountsNothingAndAFreePlanCannotBePaid() throws Exception {
        TestApp.freshStart();
        // The plan list is live server state, so plans added to it here show up once the app asks
        // for plans.
        List<Map<String, Object>> plans = (List<Map<String, Object>>) TestApp.server.state().get("plans");
        // "10%" is not a number, so the discount counts as nothing: the total stays 1000.00 while
        // the discount line still shows "10%".
        plans.add(plan("3", "Festival", "1000", "10%"));
        // A plan that costs 0 hides its upgrade button (checked below).
        plans.add(plan("4", "Trial", "0", "0"));
        TestApp.signIn("ashvin", "ravi@example.com", "ravi123");
        HomeActivity home = TestApp.start(HomeActivity.class);
        View festival = plan(home, "Festival");
        assertTrue(TestApp.texts(festival), TestApp.texts(festival).contains("Discount: 10%\nTotal: 1000.00\n"));
        assertEquals(View.VISIBLE, festival.findViewById(R.id.btnUpgrade).getVisibility());
        // Closes the first plan screens so that the second plan() call starts from a new
        // HomeActivity.
        TestApp.finish();
        assertEquals(View.GONE, plan(TestApp.start(HomeActivity.class), "Trial").findViewById(R.id.btnUpgrade).getVisibility());
    }

    @Test
    public void thePaymentPageTellsTheResultOnlyAtTheReturnUrls() throws Exception {
        WebViewActivity payment = pay(plan(signedIn(), "Silver"));
        // The key URL is not a return URL, so reaching it must not show a result dialog.
        reach(payment, payment.getIntent().getStringExtra("rsa_key_url"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The status is appended with "&", which requires redirect_url to carry a query already.
        reach(payment, payment.getIntent().getStringExtra("redirect_url") + "&order_status=Success");
        assertEquals("Your payment was received.", TestApp.dialogText().split("\n")[0]);
        TestApp.finish();

        // A copy of the payment intent whose key URL points at a path the server lacks, so the
        // page's key request fails and it reports a failure for some reason other than Aborted.
        Intent noKey = new Intent(payment.getIntent()).putExtra("rsa_key_url", System.getProperty("vmmapp.server") + "GetRSA.missing");
        TestApp.start(WebViewActivity.class, noKey);
        TestApp.await("the failure", () -> TestApp.dialogText().startsWith("The payment did not go through ("));
        assertFalse(TestApp.dialogText().contains("(Aborted)"));
    }

    @Test
    public void aPaidMemberSeesThePlanTheServerReturns() throws Exception {
        TestApp.freshStart();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // The end date is 31 days ahead in the dd-MM-yyyy form used for the member record. The
        // button may show 30 or 31 days depending on how the partial day is counted, so the regex
        // accepts either.
        String end = format.format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(31)));
        Map<String, Object> member = TestApp.server.member("ravi@example.com");
        member.put("isPaid", true);
        member.put("planId", "2");
        member.put("planName", "Gold");
        member.put("start_date", format.format(new Date()));
        member.put("end_date", end);
        TestApp.signIn("ashvin", "ravi@example.com", "ravi123");
        HomeActivity home = TestApp.start(HomeActivity.class);
        String left = ((android.widget.Button) home.findViewById(R.id.btnUpgrade)).getText().toString();
        assertTrue(left, left.matches("3[01] days left"));
        TestApp.click(home, R.id.btnUpgrade);
        Activity plan = TestApp.next();
        assertEquals(MyPlanDetailsActivity.class, plan.getClass());
        TestApp.await("the plan", () -> TestApp.texts(plan.getWindow().getDecorView()).contains("Gold"));
        String texts = TestApp.texts(plan.getWindow().getDecorView());
        // These totals come from the server's plan 2; only the plan id, name and dates are set
        // here.
        for (String line : Arrays.asList("Total contacts: 120", "Contacts per month: 20", "Contacts taken: 0", "End date: " + end)) {
            assertTrue(texts, texts.contains(line));
        }

        // closed again before the plan comes in
        synchronized (TestApp.server.state()) {
            TestApp.click(home, R.id.btnUpgrade);
            Activity closed = TestApp.next();
            closed.finish();
            // finish() only marks the activity as finishing; the controller runs pause, stop and
            // destroy so that the screen is really torn down.
            TestApp.controller(closed).pause().stop().destroy();
        }
        TestApp.awaitAnswers();
    }

    private static HomeActivity signedIn() throws Exception {
        TestApp.freshStart();
        TestApp.signIn("ashvin", "ravi@example.com", "ravi123");
        return TestApp.start(HomeActivity.class);
    }

    private static Map<String, Object> plan(String id, String name, String total, String discount) {
        // Builds a plan entry with the fields the server's plan list uses; features is a one-item
        // list.
        Map<String, Object> plan = new java.util.HashMap<>();
        plan.put("planId", id);
        plan.put("planName", name);
        plan.put("total_amount", total);
        plan.put("discount_amount", discount);
        plan.put("features", Arrays.asList("Valid for 1 month"));
        return plan;
    }

    /** Opens the plans from the home upgrade button and returns the page of the named plan. */
    private static View plan(HomeActivity home, String name) throws Exception {
        TestApp.click(home, R.id.btnUpgrade);
        Activity plans = TestApp.next();
        assertEquals(MembershipPlanActivity.class, plans.getClass());
        ViewPager pager = (ViewPager) plans.findViewById(R.id.pager);
        // The adapter is set only after the plans arrive from the server.
        TestApp.await("the plans", () -> pager.getAdapter() != null);
        // Selecting the page whose title matches makes the ViewPager create its fragment. There is
        // no break, so the last match wins.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) {
                pager.setCurrentItem(i);
                TestApp.idle();
            }
        }
        for (Fragment page : ((FragmentActivity) plans).getSupportFragmentManager().getFragments()) {
            // The fragment list can hold null entries, hence the check. Pages are matched by the
            // name in their planModel argument, not by their title.
            if (page != null && name.equals(((PlanDetailsModel) page.getArguments().getSerializable("planModel")).getPlanName())) {
                return page.getView();
            }
        }
        throw new AssertionError("no plan " + name);
    }

    /** Taps Proceed to pay and returns the payment page once it has loaded its form. */
    private static WebViewActivity pay(View plan) throws Exception {
        plan.findViewById(R.id.btnUpgrade).performClick();
        WebViewActivity payment = (WebViewActivity) TestApp.next();
        ShadowWebView web = shadowOf(webView(payment));
        // The payment page loads its form through loadDataWithBaseURL, so the test waits until one
        // such load has been recorded.
        TestApp.await("the payment form", () -> web.getLastLoadDataWithBaseURL() != null);
        return payment;
    }

    private static WebView webView(Activity activity) {
        // Expects the WebView to be the first child of the activity's content frame.
        return (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The page starts loading this URL, as the WebView tells its client. */
    private static void reach(WebViewActivity payment, String url) {
        WebView web = webView(payment);
        // Robolectric's WebView never starts loading by itself, so the client's onPageStarted is
        // called directly, with no favicon.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        // Runs the main-thread work the client posted, such as showing a result dialog.
        TestApp.idle();
    }

    /** Submits the page's form as a browser does: the answer of a post, or the URL that a get goes to. */
    private static String follow(String page) throws Exception {
        // Reads only the first form tag, and requires method to come before action; group 1 is the
        // method and group 2 the action.
        Matcher form = Pattern.compile("<form method=\"(\\w+)\" action=\"([^\"]*)\"").matcher(page);
        assertTrue(page, form.find());
        StringBuilder fields = new StringBuilder();
        // Collects every name/value pair in the page, not just those inside the form. Each value
        // is HTML-unescaped and then URL-encoded, so a value of "a&amp;b" is sent as "a%26b".
        Matcher input = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
        while (input.find()) {
            fields.append(fields.length() > 0 ? "&" : "").append(input.group(1)).append('=')
                    .append(URLEncoder.encode(Html.fromHtml(input.group(2)).toString(), "UTF-8"));
        }
        // The action is entity-decoded as well, so an escaped "&amp;" in the URL becomes "&".
        String action = Html.fromHtml(form.group(2)).toString();
        if (form.group(1).equalsIgnoreCase("get")) {
            // For a get form nothing is requested; the URL the browser would go to is returned.
            return action + "?" + fields;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(action).openConnection();
        // Turning on output makes HttpURLConnection send a POST, with the joined fields as its
        // body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(fields.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // The whole answer is read and decoded as UTF-8, so the next follow can parse its
            // form.
            in.transferTo(answer);
            return answer.toString("UTF-8");
        }
    }
}
