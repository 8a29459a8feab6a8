/*
 * Read-only testimonial filled by Gson: the name, the story text and the image value exactly as
 * sent. A key absent from the JSON makes its getter return null.
 */
package com.quarara.vmmapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A testimonial of a couple, listed by SucessStoriesFragment.
 */
public class SuccessStoryModel implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("story")
    @Expose
    private String story;

    @SerializedName("image")
    @Expose
    private String image;

    public String getName() {
        return name;
    }

    public String getStory() {
        return story;
    }

    public String getImage() {
        return image;
    }
}
