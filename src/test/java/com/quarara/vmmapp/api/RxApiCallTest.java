package com.quarara.vmmapp.api;

import com.quarara.vmmapp.TestApp;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.model.listModels.PenddingInterestModel;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;

/**
 * RxApiCall's clients read the server's JSON into the app's models, field by exposed field.
 */
@RunWith(RobolectricTestRunner.class)
public class RxApiCallTest {

    @After
    public void tearDown() throws Exception {
        TestApp.finish();
    }

    @Test
    public void aReplyIsReadIntoTheModels() throws Exception {
        TestApp.freshStart();
        ArrayList<CasteModel> castes = TestApp.call(handler -> RxApiCall.getApiCall().getCasteList(handler));
        assertEquals(2, castes.size());
        CasteModel caste = castes.get(0);
        assertEquals("1", caste.getCastId());
        assertEquals("Ashvin Samaj", caste.getCastName());
        assertEquals("ashvin", caste.getCastSmallName());
    }

    /** The interest list and accept / reject calls hand a refused or failed request to their caller. */
    @Test
    public void aFailedInterestCallReachesItsCaller() throws Exception {
        TestApp.freshStart();
        Map<String, String> noSession = new HashMap<>();
        assertEquals("Your session has expired, please log in again",
                RxApiCallTest.<PenddingInterestModel>failure(handler -> RxApiCall.getApiCall().pendingList("ashvin", noSession, handler)));
        // a path that the server does not serve answers with an HTTP error
        assertEquals("HTTP 404 Not Found", RxApiCallTest.<UpdateModel>failure(handler -> RxApiCall.getApiCall()
                .acceptRejectProfile("index.php/Appexpressinterest_c/withdrawProfile", "ashvin", noSession, handler)));
    }

    private static <T> String failure(Consumer<ApiHandler<T>> request) throws Exception {
        try {
            TestApp.call(request);
        } catch (AssertionError e) {
            return e.getMessage();
        }
        return "no failure";
    }
}
