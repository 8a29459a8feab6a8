/*
 * Shows the first page of a viewed profile: a header (age, education, occupation, height, city,
 * subcaste) from a ProfileListModel, and detailed attributes from the name/value entries of a
 * ProfileDetailsModel. newInstance stores both models as Serializable arguments. onCreate restores
 * the list model and the activity context; onCreateView inflates, binds views, restores the
 * details model and sets fonts; onViewCreated then fills the text. Each entry reaches a view by
 * matching its name, ignoring case, against key strings held in fields, and views with no matching
 * entry keep whatever the layout shows.
 */
package com.quarara.vmmapp.ui.main.fragment.viewProfileDetailsFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.model.profileDetails.ProfileDetailsModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.utils.FontFace;
import com.quarara.vmmapp.utils.Utils;

public class ProfileDetailsFragment extends BaseFragment {

    /**
     * Bundle key for the details model: newInstance writes it and onCreateView reads it, while the
     * list model uses the literal "profileListModel" in both places.
     */
    private static String MODEL_KEY = "model";
    /**
     * Each id here must exist in fragment_profile_details as a TextView, or binding in
     * onCreateView fails; the fields stay package-private so the binder can assign them.
     */
    @BindView(R.id.txtBloodGroup)
    TextView txtBloodGroup;
    @BindView(R.id.txtComplexion)
    TextView txtComplexion;
    @BindView(R.id.txtWeight)
    TextView txtWeight;
    @BindView(R.id.txtHoroscopeMatch)
    TextView txtHoroscopeMatch;
    @BindView(R.id.txtRassi)
    TextView txtRassi;
    @BindView(R.id.txtStar)
    TextView txtStar;
    @BindView(R.id.txtManglik)
    TextView txtManglik;
    @BindView(R.id.tvNadi)
    TextView tvNadi;
    @BindView(R.id.tvGan)
    TextView tvGan;
    @BindView(R.id.tvEatingHabits)
    TextView tvEatingHabits;
    @BindView(R.id.txtMotherTongue)
    TextView txtMotherTongue;
    @BindView(R.id.txtSubCaste)
    TextView txtSubCaste;
    @BindView(R.id.tvPlaceTimeBirth)
    TextView tvPlaceTimeBirth;
    @BindView(R.id.tvOccupationInDetail)
    TextView tvOccupationInDetail;
    @BindView(R.id.tvEducationInDetail)
    TextView tvEducationInDetail;
    @BindView(R.id.tvEarning)
    TextView tvEarning;
    @BindView(R.id.tvEmployedIn)
    TextView tvEmployedIn;
    @BindView(R.id.tvPhysicalStatus)
    TextView tvPhysicalStatus;
    @BindView(R.id.tvBodyType)
    TextView tvBodyType;
    @BindView(R.id.tvAbouMe)
    TextView tvAbouMe;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvOccpuation)
    TextView tvOccupation;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, once per created
     * view.
     */
    Unbinder unbinder;
    /**
     * The hosting activity, taken in onCreate so it is ready before initFont and the getString
     * calls run.
     */
    private Context mContext;
    private String year = "Year";
    private String education = "education";
    private String dob = "dob";
    private String height = "Height";
    private String weight = "weight";
    private String subCaste = "subcaste";
    private String state = "State";
    private String city = "City";
    private String bloodGroup = "Blood_group";
    private String aboutMe = "about_me";
    private String bodyType = "Body_type";
    private String physicalStatus = "physical_status";
    /**
     * Keys are compared with getName() ignoring case only, so an entry must spell the key exactly,
     * as in employeed_in, to reach tvEmployedIn.
     */
    private String employedIn = "employeed_in";
    private String income = "income";
    private String educationDetails = "education_in_detail";
    private String occupation = "occupation";
    private String occupationDetails = "occupation_in_detail";
    /**
     * Matched as a whole, spaces included, so "Birth Place And Time" fills tvPlaceTimeBirth but
     * "birth_place_and_time" does not.
     */
    private String birthTime = "birth place and time";
    private String nadi = "nadi";
    private String gan = "gan";
    /**
     * The three habit keys feed one shared text block in tvEatingHabits rather than separate
     * views.
     */
    private String eatingHabits_key = "eating_habits";
    private String dringkingHabits_key = "drinking_habits";
    private String smokingHabits_key = "smoking_habits";
    private String motherToungue = "mothertongue";
    private String complexion = "complexion";
    private String horoscopeMatch = "horoscope_match";
    private String manglik = "manglik";
    private String star = "star";
    private String raasi = "raasi";

    /**
     * Both must be set before onViewCreated reads them: response in onCreateView, profileListModel
     * in onCreate.
     */
    private ProfileDetailsModel response;
    private ProfileListModel profileListModel;

    /**
     * Passing the models through arguments means a fragment rebuilt by the system gets them back
     * from the same Bundle; the lifecycle methods read these arguments, so a fragment made without
     * them has none to read.
     */
    public static ProfileDetailsFragment newInstance(ProfileDetailsModel response, ProfileListModel profileListModel) {
        ProfileDetailsFragment fragment = new ProfileDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MODEL_KEY, response);
        bundle.putSerializable("profileListModel", profileListModel);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Without arguments profileListModel stays null, and setProfileHeader later dereferences
        // it, so creation through newInstance is a precondition.
        if (getArguments() != null) {
            profileListModel = (ProfileListModel) getArguments().getSerializable("profileListModel");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_profile_details, container, false);

        // Binding must come before initFont and onViewCreated, which set typefaces and text on
        // these fields.
        unbinder = ButterKnife.bind(this, v);
        // Read here, still before onViewCreated, which walks this model's entry list.
        response = (ProfileDetailsModel) getArguments().getSerializable(MODEL_KEY);
        initFont();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView; the next onCreateView binds afresh and
        // replaces unbinder.
        unbinder.unbind();
    }

    /**
     * Applies the light typeface from FontFace to the seven header views only; the detail views
     * keep the layout's font.
     */
    private void initFont() {
        tvDOB.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        tvEducation.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        tvHeight.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        tvOccupation.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        tvCity.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        txtSubCaste.setTypeface(FontFace.getFontFace(mContext).getFaceLight());
        txtMotherTongue.setTypeface(FontFace.getFontFace(mContext).getFaceLight());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One scratch value shared by all branches; each branch first resets it to "Not
        // mentioned", so nothing carries over from an earlier entry.
        String result = "";
        // Collects eating, drinking and smoking text across iterations, in the order the entries
        // appear.
        StringBuilder eatingHabits = new StringBuilder();
        //Setting profile header

        setProfileHeader(profileListModel);
        // One pass over the entries: each name selects at most one branch, and a name matching no
        // key is skipped. A repeated name runs its branch again, so the later value overwrites the
        // text, or appends again for habits. Example: name "WEIGHT" with value "62" matches weight
        // and sets txtWeight through R.string.weight_label with "62"; an empty value gives "Not
        // mentioned" instead.
        for (int i = 0; i < response.getAboutModelArrayList().size(); i++) {
            if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(aboutMe)) {
                // Non-paying users see the upgrade message; for paying users the value is shown as
                // is, without the "Not mentioned" fallback the other branches use.
                if (isPaidUser()) {
                    tvAbouMe.setText(response.getAboutModelArrayList().get(i).getValue());
                } else {
                    tvAbouMe.setText(mContext.getString(R.string.msg_upgrade_account));
                }
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(motherToungue)) {
                // Default kept when utils.isEmpty reports the value empty; this
                // default-then-override pattern repeats in each branch below, some passing the
                // result through a format resource and some setting it raw.
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                txtMotherTongue.setText(mContext.getString(R.string.mother_toungue_label, result));
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(bodyType)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                tvBodyType.setText(result);
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(physicalStatus)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                tvPhysicalStatus.setText(result);
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(complexion)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                txtComplexion.setText(mContext.getString(R.string.complexion_label, result));
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(weight)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                txtWeight.setText(mContext.getString(R.string.weight_label, result));
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(bloodGroup)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                txtBloodGroup.setText(mContext.getString(R.string.blood_group_label, result));
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(employedIn)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                tvEmployedIn.setText(result);
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(income)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                tvEarning.setText(result);
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(educationDetails)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                tvEducationInDetail.setText(result);
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(occupationDetails)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                tvOccupationInDetail.setText(result);
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(birthTime)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                tvPlaceTimeBirth.setText(result);
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(nadi)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                tvNadi.setText(mContext.getString(R.string.nadi_label, result));
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(gan)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                tvGan.setText(mContext.getString(R.string.gan_label_value, result));
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(horoscopeMatch)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                // Translates the answer ignoring case: "yes" becomes "Required", "No" becomes "
                // Doesn't Required", and anything else, including the "Not mentioned" default,
                // goes into R.string.horoscope_label unchanged.
                if (result.equalsIgnoreCase("YES")) {
                    result = "Required";
                } else if (result.equalsIgnoreCase("NO")) {
                    result = " Doesn't Required";
                }

                txtHoroscopeMatch.setText(mContext.getString(R.string.horoscope_label, result));
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(raasi)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                txtRassi.setText(mContext.getString(R.string.rassi_label, result));
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(star)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                txtStar.setText(mContext.getString(R.string.star_label, result));
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(manglik)) {
                result = "Not mentioned";
                if (!utils.isEmpty(response.getAboutModelArrayList().get(i).getValue())) {
                    result = response.getAboutModelArrayList().get(i).getValue();
                }
                txtManglik.setText(mContext.getString(R.string.mangalik_label, result));
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(eatingHabits_key)) {
                // Eating adds no leading gap while drinking and smoking prepend a blank line, so
                // if the drinking entry comes first the block opens with two newlines; values are
                // appended with no emptiness check.
                eatingHabits.append("Eating Habits\n");
                eatingHabits = eatingHabits.append(response.getAboutModelArrayList().get(i).getValue());
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(dringkingHabits_key)) {
                eatingHabits = eatingHabits.append("\n\nDrinking Habits\n");
                eatingHabits = eatingHabits.append(response.getAboutModelArrayList().get(i).getValue());
            } else if (response.getAboutModelArrayList().get(i).getName().equalsIgnoreCase(smokingHabits_key)) {
                eatingHabits = eatingHabits.append("\n\nSmoking Habits\n");
                eatingHabits = eatingHabits.append(response.getAboutModelArrayList().get(i).getValue());
            }

        }
        // Only a non-empty block replaces the layout's text; when none of the three habit keys
        // appears, tvEatingHabits is left as it was.
        if (!utils.isEmpty(eatingHabits.toString())) {
            tvEatingHabits.setText(eatingHabits);
        }

    }

    /**
     * Each header view is written only when its value is non-empty, so missing values keep the
     * layout's text rather than blanking it; age, education, height and subcaste go through format
     * resources, while occupation and location are shown raw. The model must be non-null.
     */
    public void setProfileHeader(ProfileListModel model) {
        if (!Utils.getUtils().isEmpty(model.getAge())) {
            tvDOB.setText(mContext.getString(R.string.label_year, model.getAge()));
        }
        if (!Utils.getUtils().isEmpty(model.getEducation())) {
            tvEducation.setText(mContext.getString(R.string.label_education, model.getEducation()));
        }
        if (!Utils.getUtils().isEmpty(model.getOccupation())) {
            tvOccupation.setText(model.getOccupation());
        }
        if (!Utils.getUtils().isEmpty(model.getHeight())) {
            tvHeight.setText(mContext.getString(R.string.label_height, model.getHeight()));
        }
        if (!Utils.getUtils().isEmpty(model.getLocation())) {
            tvCity.setText(model.getLocation());
        }
        if (!utils.isEmpty(model.getSubCaste())) {
            txtSubCaste.setText(mContext.getString(R.string.subcaste_label, model.getSubCaste()));
        }
    }


}
