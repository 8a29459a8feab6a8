/*
 * Wraps the server endpoints the app calls behind one shared RxApiCall instance. Most public
 * methods build a caste-specific relative path, ask a lazily built Retrofit API proxy for a Call
 * or Observable, and pass the unwrapped payload or an error string to the caller's ApiHandler. Two
 * proxies are cached in static fields. The one from getRxAPI has strict Gson, fixed timeouts, a
 * certificate pin and an RxJava adapter, and nearly every method uses it; the one from getAPI has
 * lenient Gson and body logging and serves only logout and myPlanDetails. Call endpoints are run
 * with enqueue and return nothing, while Observable endpoints subscribe on a new thread, deliver
 * on the Android main thread and return the Subscription.
 */
package com.quarara.vmmapp.api;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quarara.vmmapp.api.apiModel.AcceptRejectModel;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.api.apiModel.DashBoardDetailsModel;
import com.quarara.vmmapp.api.apiModel.GetPlanDetailsModel;
import com.quarara.vmmapp.api.apiModel.PlanDetailsResponse;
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
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.DashBoardModel;
import com.quarara.vmmapp.model.DropDownModel;
import com.quarara.vmmapp.model.PlanDetailsModel;
import com.quarara.vmmapp.model.SuccessStoryModel;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.model.listModels.PenddingInterestModel;
import com.quarara.vmmapp.model.memberShipModels.MyPlanDetailsModel;
import com.quarara.vmmapp.model.profileDetails.MyProfileDetails;
import com.quarara.vmmapp.model.profileDetails.ProfileDetailsModel;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;
import com.quarara.vmmapp.model.profileDetails.UploadPhotoModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.model.searchModels.SearchDropDownModel;
import com.quarara.vmmapp.model.userFormModels.BasicDetailsModel;
import com.quarara.vmmapp.model.userFormModels.BasicRegistrationDetailsResponse;
import com.quarara.vmmapp.model.userFormModels.EducationDetailsModel;
import com.quarara.vmmapp.model.userFormModels.FamilyDetailsModel;
import com.quarara.vmmapp.model.userFormModels.LifeStyleDetailsModel;
import com.quarara.vmmapp.model.userFormModels.ReligionDetailsModel;
import com.quarara.vmmapp.model.userFormModels.RequestOtpModel;
import com.quarara.vmmapp.model.userFormModels.UpdateToTempModel;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxApiCall {
    /**
     * Shared instance, created by the first getApiCall call and returned by every later one, so
     * all callers reach the same cached proxies below.
     */
    private static RxApiCall apiCall;
    /**
     * Cached Retrofit proxies, both null until first use and never rebuilt afterwards. rxApi
     * serves both Call and Observable API methods. simpleAPi has no RxJava adapter, so it can only
     * serve methods that return Call.
     */
    private static API rxApi, simpleAPi;
    /**
     * Public Gson handed to the converters. Each builder method below overwrites it, so it holds
     * whichever configuration was built most recently: strict from getRxAPI or lenient from
     * getAPI.
     */
    public static Gson gson;

    /**
     * Returns the shared instance, creating it on the first call. All request methods are instance
     * methods, so callers reach them through here.
     */
    public static RxApiCall getApiCall() {
        if (apiCall == null) {
            apiCall = new RxApiCall();
        }
        return apiCall;
    }


    /**
     * On its first call, builds the proxy used by nearly every request method and stores it in
     * rxApi. Later calls return the stored proxy without rereading the server property or
     * rebuilding the HTTP client.
     */
    private API getRxAPI() {
        if (rxApi == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Gson skips fields marked final, transient or static in both directions. This call
            // replaces Gson's default exclusion set.
            gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
            // Only fields annotated with @Expose are serialized or deserialized. A value the
            // server sends for a model field without @Expose leaves that field at its default or
            // null.
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            gson = gsonBuilder.create();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            // Limits for this client: up to one minute to open a connection, 30 seconds between
            // reads and 20 seconds between writes. Going past any of them fails the request with a
            // timeout.
            okBuilder.connectTimeout(1, TimeUnit.MINUTES);
            okBuilder.readTimeout(30, TimeUnit.SECONDS);
            okBuilder.writeTimeout(20, TimeUnit.SECONDS);
            // Pins one host to the given SHA-256 public key hash. TLS to that host succeeds only
            // if the server's certificate chain contains a matching key; hosts that are not listed
            // are not checked against any pin.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("www.wedapp-pin.example", "sha256/uJy5HUk+9PQgujy/+teK1Wp4Y02PgqvxdjcJJVYTb8c=").build();


            // Attaching the pinner here means every request through rxApi, whether Call or
            // Observable, is subject to the pin check for the listed host.
            okBuilder.certificatePinner(certificatePinner);
            Retrofit.Builder retrofit = new Retrofit.Builder();
            // The base URL comes from the vmmapp.server system property, with a built-in default,
            // and is read only while the proxy is first built. Retrofit requires it to end with a
            // slash, because every relative path below is resolved against it. For example,
            // vmmapp/abc/index.php/... is appended to it.
            retrofit.baseUrl(System.getProperty("vmmapp.server", "https://www.wedapp.example/"));
            // Responses for this proxy are parsed with the strict, @Expose-only Gson built just
            // above.
            retrofit.addConverterFactory(GsonConverterFactory.create(gson));
            // The RxJava adapter lets API methods return rx Observables. Methods that return Call
            // still work through Retrofit's built-in adapter.
            retrofit.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            // The client carries the timeouts and certificate pin configured above; building it
            // here fixes those settings for the life of the cached proxy.
            retrofit.client(okBuilder.build());
            Retrofit re = retrofit.build();
            // Creates the proxy once. Each API interface method then turns a relative URL and its
            // arguments into an HTTP request on the shared client.
            rxApi = re.create(API.class);
        }
        return rxApi;
    }
    /**
     * Builds and caches a second proxy used only by logout and myPlanDetails. Unlike getRxAPI, it
     * uses lenient Gson, logs full bodies, keeps OkHttp's default timeouts, sets no pin and
     * registers no RxJava adapter, so only Call-returning API methods work through it.
     */
    private API getAPI() {
        if (simpleAPi == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            // Lenient parsing accepts JSON that strict mode rejects, such as unquoted names or
            // single-quoted strings. The field exclusion rules are the same as in getRxAPI.
            gson = gsonBuilder.setLenient().create();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            // Registering the interceptor makes this client write the full request and response
            // bodies of each exchange to the log.
            okBuilder.addInterceptor(httpLoggingInterceptor);


            Retrofit.Builder retrofit = new Retrofit.Builder();
            // Uses the same property and default as getRxAPI, also read only once, when this proxy
            // is first built.
            retrofit.baseUrl(System.getProperty("vmmapp.server", "https://www.wedapp.example/"));
            retrofit.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit.client(okBuilder.build());
            Retrofit re = retrofit.build();
            // Cached in its own field, so building this proxy does not affect rxApi; it only
            // replaces the shared gson field.
            simpleAPi = re.create(API.class);
        }
        return simpleAPi;
    }


    /*
    * registration Api Calls
    *
    * */

    public void getBasicRegistration(String casteSmallName, final ApiHandler<BasicRegistrationDetailsResponse> basicDetailsHandler) {
        // For casteSmallName abc, the path becomes
        // vmmapp/abc/index.php/Appregistration_c/registration under the base URL. enqueue runs the
        // request asynchronously, and on Android Retrofit delivers the callback on the main
        // thread. The method returns nothing, so the caller has no handle to cancel the request.
        Call<BasicRegistrationDetails> call = getRxAPI().getRegistrationDetails("vmmapp/" + casteSmallName + "/index.php/Appregistration_c/registration");
        call.enqueue(new ApiCallBack<BasicRegistrationDetails>() {
            @Override
            public void onSuccess(BasicRegistrationDetails response) {
                // The server payload is wrapped, and getResponse extracts the inner details object
                // that the handler receives.
                basicDetailsHandler.onSuccess(response.getResponse());
            }

            @Override
            public void onFailure(String error) {
                // Any failure reported through onFailure reaches the handler as its message
                // string, unchanged.
                basicDetailsHandler.onError(error);
            }
        });
    }



    /**
     * Sends the fields in body to update_registration_process through the generic
     * updateProfileDetails API method. Several update methods below share that API method and
     * response type and differ only in their path.
     */
    public void updateRegistrationDetails(String casteName, Map<String, String> body, final ApiHandler<UpdateModel> updateModelApiHandler) {
        Call<UpdateProfileResponse> call = getRxAPI().updateProfileDetails("vmmapp/" + casteName + "/index.php/Appuser_c/update_registration_process", body);
        call.enqueue(new ApiCallBack<UpdateProfileResponse>() {
            @Override
            public void onSuccess(UpdateProfileResponse response) {
                // Only the inner UpdateModel reaches the caller; the rest of UpdateProfileResponse
                // is dropped.
                updateModelApiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                updateModelApiHandler.onError(error);
            }
        });
    }

    /**
     * Fetches basic-details form data for the caste and gives the handler just the
     * BasicDetailsModel inside the response.
     */
    public void getBasicDetails(String casteSmallName, final ApiHandler<BasicDetailsModel> basicDetailsHandler) {
        Call<BasicDetailsResponse> call = getRxAPI().getBasicDetails("vmmapp/" + casteSmallName + "/index.php/Appregistration_c/basic_details");
        call.enqueue(new ApiCallBack<BasicDetailsResponse>() {
            @Override
            public void onSuccess(BasicDetailsResponse response) {
                basicDetailsHandler.onSuccess(response.getBasicDetailsModel());
            }

            @Override
            public void onFailure(String error) {
                basicDetailsHandler.onError(error);
            }
        });
    }




    /**
     * Same request shape as updateRegistrationDetails, but posts body to update_basic_details. The
     * map goes to the API method as is, so its keys must be the ones that endpoint expects.
     */
    public void updateBasicDetails(String casteName, Map<String, String> body, final ApiHandler<UpdateModel> updateModelApiHandler) {
        Call<UpdateProfileResponse> call = getRxAPI().updateProfileDetails("vmmapp/" + casteName + "/index.php/Appuser_c/update_basic_details", body);
        call.enqueue(new ApiCallBack<UpdateProfileResponse>() {
            @Override
            public void onSuccess(UpdateProfileResponse response) {
                updateModelApiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                updateModelApiHandler.onError(error);
            }
        });
    }

    /**
     * Fetches education-details data for the caste. It pairs with updateEducationDetails below,
     * which sends edits back.
     */
    public void getEducationDetails(String casteSmallName, final ApiHandler<EducationDetailsModel> educationDetailsHandler) {
        Call<EducationDetailsResponse> call = getRxAPI().getEducationDetails("vmmapp/" + casteSmallName + "/index.php/Appregistration_c/education_details");
        call.enqueue(new ApiCallBack<EducationDetailsResponse>() {
            @Override
            public void onSuccess(EducationDetailsResponse response) {
                educationDetailsHandler.onSuccess(response.getEducationDetailsModel());
            }

            @Override
            public void onFailure(String error) {
                educationDetailsHandler.onError(error);
            }
        });
    }



    /**
     * Posts education edits to update_education_details through the shared updateProfileDetails
     * API method.
     */
    public void updateEducationDetails(String casteName, Map<String, String> body, final ApiHandler<UpdateModel> updateModelApiHandler) {
        Call<UpdateProfileResponse> call = getRxAPI().updateProfileDetails("vmmapp/" + casteName + "/index.php/Appuser_c/update_education_details", body);
        call.enqueue(new ApiCallBack<UpdateProfileResponse>() {
            @Override
            public void onSuccess(UpdateProfileResponse response) {
                updateModelApiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                updateModelApiHandler.onError(error);
            }
        });
    }


    /**
     * Fetches lifestyle-details data. The handler receives only the LifeStyleDetailsModel taken
     * from the response.
     */
    public void getLifeStyleDetails(String casteSmallName, final ApiHandler<LifeStyleDetailsModel> lifeStyleDetailsHandler) {
        Call<LifeStyleDetailsResponse> call = getRxAPI().getLifeStyleDetails("vmmapp/" + casteSmallName + "/index.php/Appregistration_c/lifestyle_details");
        call.enqueue(new ApiCallBack<LifeStyleDetailsResponse>() {
            @Override
            public void onSuccess(LifeStyleDetailsResponse response) {
                lifeStyleDetailsHandler.onSuccess(response.getLifeStyleDetailsModel());
            }

            @Override
            public void onFailure(String error) {
                lifeStyleDetailsHandler.onError(error);
            }
        });
    }

    /**
     * Posts lifestyle edits to update_life_style, with the same API method and callback shape as
     * the other section updates.
     */
    public void updateLifeStyle(String casteName, Map<String, String> body, final ApiHandler<UpdateModel> updateModelApiHandler) {
        Call<UpdateProfileResponse> call = getRxAPI().updateProfileDetails("vmmapp/" + casteName + "/index.php/Appuser_c/update_life_style", body);
        call.enqueue(new ApiCallBack<UpdateProfileResponse>() {
            @Override
            public void onSuccess(UpdateProfileResponse response) {
                updateModelApiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                updateModelApiHandler.onError(error);
            }
        });
    }


    /**
     * Fetches religion-details data. As in every caste-scoped call here, casteSmallName becomes
     * the path segment right after vmmapp.
     */
    public void getReligion(String casteSmallName, final ApiHandler<ReligionDetailsModel> religionDetailsHandler) {
        Call<ReligionDetailsResponse> call = getRxAPI().getReligionDetails("vmmapp/" + casteSmallName + "/index.php/Appregistration_c/religion_details");
        call.enqueue(new ApiCallBack<ReligionDetailsResponse>() {
            @Override
            public void onSuccess(ReligionDetailsResponse response) {
                religionDetailsHandler.onSuccess(response.getReligionDetailsModel());
            }

            @Override
            public void onFailure(String error) {
                religionDetailsHandler.onError(error);
            }
        });
    }


    /**
     * Posts religion edits to update_religion_details. Success and failure map one to one onto the
     * handler's two methods.
     */
    public void updateReligion(String casteName, Map<String, String> body, final ApiHandler<UpdateModel> updateModelApiHandler) {
        Call<UpdateProfileResponse> call = getRxAPI().updateProfileDetails("vmmapp/" + casteName + "/index.php/Appuser_c/update_religion_details", body);
        call.enqueue(new ApiCallBack<UpdateProfileResponse>() {
            @Override
            public void onSuccess(UpdateProfileResponse response) {
                updateModelApiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                updateModelApiHandler.onError(error);
            }
        });
    }



    /**
     * Fetches family-details data for the caste and passes the FamilyDetailsModel from the
     * response to the caller.
     */
    public void getFamily(String casteSmallName, final ApiHandler<FamilyDetailsModel> familyDetailsHandler) {
        Call<FamilyDetailsResponse> call = getRxAPI().getFamilyDetails("vmmapp/" + casteSmallName + "/index.php/Appregistration_c/family_details");
        call.enqueue(new ApiCallBack<FamilyDetailsResponse>() {
            @Override
            public void onSuccess(FamilyDetailsResponse response) {
                familyDetailsHandler.onSuccess(response.getFamilyDetailsModel());
            }

            @Override
            public void onFailure(String error) {
                familyDetailsHandler.onError(error);
            }
        });
    }



    /**
     * Posts family edits to update_family_details, the last of the section update methods that
     * share updateProfileDetails.
     */
    public void updateFamilyDetails(String casteName, Map<String, String> body, final ApiHandler<UpdateModel> updateModelApiHandler) {
        Call<UpdateProfileResponse> call = getRxAPI().updateProfileDetails("vmmapp/" + casteName + "/index.php/Appuser_c/update_family_details", body);
        call.enqueue(new ApiCallBack<UpdateProfileResponse>() {
            @Override
            public void onSuccess(UpdateProfileResponse response) {
                updateModelApiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                updateModelApiHandler.onError(error);
            }
        });
    }


    /*
    * call update data into temp table api
    * */


    public void updateToTemp(String casteName, Map<String, String> body, final ApiHandler<UpdateToTempModel> updateToTempModelApiHandler) {
        // Has its own API method and response type, not updateProfileDetails. The handler receives
        // the UpdateToTempModel carried inside UpdateToTempResponse.
        Call<UpdateToTempResponse> call = getRxAPI().updateToTemp("vmmapp/" + casteName + "/index.php/Appregistration_c/update_to_temp", body);
        call.enqueue(new ApiCallBack<UpdateToTempResponse>() {
            @Override
            public void onSuccess(UpdateToTempResponse response) {
                updateToTempModelApiHandler.onSuccess(response.getUpdateToTempModel());
            }

            @Override
            public void onFailure(String error) {
                updateToTempModelApiHandler.onError(error);
            }
        });
    }

    /*
    * call Otp api
    * */
    public void requestOtp(String casteName, Map<String, String> body, final ApiHandler<RequestOtpModel> requestOtpModelApiHandler) {
        // Posts the fields in body to the registration controller's request_otp endpoint. The
        // handler receives the RequestOtpModel from the response.
        Call<RequestOtpResponse> call = getRxAPI().requestOtp("vmmapp/" + casteName + "/index.php/Appregistration_c/request_otp", body);
        call.enqueue(new ApiCallBack<RequestOtpResponse>() {
            @Override
            public void onSuccess(RequestOtpResponse response) {
                requestOtpModelApiHandler.onSuccess(response.getRequestOtpModel());
            }

            @Override
            public void onFailure(String error) {
                requestOtpModelApiHandler.onError(error);
            }
        });
    }


    /*
    * call verify otp Api
    * */


    public void registerUser(String casteName, Map<String, String> body, final ApiHandler<UserObject> registerUserModelApiHandler) {
        // Posts body to the registration controller's verify_otp endpoint. On success, the handler
        // receives the UserObject that the response carries.
        Call<RegisterUserResponse> call = getRxAPI().registerUser("vmmapp/" + casteName + "/index.php/Appregistration_c/verify_otp", body);
        call.enqueue(new ApiCallBack<RegisterUserResponse>() {
            @Override
            public void onSuccess(RegisterUserResponse response) {
                registerUserModelApiHandler.onSuccess(response.getRegisterUserModel());
            }

            @Override
            public void onFailure(String error) {
                registerUserModelApiHandler.onError(error);
            }
        });
    }


    /**
     * change mobile no
     */

    public void editMobileNumber(String casteName, Map<String, String> body, final ApiHandler<UpdateModel> updateModelApiHandler) {
        // Posts body to the Appupdatenumber_c controller. It reuses updateProfileDetails, so the
        // reply is read as an UpdateProfileResponse, like the section updates.
        Call<UpdateProfileResponse> call = getRxAPI().updateProfileDetails("vmmapp/" + casteName + "/index.php/Appupdatenumber_c/change_mobile", body);
        call.enqueue(new ApiCallBack<UpdateProfileResponse>() {
            @Override
            public void onSuccess(UpdateProfileResponse response) {
                updateModelApiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                updateModelApiHandler.onError(error);
            }
        });
    }

    /**
     * This check goes to Appupdatenumber_c/verify_otp and returns only an UpdateModel, unlike
     * registerUser, which posts to Appregistration_c/verify_otp and returns a UserObject.
     */
    public void verifyOtp(String casteName, Map<String, String> body, final ApiHandler<UpdateModel> updateModelApiHandler) {
        Call<UpdateProfileResponse> call = getRxAPI().updateProfileDetails("vmmapp/" + casteName + "/index.php/Appupdatenumber_c/verify_otp", body);
        call.enqueue(new ApiCallBack<UpdateProfileResponse>() {
            @Override
            public void onSuccess(UpdateProfileResponse response) {
                updateModelApiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                updateModelApiHandler.onError(error);
            }
        });
    }

    /**
     * Posts the password fields in body to change_password, again through the generic
     * updateProfileDetails API method.
     */
    public void changePassword(String casteName, Map<String, String> body, final ApiHandler<UpdateModel> updateModelApiHandler) {
        Call<UpdateProfileResponse> call = getRxAPI().updateProfileDetails("vmmapp/" + casteName + "/index.php/Appchangepassword_c/change_password", body);
        call.enqueue(new ApiCallBack<UpdateProfileResponse>() {
            @Override
            public void onSuccess(UpdateProfileResponse response) {
                updateModelApiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                updateModelApiHandler.onError(error);
            }
        });
    }


    /*---------------------------------------------------------------------------------------
    * Libary Call(RX->Java API)
    * --------------------------------------------------------------------------------------*/


    /*
    * libary call all caste lists
    * */

    public Subscription getCasteList(final ApiHandler<ArrayList<CasteModel>> callBackHandler) {
        // The caste list takes no path argument, because getCasteRxList has no caste segment to
        // fill. Nothing is sent until subscribe is called below.
        Observable<SelectCasteResponse> call = getRxAPI().getCasteRxList();
        // subscribeOn gives each subscription a fresh thread for the network call, and observeOn
        // moves the callbacks to the Android main thread. The returned Subscription lets the
        // caller unsubscribe, after which neither handler method runs.
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<SelectCasteResponse>() {


            @Override
            public void onSuccess(SelectCasteResponse response) {
                // Unwraps two levels: first the response's caste model, then its list of
                // CasteModel entries.
                callBackHandler.onSuccess(response.getCasteModel().getCasteModels());
            }

            @Override
            public void onFailure(String error) {
                callBackHandler.onError(error);
            }
        });
    }



    /*
    * Synced cast drop down Varibles
    * */
    public Subscription syncDropDownValue(String casteSmallName, String deviceToken, final ApiHandler<DropDownModel> dropDownModelApiHandler) {
        // Fetches drop-down values for the caste. The device token is passed to the API method as
        // its own argument, not inside a map.
        Observable<SynDropDownResponse> call = getRxAPI().syncRxDropDown("vmmapp/" + casteSmallName + "/index.php/Apppatenerpreference_c/getDropDownValue", deviceToken);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<SynDropDownResponse>() {
            @Override
            public void onSuccess(SynDropDownResponse response) {
                // The handler receives the DropDownModel alone, not the surrounding
                // SynDropDownResponse.
                dropDownModelApiHandler.onSuccess(response.getDropDownModel());
            }

            @Override
            public void onFailure(String error) {
                dropDownModelApiHandler.onError(error);
            }
        });
    }





    /*
    * libary call for the login
    * */

    public Subscription login(String casteSmallName, String emailId, String password, String deviceToken, final ApiHandler<UserObject> responseModelApiHandler) {
        // Passes the caste path plus email, password and device token as separate arguments. The
        // handler receives the UserObject from the response.
        Observable<LoginResponse> call = getRxAPI().loginRx("vmmapp/" + casteSmallName + "/index.php/Applogin_c/login", emailId, password, deviceToken);
        // The Subscription is returned, so a caller that leaves before the reply can unsubscribe
        // and no handler method will run afterwards.
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                responseModelApiHandler.onSuccess(response.getUserObject());
            }

            @Override
            public void onFailure(String error) {

                responseModelApiHandler.onError(error);
            }
        });
    }


    /*
    * DashBoard API Call Varibles
    * */

    public Subscription dashBoardDetails(String casteSmallName, String userId, final ApiHandler<DashBoardModel> responseModelApiHandler) {
        // Requests dashboard data for userId from the caste's Appuserdashboard_c controller. The
        // handler receives the model returned by getDashBoardModel.
        Observable<DashBoardDetailsModel> call = getRxAPI().dashRxBoradDetails("vmmapp/" + casteSmallName + "/index.php/Appuserdashboard_c/getDashBoardDetails", userId);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<DashBoardDetailsModel>() {


            @Override
            public void onSuccess(DashBoardDetailsModel response) {
                responseModelApiHandler.onSuccess(response.getDashBoardModel());
            }

            @Override
            public void onFailure(String error) {
                responseModelApiHandler.onError(error);
            }
        });
    }



    /*
    * my profile Details
    * */


    public Subscription getMyProfileDetails(String casteSmallName, Map<String, String> body, final ApiHandler<MyProfileDetails> responseModelApiHandler) {
        // Posts the request map to getMyProfileDetails and passes the MyProfileDetails payload to
        // the handler.
        Observable<MyProfileDetailsResponse> call = getRxAPI().getRxMyProfileDetails("vmmapp/" + casteSmallName + "/index.php/Appuser_c/getMyProfileDetails", body);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<MyProfileDetailsResponse>() {
            @Override
            public void onSuccess(MyProfileDetailsResponse response) {
                responseModelApiHandler.onSuccess(response.getMyProfileDetails());
            }

            @Override

            public void onFailure(String error) {
                responseModelApiHandler.onError(error);
            }
        });
    }


    /**
     * search model
     */

    public Subscription getSearch(String casteSmalLName, Map<String, String> body, final ApiHandler<SearchDropDownModel> apiHandler) {
        // Fetches search data for the caste. The handler receives the SearchDropDownModel from
        // getDownModel, not the whole response.
        Observable<GetSearchResponse> search = getRxAPI().getRxSearch("vmmapp/" + casteSmalLName + "/index.php/Appsearch_c/getsearch", body);
        return search.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<GetSearchResponse>() {
            @Override
            public void onSuccess(GetSearchResponse response) {
                apiHandler.onSuccess(response.getDownModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }

    /**
     * Unlike most methods, this passes the whole SaveSearchResponse to the handler, so any status
     * check is left to the caller.
     */
    public Subscription saveSearch(String casteSmallName, Map<String, String> body, final ApiHandler<SaveSearchResponse> apiHandler) {
        Observable<SaveSearchResponse> rxSearch = getRxAPI().saveRxSearch("vmmapp/" + casteSmallName + "/index.php/Appsearch_c/save_search_request", body);
        return rxSearch.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<SaveSearchResponse>() {
            @Override
            public void onSuccess(SaveSearchResponse response) {
                apiHandler.onSuccess(response);
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
    * partner perefernce get details
    * */
    public Subscription getPartnerPreference(String casteSmallName, Map<String, String> requestMap, final ApiHandler<GetPartnerPreferenceResponse> apiHandler) {

        // Also passes the whole GetPartnerPreferenceResponse to the handler rather than an inner
        // model.
        Observable<GetPartnerPreferenceResponse> getDetails = getRxAPI().getRxPartnerPreference("vmmapp/" + casteSmallName + "/index.php/Apppatenerpreference_c/getPaternerPreference", requestMap);
        return getDetails.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<GetPartnerPreferenceResponse>() {
            @Override
            public void onSuccess(GetPartnerPreferenceResponse response) {
                apiHandler.onSuccess(response);
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }

    /**
     * partner preference  save
     */

    public Subscription savePartnerPreference(String casteSmallName, Map<String, String> requestMap, final ApiHandler<UpdateModel> apiHandler) {

        Observable<UpdatePartnerPreferenceResponse> saveObservable = getRxAPI().saveRxPartnerPreference("vmmapp/" + casteSmallName + "/index.php/Apppatenerpreference_c/savePatenerPreference", requestMap);
        return saveObservable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<UpdatePartnerPreferenceResponse>() {
            @Override
            public void onSuccess(UpdatePartnerPreferenceResponse response) {
                // The status is compared case-insensitively with two accepted spellings, success
                // and sucess. For example, SUCCESS or Sucess goes to onSuccess, while a value such
                // as failed goes to onError with the message from the response's UpdateModel. No
                // other method here checks a status before choosing the handler path.
                if (response.getStatus().equalsIgnoreCase("success") || response.getStatus().equalsIgnoreCase("sucess")) {
                    apiHandler.onSuccess(response.getUpdateModel());
                } else {
                    apiHandler.onError(response.getUpdateModel().getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }



    /*
    * Get Plan Details
    * */

    public Subscription getPlanDetails(String casteSmallName, Map<String, String> requestmap, final ApiHandler<ArrayList<PlanDetailsModel>> apiHandler) {
        // Fetches membership plans for the caste and passes the list of PlanDetailsModel entries
        // to the handler.
        Observable<GetPlanDetailsModel> call = getRxAPI().getRxPlanDetails("vmmapp/" + casteSmallName + "/index.php/Appmembership_c/getPlanDetails", requestmap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<GetPlanDetailsModel>() {
            @Override
            public void onSuccess(GetPlanDetailsModel response) {
                apiHandler.onSuccess(response.getPlanDetailsModels());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /**
     * upload image
     */
    public Subscription uploadPhoto(String casteSmallName, String userid, String auth_token, Uri uri, final ApiHandler<UploadPhotoModel> apiHandler) {
        // get the file from the uri path
        File file = new File(uri.getPath());

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is built from the URI's path component, so the upload reads whatever local file
        // that path names. Its absolute path is logged under the tag file.
        Log.d("file", "" + file.getAbsolutePath());
        // The user id and auth token go as separate text/plain multipart parts next to the image.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), userid);
        RequestBody authToken = RequestBody.create(MediaType.parse("text/plain"), auth_token);
        // The image part uses the form field name imageurl and the file's own name. OkHttp streams
        // the file's bytes when the request is written, not here.
        final MultipartBody.Part body = MultipartBody.Part.createFormData("imageurl", file.getName(), requestFile);

        // Sends the image part and the two text parts as one multipart request. The handler
        // receives the UploadPhotoModel on the main thread.
        Observable<UploadPhotoResponse> call = getRxAPI().uploadRxImage("vmmapp/" + casteSmallName + "/index.php/Appuserphoto_c/upload_images", body, userId, authToken);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<UploadPhotoResponse>() {
            @Override
            public void onSuccess(UploadPhotoResponse response) {
                apiHandler.onSuccess(response.getUploadPhotoModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });

    }

    /*
    * set profile pic
    * */

    public Subscription setProfilePic(String casteSmallName, Map<String, String> body, final ApiHandler<UploadPhotoModel> apiHandler) {
        // Posts the photo identifiers in body to update_profile_photo. setRxProfilePic takes only
        // a URL and a map, which lets deletePhoto below reuse it.
        Observable<UploadPhotoResponse> call = getRxAPI().setRxProfilePic("vmmapp/" + casteSmallName + "/index.php/Appuserphoto_c/update_profile_photo", body);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<UploadPhotoResponse>() {
            @Override
            public void onSuccess(UploadPhotoResponse response) {
                apiHandler.onSuccess(response.getUploadPhotoModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }

    /*
    * delete photo
    * */

    public Subscription deletePhoto(String casteSmallName, Map<String, String> body, final ApiHandler<UploadPhotoModel> apiHandler) {
        // Reuses setRxProfilePic with the deleteimage path, so a deletion reply is parsed as an
        // UploadPhotoResponse.
        Observable<UploadPhotoResponse> call = getRxAPI().setRxProfilePic("vmmapp/" + casteSmallName + "/index.php/Appuserphoto_c/deleteimage", body);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<UploadPhotoResponse>() {
            @Override
            public void onSuccess(UploadPhotoResponse response) {
                apiHandler.onSuccess(response.getUploadPhotoModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }

    /**
     * matching profile List
     */


    public Subscription matchingProfileList(String castSmallName, Map<String, String> requestMap, final ApiHandler<ArrayList<ProfileListModel>> apiHandler) {
        // Uses the generic getRxList API method. The request model inside ListModel holds several
        // lists, and each list method reads the one its endpoint fills; this one reads
        // getMatchingProfileList.
        Observable<ListModel> rxMatching = getRxAPI().getRxList("vmmapp/" + castSmallName + "/index.php/Appmatchingprofile_c/getMatchingProfile", requestMap);
        return rxMatching.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ListModel>() {
            @Override
            public void onSuccess(ListModel listModel) {
                apiHandler.onSuccess(listModel.getRequestModel().getMatchingProfileList());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
    * In Your Interest List
    * */
    public Subscription pendingList(String castSmallName, Map<String, String> requestMap, final ApiHandler<PenddingInterestModel> apiHandler) {
        // Uses its own API method and response type, GetPenddingList, instead of the shared
        // ListModel.
        Observable<GetPenddingList> call = getRxAPI().pendingRxList("vmmapp/" + castSmallName + "/index.php/Appexpressinterest_c/inyoupendinglist", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<GetPenddingList>() {
            // This empty override replaces the base class's completion handling, so completing the
            // stream does nothing extra here.
            @Override
            public void onCompleted() {

            }

            // Passes straight to the base class, so this request keeps the base class's error
            // handling unchanged.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(GetPenddingList response) {
                apiHandler.onSuccess(response.getPenddingInterestModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /**
     * accept / reject call
     */
    public Subscription acceptRejectProfile(String url, String casteSmallName, Map<String, String> body, final ApiHandler<UpdateModel> apiHandler) {
        // url is appended unchanged after the caste segment, so the caller supplies the whole
        // remainder, including index.php. For example, url index.php/Ctl/accept with caste abc
        // yields vmmapp/abc/index.php/Ctl/accept, so one method serves whichever endpoint the
        // caller names.
        Observable<AcceptRejectModel> call = getRxAPI().acceptRejectRxCall("vmmapp/" + casteSmallName + "/" + url, body);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<AcceptRejectModel>() {
            // Empty override: completion does nothing extra for this call, as in pendingList.
            @Override
            public void onCompleted() {

            }

            // Passes to the base class, which keeps its error handling for this call.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(AcceptRejectModel response) {
                // The handler receives only the UpdateModel from AcceptRejectModel, the same
                // payload type the Call-based request methods return.
                apiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
    * accepted List
    * */

    public Subscription getAcceptedList(String castSmallName, Map<String, String> requestMap, final ApiHandler<ArrayList<ProfileListModel>> apiHandler) {
        // Reads getAccpetedList from the shared ListModel, filled by the inyouacceptlist endpoint.
        Observable<ListModel> call = getRxAPI().getRxList("vmmapp/" + castSmallName + "/index.php/Appexpressinterest_c/inyouacceptlist", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ListModel>() {
            @Override
            public void onSuccess(ListModel listModel) {
                apiHandler.onSuccess(listModel.getRequestModel().getAccpetedList());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }

    /*
    * rejected list
    * */
    public Subscription getRejectedList(String castSmallName, Map<String, String> requestMap, final ApiHandler<ArrayList<ProfileListModel>> apiHandler) {
        // Same pattern as the accepted list, using the inyourejectlist endpoint and
        // getRejectedList.
        Observable<ListModel> call = getRxAPI().getRxList("vmmapp/" + castSmallName + "/index.php/Appexpressinterest_c/inyourejectlist", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ListModel>() {
            @Override
            public void onSuccess(ListModel listModel) {
                apiHandler.onSuccess(listModel.getRequestModel().getRejectedList());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
    * pending List others
    * */

    public Subscription pendingListOther(String castSmallName, Map<String, String> requestMap, final ApiHandler<ArrayList<ProfileListModel>> apiHandler) {
        // Uses the byyoupendinglist endpoint and reads getPendingOtherList from the shared
        // ListModel.
        Observable<ListModel> call = getRxAPI().getRxList("vmmapp/" + castSmallName + "/index.php/Appexpressinterest_c/byyoupendinglist", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ListModel>() {
            @Override
            public void onSuccess(ListModel listModel) {
                apiHandler.onSuccess(listModel.getRequestModel().getPendingOtherList());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
    * reject others list
    * */
    public Subscription rejectListOthers(String castSmallName, Map<String, String> requestMap, final ApiHandler<ArrayList<ProfileListModel>> apiHandler) {
        // Uses the byyourejectlist endpoint and reads getByYouRejectList.
        Observable<ListModel> call = getRxAPI().getRxList("vmmapp/" + castSmallName + "/index.php/Appexpressinterest_c/byyourejectlist", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ListModel>() {
            @Override
            public void onSuccess(ListModel listModel) {
                apiHandler.onSuccess(listModel.getRequestModel().getByYouRejectList());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
    * accepted list others
    * */

    public Subscription acceptedListOthers(String castSmallName, Map<String, String> requestMap, final ApiHandler<ArrayList<ProfileListModel>> apiHandler) {
        // Uses the byyouacceptlist endpoint and reads getAccpetedOtherList.
        Observable<ListModel> call = getRxAPI().getRxList("vmmapp/" + castSmallName + "/index.php/Appexpressinterest_c/byyouacceptlist", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ListModel>() {
            @Override
            public void onSuccess(ListModel listModel) {
                apiHandler.onSuccess(listModel.getRequestModel().getAccpetedOtherList());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
    * profile viewed by you
    * */

    public Subscription profileViewedByYou(String castSmallName, Map<String, String> requestMap, final ApiHandler<ArrayList<ProfileListModel>> apiHandler) {
        // Uses the viewProfile endpoint and reads getProfileViewedByYou from the same ListModel.
        Observable<ListModel> call = getRxAPI().getRxList("vmmapp/" + castSmallName + "/index.php/Appviewprofile_c/viewProfile", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ListModel>() {
            @Override
            public void onSuccess(ListModel listModel) {
                apiHandler.onSuccess(listModel.getRequestModel().getProfileViewedByYou());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
    * profile viewed by others list
    * */

    public Subscription profileViewedByOthers(String castSmallName, Map<String, String> requestMap, final ApiHandler<ArrayList<ProfileListModel>> apiHandler) {
        // Uses the whoviewProfile endpoint and reads getProfileViewedByOthers.
        Observable<ListModel> call = getRxAPI().getRxList("vmmapp/" + castSmallName + "/index.php/Appviewprofile_c/whoviewProfile", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ListModel>() {
            @Override
            public void onSuccess(ListModel listModel) {
                apiHandler.onSuccess(listModel.getRequestModel().getProfileViewedByOthers());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
    * fav profile List
    * */
    public Subscription favProfileList(String castSmallName, Map<String, String> requestMap, final ApiHandler<ArrayList<ProfileListModel>> apiHandler) {
        // Uses the Appfavorite_c controller and reads getFavoriteProfileList.
        Observable<ListModel> call = getRxAPI().getRxList("vmmapp/" + castSmallName + "/index.php/Appfavorite_c/getFavoritProfile", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ListModel>() {
            @Override
            public void onSuccess(ListModel listModel) {
                apiHandler.onSuccess(listModel.getRequestModel().getFavoriteProfileList());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }

    /*
    * get Contact List
    * */

    public Subscription getContactList(String castSmallName, Map<String, String> requestMap, final ApiHandler<ArrayList<ProfileListModel>> apiHandler) {
        // Uses the Apprequestcontact_c controller and reads getContactList, the last of the
        // methods built on getRxList.
        Observable<ListModel> call = getRxAPI().getRxList("vmmapp/" + castSmallName + "/index.php/Apprequestcontact_c/getContactList", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ListModel>() {
            @Override
            public void onSuccess(ListModel listModel) {
                apiHandler.onSuccess(listModel.getRequestModel().getContactList());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
    * success story List
    * */

    public Subscription successStory(final ApiHandler<ArrayList<SuccessStoryModel>> apiHandler) {
        // This path has no caste segment: it is vmmapp/index.php/... directly, so the method takes
        // no caste argument.
        Observable<SucessStoryResponse> story = getRxAPI().successRxStory("vmmapp/index.php/Apptestimonial_c/getTestimonialList");
        return story.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<SucessStoryResponse>() {
            @Override
            public void onSuccess(SucessStoryResponse response) {
                // Unwraps two levels, the response's list model and then its SuccessStoryModel
                // entries.
                apiHandler.onSuccess(response.getListModel().getSuccessStoryModels());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }






    /*
    * profile detail
    * */

    public Subscription getProfileDetails(String castSmallName, Map<String, String> requestMap, final ApiHandler<ProfileDetailsModel> apiHandler) {
        // Fetches one profile's details for the ids in requestMap and passes the
        // ProfileDetailsModel to the handler.
        Observable<ProfileDetailResponse> call = getRxAPI().getRxDetailResponse("vmmapp/" + castSmallName + "/index.php/Appprofile_c/getProfileDetails", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<ProfileDetailResponse>() {
            @Override
            public void onSuccess(ProfileDetailResponse response) {
                apiHandler.onSuccess(response.getProfileDetailsModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /*
   * request calls
   * */

    public void requestSendInterest(String castSmallName, Map<String, String> requestMap, final ApiHandler<UpdateModel> apiHandler) {
        // These request methods use Call with enqueue and the shared requestAPI method. They
        // return void, so the caller cannot cancel or unsubscribe, and each passes on only the
        // UpdateModel.
        Call<RequestResponseModel> call = getRxAPI().requestAPI("vmmapp/" + castSmallName + "/index.php/Appexpressinterest_c/requestSendInterest", requestMap);
        call.enqueue(new ApiCallBack<RequestResponseModel>() {
            @Override
            public void onSuccess(RequestResponseModel response) {
                apiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }



    /**
     * Same shape as requestSendInterest, aimed at Appfavorite_c/requestFavourite.
     */
    public void requestFavorite(String castSmallName, Map<String, String> requestMap, final ApiHandler<UpdateModel> apiHandler) {
        Call<RequestResponseModel> call = getRxAPI().requestAPI("vmmapp/" + castSmallName + "/index.php/Appfavorite_c/requestFavourite", requestMap);
        call.enqueue(new ApiCallBack<RequestResponseModel>() {
            @Override
            public void onSuccess(RequestResponseModel response) {
                apiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }


    /**
     * Same shape, aimed at Apprequestcontact_c/requestContact.
     */
    public void requestContact(String castSmallName, Map<String, String> requestMap, final ApiHandler<UpdateModel> apiHandler) {
        Call<RequestResponseModel> call = getRxAPI().requestAPI("vmmapp/" + castSmallName + "/index.php/Apprequestcontact_c/requestContact", requestMap);
        call.enqueue(new ApiCallBack<RequestResponseModel>() {
            @Override
            public void onSuccess(RequestResponseModel response) {
                apiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }

    /**
     * Same shape, aimed at Apprequestphoto_c/requestPhoto.
     */
    public void requestPhoto(String castSmallName, Map<String, String> requestMap, final ApiHandler<UpdateModel> apiHandler) {
        Call<RequestResponseModel> call = getRxAPI().requestAPI("vmmapp/" + castSmallName + "/index.php/Apprequestphoto_c/requestPhoto", requestMap);
        call.enqueue(new ApiCallBack<RequestResponseModel>() {
            @Override
            public void onSuccess(RequestResponseModel response) {
                apiHandler.onSuccess(response.getUpdateModel());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }

    /**
     * Passes on only the response's status string, so the caller must check that value to tell
     * outcomes apart. Failures reported through onFailure still go to onError.
     */
    public Subscription deleteProfile(String castSmallName, Map<String, String> requestMap, final ApiHandler<String> apiHandler) {
        Observable<BaseResponse> call = getRxAPI().deleteProfile("vmmapp/" + castSmallName + "/index.php/Appuser_c/delete_profile", requestMap);
        return call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                apiHandler.onSuccess(response.getStatus());
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }

    /**
     * Sends the email to forgotpassword as a single argument and passes the whole BaseResponse to
     * the handler.
     */
    public Subscription forgotPassword(String castSmallName, String email, final ApiHandler<BaseResponse> apiHandler) {
        Observable<BaseResponse> observable = getRxAPI().forgotPassword("vmmapp/" + castSmallName + "/index.php/Appforgotpassword_c/forgotpassword", email);
        return observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxApiCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                apiHandler.onSuccess(response);
            }

            @Override
            public void onFailure(String error) {
                apiHandler.onError(error);
            }
        });
    }

    /**
     * The argument order differs from the methods above: body comes before the caste name. The
     * call uses the lenient, logging proxy from getAPI, so the exchange is logged in full and
     * loosely formed JSON can still be parsed.
     */
    public void logout(Map<String, String> body, String castsmallName, final ApiHandler<BaseResponse> logoutHandler) {
        Call<BaseResponse> call = getAPI().logout("vmmapp/" + castsmallName + "/index.php/Applogout_c/logout", body);
        call.enqueue(new ApiCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                logoutHandler.onSuccess(response);
            }

            @Override
            public void onFailure(String error) {
                logoutHandler.onError(error);
            }
        });
    }

    /**
     * Also uses getAPI, with body before the caste name. The handler receives the list of
     * MyPlanDetailsModel from the response.
     */
    public void myPlanDetails(Map<String, String> body, String castsmallName, final ApiHandler<ArrayList<MyPlanDetailsModel>> myPlanDetailsModelArrayListApiHandler) {
        Call<PlanDetailsResponse> call = getAPI().myPlanDetails("vmmapp/" + castsmallName + "/index.php/Appmyplandetails_c/responsPlanDetail", body);
        call.enqueue(new ApiCallBack<PlanDetailsResponse>() {
            @Override
            public void onSuccess(PlanDetailsResponse response) {
                myPlanDetailsModelArrayListApiHandler.onSuccess(response.getMyPlanDetailsModelArrayList());
            }

            @Override
            public void onFailure(String error) {
                myPlanDetailsModelArrayListApiHandler.onError(error);
            }
        });
    }

    /**
     * Builds an absolute URL that ends in planid= with no value, so the caller appends the plan
     * id. For caste abc and plan 7, the result is the base URL followed by
     * vmmapp/abc/index.php/Appmembership_c/responsMembership?planid=7. The property is read on
     * every call, unlike in the cached proxies.
     */
    public String getRedirectUrl(String castName) {
        return System.getProperty("vmmapp.server", "https://www.wedapp.example/") + "vmmapp/"+castName+"/index.php/Appmembership_c/responsMembership?planid=";
    }
    /**
     * Builds the base URL followed directly by the caste name and /index.php/Membership_c. For
     * caste abc, that is the base URL plus abc/index.php/Membership_c; this path has no vmmapp
     * segment.
     */
    public String getCancelUrl(String castName) {
        return  System.getProperty("vmmapp.server", "https://www.wedapp.example/")+castName+"/index.php/Membership_c";
    }
}
