package com.quarara.vmmapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The data message of a push notification; HomeActivity opens the screen its type names.
 */
public class NotificationModel implements Serializable {

    @SerializedName("notification_type")
    @Expose
    private String notificationType;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    public String getNotificationType() {
        return notificationType;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
