/*
 * Declares the Retrofit service for the app's backend: a block of endpoint path constants followed
 * by one method per remote call. Every method except getCasteRxList takes its target through @Url,
 * so each call must be handed a path, such as one of these constants, and Retrofit resolves it
 * against the base URL of the Retrofit instance. Request data goes out as single form fields, a
 * field map or multipart parts, keyed by APIConstants. Methods returning Call are run by the
 * caller with enqueue or execute and fit ApiCallBack or SSLApiCallBack. Those returning an rx
 * Observable need an RxJava 1 call adapter on the Retrofit instance and send nothing until
 * subscribed.
 */
package com.quarara.vmmapp.api;

import com.quarara.vmmapp.api.apiModel.AcceptRejectModel;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.api.apiModel.DashBoardDetailsModel;
import com.quarara.vmmapp.api.apiModel.GetPlanDetailsModel;
import com.quarara.vmmapp.api.apiModel.PlanDetailsResponse;
import com.quarara.vmmapp.api.apiModel.UpdatePlanResponse;
import com.quarara.vmmapp.api.apiModel.listModels.GetPenddingList;
import com.quarara.vmmapp.api.apiModel.listModels.ListModel;
import com.quarara.vmmapp.api.apiModel.listModels.SucessStoryResponse;
import com.quarara.vmmapp.api.apiModel.loginModels.LoginResponse;
import com.quarara.vmmapp.api.apiModel.loginModels.SelectCasteResponse;
import com.quarara.vmmapp.api.apiModel.loginModels.SynDropDownResponse;
import com.quarara.vmmapp.api.apiModel.registrationModels.BasicDetailsResponse;
import com.quarara.vmmapp.api.apiModel.registrationModels.BasicRegistrationDetails;
import com.quarara.vmmapp.api.apiModel.registrationModels.EducationDetailsResponse;
import com.quarara.vmmapp.api.apiModel.registrationModels.FamilyDetailsResponse;
import com.quarara.vmmapp.api.apiModel.registrationModels.LifeStyleDetailsResponse;
import com.quarara.vmmapp.api.apiModel.registrationModels.RegisterUserResponse;
import com.quarara.vmmapp.api.apiModel.registrationModels.ReligionDetailsResponse;
import com.quarara.vmmapp.api.apiModel.registrationModels.RequestOtpResponse;
import com.quarara.vmmapp.api.apiModel.registrationModels.UpdateToTempResponse;
import com.quarara.vmmapp.api.apiModel.requestModels.RequestResponseModel;
import com.quarara.vmmapp.api.apiModel.searchAPIModel.GetSearchResponse;
import com.quarara.vmmapp.api.apiModel.searchAPIModel.SaveSearchResponse;
import com.quarara.vmmapp.api.apiModel.searchAPIModel.UpdatePartnerPreferenceResponse;
import com.quarara.vmmapp.api.apiModel.userModels.GetPartnerPreferenceResponse;
import com.quarara.vmmapp.api.apiModel.userModels.MyProfileDetailsResponse;
import com.quarara.vmmapp.api.apiModel.userModels.ProfileDetailResponse;
import com.quarara.vmmapp.api.apiModel.userModels.UpdateProfileResponse;
import com.quarara.vmmapp.api.apiModel.userModels.UploadPhotoResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

import static com.quarara.vmmapp.BuildConfig.INDEX_URL;
import static com.quarara.vmmapp.BuildConfig.VMM_APP;

/**
 * This interface is use for retrofit.
 * Use this interface to call the API from APP
 */

public interface API {

    /**
     * Each path is INDEX_URL plus a controller and method suffix, for example
     * "index.php/Applogin_c/login". With no leading slash it is resolved relative to the base URL,
     * so any path the base URL already has up to its last slash is kept.
     */
    String LOGIN = INDEX_URL + "/Applogin_c/login";
    String REQUEST_OTP = INDEX_URL + "/Appregistration_c/request_otp";
    String GET_RELIGION_DETAILS = INDEX_URL + "/Appregistration_c/religion_details";
    String REGISTER_USER = INDEX_URL + "/Appregistration_c/verify_otp";
    String GET_EDUCATION_DETAILS = INDEX_URL + "/Appregistration_c/education_details";
    String GET_FAMILY_DETAILS = INDEX_URL + "/Appregistration_c/family_details";
    String GET_LIFE_STYLE_DETAILS = INDEX_URL + "/Appregistration_c/lifestyle_details";
    String GET_REGISTRATION_DETAILS = INDEX_URL + "/Appregistration_c/registration";
    String GET_BASIC_DETAILS = INDEX_URL + "/Appregistration_c/basic_details";
    String SUCCESS_STORY = INDEX_URL + "/Apptestimonial_c/getTestimonialList";
    String SYNC_DROP_DOWN_VALUE = INDEX_URL + "/Apppatenerpreference_c/getDropDownValue";
    String GET_PARTNER_PREFERENCE = INDEX_URL + "/Apppatenerpreference_c/getPaternerPreference";
    String SAVE_PARTNER_PREFERENCE = INDEX_URL + "/Apppatenerpreference_c/savePatenerPreference";
    /**
     * Only this path gets the VMM_APP prefix, giving
     * "vmmapp/index.php/Appcastelist_c/get_caste_list". It is also the only constant placed
     * straight into an annotation, so it must stay a compile-time constant built from literals.
     */
    String GET_CASTE = VMM_APP + INDEX_URL + "/Appcastelist_c/get_caste_list";
    String SEARCH = INDEX_URL + "/Appsearch_c/getsearch";
    String SAVE_SEARCH = INDEX_URL + "/Appsearch_c/save_search_request";
    String MATCHING_LIST = INDEX_URL + "/Appmatchingprofile_c/getMatchingProfile";
    String FAV_LIST = INDEX_URL + "/Appfavorite_c/getFavoritProfile";
    String CONTACT_LIST = INDEX_URL + "/Apprequestcontact_c/getContactList";
    String GET_PLAN_DETAILS = INDEX_URL + "/Appmembership_c/getPlanDetails";
    String REQUEST_FAVOURITE = INDEX_URL + "/Appfavorite_c/requestFavourite";
    String REQUEST_CONTACT = INDEX_URL + "/Apprequestcontact_c/requestContact";
    String REQUEST_SEND_INTEREST = INDEX_URL + "/Appexpressinterest_c/requestSendInterest";
    String PROFILE_DETAILS = INDEX_URL + "/Appprofile_c/getProfileDetails";
    String PENDING_LIST = INDEX_URL + "/Appexpressinterest_c/inyoupendinglist";
    String ACCEPT_PROFILE = INDEX_URL + "/Appexpressinterest_c/acceptProfile";
    String REJECT_PROFILE = INDEX_URL + "/Appexpressinterest_c/rejectProfile";
    String DASHBOARD_DETAILS = INDEX_URL + "/Appuserdashboard_c/getDashBoardDetails";
    String DELETE_PHOTO = INDEX_URL + "/Appuserphoto_c/deleteimage";
    String ADD_IMAGES = INDEX_URL + "/Appuserphoto_c/upload_images";
    String REQUEST_PHOTO = INDEX_URL + "/Apprequestphoto_c/requestPhoto";
    String GET_MY_PROFILE = INDEX_URL + "/Appuser_c/getMyProfileDetails";
    String UPDATE_BASIC_DETAILS = INDEX_URL + "/Appuser_c/update_basic_details";
    String UPDATE_RELIGION_DETAILS = INDEX_URL + "/Appuser_c/update_religion_details";
    String UPDATE_FAMILY_DETAILS = INDEX_URL + "/Appuser_c/update_family_details";
    String UPDATE_EDUCATION = INDEX_URL + "/Appuser_c/update_education_details";
    String UPDATE_LIFE_STYLE = INDEX_URL + "/Appuser_c/update_life_style";
    String UPDATE_PROFILE_PHOTO = INDEX_URL + "/Appuserphoto_c/update_profile_photo";
    String FORGOT_PASSWORD = INDEX_URL + "/Appforgotpassword_c/forgotpassword";
    String CHANGE_PASSWORD = INDEX_URL + "/Appchangepassword_c/change_password";
    String UPDATE_TO_TEMP = INDEX_URL + "/Appregistration_c/update_to_temp";
    String ACCEPTED_LIST = INDEX_URL + "/Appexpressinterest_c/inyouacceptlist";
    String REJECTED_LIST = INDEX_URL + "/Appexpressinterest_c/inyourejectlist";
    String ACCEPTED_LIST_OTHER = INDEX_URL + "/Appexpressinterest_c/byyouacceptlist";
    String REJECTED_LIST_OTHER = INDEX_URL + "/Appexpressinterest_c/byyourejectlist";
    String PENDING_LIST_OTHER = INDEX_URL + "/Appexpressinterest_c/byyoupendinglist";
    String DELETE_PROFILE = INDEX_URL + "/Appuser_c/delete_profile";
    String UPDATE_MOBILE = INDEX_URL + "/Appupdatenumber_c/change_mobile";
    String UPDATE_OTP = INDEX_URL + "/Appupdatenumber_c/verify_otp";
    /**
     * Ends in an open query parameter, so whatever is appended becomes the planid value. For
     * example, appending 3 gives ".../responsMembership?planid=3".
     */
    String REDIRECT_URL = INDEX_URL + "/Appmembership_c/responsMembership?planid=";
    String MY_PLAN_DETAILS = INDEX_URL + "/Appmyplandetails_c/responsPlanDetail";
    String CANCEL_URL = INDEX_URL + "/Membership_c";
    String RSA_URl = "https://portal-one.example/GetRSA.php";
    String LOGOUT = INDEX_URL + "/Applogout_c/logout";
    String UPDATE_REGISTRATION = INDEX_URL + "/Appuser_c/update_registration_process";
    /**
     * A bare file name rather than an endpoint path, and no method in this interface refers to it.
     */
    String Certificate_URL = "cacert.pem";
    String PROFILE_VIEWED_BY_OTHERS = INDEX_URL + "/Appviewprofile_c/whoviewProfile";
    String PROFILE_VIEWED_BY_YOU = INDEX_URL + "/Appviewprofile_c/viewProfile";

    /**
     * The three values are form-encoded under the keys "email_id", "password" and "device_id".
     */
    @FormUrlEncoded
    @POST
    Call<LoginResponse> login(@Url String url,
                              @Field(APIConstants.EMAIL_ID) String email,
                              @Field(APIConstants.PASSWORD) String password,
                              @Field(APIConstants.DEVICE_ID) String deviceId);

    /**
     * Same request as login, returned as an Observable so the call starts only when something
     * subscribes.
     */
    @FormUrlEncoded
    @POST
    Observable<LoginResponse> loginRx(@Url String url,
                                      @Field(APIConstants.EMAIL_ID) String email,
                                      @Field(APIConstants.PASSWORD) String password,
                                      @Field(APIConstants.DEVICE_ID) String deviceId);

    @FormUrlEncoded
    @POST
    Call<RequestOtpResponse> requestOtp(@Url String url,
                                        @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<UpdateToTempResponse> updateToTemp(@Url String url,
                                            @FieldMap Map<String, String> params);

    /**
     * With no body parameter, this POST goes out with an empty body; the other parameterless
     * detail lookups below behave the same way.
     */
    @POST
    Call<ReligionDetailsResponse> getReligionDetails(@Url String url);

    @FormUrlEncoded
    @POST
    Call<RegisterUserResponse> registerUser(@Url String url,
                                            @FieldMap Map<String, String> params);

    @POST
    Call<EducationDetailsResponse> getEducationDetails(@Url String url);

    @POST
    Call<FamilyDetailsResponse> getFamilyDetails(@Url String url);

    @POST
    Call<LifeStyleDetailsResponse> getLifeStyleDetails(@Url String url);

    @POST
    Call<BasicDetailsResponse> getBasicDetails(@Url String url);

    @POST
    Call<BasicRegistrationDetails> getRegistrationDetails(@Url String url);

    /**
     * A general form POST: the caller chooses both endpoint and fields, so one method covers any
     * request whose reply maps onto RequestResponseModel.
     */
    @FormUrlEncoded
    @POST
    Call<RequestResponseModel> requestAPI(@Url String url,
                                          @FieldMap Map<String, String> params);

    /**
     * One of only two GET calls, so the URL is the whole request.
     */
    @GET
    Observable<SucessStoryResponse> successRxStory(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<SynDropDownResponse> syncRxDropDown(@Url String url,
                                                   @Field(APIConstants.DEVICE_ID) String deviceId);

    @GET(GET_CASTE)
    Observable<SelectCasteResponse> getCasteRxList();

    @FormUrlEncoded
    @POST
    Observable<GetPartnerPreferenceResponse> getRxPartnerPreference(@Url String url,
                                                                    @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<UpdatePartnerPreferenceResponse> saveRxPartnerPreference(@Url String url,
                                                                        @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<GetSearchResponse> getRxSearch(@Url String url,
                                              @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<SaveSearchResponse> saveRxSearch(@Url String url,
                                                @FieldMap Map<String, String> options);

    /**
     * The url argument decides which list is fetched, so any list endpoint whose reply fits
     * ListModel can share this method.
     */
    @FormUrlEncoded
    @POST
    Observable<ListModel> getRxList(@Url String url,
                                    @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<GetPlanDetailsModel> getRxPlanDetails(@Url String url,
                                                     @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<ProfileDetailResponse> getRxDetailResponse(@Url String url,
                                                          @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<AcceptRejectModel> acceptRejectRxCall(@Url String url,
                                                     @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<GetPenddingList> pendingRxList(@Url String url,
                                              @FieldMap Map<String, String> options);

    /**
     * A single value is sent, under the key "userid".
     */
    @FormUrlEncoded
    @POST
    Observable<DashBoardDetailsModel> dashRxBoradDetails(@Url String url,
                                                         @Field(APIConstants.USER_ID) String userId);

    @Multipart
    @POST
    Observable<UploadPhotoResponse> uploadRxImage(@Url String url,
                                                  @Part MultipartBody.Part file,
                                                  @Part(APIConstants.USER_ID) RequestBody id,
                                                  @Part(APIConstants.AUTH_TOKEN) RequestBody authToken);

    @FormUrlEncoded
    @POST
    Observable<UploadPhotoResponse> setRxProfilePic(@Url String url,
                                                    @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<MyProfileDetailsResponse> getRxMyProfileDetails(@Url String url,
                                                               @FieldMap Map<String, String> options);

    /**
     * Unlike the neighbouring profile calls, this returns a Call rather than an Observable, so it
     * is handled with a Callback instead of a subscriber.
     */
    @FormUrlEncoded
    @POST
    Call<UpdateProfileResponse> updateProfileDetails(@Url String url,
                                                     @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> deleteProfile(@Url String url,
                                           @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Call<PlanDetailsResponse> myPlanDetails(@Url String url,
                                            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Call<BaseResponse> logout(@Url String url,
                              @FieldMap Map<String, String> map);

    /**
     * Yields the raw reply as a String, which requires a converter able to produce String on the
     * Retrofit instance. No status wrapper is parsed.
     */
    @FormUrlEncoded
    @POST
    Call<String> getRsA(@Url String url,
                        @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Call<UpdatePlanResponse> updatePlan(@Url String url,
                                        @FieldMap Map<String, String> map);

    /**
     * The address is sent under "email", not the "email_id" key that login uses.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> forgotPassword(@Url String url,
                                            @Field(APIConstants.EMAIL_FORGOT_PASSWORD) String value);


}
