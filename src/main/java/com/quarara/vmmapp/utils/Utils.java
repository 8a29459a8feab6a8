/*
 * Android helper singleton that turns screen width into view heights, shows the app's date picker
 * and dialogs, checks connectivity, converts date and number strings, names image files and builds
 * their URIs, logs out by clearing stored preferences, and parses JSON through one shared Gson.
 * Callers get the single instance from getUtils(). State is shared through static fields: the
 * instance, the Gson, two cached "Select" placeholder models and an image counter that every
 * generated file name consumes. showInternetDialog and showAddPhoto call through the static utils
 * field, so getUtils() must have run before either is used.
 */
package com.quarara.vmmapp.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.AlertListener;
import com.quarara.vmmapp.callback.ForogotPasswordListener;
import com.quarara.vmmapp.callback.LogoutListener;
import com.quarara.vmmapp.callback.OnDateSelect;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.model.lifeCycleModel.UserLifeCycleModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.sharedPreference.NewUserPreference;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.activity.UpdateProfilePhotoActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;

public class Utils {

    /**
     * Created lazily by getUtils() and read directly by showInternetDialog and showAddPhoto; it
     * stays null until getUtils() runs.
     */
    public static Utils utils;
    /**
     * Process-wide counter behind image file names; it starts at 1 on each process start and is
     * shared by getFile and getCompressFile.
     */
    private static int IMAGE_NUMBER = 1;
    private static Gson gson;
    /**
     * Built once by getCastePleaseSelect and then returned to every caller, so a change made to it
     * by one caller is seen by all.
     */
    public static CasteModel casteModel;
    /**
     * Built once by getPleaseSelect and handed out as one shared instance, unlike getValue0, which
     * builds a new one each call.
     */
    public static OptionModel optionModel;
    public static CharSequence Titles[] = {"Account Details", "Basic Details", "Education and Professional Details", "Lifestyle Details", "Religion Details", "Family Details"};

    /**
     * Lazy creation with no synchronization; the first call builds the instance and every later
     * call returns that same object.
     */
    public static Utils getUtils() {
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }

    /**
     * Multiplying before dividing keeps integer precision: a 1080 px wide display gives 1080 * 120
     * / 100 = 1296.
     */
    public int getHeight(Context context) {
        return getDisplayWidth(context) * 120 / 100;
    }


    /**
     * Width comes from the default display's size in pixels, so the three height helpers all scale
     * from this one value.
     */
    public int getDisplayWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * 80% of the display width, for example 1080 px gives 864.
     */
    public int getSuccessStoryHeight(Context context) {
        return getDisplayWidth(context) * 80 / 100;
    }

    /**
     * The ratio is 100%, so the result equals the display width.
     */
    public int getHeightPendingAdapter(Context context) {
        return getDisplayWidth(context) * 100 / 100;
    }


    /**
     * The dialog opens on today, and picks are capped at today's day and month minus maxyear
     * years, so maxyear 18 rules out anyone younger than 18; maxyear 0 caps at today.
     */
    public void showDatePicker(FragmentActivity activity, OnDateSelect onDateSelect, int maxyear) {
        final Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (onDateSelect != null) {
                    // The picker's month is zero-based, hence the +1; the text has no zero
                    // padding, so 5 March 2000 becomes "5/3/2000".
                    onDateSelect.onDateSelect(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        int year = now.get(Calendar.YEAR);
        year=year-maxyear;

        Calendar c=Calendar.getInstance();
        // Only the year is shifted back, so on 29 February the lenient Calendar rolls a non-leap
        // target year forward to 1 March.
        c.set(year,now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));

        dpd.getDatePicker().setMaxDate(c.getTimeInMillis());
        dpd.show();
    }

    /**
     * Any exception, including a null manager, ends up in the empty catch and leaves the result
     * false.
     */
    public boolean isInternetConnected(Context context) {
        boolean isInternetConnected = false;
        try {

            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // An assert only runs when assertions are enabled; otherwise a null manager throws at
            // the next line and is caught.
            assert connManager != null;
            // The network must be present, available and connected; all three checks query
            // getActiveNetworkInfo separately.
            if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() &&
                    connManager.getActiveNetworkInfo().isConnected()) {
                isInternetConnected = true;
            }
        } catch (Exception e) {

        }

        Logger.d("isConnect", "" + isInternetConnected);

        return isInternetConnected;
    }

    /**
     * Whitespace-only strings count as non-empty here.
     */
    public boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public boolean isArrayListEmpty(ArrayList list){
        return list==null || list.isEmpty();
    }

    /**
     * The dialog can't be cancelled with back or outside taps, so only Cancel or a valid Send
     * closes it.
     */
    public void showDialogForgotPassword(final Context context, final ForogotPasswordListener forogotPasswordListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.forgor_password_screen);
        final EditText editText=(EditText)dialog.findViewById(R.id.edEmailAddress);
        editText.setTypeface(FontFace.getFontFace(context).getFaceLight());

        Button btnCancel=(Button)dialog.findViewById(R.id.btnCancel);
        btnCancel.setTypeface(FontFace.getFontFace(context).getFaceSemiBold());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button dialogButton = (Button) dialog.findViewById(R.id.btnSent);
        dialogButton.setTypeface(FontFace.getFontFace(context).getFaceSemiBold());
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An invalid address sets an error on the field and keeps the dialog open; a valid
                // one clears the error before the callback.
                if (isValidEmail(editText.getText().toString())) {
                    editText.setError(null);
                    if (forogotPasswordListener!=null) {
                        // The keyboard is hidden before dismiss so the field still has its window
                        // token.
                        hideKeyboard(editText, context);
                        forogotPasswordListener.onForgotPassword(editText.getText().toString());

                    }
                    dialog.dismiss();
                } else {
                    editText.setError(context.getString(R.string.error_email_message));

                }

            }
        });


        dialog.show();
    }

    /**
     * Non-cancelable yes/no dialog; each button dismisses first and then notifies the listener,
     * which may be null.
     */
    public void showDialog(final Context context, String title, String msg, final AlertListener alertListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView tvTitle=(TextView)dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvMsg=(TextView)dialog.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);

        TextView btnCancel=(TextView)dialog.findViewById(R.id.btnNo);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (alertListener!=null)
                {
                    alertListener.onNoPressed();
                }
            }
        });

        TextView dialogButton = (TextView) dialog.findViewById(R.id.btnYes);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (alertListener!=null)
                {
                    alertListener.onYesPressed();
                }
            }
        });

        dialog.show();

    }

    /**
     * Cancelable single-button alert with no callback; the button only closes it.
     */
    public void showSimpleAlertView(final Context context, String message, String buttonTitle) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(true)
                .setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void showInternetDialog(final Context context) {
        // Yes opens system Settings; FLAG_ACTIVITY_NEW_TASK lets this start from a context that
        // isn't an Activity. No simply closes the dialog.
        utils.showDialog(context, context.getString(R.string.no_internet_connection_title), context.getString(R.string.no_internet_msg), new AlertListener() {
            @Override
            public void onYesPressed() {

                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }

            @Override
            public void onNoPressed() {

            }
        });

    }



    /**
     * Null-safe, so callers can pass a dialog that was never created.
     */
    public void dismissProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * The dialog is already showing on return; keep the reference to pass to
     * dismissProgressDialog.
     */
    public ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar));
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Only the positive button notifies the listener; closing the alert with back or an outside
     * tap calls nothing.
     */
    public void showSimpleAlertView(final Context mContext, String message, String buttonTitle, final AlertListener alertListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message)
                .setCancelable(true)
                .setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        alertListener.onYesPressed();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * A new list each call, in display order.
     */
    public ArrayList<String> getSettingOption() {
        ArrayList<String> option = new ArrayList<>();
        option.add("Change Password");
        option.add("Change Mobile Number");
        option.add("Delete Profile");
        return option;
    }

    public OptionModel getPleaseSelect() {
        if (optionModel == null) {
            optionModel = new OptionModel("", "Select");
        }
        return optionModel;
    }

    public OptionModel getValue0() {
        return new OptionModel("", "0");

    }

    public CasteModel getCastePleaseSelect() {
        if (casteModel == null) {
            casteModel = new CasteModel();
            casteModel.setCastId("");
            casteModel.setCastName("Select Caste");
            casteModel.setCastSmallName("Select Caste");
        }
        return casteModel;
    }


    /**
     * Null gives false; any other value must match Android's EMAIL_ADDRESS pattern as a whole.
     */
    public boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    /**
     * The input is parsed and re-formatted with the same pattern, which adds zero padding, as
     * "5/3/2000" becomes "05/03/2000". The lenient parser rolls over bad days, so "31/02/2000"
     * becomes "02/03/2000". Unparseable input returns "".
     */
    public String convertToSimpleDate(String mDate) {
        String newFormat = "";
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            Date date = sdf.parse(mDate);
            sdf = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
            newFormat = sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newFormat.toUpperCase();
    }

    /**
     * Same pattern for parsing and output, so it behaves exactly like convertToSimpleDate.
     */
    public String convertToServerDate(String mDate) {
        String newFormat = "";
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",Locale.US);

        try {

            Date date = sdf.parse(mDate);
            sdf = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
            newFormat = sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newFormat.toUpperCase();
    }

    public void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds userId_N.jpeg in the app's external Pictures folder, with N drawn from the shared
     * counter; the file itself is not created.
     */
    private File getFile(Context context, String userId) {

        return new File(getDirectory(context), userId + "_" + getNextImageNumber() + ".jpeg");
    }

    /**
     * Returns a path string in a "Compress" subfolder, creating the folder if it is missing. Each
     * call uses up a counter value, so numbers alternate between this and getFile, for example
     * userId_1 here and userId_2 there.
     */
    String getCompressFile(Context context, String userId) {
        File mediaStorageDir = new File(getDirectory(context), "Compress");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }

        String mImageName = userId + "_" + getNextImageNumber() + ".jpeg";
        return (mediaStorageDir.getAbsolutePath() + "/" + mImageName);
    }

    private File getDirectory(Context mContext) {
        return mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }


    public void setImageViewWithResoure(Context context, int resource, ImageView imageView) {
        Glide.with(context).load(resource).into(imageView);
    }


    public void clearCache(ImageView imageView) {
        // Cancels any Glide load pending for this view and releases what it shows.
        Glide.clear(imageView);
    }

    // Sequential counter used to make image file names unique
    private int getNextImageNumber() {
        // Post-increment returns the current value before raising it, so the first call yields 1.
        return IMAGE_NUMBER++;
    }

    /**
     * Each find() overwrites the match, so the last run of digits wins: "5 ft 8 in" gives "8".
     * Null, empty or digit-free input gives "".
     */
    public String getNumber(String s) {
        String match = "";
        if (!isEmpty(s)) {
            Pattern p = Pattern.compile("[0-9]+");
            Matcher m = p.matcher(s);
            while (m.find()) {
                match = m.group();
            }
        }
        return match;
    }


    public void logout(final Context mContext, final LogoutListener logoutListener) {
        // All three stores are cleared before the listener runs, so its code already sees a
        // logged-out state.
        ResponsePreference.clear(mContext);
        NewUserPreference.clear(mContext);
        UserLifeCycleModel.clear(mContext);

        if (logoutListener != null) {
            logoutListener.onLogout();
        }
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Expects a flat JSON object; any value that is not a string gets converted by Gson or causes
     * a parse exception.
     */
    public Map<String, String> getRequestMap(String jsonRequest) {

        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return getGson().fromJson(jsonRequest, type);
    }

    /**
     * Returns the opposite code for search: "1" maps to "2", and any other value, such as "2",
     * maps to "1".
     */
    public String getSearchGender(String gender) {
        if (gender.equalsIgnoreCase("1")) {
            return "2";
        } else {
            return "1";
        }
    }

    /**
     * With first "A", last "B" and id "X1", a paid user sees "A B (X1)" and an unpaid one "A
     * (X1)". An empty first name leaves a leading space before the last name.
     */
    public String getProfileName(ProfileListModel model, boolean isPaidUser) {
        String name = "";
        if (!isEmpty(model.getFirstName())) {
            name = model.getFirstName();
        }
        if (isPaidUser&&!isEmpty(model.getLastName())) {
            name += " " + model.getLastName();
        }

        if (!isEmpty(model.getRegistrationId())) {
            name += " (" + model.getRegistrationId() + ")";

        }
        return name;
    }

    public String getSimpleString(String s) {

        // Every underscore becomes a space, so "never_married" reads "never married".
        return s.replaceAll("_", " ");

    }

    public ArrayList<String> getStringAsList(String s) {

        // Items are not trimmed and trailing empty items are dropped: "a, b,," gives ["a", " b"],
        // while "" gives [""].
        return new ArrayList<String>(Arrays.asList(s.split(",")));

    }

    /**
     * Null-safe; a subscription that is already unsubscribed can be passed again.
     */
    public void unSubscribeAPI(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }

    }

    public Uri getPhotoUri(Context mContext, String userId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(
                    mContext,
                    mContext.getApplicationContext()
                            .getPackageName() + ".provider", getFile(mContext, userId));
        } else {
            return Uri.fromFile(getFile(mContext, userId));
        }

    }

    public String removeSpecialCharacters(String s) {
        // Only &quot; is unescaped; other entities pass through unchanged.
        return s.replaceAll("&quot;","\"");
    }

    /**
     * Counts whole days from now to endDate (dd-MM-yyyy, read as midnight), truncating toward
     * zero. At 10:00 tomorrow's date is 14 hours away and gives 0; past dates give negative
     * counts, and a parse failure returns -1.
     */
    public int calculateDays(String endDate) {

        Calendar cal1 = new GregorianCalendar();
        Calendar cal2 = new GregorianCalendar();
        int days = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
            Date date = new Date();
            cal1.setTime(date);

            date = sdf.parse(endDate);
            cal2.setTime(date);
            days = daysBetween(cal1.getTime(), cal2.getTime());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return days;
    }

    private int daysBetween(Date d1, Date d2) {
        // A day is taken as 86,400,000 ms; integer division drops any partial day.
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Returns a double despite the name; null or non-numeric input logs the exception and gives
     * 0.0.
     */
    public double convertToLong(String amount) {
        double result = 0;

        try {
            result = Double.parseDouble(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean isNumber(String amount) {

        // Only digit characters pass, so "-5" and "1.5" fail, while an empty string passes.
        return TextUtils.isDigitsOnly(amount);
    }

    public String formatDouble(double myDouble) {

        // Output has at least two integer digits and exactly two decimals, rounded half-even with
        // the default locale's separator: 5.5 gives "05.50" and 1234.567 gives "1234.57".
        NumberFormat numberFormatter = new DecimalFormat("##00.00");

        String doubleAsString = numberFormatter.format(myDouble);
        return doubleAsString;
    }


    public void showAddPhoto(final Context mContext) {
        // Uses the static instance; OK opens UpdateProfilePhotoActivity, and dismissing the alert
        // another way does nothing.
        utils.showSimpleAlertView(mContext, mContext.getString(R.string.msg_add_photo), mContext.getString(R.string.label_ok), new AlertListener() {
            @Override
            public void onYesPressed() {
                mContext.startActivity(new Intent(mContext, UpdateProfilePhotoActivity.class));
            }

            @Override
            public void onNoPressed() {

            }
        });
    }
}
