/*
 * Mutable holder for every registration answer, one String per form field, with no validation or
 * conversion. Numbers such as height, weight, income and sibling counts stay as entered text. Each
 * field's SerializedName is the key that Gson reads and writes, so the object can round-trip
 * through JSON. Fields start null and stay null until a step sets them. Gson leaves null fields
 * out by default when it writes, so unanswered questions are absent from the output.
 */
package com.quarara.vmmapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a new member enters in the registration steps. NewUserPreference keeps it, and its JSON keys are
 * the form fields that update_to_temp sends.
 */
public class UserInfoModel {

    @SerializedName("about_family")
    @Expose
    private String aboutFamily;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * The getter and setter keep the Java spelling aleternatNo, while the JSON key is
     * alternate_no.
     */
    @SerializedName("alternate_no")
    @Expose
    private String aleternatNo;

    @SerializedName("ancestral")
    @Expose
    private String ancestral;

    /**
     * Birth place and time share one string, and nothing here splits or checks it.
     */
    @SerializedName("birth_place_time")
    @Expose
    private String birthPlaceTime;

    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;

    @SerializedName("body_type")
    @Expose
    private String bodyType;

    /**
     * A count held as text under the key noof_brothers. It is not compared with marriedBrothers.
     */
    @SerializedName("noof_brothers")
    @Expose
    private String brothers;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("complexion")
    @Expose
    private String complexion;

    /**
     * Stored exactly as set, with no check against a list of currencies. Together with income and
     * incomeType it describes one income.
     */
    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * The date of birth is held as text with no enforced format, so the format the server receives
     * is whatever the setter's caller passes.
     */
    @SerializedName("dob")
    @Expose
    private String dateOfBirth;

    /**
     * Gson matches the key driking_habits letter for letter, so changing its spelling changes the
     * field name in the JSON.
     */
    @SerializedName("driking_habits")
    @Expose
    private String drinkingHabits;

    @SerializedName("eating_habits")
    @Expose
    private String eatingHabits;

    /**
     * The key education holds the chosen category, while the main category and the details go
     * under their own keys.
     */
    @SerializedName("education")
    @Expose
    private String educationCategory;

    /**
     * This field has a setter but no getter, so its value leaves the object only through Gson's
     * field-based serialization.
     */
    @SerializedName("education_main_category")
    @Expose
    private String educationMainCategory;

    @SerializedName("education_details")
    @Expose
    private String educationDetails;

    /**
     * Written under email_address, whereas UserObject reads email_id; the two models do not share
     * this key.
     */
    @SerializedName("email_address")
    @Expose
    private String emailAddress;

    @SerializedName("employed_in")
    @Expose
    private String employedIn;

    @SerializedName("family_status")
    @Expose
    private String familyStatus;

    @SerializedName("family_type")
    @Expose
    private String familyType;

    @SerializedName("family_values")
    @Expose
    private String familyValues;

    /**
     * Parents' names and occupations are four independent strings, none of them required by this
     * class.
     */
    @SerializedName("father")
    @Expose
    private String father;

    @SerializedName("father_occupation")
    @Expose
    private String fatherOccupation;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    /**
     * An opaque string under the key gan.
     */
    @SerializedName("gan")
    @Expose
    private String gan;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("gotra")
    @Expose
    private String gotra;

    /**
     * Height as text, with no unit fixed here.
     */
    @SerializedName("height")
    @Expose
    private String height;

    /**
     * The Java name horoscope maps to the key horoscope_match.
     */
    @SerializedName("horoscope_match")
    @Expose
    private String horoscope;

    /**
     * The Java name inMyWords maps to the key about_me.
     */
    @SerializedName("about_me")
    @Expose
    private String inMyWords;

    /**
     * The income value and its type are separate keys, and both stay text even when they hold
     * numbers.
     */
    @SerializedName("income")
    @Expose
    private String income;

    @SerializedName("income_type")
    @Expose
    private String incomeType;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * An opaque string under the key livewithme.
     */
    @SerializedName("livewithme")
    @Expose
    private String liveWithMe;

    @SerializedName("mama")
    @Expose
    private String mama;

    @SerializedName("manglik")
    @Expose
    private String manglik;

    @SerializedName("marital_status")
    @Expose
    private String maritalStatus;

    /**
     * Counts of married brothers and sisters are text and are not compared with the totals under
     * noof_brothers and noof_sisters.
     */
    @SerializedName("married_brothers")
    @Expose
    private String marriedBrothers;

    @SerializedName("married_sisters")
    @Expose
    private String marriedSisters;

    @SerializedName("middle_name")
    @Expose
    private String middleName;

    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    @SerializedName("mother")
    @Expose
    private String mother;

    @SerializedName("mother_occupation")
    @Expose
    private String motherOccupation;

    @SerializedName("mother_tongue")
    @Expose
    private String motherTongue;

    @SerializedName("nadi")
    @Expose
    private String nadi;

    /**
     * A child count as text under noofchild; the class does not link it to maritalStatus.
     */
    @SerializedName("noofchild")
    @Expose
    private String noOfChild;

    /**
     * Like education, the key occupation holds the category, with the main category and the
     * details under their own keys.
     */
    @SerializedName("occupation")
    @Expose
    private String occupationCategory;

    /**
     * Setter only, like educationMainCategory; its value leaves the object only through Gson.
     */
    @SerializedName("occupation_main_category")
    @Expose
    private String occupationMainCategory;

    @SerializedName("occupation_details")
    @Expose
    private String occupationDetails;

    /**
     * A plain field like the rest, so it is included whenever Gson writes this object.
     */
    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("physical_status")
    @Expose
    private String physicalStatus;

    @SerializedName("profile_created_for")
    @Expose
    private String profileCreatedFor;

    /**
     * An opaque string under the key rassi.
     */
    @SerializedName("rassi")
    @Expose
    private String rassi;

    @SerializedName("relatives")
    @Expose
    private String relatives;

    /**
     * A sister count as text under noof_sisters.
     */
    @SerializedName("noof_sisters")
    @Expose
    private String sisters;

    @SerializedName("smoking_habits")
    @Expose
    private String smokingHabits;

    @SerializedName("star")
    @Expose
    private String star;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("subcaste")
    @Expose
    private String subcaste;

    @SerializedName("weight")
    @Expose
    private String weight;

    /**
     * The keys wlcity, wlcountry and wlsate are matched literally, even though the Java names
     * workCity, workCountry and workState read differently.
     */
    @SerializedName("wlcity")
    @Expose
    private String workCity;

    @SerializedName("wlcountry")
    @Expose
    private String workCountry;

    @SerializedName("wlsate")
    @Expose
    private String workState;

    /**
     * Getters return the stored value unchanged, and null for a field that was never set.
     */
    public String getAboutFamily() {
        return aboutFamily;
    }

    /**
     * Setters overwrite without any check. Setting null again removes that key from Gson's default
     * output.
     */
    public void setAboutFamily(String aboutFamily) {
        this.aboutFamily = aboutFamily;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAleternatNo() {
        return aleternatNo;
    }

    public void setAleternatNo(String aleternatNo) {
        this.aleternatNo = aleternatNo;
    }

    public String getAncestral() {
        return ancestral;
    }

    public void setAncestral(String ancestral) {
        this.ancestral = ancestral;
    }

    public String getBirthPlaceTime() {
        return birthPlaceTime;
    }

    public void setBirthPlaceTime(String birthPlaceTime) {
        this.birthPlaceTime = birthPlaceTime;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getBrothers() {
        return brothers;
    }

    public void setBrothers(String brothers) {
        this.brothers = brothers;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getComplexion() {
        return complexion;
    }

    public void setComplexion(String complexion) {
        this.complexion = complexion;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDrinkingHabits() {
        return drinkingHabits;
    }

    public void setDrinkingHabits(String drinkingHabits) {
        this.drinkingHabits = drinkingHabits;
    }

    public String getEatingHabits() {
        return eatingHabits;
    }

    public void setEatingHabits(String eatingHabits) {
        this.eatingHabits = eatingHabits;
    }

    public String getEducationCategory() {
        return educationCategory;
    }

    public void setEducationCategory(String educationCategory) {
        this.educationCategory = educationCategory;
    }

    /**
     * No matching getter exists; the value set here is only ever read back through Gson's
     * field-based serialization.
     */
    public void setEducationMainCategory(String educationMainCategory) {
        this.educationMainCategory = educationMainCategory;
    }

    public String getEducationDetails() {
        return educationDetails;
    }

    public void setEducationDetails(String educationDetails) {
        this.educationDetails = educationDetails;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmployedIn() {
        return employedIn;
    }

    public void setEmployedIn(String employedIn) {
        this.employedIn = employedIn;
    }

    public String getFamilyStatus() {
        return familyStatus;
    }

    public void setFamilyStatus(String familyStatus) {
        this.familyStatus = familyStatus;
    }

    public String getFamilyType() {
        return familyType;
    }

    public void setFamilyType(String familyType) {
        this.familyType = familyType;
    }

    public String getFamilyValues() {
        return familyValues;
    }

    public void setFamilyValues(String familyValues) {
        this.familyValues = familyValues;
    }

    public String getFather() {
        return father;
    }

    public void setFather(String father) {
        this.father = father;
    }

    public String getFatherOccupation() {
        return fatherOccupation;
    }

    public void setFatherOccupation(String fatherOccupation) {
        this.fatherOccupation = fatherOccupation;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGan() {
        return gan;
    }

    public void setGan(String gan) {
        this.gan = gan;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGotra() {
        return gotra;
    }

    public void setGotra(String gotra) {
        this.gotra = gotra;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHoroscope() {
        return horoscope;
    }

    public void setHoroscope(String horoscope) {
        this.horoscope = horoscope;
    }

    public String getInMyWords() {
        return inMyWords;
    }

    public void setInMyWords(String inMyWords) {
        this.inMyWords = inMyWords;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLiveWithMe() {
        return liveWithMe;
    }

    public void setLiveWithMe(String liveWithMe) {
        this.liveWithMe = liveWithMe;
    }

    public String getMama() {
        return mama;
    }

    public void setMama(String mama) {
        this.mama = mama;
    }

    public String getManglik() {
        return manglik;
    }

    public void setManglik(String manglik) {
        this.manglik = manglik;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMarriedBrothers() {
        return marriedBrothers;
    }

    public void setMarriedBrothers(String marriedBrothers) {
        this.marriedBrothers = marriedBrothers;
    }

    public String getMarriedSisters() {
        return marriedSisters;
    }

    public void setMarriedSisters(String marriedSisters) {
        this.marriedSisters = marriedSisters;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMother() {
        return mother;
    }

    public void setMother(String mother) {
        this.mother = mother;
    }

    public String getMotherOccupation() {
        return motherOccupation;
    }

    public void setMotherOccupation(String motherOccupation) {
        this.motherOccupation = motherOccupation;
    }

    public String getMotherTongue() {
        return motherTongue;
    }

    public void setMotherTongue(String motherTongue) {
        this.motherTongue = motherTongue;
    }

    public String getNadi() {
        return nadi;
    }

    public void setNadi(String nadi) {
        this.nadi = nadi;
    }

    public String getNoOfChild() {
        return noOfChild;
    }

    public void setNoOfChild(String noOfChild) {
        this.noOfChild = noOfChild;
    }

    public String getOccupationCategory() {
        return occupationCategory;
    }

    public void setOccupationCategory(String occupationCategory) {
        this.occupationCategory = occupationCategory;
    }

    /**
     * Like setEducationMainCategory, this has no getter, so the value is seen only in Gson output.
     */
    public void setOccupationMainCategory(String occupationMainCategory) {
        this.occupationMainCategory = occupationMainCategory;
    }

    public String getOccupationDetails() {
        return occupationDetails;
    }

    public void setOccupationDetails(String occupationDetails) {
        this.occupationDetails = occupationDetails;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the text as given; nothing here hashes or trims it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhysicalStatus() {
        return physicalStatus;
    }

    public void setPhysicalStatus(String physicalStatus) {
        this.physicalStatus = physicalStatus;
    }

    public String getProfileCreatedFor() {
        return profileCreatedFor;
    }

    public void setProfileCreatedFor(String profileCreatedFor) {
        this.profileCreatedFor = profileCreatedFor;
    }

    public String getRassi() {
        return rassi;
    }

    public void setRassi(String rassi) {
        this.rassi = rassi;
    }

    public String getRelatives() {
        return relatives;
    }

    public void setRelatives(String relatives) {
        this.relatives = relatives;
    }

    public String getSisters() {
        return sisters;
    }

    public void setSisters(String sisters) {
        this.sisters = sisters;
    }

    public String getSmokingHabits() {
        return smokingHabits;
    }

    public void setSmokingHabits(String smokingHabits) {
        this.smokingHabits = smokingHabits;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSubcaste() {
        return subcaste;
    }

    public void setSubcaste(String subcaste) {
        this.subcaste = subcaste;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getWorkCountry() {
        return workCountry;
    }

    public void setWorkCountry(String workCountry) {
        this.workCountry = workCountry;
    }

    public String getWorkState() {
        return workState;
    }

    /**
     * The last of the three work-location setters; each one stores its own key independently.
     */
    public void setWorkState(String workState) {
        this.workState = workState;
    }
}
