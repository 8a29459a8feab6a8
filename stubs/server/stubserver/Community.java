package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The community server's endpoints, written from the app's callers. Every answer is computed from
 * the request and the state (plain JDK maps and lists, seeded from seed.json): it carries "status"
 * ("success" or "failure") and "message", and its data under "response" in the keys that the
 * app's response models read. Members are kept under the app's own form field names (those of
 * UserInfoModel), option fields hold option ids. Nothing here makes a member paid.
 */
final class Community {
    /** Refuses a request: the client gets status "failure" and this message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** My profile sections as "Label=field:option list", under the labels the edit screens look up. */
    private static final Map<String, String> SECTIONS = new LinkedHashMap<>();
    /** The option lists that each registration step loads. */
    private static final Map<String, String> STEPS = new HashMap<>();
    /** Interest lists: response key, whose interests ("in": shown in you, "by": shown by you), status. */
    private static final Map<String, String> INTERESTS = new HashMap<>();
    private static final Map<String, String> UPDATED = new HashMap<>();
    /** The fields a member's details may set: those of the sections and a few the sections show joined. */
    private static final Set<String> FIELDS = new HashSet<>(Arrays.asList("income", "education_main_category",
            "occupation_main_category", "password"));

    static {
        SECTIONS.put("registration_details", "First name=first_name,Middle name=middle_name,Last name=last_name,"
                + "Date of birth=dob,Gender=gender:gender,Mothertongue=mother_tongue:mothertongue,Subcaste=subcaste:subcaste,"
                + "State=state:state,City=city:city,Email=email_address,Mobile number=mobile_number");
        SECTIONS.put("basic_details", "Profile created for=profile_created_for:profilefor,Height=height:height,"
                + "Weight=weight:weight,Body type=body_type:bodytype,Complexion=complexion:complexion,"
                + "Marital status=marital_status:maritalstatus,Physical status=physical_status:physical_status,"
                + "Blood group=blood_group:bloodgroup,No of children=noofchild:no_of_children,"
                + "Children living with me=livewithme:children_living_status,Birth place and time=birth_place_time,"
                + "Gotra=gotra,Gan=gan,Nadi=nadi,About me=about_me,Address=address,Alternate number=alternate_no");
        SECTIONS.put("education_details", "Education=education:education,Education in detail=education_details,"
                + "Occupation=occupation:occupation,Occupation in detail=occupation_details,Employeed in=employed_in:employed_in,"
                + "Income=income_type:income_period,Currency=currency:currency,Country=wlcountry:country,State=wlsate:state,"
                + "city=wlcity:city");
        SECTIONS.put("lifestyle", "Eating Habits=eating_habits:eating_habit,Drinking Habits=driking_habits:drinking_habit,"
                + "Smoking Habits=smoking_habits:smoking_habit");
        SECTIONS.put("religion_details", "Religion=regligion:regligion,Manglik=manglik:manglik,Raasi=rassi:raasi,"
                + "Horoscope Match=horoscope_match:horoscope_match,Star=star:star");
        SECTIONS.put("family_details", "Family status=family_status:family_status,Father=father:alive_status,"
                + "Mother=mother:alive_status,Father occupation=father_occupation,Mother occupation=mother_occupation,"
                + "No of brothers=noof_brothers:no_of,No of sisters=noof_sisters:no_of,Married brothers=married_brothers:no_of,"
                + "Married Sisters=married_sisters:no_of,Mama=mama,Relatives=relatives,Family type=family_type:family_type,"
                + "Family values=family_values:family_values,Family Description=about_family,Ancestral=ancestral");
        STEPS.put("registration", "gender,mothertongue,state,subcaste");
        STEPS.put("basic_details", "profilefor,height,weight,bodytype,complexion,maritalstatus,physical_status,bloodgroup,"
                + "no_of_children,children_living_status");
        STEPS.put("education_details", "country,employed_in,income_period,currency,education_category,occupation_category");
        STEPS.put("lifestyle_details", "eating_habit,drinking_habit,smoking_habit");
        STEPS.put("religion_details", "manglik,horoscope_match,star,raasi");
        STEPS.put("family_details", "no_of,alive_status,family_type,family_values,family_status");
        INTERESTS.put("inyoupendinglist", "interestList,in,pending");
        INTERESTS.put("inyouacceptlist", "acceptinterestlist,in,accepted");
        INTERESTS.put("inyourejectlist", "rejectinterestlist,in,rejected");
        INTERESTS.put("byyoupendinglist", "pendinginterestlist,by,pending");
        INTERESTS.put("byyouacceptlist", "sentacceptinterestlist,by,accepted");
        INTERESTS.put("byyourejectlist", "rejectacceptinterestlist,by,rejected");
        UPDATED.put("update_registration_process", "Registration details");
        UPDATED.put("update_basic_details", "Basic details");
        UPDATED.put("update_education_details", "Education details");
        UPDATED.put("update_life_style", "Lifestyle details");
        UPDATED.put("update_religion_details", "Religion details");
        UPDATED.put("update_family_details", "Family details");
        for (String spec : SECTIONS.values()) {
            for (String item : spec.split(",")) {
                FIELDS.add(item.split("=")[1].split(":")[0]);
            }
        }
    }

    /** The "about" rows of a profile, under the names ProfileDetailsFragment looks for. */
    private static final String ABOUT = "about_me=about_me,mothertongue=mother_tongue:mothertongue,Body_type=body_type:bodytype,"
            + "physical_status=physical_status:physical_status,complexion=complexion:complexion,weight=weight:weight,"
            + "Blood_group=blood_group:bloodgroup,employeed_in=employed_in:employed_in,income=income_type:income_period,"
            + "education_in_detail=education_details,occupation_in_detail=occupation_details,"
            + "birth place and time=birth_place_time,nadi=nadi,gan=gan,horoscope_match=horoscope_match:horoscope_match,"
            + "raasi=rassi:raasi,star=star:star,manglik=manglik:manglik,eating_habits=eating_habits:eating_habit,"
            + "drinking_habits=driking_habits:drinking_habit,smoking_habits=smoking_habits:smoking_habit";
    /** The rows of a partner preference, after its age and height. */
    private static final String LOOKING_FOR = "Marital status=marital_status:maritalstatus,Religion=regligion:regligion,"
            + "Mother tongue=mother_tongue:mothertongue,Subcaste=subcaste:subcaste,City=city:city,Education=education:education,"
            + "Occupation=occupation:occupation,Star=star:star,Manglik=manglik:manglik,Eating habits=eating_habits:eating_habit,"
            + "Drinking habits=driking_habits:drinking_habit,Annual income=annualIncome";
    /** The search lists that show what a partner preference or saved search chose. */
    private static final String CHOSEN = "regligion=regligion:regligion,mangalik=manglik:manglik,subCaste=subcaste:subcaste,"
            + "star=star:star,motherTongue=mother_tongue:mothertongue,education=education:education,"
            + "occupation=occupation:occupation,city=city:city";
    /** The dropdown sync's lists; "*" puts an "Any" choice first. */
    private static final String DROP_DOWN = "age,materialStatus=maritalstatus*,height,regligion,subCaste=subcaste,"
            + "mangalik=manglik,star,eatingHabits=eating_habit*,drikningHabits=drinking_habit*,smokingHabits=smoking_habit*,"
            + "education=education_category,occupation=occupation_category,state,city,motherTongue=mothertongue";
    /** Search and preference fields that hold one option id or a comma-separated list of them; "0" is any. */
    private static final List<String> CHOICES = Arrays.asList("regligion", "mother_tongue", "subcaste", "city", "education",
            "occupation", "star", "manglik", "marital_status", "eating_habits", "driking_habits");
    /** Fields the profile edits leave alone: they have their own calls or are set at registration. */
    private static final List<String> LOCKED = Arrays.asList("email_address", "mobile_number", "gender", "password");
    private static final List<String> NOT_CRITERIA = Arrays.asList("userid", "auth_token", "search_type", "index", "limit");

    private final Map<String, Object> state;
    private final Random random = new Random();

    Community(Map<String, Object> state) {
        this.state = state;
    }

    /** Answers one request: a JSON-ready map, a page or image, or null for a path this server has not. */
    Object answer(String caste, String action, Map<String, String> f, Map.Entry<String, byte[]> file) {
        try {
            return handle(caste, action, f, file);
        } catch (Refused e) {
            Map<String, Object> out = map("status", "failure", "message", e.getMessage());
            if (action.equals("Apppatenerpreference_c/savePatenerPreference")) {
                // PartnerPreferenceFragment's handler reads this failure's message from the response
                out.put("response", map("message", e.getMessage()));
            }
            return out;
        }
    }

    private Object handle(String caste, String action, Map<String, String> f, Map.Entry<String, byte[]> file) {
        if (caste == null) {
            if (action.equals("Appcastelist_c/get_caste_list")) {
                List<Map<String, Object>> communities = new ArrayList<>();
                for (Map<String, Object> c : list(state, "communities")) {
                    communities.add(map("castid", c.get("castid"), "castname", c.get("castname"), "castsmallname", c.get("castsmallname")));
                }
                return ok("Communities", map("caste", communities));
            }
            if (action.equals("Apptestimonial_c/getTestimonialList")) {
                List<Map<String, Object>> stories = new ArrayList<>();
                for (Map<String, Object> s : list(state, "testimonial")) {
                    stories.add(map("name", s.get("name"), "story", s.get("story"), "image", s.get("image")));
                }
                return ok("Success stories", map("testimonial", stories));
            }
            return null;
        }
        community(caste); // refuses an unknown community
        String step = action.substring(action.indexOf('/') + 1);
        Map<String, Object> me;
        Map<String, Object> other;
        switch (action) {
            case "Apppatenerpreference_c/getDropDownValue":
                if (str(f.get("device_id")).isEmpty()) {
                    throw new Refused("The device id is missing");
                }
                Map<String, Object> dropDown = pick(options(caste), DROP_DOWN);
                dropDown.put("auth_token", token(f.get("device_id")));
                return ok("Dropdown values", dropDown);
            case "Appregistration_c/registration":
            case "Appregistration_c/basic_details":
            case "Appregistration_c/education_details":
            case "Appregistration_c/lifestyle_details":
            case "Appregistration_c/religion_details":
            case "Appregistration_c/family_details":
                return ok("Details", pick(options(caste), STEPS.get(step)));
            case "Appregistration_c/update_to_temp":
                if (str(f.get("email_address")).isEmpty() || str(f.get("password")).isEmpty()) {
                    throw new Refused("The email address and password are required");
                }
                if (member(caste, "email_address", f.get("email_address")) != null) {
                    throw new Refused("This email address is already registered");
                }
                String activation = UUID.randomUUID().toString();
                Map<String, Object> details = new HashMap<>();
                for (String field : FIELDS) {
                    if (f.get(field) != null) {
                        details.put(field, f.get(field));
                    }
                }
                details.put("caste", caste);
                map(state, "pending").put(activation, details);
                return ok("Details saved", map("activation_id", activation, "mobile_number", f.get("mobile_number")));
            case "Appregistration_c/request_otp":
                Map<String, Object> pending = pending(f);
                pending.put("mobile_number", mobile(f));
                pending.put("otp", otp(f.get("mobile_number")));
                return ok("OTP sent to " + f.get("mobile_number"), map("otp", pending.get("otp")));
            case "Appregistration_c/verify_otp":
                return ok("Registration successful", user(register(pending(f), f)));
            case "Applogin_c/login":
                me = member(caste, "email_address", f.get("email_id"));
                if (me == null) {
                    throw new Refused("This email address is not registered");
                }
                if (!str(f.get("password")).equals(me.get("password"))) {
                    throw new Refused("The password is incorrect");
                }
                bind(f.get("device_id"), me);
                return ok("Login successful", user(me));
            case "Appforgotpassword_c/forgotpassword":
                me = member(caste, "email_address", f.get("email"));
                if (me == null) {
                    throw new Refused("This email address is not registered");
                }
                send(f.get("email"), "Your password is " + me.get("password"));
                return ok("Your password has been sent to " + f.get("email"), null);
            case "Applogout_c/logout":
                auth(caste, f);
                map(state, "tokens").remove(f.get("auth_token"));
                return ok("Logged out", null);
            case "Appchangepassword_c/change_password":
                me = auth(caste, f);
                if (!str(f.get("password")).equals(me.get("password"))) {
                    throw new Refused("The old password is incorrect");
                }
                if (str(f.get("new_password")).isEmpty()) {
                    throw new Refused("Enter a new password");
                }
                me.put("password", f.get("new_password"));
                return updated("Your password has been changed");
            case "Appupdatenumber_c/change_mobile":
                me = auth(caste, f);
                String otp = otp(mobile(f));
                map(state, "mobileOtps").put(str(me.get("userid")), map("mobile_number", f.get("mobile_number"), "otp", otp));
                // UpdateModel carries only a message, so the OTP travels in it
                return updated("OTP " + otp + " sent to " + f.get("mobile_number"));
            case "Appupdatenumber_c/verify_otp":
                me = auth(caste, f);
                Map<String, Object> change = get(map(state, "mobileOtps"), str(me.get("userid")));
                if (change == null) {
                    throw new Refused("Request an OTP first");
                }
                if (!str(f.get("otp")).equals(change.get("otp"))) {
                    throw new Refused("The OTP is incorrect");
                }
                me.put("mobile_number", change.get("mobile_number"));
                map(state, "mobileOtps").remove(str(me.get("userid")));
                return updated("Your mobile number has been changed");
            case "Appuser_c/update_registration_process":
            case "Appuser_c/update_basic_details":
            case "Appuser_c/update_education_details":
            case "Appuser_c/update_life_style":
            case "Appuser_c/update_religion_details":
            case "Appuser_c/update_family_details":
                me = auth(caste, f);
                for (Map.Entry<String, String> field : f.entrySet()) {
                    if (FIELDS.contains(field.getKey()) && !LOCKED.contains(field.getKey())) {
                        me.put(field.getKey(), field.getValue());
                    }
                }
                return updated(UPDATED.get(step) + " updated successfully");
            case "Appuser_c/getMyProfileDetails":
                me = auth(caste, f);
                Map<String, Object> profile = new LinkedHashMap<>();
                for (Map.Entry<String, String> section : SECTIONS.entrySet()) {
                    profile.put(section.getKey(), rows(me, section.getValue(), "label", options(caste)));
                }
                return ok("Profile details", profile);
            case "Appuser_c/delete_profile":
                delete(auth(caste, f));
                return ok("Your profile has been deleted", null);
            case "Appuserdashboard_c/getDashBoardDetails":
                me = member(caste, "userid", f.get("userid"));
                if (me == null) {
                    throw new Refused("Your session has expired, please log in again");
                }
                List<Map<String, Object>> newest = new ArrayList<>();
                for (Map<String, Object> m : list(state, "members")) {
                    if (m.get("caste").equals(caste) && opposite(me).equals(m.get("gender"))) {
                        newest.add(0, row(m, me));
                    }
                }
                Map<String, String> first = Collections.singletonMap("limit", "10");
                return ok("Dashboard", map("newProfile", page(newest, first), "matchingProfile",
                        page(search(me, preference(me)), first), "pendProfile", page(related("interests", me, false, "pending"), first)));
            case "Appmatchingprofile_c/getMatchingProfile":
                me = auth(caste, f);
                return ok("Matching profiles", map("matchingProfile", page(search(me, preference(me)), f)));
            case "Apppatenerpreference_c/getPaternerPreference":
                me = auth(caste, f);
                return ok("Partner preference", chosen(me, preference(me), "Preferred ", f.get("auth_token")));
            case "Apppatenerpreference_c/savePatenerPreference":
                me = auth(caste, f);
                me.put("preference", criteria(f));
                return updated("Your partner preference has been saved");
            case "Appsearch_c/getsearch":
                me = auth(caste, f);
                Map<String, Object> saved = get(me, "search");
                return ok("Saved search", chosen(me, saved == null ? new HashMap<String, Object>() : saved, "", f.get("auth_token")));
            case "Appsearch_c/save_search_request":
                me = auth(caste, f);
                if ("2".equals(f.get("search_type"))) {
                    me.put("search", criteria(f));
                }
                List<Map<String, Object>> found = search(me, f);
                return ok(found.size() + " profiles found", page(found, f));
            case "Appprofile_c/getProfileDetails":
                me = auth(caste, f);
                other = target(caste, "registration_id", f.get("registration_id"));
                if (other != me) {
                    list(state, "views").remove(find("views", me, other));
                    record("views", me, other, null);
                }
                List<Map<String, Object>> family = rows(other, SECTIONS.get("family_details"), "name", options(caste));
                return ok("Profile details", map("about", rows(other, ABOUT, "name", options(caste)), "family", family,
                        "looking_for", lookingFor(other)));
            case "Appviewprofile_c/viewProfile":
                return ok("Profiles viewed by you", map("viewprofile", page(related("views", auth(caste, f), true, null), f)));
            case "Appviewprofile_c/whoviewProfile":
                return ok("Profiles who viewed you", map("whoviewprofile", page(related("views", auth(caste, f), false, null), f)));
            case "Appexpressinterest_c/inyoupendinglist":
            case "Appexpressinterest_c/inyouacceptlist":
            case "Appexpressinterest_c/inyourejectlist":
            case "Appexpressinterest_c/byyoupendinglist":
            case "Appexpressinterest_c/byyouacceptlist":
            case "Appexpressinterest_c/byyourejectlist":
                String[] kind = INTERESTS.get(step).split(",");
                return ok("Interests", map(kind[0], page(related("interests", auth(caste, f), kind[1].equals("by"), kind[2]), f)));
            case "Appexpressinterest_c/requestSendInterest":
                me = auth(caste, f);
                other = target(caste, "registration_id", f.get("registration_id"));
                if (str(other.get("gender")).equals(me.get("gender"))) {
                    throw new Refused("Interest can be sent only to profiles of the other gender");
                }
                if (find("interests", me, other) != null) {
                    throw new Refused("You have already sent interest to " + other.get("first_name"));
                }
                record("interests", me, other, "pending");
                return updated("Your interest has been sent to " + other.get("first_name"));
            case "Appexpressinterest_c/acceptProfile":
            case "Appexpressinterest_c/rejectProfile":
                me = auth(caste, f);
                other = target(caste, "registration_id", f.get("registration_id"));
                Map<String, Object> interest = find("interests", other, me);
                if (interest == null || !"pending".equals(interest.get("status"))) {
                    throw new Refused("There is no pending interest from " + other.get("first_name"));
                }
                interest.put("status", step.startsWith("accept") ? "accepted" : "rejected");
                return updated("You have " + interest.get("status") + " the interest of " + other.get("first_name"));
            case "Appfavorite_c/requestFavourite":
                me = auth(caste, f);
                other = target(caste, "userid", f.get("rid"));
                if (find("favourites", me, other) != null) {
                    throw new Refused(other.get("first_name") + " is already in your favourites");
                }
                record("favourites", me, other, null);
                return updated(other.get("first_name") + " has been added to your favourites");
            case "Appfavorite_c/getFavoritProfile":
                return ok("Favourite profiles", map("favoriteProfile", page(related("favourites", auth(caste, f), true, null), f)));
            case "Apprequestcontact_c/requestContact":
                me = paid(auth(caste, f));
                other = target(caste, "registration_id", f.get("registration_id"));
                if (find("contacts", me, other) == null) {
                    record("contacts", me, other, null);
                }
                return updated("The contact details of " + other.get("first_name") + " are in My contacts");
            case "Apprequestcontact_c/getContactList":
                return ok("My contacts", map("contactList", page(related("contacts", paid(auth(caste, f)), true, null), f)));
            case "Apprequestphoto_c/requestPhoto":
                me = auth(caste, f);
                other = target(caste, "registration_id", f.get("registration_id"));
                if (find("photoRequests", me, other) != null) {
                    throw new Refused("You have already asked " + other.get("first_name") + " for photos");
                }
                record("photoRequests", me, other, null);
                return updated("Your photo request has been sent to " + other.get("first_name"));
            case "Appuserphoto_c/upload_images":
                me = auth(caste, f);
                if (file == null || file.getValue().length == 0) {
                    throw new Refused("No image was received");
                }
                String id = next("lastPhoto");
                int dot = file.getKey().lastIndexOf('.');
                String name = me.get("registration_id") + "_" + id + (dot < 0 ? "" : file.getKey().substring(dot));
                addPhoto(me, id, name, file.getValue());
                return album(me, "Your photo has been uploaded");
            case "Appuserphoto_c/update_profile_photo":
                me = auth(caste, f);
                photo(me, f.get("photoid"));
                for (Map<String, Object> photo : list(me, "photos")) {
                    photo.put("isDefault", photo.get("photoid").equals(f.get("photoid")) ? "1" : "0");
                }
                return album(me, "Your profile photo has been changed");
            case "Appuserphoto_c/deleteimage":
                me = auth(caste, f);
                Map<String, Object> gone = photo(me, f.get("photoid"));
                list(me, "photos").remove(gone);
                map(state, "images").remove(caste + "/upload/" + me.get("registration_id") + "/" + gone.get("imageurl"));
                if ("1".equals(gone.get("isDefault")) && !list(me, "photos").isEmpty()) {
                    list(me, "photos").get(0).put("isDefault", "1");
                }
                return album(me, "Your photo has been deleted");
            case "Appmembership_c/getPlanDetails":
                return ok("Membership plans", list(state, "plans"));
            case "Appmyplandetails_c/responsPlanDetail":
                me = paid(auth(caste, f));
                Map<String, Object> plan = null;
                for (Map<String, Object> p : list(state, "plans")) {
                    if (p.get("planId").equals(me.get("planId"))) {
                        plan = p;
                    }
                }
                if (plan == null) {
                    throw new Refused("Your plan was not found");
                }
                return ok("Plan details", Collections.singletonList(map("planName", plan.get("planName"), "TotalContact",
                        plan.get("total_count"), "TakenContact", String.valueOf(related("contacts", me, true, null).size()),
                        "MaxLimitPermonth", plan.get("permonth_count"), "ExpiryDate", me.get("end_date"))));
            case "Contact_c/contactus_mobile":
                Map<String, Object> c = community(caste);
                Map<String, Object> contact = map(c, "contact");
                return "<html><body><h3>" + c.get("castname") + "</h3><p>" + contact.get("address") + "</p><p>Phone: "
                        + contact.get("phone") + "</p><p>Email: " + contact.get("email") + "</p></body></html>";
            case "Contact_c/feedback":
                // the form posts back here; a post carries the message field, empty or not
                if (!f.containsKey("message")) {
                    return "<html><body><form method=\"post\"><p>Name: <input name=\"name\"></p><p>Email: <input name=\"email\"></p>"
                            + "<p>Message: <textarea name=\"message\"></textarea></p><input type=\"submit\" value=\"Send\"></form></body></html>";
                }
                if (f.get("message").trim().isEmpty()) {
                    return "<html><body><p>Your feedback was not sent: the message is empty.</p></body></html>";
                }
                list(state, "feedback").add(map("caste", caste, "name", str(f.get("name")), "email", str(f.get("email")),
                        "message", f.get("message")));
                return "<html><body><p>Thank you for your feedback.</p></body></html>";
            case "Appmembership_c/responsMembership":
            case "Membership_c":
                // where the payment page returns: it reports the gateway's order status and changes nothing
                String status = str(f.get("order_status")).replaceAll("[^A-Za-z ]", "");
                return "<html><body><h3>Transaction status: " + (status.isEmpty() ? "Aborted" : status) + "</h3></body></html>";
            default:
                return null;
        }
    }

    /** Reseeds the state from the seed data. */
    void reset(Map<String, Object> seed) {
        state.clear();
        for (String key : Arrays.asList("communities", "options", "plans", "testimonial", "members", "interests", "views")) {
            state.put(key, copy(seed.get(key)));
        }
        for (String key : Arrays.asList("favourites", "contacts", "photoRequests", "outbox", "feedback")) {
            state.put(key, new ArrayList<>());
        }
        for (String key : Arrays.asList("tokens", "pending", "mobileOtps", "images")) {
            state.put(key, new HashMap<>());
        }
        for (Map<String, Object> story : list(state, "testimonial")) {
            map(state, "images").put("successstory/" + story.get("image"), png(str(story.get("image"))));
        }
        int last = 0;
        for (Map<String, Object> m : list(state, "members")) {
            setUp(m, str(m.get("caste")));
            List<Object> files = get(m, "photos");
            m.put("photos", new ArrayList<>());
            for (Object file : files) {
                addPhoto(m, next("lastPhoto"), str(file), png(str(file)));
            }
            last = Math.max(last, number(m.get("userid"), 0));
        }
        state.put("lastUser", last);
    }

    /** The member of this community whose field has this value (case aside), or null. */
    Map<String, Object> member(String caste, String field, Object value) {
        for (Map<String, Object> m : list(state, "members")) {
            if (caste.equals(m.get("caste")) && !str(value).isEmpty() && str(value).equalsIgnoreCase(str(m.get(field)))) {
                return m;
            }
        }
        return null;
    }

    private Map<String, Object> target(String caste, String field, Object value) {
        Map<String, Object> m = member(caste, field, value);
        if (m == null) {
            throw new Refused("This profile was not found");
        }
        return m;
    }

    /** The member that the auth token was given to, checked against the userid and registration id sent along. */
    private Map<String, Object> auth(String caste, Map<String, String> f) {
        Map<String, Object> token = get(map(state, "tokens"), str(f.get("auth_token")));
        Map<String, Object> m = token == null ? null : member(caste, "userid", token.get("userid"));
        if (m == null || f.containsKey("userid") && !str(f.get("userid")).equals(m.get("userid"))
                || f.containsKey("myregistration_id") && !str(f.get("myregistration_id")).equals(m.get("registration_id"))) {
            throw new Refused("Your session has expired, please log in again");
        }
        return m;
    }

    /** A member as the app's UserObject: the user, their photos and account. */
    private static Map<String, Object> user(Map<String, Object> m) {
        return map("userid", m.get("userid"), "registration_id", m.get("registration_id"), "first_name", m.get("first_name"),
                "last_name", m.get("last_name"), "email_id", m.get("email_address"), "mobile_number", m.get("mobile_number"),
                "gender", m.get("gender"), "partner_preference", m.get("preference") != null, "photos", m.get("photos"),
                "account_details", Collections.singletonList(map("planId", m.get("planId"), "planName", m.get("planName"),
                        "start_date", m.get("start_date"), "end_date", m.get("end_date"), "isPaid", isPaid(m))));
    }

    private static Map<String, Object> paid(Map<String, Object> m) {
        if (!isPaid(m)) {
            throw new Refused("Upgrade your membership to see contact details");
        }
        return m;
    }

    private static boolean isPaid(Map<String, Object> m) {
        return "true".equalsIgnoreCase(str(m.get("isPaid"))) || "1".equals(str(m.get("isPaid")));
    }

    /** The auth token of a device, made at its first dropdown sync or login. */
    private String token(String device) {
        Map<String, Object> tokens = map(state, "tokens");
        for (Map.Entry<String, Object> t : tokens.entrySet()) {
            if (device.equals(((Map<?, ?>) t.getValue()).get("device"))) {
                return t.getKey();
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, map("device", device));
        return token;
    }

    private void bind(String device, Map<String, Object> m) {
        if (!str(device).isEmpty()) {
            Map<String, Object> token = get(map(state, "tokens"), token(device));
            token.put("userid", m.get("userid"));
        }
    }

    private Map<String, Object> pending(Map<String, String> f) {
        Map<String, Object> details = get(map(state, "pending"), str(f.get("activation_id")));
        if (details == null) {
            throw new Refused("Your registration was not found, please register again");
        }
        return details;
    }

    /** Creates the account from the details sent to update_to_temp, once the OTP checks. */
    private Map<String, Object> register(Map<String, Object> details, Map<String, String> f) {
        if (details.get("otp") == null || !details.get("otp").equals(f.get("otp"))) {
            throw new Refused("The OTP is incorrect");
        }
        String caste = str(details.get("caste"));
        if (member(caste, "email_address", details.get("email_address")) != null) {
            throw new Refused("This email address is already registered");
        }
        Map<String, Object> m = new HashMap<>(details);
        m.remove("otp");
        m.put("userid", next("lastUser"));
        m.put("photos", new ArrayList<>());
        setUp(m, caste);
        list(state, "members").add(m);
        map(state, "pending").remove(f.get("activation_id"));
        bind(f.get("device_id"), m);
        return m;
    }

    private void setUp(Map<String, Object> m, String caste) {
        m.put("registration_id", str(community(caste).get("prefix")) + m.get("userid"));
        m.put("planId", "0");
        m.put("planName", "Free");
        m.put("isPaid", false);
    }

    private void delete(Map<String, Object> m) {
        list(state, "members").remove(m);
        for (String kind : Arrays.asList("interests", "views", "favourites", "contacts", "photoRequests")) {
            List<Map<String, Object>> records = list(state, kind);
            for (Map<String, Object> r : new ArrayList<>(records)) {
                if (r.get("from").equals(m.get("userid")) || r.get("to").equals(m.get("userid"))) {
                    records.remove(r);
                }
            }
        }
        map(state, "tokens").values().removeIf(t -> m.get("userid").equals(((Map<?, ?>) t).get("userid")));
        map(state, "images").keySet().removeIf(path -> path.startsWith(m.get("caste") + "/upload/" + m.get("registration_id") + "/"));
    }

    private static String mobile(Map<String, String> f) {
        if (!str(f.get("mobile_number")).matches("\\d{10}")) {
            throw new Refused("Enter a valid 10 digit mobile number");
        }
        return f.get("mobile_number");
    }

    /** Makes an OTP and puts it in the outbox, the SMS sent to this number. */
    private String otp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        send(mobile, "Your OTP is " + otp);
        return otp;
    }

    /** Mail and SMS that the server sends, kept in "outbox". */
    private void send(String to, String text) {
        list(state, "outbox").add(map("to", to, "text", text));
    }

    private void addPhoto(Map<String, Object> m, String id, String name, byte[] image) {
        List<Map<String, Object>> photos = list(m, "photos");
        photos.add(map("photoid", id, "imageurl", name, "isDefault", photos.isEmpty() ? "1" : "0"));
        map(state, "images").put(m.get("caste") + "/upload/" + m.get("registration_id") + "/" + name, image);
    }

    private static Map<String, Object> photo(Map<String, Object> m, String id) {
        for (Map<String, Object> photo : list(m, "photos")) {
            if (photo.get("photoid").equals(id)) {
                return photo;
            }
        }
        throw new Refused("This photo was not found");
    }

    private static Map<String, Object> album(Map<String, Object> m, String message) {
        return ok(message, map("message", message, "photos", m.get("photos")));
    }

    private Map<String, Object> community(String caste) {
        for (Map<String, Object> c : list(state, "communities")) {
            if (caste.equals(c.get("castsmallname"))) {
                return c;
            }
        }
        throw new Refused("Unknown community " + caste);
    }

    /** All option lists of a community, the seeded ones and those made from ranges and nested lists. */
    private Map<String, Object> options(String caste) {
        Map<String, Object> o = new HashMap<>(map(state, "options"));
        o.put("subcaste", community(caste).get("subcaste"));
        o.put("city", flat(o.get("state"), "city"));
        o.put("education", flat(o.get("education_category"), "education"));
        o.put("occupation", flat(o.get("occupation_category"), "occupation"));
        List<Map<String, Object>> age = new ArrayList<>();
        List<Map<String, Object>> height = new ArrayList<>();
        List<Map<String, Object>> weight = new ArrayList<>();
        for (int n = 18; n <= 60; n++) {
            age.add(map("id", String.valueOf(n), "name", n + " years"));
        }
        for (int inches = 54; inches <= 84; inches++) {
            height.add(map("id", String.valueOf(Math.round(inches * 2.54)), "name", inches / 12 + " ft " + inches % 12 + " in"));
        }
        for (int n = 40; n <= 120; n++) {
            weight.add(map("id", String.valueOf(n), "name", n + " kg"));
        }
        o.put("age", age);
        o.put("height", height);
        o.put("weight", weight);
        return o;
    }

    private static List<Object> flat(Object categories, String children) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> category : Community.<List<Map<String, Object>>>cast(categories)) {
            all.addAll(list(category, children));
        }
        return all;
    }

    /** Option lists under the response's keys: "key" or "key=option list", "*" putting "Any" first. */
    private static Map<String, Object> pick(Map<String, Object> o, String spec) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String item : spec.split(",")) {
            String[] names = item.replace("*", "").split("=");
            List<Object> options = new ArrayList<Object>(list(o, names[names.length - 1]));
            if (item.endsWith("*")) {
                options.add(0, map("id", "0", "name", "Any"));
            }
            out.put(names[0], options);
        }
        return out;
    }

    /** The names of the options with these comma-separated ids. */
    private static String name(Map<String, Object> o, String options, Object ids) {
        StringBuilder names = new StringBuilder();
        for (String id : str(ids).split(",")) {
            for (Map<String, Object> option : list(o, options)) {
                if (id.equals(option.get("id"))) {
                    names.append(names.length() > 0 ? ", " : "").append(option.get("name"));
                }
            }
        }
        return names.toString();
    }

    /** Rows of id, label and shown value, one for each "Label=field:option list" of the spec. */
    private static List<Map<String, Object>> rows(Map<String, ?> m, String spec, String label, Map<String, Object> o) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String item : spec.split(",")) {
            String[] row = item.split("=");
            String[] field = row[1].split(":");
            String id = str(m.get(field[0]));
            String value = field.length > 1 ? name(o, field[1], id) : id;
            if (field[0].equals("income_type")) {
                value = (str(m.get("income")) + " " + value).trim();
            }
            rows.add(map("id", id, label, row[0], "value", value));
        }
        return rows;
    }

    /** A member as a row of the app's profile lists; contact numbers only for a paid member's contacts. */
    private Map<String, Object> row(Map<String, Object> m, Map<String, Object> viewer) {
        Map<String, Object> o = options(str(m.get("caste")));
        Map<String, Object> row = map("rid", m.get("userid"), "registration_id", m.get("registration_id"),
                "first_name", m.get("first_name"), "last_name", m.get("last_name"), "age", age(m),
                "height", name(o, "height", m.get("height")), "education", name(o, "education", m.get("education")),
                "occupation", name(o, "occupation", m.get("occupation")), "subcaste", name(o, "subcaste", m.get("subcaste")),
                "location", (name(o, "city", m.get("city")) + ", " + name(o, "state", m.get("state"))).replaceAll("^, |, $", ""),
                "photos", m.get("photos"));
        if (isPaid(viewer) && find("contacts", viewer, m) != null) {
            row.put("mobile_number", m.get("mobile_number"));
            row.put("alternate_no", m.get("alternate_no"));
        }
        return row;
    }

    private static String age(Map<String, ?> m) {
        try {
            LocalDate born = LocalDate.parse(str(m.get("dob")), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            return String.valueOf(Period.between(born, LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String opposite(Map<String, Object> m) {
        return "1".equals(m.get("gender")) ? "2" : "1";
    }

    private static Map<String, Object> preference(Map<String, Object> m) {
        Map<String, Object> preference = get(m, "preference");
        return preference == null ? new HashMap<String, Object>() : preference;
    }

    private static Map<String, Object> criteria(Map<String, String> f) {
        Map<String, Object> criteria = new HashMap<String, Object>(f);
        criteria.keySet().removeAll(NOT_CRITERIA);
        return criteria;
    }

    /** The members, newest first, that meet a partner preference or search; details a member left out do not exclude them. */
    private List<Map<String, Object>> search(Map<String, Object> me, Map<String, ?> c) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : list(state, "members")) {
            if (matches(m, c, me)) {
                found.add(0, row(m, me));
            }
        }
        return found;
    }

    private static boolean matches(Map<String, Object> m, Map<String, ?> c, Map<String, Object> me) {
        String gender = str(c.get("gender")).isEmpty() ? opposite(me) : str(c.get("gender"));
        if (m == me || !m.get("caste").equals(me.get("caste")) || !gender.equals(m.get("gender"))
                || !within(age(m), c.get("from_age"), c.get("to_age"))
                || !within(str(m.get("height")), c.get("from_height"), c.get("to_height"))
                || "1".equals(c.get("with_photo")) && list(m, "photos").isEmpty()) {
            return false;
        }
        for (String field : CHOICES) {
            List<String> wanted = Arrays.asList(str(c.get(field)).split(","));
            String has = str(m.get(field));
            if (!wanted.contains("") && !wanted.contains("0") && !has.isEmpty() && !wanted.contains(has)) {
                return false;
            }
        }
        int yearly = number(m.get("income"), 0) * ("1".equals(m.get("income_type")) ? 12 : 1);
        return yearly == 0 || yearly >= number(c.get("annualIncome"), 0);
    }

    private static boolean within(String value, Object from, Object to) {
        int n = number(value, -1);
        return n < 0 || n >= number(from, 0) && n <= number(to, Integer.MAX_VALUE);
    }

    /** A partner preference or saved search as the search form reads it back (SearchDropDownModel). */
    private Map<String, Object> chosen(Map<String, Object> me, Map<String, ?> p, String agePrefix, String token) {
        Map<String, Object> o = options(str(me.get("caste")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("age", entries(agePrefix + "Age From", p.get("from_age"), agePrefix + "Age To", p.get("to_age")));
        out.put("height", entries("Height from", p.get("from_height"), "Height to", p.get("to_height")));
        out.put("maritalStatus", entries("Marital status", p.get("marital_status")));
        out.put("eatingHabits", entries("Eating Habits", p.get("eating_habits")));
        out.put("drikningHabits", entries("Drinking Habits", p.get("driking_habits")));
        out.put("annualIncome", entries("Annual income", p.get("annualIncome")));
        for (String item : CHOSEN.split(",")) {
            String[] key = item.split("=");
            String[] field = key[1].split(":");
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (String id : str(p.get(field[0])).split(",")) {
                if (!name(o, field[1], id).isEmpty()) {
                    chosen.add(map("id", id, "name", name(o, field[1], id), "value", name(o, field[1], id)));
                }
            }
            out.put(key[0], chosen);
        }
        out.put("auth_token", token);
        return out;
    }

    /** Entries named by each name, with the id or value that follows it; empty ones are left out. */
    private static List<Map<String, Object>> entries(Object... nameThenId) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (int i = 0; i < nameThenId.length; i += 2) {
            if (!str(nameThenId[i + 1]).isEmpty()) {
                entries.add(map("id", nameThenId[i + 1], "name", nameThenId[i], "value", nameThenId[i + 1]));
            }
        }
        return entries;
    }

    /** A member's partner preference as the rows of the profile's "looking for" page. */
    private List<Map<String, Object>> lookingFor(Map<String, Object> m) {
        Map<String, Object> p = preference(m);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (p.isEmpty()) {
            return rows;
        }
        Map<String, Object> o = options(str(m.get("caste")));
        rows.add(map("name", "Age", "value", str(p.get("from_age")) + " to " + str(p.get("to_age")) + " years"));
        rows.add(map("name", "Height", "value", name(o, "height", p.get("from_height")) + " to " + name(o, "height", p.get("to_height"))));
        for (Map<String, Object> row : rows(p, LOOKING_FOR, "name", o)) {
            if (!str(row.get("value")).isEmpty()) {
                rows.add(row);
            }
        }
        return rows;
    }

    private Map<String, Object> find(String kind, Map<String, Object> from, Map<String, Object> to) {
        for (Map<String, Object> r : list(state, kind)) {
            if (r.get("from").equals(from.get("userid")) && r.get("to").equals(to.get("userid"))) {
                return r;
            }
        }
        return null;
    }

    private void record(String kind, Map<String, Object> from, Map<String, Object> to, String status) {
        list(state, kind).add(map("from", from.get("userid"), "to", to.get("userid"), "status", status));
    }

    /** The other members of a member's records of this kind, newest first: those made by them or to them. */
    private List<Map<String, Object>> related(String kind, Map<String, Object> me, boolean byMe, String status) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : list(state, kind)) {
            Map<String, Object> other = member(str(me.get("caste")), "userid", r.get(byMe ? "to" : "from"));
            if (r.get(byMe ? "from" : "to").equals(me.get("userid")) && other != null
                    && (status == null || status.equals(r.get("status")))) {
                rows.add(0, row(other, me));
            }
        }
        return rows;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, String> f) {
        int from = Math.min(number(f.get("index"), 0), rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + number(f.get("limit"), 20))));
    }

    private String next(String counter) {
        int n = number(state.get(counter), 0) + 1;
        state.put(counter, n);
        return String.valueOf(n);
    }

    private static Map<String, Object> ok(String message, Object response) {
        return map("status", "success", "message", message, "response", response);
    }

    private static Map<String, Object> updated(String message) {
        return ok(message, map("message", message));
    }

    static Map<String, Object> map(Object... keyThenValue) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyThenValue.length; i += 2) {
            map.put((String) keyThenValue[i], keyThenValue[i + 1]);
        }
        return map;
    }

    /** A copy made of JDK maps and lists. */
    static Object copy(Object o) {
        if (o instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                copy.put(str(e.getKey()), copy(e.getValue()));
            }
            return copy;
        }
        if (o instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) o) {
                copy.add(copy(item));
            }
            return copy;
        }
        return o;
    }

    /** A small solid-colour PNG, its colour taken from the name. */
    static byte[] png(String name) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, name.hashCode() & 0xFFFFFF | 0x404040);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static int number(Object o, int otherwise) {
        try {
            return Integer.parseInt(str(o).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) {
        return (T) o;
    }

    static <T> T get(Map<String, ?> m, String key) {
        return cast(m.get(key));
    }

    static Map<String, Object> map(Map<String, ?> m, String key) {
        return get(m, key);
    }

    static List<Map<String, Object>> list(Map<String, ?> m, String key) {
        return get(m, key);
    }
}
