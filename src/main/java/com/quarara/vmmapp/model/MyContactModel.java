/*
 * A name and phone number pair, with a static builder that returns a fixed sample list of 20
 * contacts made through a private factory.
 */
package com.quarara.vmmapp.model;

import java.util.ArrayList;

public class MyContactModel {

    /**
     * Both fields stay null until set. The only shown builder, getModel, always sets both.
     */
    private String contactNumber ;
    private String name ;

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A fresh list is created on each call, so callers may change it freely. The same five name
     * and number pairs are added four times in order, giving 20 entries, and the fourth and fifth
     * pairs share one number.
     */
    public static ArrayList<MyContactModel> getNotificationModels(){
        ArrayList<MyContactModel> notificationModels = new ArrayList<>();
        notificationModels.add(MyContactModel.getModel("Amit Verma" ,"5550100001"));
        notificationModels.add(MyContactModel.getModel("Neha Joshi","5550100002"));
        notificationModels.add(MyContactModel.getModel("Rahul Patil ","5550100003"));
        notificationModels.add(MyContactModel.getModel("Priya Nair","5550100004"));
        notificationModels.add(MyContactModel.getModel("Vikram rao","5550100004"));
        notificationModels.add(MyContactModel.getModel("Amit Verma" ,"5550100001"));
        notificationModels.add(MyContactModel.getModel("Neha Joshi","5550100002"));
        notificationModels.add(MyContactModel.getModel("Rahul Patil ","5550100003"));
        notificationModels.add(MyContactModel.getModel("Priya Nair","5550100004"));
        notificationModels.add(MyContactModel.getModel("Vikram rao","5550100004"));
        notificationModels.add(MyContactModel.getModel("Amit Verma" ,"5550100001"));
        notificationModels.add(MyContactModel.getModel("Neha Joshi","5550100002"));
        notificationModels.add(MyContactModel.getModel("Rahul Patil ","5550100003"));
        notificationModels.add(MyContactModel.getModel("Priya Nair","5550100004"));
        notificationModels.add(MyContactModel.getModel("Vikram rao","5550100004"));
        notificationModels.add(MyContactModel.getModel("Amit Verma" ,"5550100001"));
        notificationModels.add(MyContactModel.getModel("Neha Joshi","5550100002"));
        notificationModels.add(MyContactModel.getModel("Rahul Patil ","5550100003"));
        notificationModels.add(MyContactModel.getModel("Priya Nair","5550100004"));
        notificationModels.add(MyContactModel.getModel("Vikram rao","5550100004"));
        return notificationModels;
    }


    /**
     * This sets the number before the name, and neither value is checked or trimmed, so strings
     * are stored exactly as passed, including any trailing spaces.
     */
    private static MyContactModel getModel(String name ,String number){
        MyContactModel model = new MyContactModel();
        model.setContactNumber(number);
        model.setName(name);

        return model;
    }
}
