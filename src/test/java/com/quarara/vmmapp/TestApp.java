package com.quarara.vmmapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.quarara.vmmapp.api.RxApiCall;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.DropDownModel;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import stubserver.CommunityServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its users do, in Robolectric against the community server replacement: starts
 * activities as the app starts them, waits for the server's answers, types into and clicks views,
 * reads dialogs.
 */
public final class TestApp {

    private static final List<ActivityController<?>> started = new ArrayList<>();
    public static CommunityServer server;

    private TestApp() {
    }

    /**
     * The server replacement, reseeded, and an app with nothing stored: a first start.
     */
    public static CommunityServer freshStart() throws Exception {
        server = CommunityServer.start();
        server.reset();
        // The life-cycle preferences are cached in a static field across tests.
        UserLifeCycleModel.clear(RuntimeEnvironment.getApplication());
        return server;
    }

    /**
     * Signs a member of the community in as the app does when the community is chosen and the
     * login screen is used: the community and the synced dropdown values are stored, the login is
     * checked by the server and the member is stored as logged in. A start of SplashScreen then
     * routes on from there.
     */
    public static UserObject signIn(String casteSmallName, String email, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResponsePreference.saveFCMToken(context, FirebaseInstanceId.getInstance().getToken());
        ArrayList<CasteModel> castes = call(handler -> RxApiCall.getApiCall().getCasteList(handler));
        for (CasteModel caste : castes) {
            if (caste.getCastSmallName().equals(casteSmallName)) {
                ResponsePreference.setSelectCaste(context, caste);
            }
        }
        ResponsePreference.saveDropDownValue(context, TestApp.<DropDownModel>call(handler -> RxApiCall.getApiCall()
                .syncDropDownValue(casteSmallName, ResponsePreference.getFCMToken(context), handler)));
        UserObject user = call(handler -> RxApiCall.getApiCall().login(casteSmallName, email, password,
                ResponsePreference.getFCMToken(context), handler));
        ResponsePreference.saveUserObject(context, user);
        UserLifeCycleModel.setUserState(context, UserLifeCycleModel.UserState.RegisterUser);
        UserLifeCycleModel.setRegisterUserState(context, UserLifeCycleModel.RegisterUserState.LoggedInUser);
        return user;
    }

    /**
     * Makes one of the app's server calls and waits for its answer; an error fails the test.
     */
    public static <T> T call(Consumer<ApiHandler<T>> request) throws Exception {
        Object[] answer = new Object[1];
        request.accept(new ApiHandler<T>() {
            @Override
            public void onSuccess(T response) {
                answer[0] = response;
            }

            @Override
            public void onError(String message) {
                answer[0] = new AssertionError(message);
            }
        });
        await("the server's answer", () -> answer[0] != null);
        if (answer[0] instanceof AssertionError) {
            throw (AssertionError) answer[0];
        }
        @SuppressWarnings("unchecked")
        T response = (T) answer[0];
        return response;
    }

    /**
     * Waits for the answers of the calls still in flight, then destroys the activities a test
     * started, so they leave the event bus and no answer reaches them, or the next test, later.
     */
    public static void finish() throws Exception {
        awaitAnswers();
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        started.clear();
    }

    /**
     * Lets the main looper run until no server call of the app is in flight and its answers are
     * handled.
     */
    public static void awaitAnswers() throws Exception {
        await("the server's answers", () -> {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // OkHttp names a thread after the call it runs; RxJava runs each call on a new thread
                if (thread.getName().startsWith("OkHttp http") || thread.getName().startsWith("RxNewThreadScheduler")) {
                    return false;
                }
            }
            return true;
        });
        // an answer posted as its call ended, after the last turn of the looper
        idle();
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** The controller of an activity started here, to stop, restart or recreate it as the system does. */
    public static ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity + " was not started by TestApp");
    }

    /**
     * Does what the member does while the server holds its answers, then the member leaves the app
     * until the answers are in and comes back: the screen stops and restarts as the system does.
     */
    public static <T extends Activity> T away(Callable<T> action) throws Exception {
        T screen;
        synchronized (server.state()) {
            screen = action.call();
            controller(screen).pause().stop();
        }
        awaitAnswers();
        controller(screen).restart().resume();
        return screen;
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /**
     * Waits for the app to start an activity, starts it as the system would and returns it.
     */
    @SuppressWarnings("unchecked")
    public static Activity next() throws Exception {
        Intent[] intent = new Intent[1];
        await("an activity to start", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start((Class<Activity>) Class.forName(intent[0].getComponent().getClassName()), intent[0]);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run until the condition holds, as answers come in from the server.
     */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("Timed out waiting for " + what);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
        idle();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Selects the item of the spinner (or list) whose shown text is this text.
     */
    public static void select(View root, int id, String text) throws Exception {
        AdapterView<?> adapterView = (AdapterView<?>) root.findViewById(id);
        await("'" + text + "' in " + root.getResources().getResourceEntryName(id), () -> {
            for (int i = 0; i < adapterView.getCount(); i++) {
                if (text.equals(String.valueOf(adapterView.getItemAtPosition(i)))
                        || text.equals(texts(adapterView.getAdapter().getView(i, null, adapterView)).trim())) {
                    ((android.widget.AbsSpinner) adapterView).setSelection(i);
                    return true;
                }
            }
            return false;
        });
        idle();
    }

    /**
     * The texts a view shows, itself and its visible children, a line each.
     */
    public static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }

    /**
     * The dialog on top, once one shows that is not a progress dialog: after a server call, the
     * dialog of its answer.
     */
    public static Dialog dialog() throws Exception {
        await("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    public static String dialogText() throws Exception {
        return texts(dialog().getWindow().getDecorView());
    }

    /**
     * Clicks the button of the dialog on top that shows this text.
     */
    public static void clickDialog(String label) throws Exception {
        View button = find(dialog().getWindow().getDecorView(), label);
        assertNotNull("button " + label + " in " + dialogText(), button);
        button.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
