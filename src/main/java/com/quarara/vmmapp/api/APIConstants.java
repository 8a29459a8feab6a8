/*
 * Holds the form field names and parameter keys used by the API methods and their callers, plus
 * one page-size number. Interface fields are implicitly public static final, and the String ones
 * are compile-time constants; that is what lets API use them inside @Field and @Part annotations.
 * Each value is the literal key sent on the wire, so changing a value changes what the server
 * receives, while renaming a constant changes nothing on the wire.
 */
package com.quarara.vmmapp.api;

/**
 * This Interface is API constants which includes
 * The all API Parametes by API calling and fetching
 * from API all kind of fields and parameters
 */

public interface APIConstants {

    String DEVICE_ID = "device_id";
    String EMAIL_ID = "email_id";
    String AUTH_TOKEN = "auth_token";
    String ACTIVATION_ID = "activation_id";

    String firstName = "first_name";
    String lastName = "last_name";
    String mobileNumber = "mobile_number";
    String emailAddress = "email_address";
    /**
     * Serves both as a form field key in dashRxBoradDetails and as a multipart part name in
     * uploadRxImage.
     */
    String USER_ID = "userid";
    String R_ID = "rid";
    String PROFILE_CREATED_FOR = "profile_created_for";
    String PHOTO_ID = "photoid";

    String REGISTRATION_ID = "registration_id";
    String OTP = "otp";
    String PASSWORD = "password";
    String CAST_ID = "castid";
    String HOROSCOPE = "horoscope_match";

    String gender = "gender";
    String dob = "dob";
    String BIRTH_PLACE_TIME = "birth_place_time";
    String GORTA ="gotra";
    String STAR ="star";
    String RASSI ="rassi";
    String GAN ="gan";
    String NADI ="nadi";
    String MANGLIK="manglik";
    String OCCPUATION_CATEGORY ="occupation";
    String OCCUPATION_MAIN_CATEGORY ="occupation_main_category";
    String OCCPUATION_DETAILS ="occupation_details";
    String INCOME ="income";
    String INCOME_TYPE ="income_type";
    String INDEX="index";
    /**
     * Kept as a String rather than an int so it can go straight into a Map<String, String> as a
     * value.
     */
    String INDEX_ZERO="0";

    String EMPLOYED_IN ="employed_in";
    String SHARE_EXPERIENCE ="shareExperience";
    String IMAGE_URL ="imageurl";
    String EDUCATION_CATEGORY ="education";
    String EDUCATION_MAIN_CATEGORY ="education_main_category";
    String EDUCATION_DETAILS ="education_details";
    String city = "city";
    String state = "state";
    String ADDRESS = "address";
    String motherTongue = "mother_tongue";
    String middleName = "middle_name";
    String subcaste = "subcaste";

    String BODY_TYPE = "body_type";
    String HEIGHT = "height";
    String WEIGHT = "weight";
    String ANNUAL_INCOME = "annualIncome";
    String ANNUAL_INCOME_TEXT = "annual_incometext";
    String MY_REGISTRATION_ID = "myregistration_id";

    String SMOKING_HABITS = "smoking_habits";
    /**
     * The sent key is the value with its own spelling, as with WORK_STATE; matching goes by the
     * value, never by the constant's name.
     */
    String DRINKING_HABITS = "driking_habits";
    String EATING_HABITS = "eating_habits";
    String COMPLEXION = "complexion";
    String PHYISCAL_STATUS = "physical_status";
    String BLOOD_GROUP = "blood_group";


    String IS_MARRIGE_FIXED="isMarriageFixed";
    String FAMILY_VALUES = "family_values";
    String FAMILY_TYPE = "family_type";
    String FAMILY_STATUS = "family_status";
    String FATHERS_OCCUPATION = "father_occupation";
    String MOTHER_OCCUPATION = "mother_occupation";
    String NO_OF_BROTHERS = "noof_brothers";
    String NO_OF_SISTERS = "noof_sisters";
    String BROTHERS_MARRIED = "married_brothers";
    String SISTERS_MARRIED = "married_sisters";
    String ABOUT_FAMILTY = "about_family";
    String FATHER = "father";
    String MOTHER = "mother";

    String WORK_COUNTERY = "wlcountry";
    String WORK_STATE = "wlsate";
    String WORK_CITY = "wlcity";
    String ALTERNATE_NO = "alternate_no";

    String IN_MY_WORDS = "about_me";
    /**
     * Holds "email", which differs from the "email_id" key in EMAIL_ID.
     */
    String EMAIL_FORGOT_PASSWORD = "email";

    String RELATIVES = "relatives";
    String LIVE_WITH_ME = "livewithme";
    String ANCESTRAL= "ancestral";

    String MAMA= "mama";
    String NO_OF_CHILD ="noofchild";
    String MARITAL_STATUE ="marital_status";

    String SEARCH_WITH_PHOTO="with_photo";
    String CURRENCEY="currency";

    String PLAN_START_DATE= "start_date";
    String PLAN_END_DATE= "end_date";
    String PLAN_NAME = "planName";
    String PLAN_ID = "planId";
    String PLAN_DURATION = "duration";
    String IS_PAID = "isPaid";

    String DELETE_PROFILE_REASON="reason";

    String CLOUD_ID="cloud_id";

    /**
     * The only int here, so it must be turned into a String before it can go into a Map<String,
     * String> field map.
     */
    int PAGE_LIMIT=20;
    String new_password="new_password";
    /**
     * Holds the same "password" key as PASSWORD, so either constant produces an identical field.
     */
    String password="password";
    String LIMIT="limit";

}
