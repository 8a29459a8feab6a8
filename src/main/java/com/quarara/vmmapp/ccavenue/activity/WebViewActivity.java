/*
 * Runs one card payment inside a WebView, driven by string extras of the launching Intent.
 * onCreate posts the access code and order id to the RSA key URL on an OkHttp worker thread. The
 * reply body is taken as a Base64 public key, which encrypts the amount and currency pair. The
 * encrypted text goes into a self-submitting HTML form that is loaded on the UI thread with
 * Constants.TRANS_URL as its base. The WebViewClient ends the flow with an alert when a page URL
 * starts with the redirect or cancel extra, and network or encryption failures end in the same
 * alert.
 */
package com.quarara.vmmapp.ccavenue.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.ccavenue.utility.AvenuesParams;
import com.quarara.vmmapp.ccavenue.utility.Constants;
import com.quarara.vmmapp.ui.base.BaseActivity;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The payment page of a plan. It fetches the gateway's RSA key, encrypts the amount and currency
 * with it, posts the payment form to the gateway in a WebView and, once the page reaches the
 * redirect or cancel URL, tells the member the order status it carries.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Created in onCreate and used both as the content view and as the host of the form; the
     * network callbacks reach it only through runOnUiThread.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // The loaded page submits its form from the body's onload handler, so script has to be
        // enabled before anything loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A prefix match still catches the gateway URL when query parameters follow it.
                // Both extras must be present, because startsWith throws on a null argument.
                if (url.startsWith(extra(AvenuesParams.REDIRECT_URL)) || url.startsWith(extra(AvenuesParams.CANCEL_URL))) {
                    // If the status parameter is missing, the value is null, and showResult treats
                    // null as a failure.
                    showResult(Uri.parse(url).getQueryParameter(AvenuesParams.ORDER_STATUS));
                }
            }
        });
        // Dismissed on the UI thread either once the form is ready or when onPaymentError reports
        // a failure.
        showProgressDialog(getString(R.string.msg_loading_payment));
        // Form-encoded POST whose reply body is read as the Base64 text of the gateway's public
        // key.
        Request request = new Request.Builder().url(extra(AvenuesParams.RSA_KEY_URL)).post(new FormBody.Builder()
                .add(AvenuesParams.ACCESS_CODE, extra(AvenuesParams.ACCESS_CODE))
                .add(AvenuesParams.ORDER_ID, extra(AvenuesParams.ORDER_ID)).build()).build();
        // enqueue runs the call on an OkHttp worker thread, so both callbacks must move to the UI
        // thread before they touch views or dialogs.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onPaymentError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // trim removes surrounding whitespace and newlines before the text is
                // Base64-decoded. The HTTP status is not inspected, so a body that is not a valid
                // key makes encrypt throw, and the catch below handles it.
                String key = response.body().string().trim();
                try {
                    // The plain text is the AMOUNT=value pair and the CURRENCY=value pair, joined
                    // by Constants.PARAMETER_SEP.
                    final String form = getPaymentForm(encrypt(AvenuesParams.AMOUNT + "=" + extra(AvenuesParams.AMOUNT)
                            + Constants.PARAMETER_SEP + AvenuesParams.CURRENCY + "=" + extra(AvenuesParams.CURRENCY), key));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // Using TRANS_URL as the base URL gives the inline page the gateway's
                            // origin when it posts its form.
                            webView.loadDataWithBaseURL(Constants.TRANS_URL, form, "text/html", "UTF-8", null);
                        }
                    });
                } catch (Exception e) {
                    // A failure in key parsing, encryption or form building is shown with the
                    // exception message in place of an order status.
                    onPaymentError(e.getMessage());
                }
            }
        });
    }

    /**
     * Returns null when the Intent has no extra under the key.
     */
    private String extra(String key) {
        return getIntent().getStringExtra(key);
    }

    /**
     * The key text is decoded from Base64 into an X.509 SubjectPublicKeyInfo. PKCS#1 v1.5 padding
     * limits the plain text to the key length minus 11 bytes, for example 245 bytes with a
     * 2048-bit key. NO_WRAP keeps the cipher text on one line so it fits in a form value.
     */
    private static String encrypt(String plainText, String key) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * A page that posts the order to the gateway as soon as it loads.
     */
    private String getPaymentForm(String encVal) {
        StringBuilder form = new StringBuilder("<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"")
                .append(Constants.TRANS_URL).append("\">");
        for (String key : new String[]{AvenuesParams.ACCESS_CODE, AvenuesParams.MERCHANT_ID, AvenuesParams.ORDER_ID,
                AvenuesParams.REDIRECT_URL, AvenuesParams.CANCEL_URL, AvenuesParams.BILLING_NAME, AvenuesParams.BILLING_EMAIL,
                AvenuesParams.BILLING_MOBILE}) {
            // Each listed Intent extra becomes a hidden field with the same name.
            form.append(hidden(key, extra(key)));
        }
        // The encrypted value is added as the last field, after all the plain ones.
        return form.append(hidden(AvenuesParams.ENC_VAL, encVal)).append("</form></body></html>").toString();
    }

    private static String hidden(String name, String value) {
        // htmlEncode escapes quotes and angle brackets so a value cannot close the attribute, and
        // a null value becomes an empty string. Names are inserted as they are.
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + android.text.TextUtils.htmlEncode(value == null ? "" : value) + "\"/>";
    }

    /**
     * Called from the OkHttp worker thread; the dialog and the alert are handled on the UI thread.
     */
    private void onPaymentError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                showResult(message);
            }
        });
    }

    private void showResult(String orderStatus) {
        // Only an exact match with AvenuesParams.SUCCESS counts as success. Null, any other status
        // and any error message fill the placeholder of the failure text.
        String message = AvenuesParams.SUCCESS.equals(orderStatus) ? getString(R.string.msg_payment_success)
                : getString(R.string.msg_payment_failed, orderStatus);
        // Pressing OK finishes the activity, which ends the payment screen whatever the result.
        showSimpleAlertView(message, getString(R.string.label_ok), new AlertListener() {
            @Override
            public void onYesPressed() {
                finish();
            }

            @Override
            public void onNoPressed() {
            }
        });
    }

    /**
     * Regained connectivity does nothing here, so a failed key request is not retried.
     */
    @Override
    public void onNetworkAvailable() {
    }
}
