/*
 * Receives push messages and, only while a user object is stored, parses the JSON string under the
 * "message" data key and dispatches on its numeric notification_type. Types that match the six
 * notification constants become a tappable system notification that opens HomeActivity. Types 7, 8
 * and 9 instead rewrite the stored UserObject: the photo list is replaced, the plan is replaced,
 * or a photo is removed. Each update reads the user object through ResponsePreference, changes it
 * and saves it back. Any parse or storage failure is caught and printed, so a bad payload is
 * dropped without reaching the caller.
 */
package com.quarara.vmmapp.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.reflect.TypeToken;
import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.NotificationModel;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.memberShipModels.MyPlanModel;
import com.quarara.vmmapp.model.profileDetails.PhotoModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.utils.Constants;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Static, so the counter is shared by every instance of this service in the process and
     * restarts at 1 only when the process does. It serves both as the PendingIntent request code
     * and as the notification id.
     */
    private static int notifiactionId = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, ":From " + remoteMessage);
        Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        // Messages are ignored when no user object is stored. The later update paths read that
        // object again without a null check, so this guard is what keeps them from dereferencing
        // null.
        if (remoteMessage.getData() != null && ResponsePreference.getUserObject(this)!=null) {

            String dataMessgae = remoteMessage.getData().get("message");
            Log.d(TAG, "Data " + dataMessgae);
            handleNotification(dataMessgae);
        }
    }


    private void handleNotification(String dataMessgae) {
        Log.d("insideSend", "called");
        try {
            // An empty or null payload skips all parsing.
            if (!Utils.getUtils().isEmpty(dataMessgae)) {
                JSONObject jsonObject = new JSONObject(dataMessgae);
                // The type arrives as a string and is parsed to an int. A missing key or a
                // non-numeric value throws, lands in the catch below and drops the message.
                int type = Integer.parseInt(jsonObject.getString("notification_type"));

                switch (type) {
                    case Constants.NOTIFICATION_EXPRESS_INTEREST_TYPE:
                    case Constants.NOTIFICATION_REQUEST_PHOTO:
                    case Constants.NOTIFICATION_PAYMENT_SUBSCRIPTION:
                    case Constants.NOTIFICATION_ACCEPT_PROFILE:
                    case Constants.NOTIFICATION_REJECT_PROFILE:
                    case Constants.NOTIFICATION_PROFILE_VIEWED: {
                        Log.d("insideSend", "not null");
                        // The whole payload string, not only the message field, is mapped onto
                        // NotificationModel.
                        NotificationModel data = Utils.getUtils().getGson().fromJson(dataMessgae, NotificationModel.class);
                        String title = "";
                        if (data.getTitle() != null) {
                            title = data.getTitle();
                        }

                        Log.d("title", "" + title);
                        String msg = "";
                        if (data.getMessage() != null) {
                            msg = data.getMessage();
                        }
                        Log.d("msg", "" + msg);

                        sentNotification(title, msg, data);
                        break;
                    }
                    // Here the payload's "message" value is itself a JSON array of photos.
                    case 7: {
                        updatePhotoAlbum(jsonObject.getString("message"));

                        break;
                    }
                    case 8: {
                        updatePlan(jsonObject.getString("message"));

                        break;
                    }
                    // Here "message" is a JSON object carrying the photoID to remove.
                    case 9: {
                        deletePhoto(jsonObject.getString("message"));

                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sentNotification(String title, String msg, NotificationModel notificationModel) {


        Intent intent = new Intent(this, HomeActivity.class);
        // The model travels as an extra, so HomeActivity can tell which notification was tapped.
        intent.putExtra("notificationModel", notificationModel);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A separate request code per notification keeps FLAG_UPDATE_CURRENT from overwriting
        // earlier notifications' extras, because Intent equality ignores extras. For example, the
        // first notification uses 1 here and in notify, and then the counter moves to 2.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifiactionId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);


        try {
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this);
            Notification n = mBuilder.setContentTitle(title)
                    .setContentText(msg)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // The post-increment posts under the current id, so a new notification does not
            // replace an older one that is still showing.
            notificationManager.notify(notifiactionId++, n);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updatePhotoAlbum(String photoListJSON) {
        try {
            Logger.d("photoJSON", "" + photoListJSON);
            UserObject userObject = ResponsePreference.getUserObject(this);

            // The anonymous subclass captures the generic type List<PhotoModel>. Gson builds an
            // ArrayList for a List target, which allows the assignment below.
            Type type = new TypeToken<List<PhotoModel>>() {
            }.getType();

            ArrayList<PhotoModel> list = Utils.getUtils().getGson().fromJson(photoListJSON, type);
            // A null or empty list leaves the stored photos untouched, so this path cannot clear
            // the album.
            if (!Utils.getUtils().isArrayListEmpty(list)) {
                userObject.setPhotoModels(list);
                ResponsePreference.saveUserObject(this, userObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePlan(String planJSON) {
        try {
            Logger.d("PlanJSON", "" + planJSON);
            if (!Utils.getUtils().isEmpty(planJSON)) {


                // A single plan object is wrapped in a one-element list, which replaces whatever
                // account details were stored before.
                MyPlanModel list = Utils.getUtils().getGson().fromJson(planJSON, MyPlanModel.class);
                ArrayList<MyPlanModel> myPlanModels = new ArrayList<MyPlanModel>();
                myPlanModels.add(list);
                UserObject userObject = ResponsePreference.getUserObject(this);
                userObject.setAccountDetails(myPlanModels);
                ResponsePreference.saveUserObject(this, userObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deletePhoto(String photoId) {
        try {
            Logger.d("deletJSON", "" + photoId);
            // The message string must be a JSON object; anything else throws and is swallowed
            // below.
            JSONObject jsonObject = new JSONObject(photoId);
            UserObject userObject = ResponsePreference.getUserObject(this);
            ArrayList<PhotoModel> userPhotoModelList = userObject.getPhotoModels();

            String deleteId = jsonObject.getString("photoID");
            Logger.d("Id", "" + deleteId);
            int deletePosition = -1;
            if (!Utils.getUtils().isArrayListEmpty(userPhotoModelList)) {
                // Ids are compared ignoring case, and photos with empty ids are skipped. The loop
                // does not stop at a match, so the last match's position, as found by indexOf, is
                // kept.
                for (PhotoModel photoModel : userPhotoModelList) {
                    if (!Utils.getUtils().isEmpty(photoModel.getId()))
                        if (photoModel.getId().equalsIgnoreCase(deleteId))
                            deletePosition = userObject.getPhotoModels().indexOf(photoModel);
                }


            }

            // It stays -1 when nothing matched or the list was empty, and then nothing is saved.
            if (deletePosition >= 0) {
                userPhotoModelList.remove(deletePosition);
                userObject.setPhotoModels(userPhotoModelList);
                ResponsePreference.saveUserObject(this, userObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
