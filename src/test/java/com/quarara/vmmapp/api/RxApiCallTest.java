package com.quarara.vmmapp.api;

import com.quarara.vmmapp.TestApp;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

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
}
