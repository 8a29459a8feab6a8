/*
 * Holds the string keys for payment requests and responses, so every class that builds or reads
 * those parameters uses the same spelling. The order fields, billing fields, key-fetch and command
 * fields sit together, followed by the encrypted-value key and the response keys. All members are
 * compile-time constants, so they can be used in switch labels and are inlined where referenced.
 */
package com.quarara.vmmapp.ccavenue.utility;

public class AvenuesParams {


    public static final String ACCESS_CODE = "access_code";
    public static final String ORDER_ID = "order_id";
    public static final String REDIRECT_URL = "redirect_url";
    public static final String CANCEL_URL = "cancel_url";
    public static final String MERCHANT_ID = "merchant_id";
    public static final String CURRENCY = "currency";
    public static final String AMOUNT = "amount";
    public static final String BILLING_NAME = "billing_name";
    public static final String BILLING_EMAIL = "billing_email";
    /**
     * The constant name says mobile, but the key sent is billing_tel.
     */
    public static final String BILLING_MOBILE = "billing_tel";
    public static final String USER_ID = "userid";
    public static final String PLAN_ID = "planid";
    public static final String RSA_KEY_URL = "rsa_key_url";
    public static final String COMMAND = "command";
    public static final String AUTH_TOKEN = "auth_token";
    public static final String IS_PAID = "isPaid";
    public static final String CAST_NAME = "CastName";

    //needed paramenters for ccavenue
    public static final String ENC_VAL = "enc_val";

    //requesr param for resp
    public static final String ORDER_STATUS = "order_status";
    /**
     * This holds the expected value of the order_status response field, not a key; a match is
     * case-sensitive if compared with equals.
     */
    public static final String SUCCESS ="Success";

}
