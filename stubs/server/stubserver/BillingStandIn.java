package stubserver;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

/**
 * Billing stand-in for the payment gateway: it never takes a payment and always answers unpaid.
 * GetRSA.php hands out an RSA public key for the app to encrypt its order with, and
 * transaction/initTrans answers a page that sends the user back to the order's cancel URL (or its
 * redirect URL) with order_status "Aborted" in the query, where the payment page reads it.
 */
final class BillingStandIn {
    private static final String PUBLIC_KEY = publicKey();

    static String answer(String path, Map<String, String> form) {
        if (path.equals("GetRSA.php")) {
            return PUBLIC_KEY;
        }
        String back = form.containsKey("cancel_url") ? form.get("cancel_url") : Community.str(form.get("redirect_url"));
        return "<html><body onload=\"document.forms[0].submit()\"><p>Transaction Aborted: no payment was taken.</p>"
                + "<form method=\"get\" action=\"" + escape(back) + "\">"
                + "<input type=\"hidden\" name=\"order_id\" value=\"" + escape(Community.str(form.get("order_id"))) + "\">"
                + "<input type=\"hidden\" name=\"order_status\" value=\"Aborted\"></form></body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    private static String publicKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
