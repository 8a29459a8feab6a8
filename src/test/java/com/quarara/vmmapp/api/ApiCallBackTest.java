/*
 * Drives the two callback kinds, ApiCallBack through Retrofit's onResponse/onFailure and
 * RxApiCallBack through onNext/onError, with the same replies and errors, and checks that they
 * report the same outcome. Both anonymous callbacks write into the one shared result field. Each
 * check must therefore read it straight after the call that set it. call() feeds the plain
 * callback first, keeps its result, then feeds the Rx callback and asserts that the two strings
 * match.
 */
package com.quarara.vmmapp.api;

import com.quarara.vmmapp.api.apiModel.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

/**
 * The status rules that every server call rests on, in both callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallBackTest {

    /** What a callback reported: "ok:<status>" or "error:<message>". */
    private String result;

    /**
     * Records the status on success and the message on failure, so a test can tell which branch
     * the callback took.
     */
    private final ApiCallBack<BaseResponse> callBack = new ApiCallBack<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            result = "ok:" + response.getStatus();
        }

        @Override
        public void onFailure(String message) {
            result = "error:" + message;
        }
    };

    /**
     * Built the same way as the plain callback, so call() can compare the two strings directly.
     */
    private final RxApiCallBack<BaseResponse> rxCallBack = new RxApiCallBack<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            result = "ok:" + response.getStatus();
        }

        @Override
        public void onFailure(String message) {
            result = "error:" + message;
        }
    };

    /**
     * Returns the plain callback's result only after asserting that the Rx callback produced the
     * same string, so any difference fails inside this helper.
     */
    private String call(String status, String message) {
        callBack.onResponse(null, Response.success(new BaseResponse(status, message, null)));
        // Saved here because the Rx call below overwrites the shared field.
        String plain = result;
        rxCallBack.onNext(new BaseResponse(status, message, null));
        assertEquals(plain, result);
        return result;
    }

    @Test
    public void successInEitherSpellingAndAnyCase() {
        assertEquals("ok:Success", call("Success", null));
        // The misspelled "SUCESS" also counts as success, and the status is passed through
        // unchanged, in whatever case it was given.
        assertEquals("ok:SUCESS", call("SUCESS", "done"));
    }

    @Test
    public void failureCarriesTheServersMessageOrAFallback() {
        assertEquals("error:Wrong password", call("failure", "Wrong password"));
        // A null message falls back to the parsing text, while an empty one falls back to the
        // retry text.
        assertEquals("error:Error parsing response.", call("failure", null));
        assertEquals("error:Please try again.", call("failure", ""));
    }

    @Test
    public void anHttpErrorOrANetworkFailureIsReported() {
        // An HTTP 500 with an empty body is reported with the same text as a reply that has no
        // message.
        callBack.onResponse(null, Response.<BaseResponse>error(500, ResponseBody.create(MediaType.parse("text/plain"), "")));
        assertEquals("error:Error parsing response.", result);
        callBack.onFailure(null, new IOException("timeout"));
        assertEquals("error:Slow Internet Connection,Please Try Again.", result);
        rxCallBack.onError(new IOException("timeout"));
        assertEquals("error:Slow Internet Connection,Please Try Again.", result);
        // An IOException becomes the slow-connection text, while this other exception reports its
        // own message.
        rxCallBack.onError(new IllegalStateException("Bad JSON"));
        assertEquals("error:Bad JSON", result);
    }
}
