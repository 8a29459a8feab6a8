/*
 * Holds application-wide values in one interface, so every field is implicitly public, static and
 * final. They cover bundle and intent keys, permission and activity request codes, ids that match
 * server data, user-facing messages and notification type codes.
 */
package com.quarara.vmmapp.utils;

import android.Manifest;

/**
 * Constants for whole application
 *
 */

public interface Constants {
    String[] CALL_PERMISSION = {Manifest.permission.CALL_PHONE};
    /**
     * Request code passed along with CALL_PERMISSION and checked again in the permission result
     * callback.
     */
    int CALL_REQUEST = 401;

    String My_profile_model = "my_profile";

    String NO_INTERNET_CONNECTION = "Slow Internet Connection,Please Try Again.";
    String PLEASE_TRY_AGAIN = "Please try again.";
    String INDIA_COUNTRY_ID = "1";
    String MAHA_STATE_ID = "21";
    String MARATHI_ID = "33";

    String DEBUG = "debug";

    String REGISTRATION_ID = "registrationId";

    String SELECT_CITY = "Select City";
    /**
     * Shares the value "1" with BOY_GENDER, so either constant matches the same gender id.
     */
    String MALE_GENDER = "1";

    /**
     * Together with BASIC_DETAILS = 1 further down, these form the indexes 0 to 5 with no gap or
     * repeat.
     */
    int REGISTRATION_PROCESS = 0;
    int EDUCATION_DETAILS = 2;
    int LIFESTYLE_DETAILS = 3;
    int RELIGION_DETAILS = 4;
    int FAMILY_DETAILS = 5;
    int INTEREST_SHOWN_BY_YOU__ACCEPTED_INDEX = 1;
    int INTEREST_SHOWN_BY_YOU__REJECTED_INDEX = 2;

    String WEB_URL = "webUrl";
    String GIRL_GENDER = "2";
    String BOY_GENDER = "1";
    String NOT_MENTIONED = "Not mentioned";
    String MAIL_LABEL = "Male";
    String FEMALE_LABEL = "Female";
    String EDUCATION_MSG = "Select Education";
    String OCCUPATION_MSG = "Select Occupation";
    String PLEASE_SELECT = "Please select";

    String PROFILE_LIST = "profileList";


    String NOTIFICATION_DATA = "message";


    String UNMARRIED_ID = "1";
    String NOT_WORKING_ID = "4";

    String CHILD_ID = "childId";
    String POSITION = "position";

    String GENDER = "Gender";

    String IS_DEFAULT = "1";

    String ExpandableList = "expanbleList";

    int BASIC_DETAILS = 1;
    String MATCHING_PROFILE_KEY = "MachingProfile";

    String SEARCH_DATA = "searchData";
    String IS_FROM_DASH_BOARD = "IS_FROM_DASH";

    String IMAGE_BASE_URL = "IMAGE_BASE_URL";

    int DELETE_PROFILE = 2;

    /**
     * Built once when the interface is initialized, from the "vmmapp.server" system property or a
     * default host when it is unset, followed by "successstory/". The base must end with a slash,
     * because the two parts are joined directly.
     */
    String SUCCESS_STORY_IMAGE_URL = System.getProperty("vmmapp.server", "https://www.app-host.example/") + "successstory/";


    String SEARCH_WITH_PHOTO = "1";
    String SEARCH_WITHOUT_PHOTO = "0";

    String UPLOAD = "upload";

    String PHOTO_OPTION = "photo_option";
    String PLAN_MODEL = "planModel";

    String PROFILE_OPTION = "profileOption";
    String PROFILE_LIST_MODEL = "profileListModel";


    int CHANGE_MOBILE_NUMBER = 1;

    String CONTACTU_US = "/Contact_c/contactus_mobile";

    String FEEDBACK_US = "/Contact_c/feedback";

    /**
     * Same string as the system connectivity-change broadcast action, used to register a receiver
     * for network changes.
     */
    String ACTION_INTERNET_CONNECTION = "android.net.conn.CONNECTIVITY_CHANGE";
    int CHANGE_PASSWORD = 0;
    int ACTION_ACCEPT_PROFILE = 1;
    int ACTION_REJECT_PROFILE = 2;

    int OPTION_TAKE_PHOTO = 0;
    int OPTION_PICK_FROM_GALLERY = 1;
    int OPTION_PICK_FROM_MY_PHOTOS = 2;
    int PHOTO_ALBUM_SIZE = 5;

    int TAKE_PHOTO_REQUEST = 300;
    int FROM_GALLERY_REQUEST = 301;
    /**
     * A custom result code, different from Activity.RESULT_OK (-1), so callers must compare
     * against this value.
     */
    int RESULT_CODE_OK = 10;

    int UPDATE_PARTNER_PREFERENCE = 1000;

    long INTERVEL_NAVIGATION = 400;

    String OPTION_MODEL = "optionModel";
    String SELECTED_MODEL_LIST = "selectedModelList";


    // Notification Type value Constant
    String NOTIFICATION_TYPE = "notification_type";
    /**
     * Notification type codes 1 to 6, paired with the NOTIFICATION_TYPE key.
     */
    int NOTIFICATION_EXPRESS_INTEREST_TYPE = 1;
    int NOTIFICATION_REQUEST_PHOTO = 2;
    int NOTIFICATION_PAYMENT_SUBSCRIPTION = 3;
    int NOTIFICATION_ACCEPT_PROFILE = 4;
    int NOTIFICATION_REJECT_PROFILE = 5;
    int NOTIFICATION_PROFILE_VIEWED = 6;
    String NOTIFICATION_MODEL = "notificationModel";


}
