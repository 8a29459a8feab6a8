/*
 * Static lookup helpers for lists of selectable options, profile fields and photos. They find
 * where an id sits in a list, read a field for a label, or join chosen entries into one string.
 * Each method makes one forward pass over the list it is given, keeps no state between calls, and
 * writes its result through Logger.d before returning, except the joining and flattening helpers.
 * A null list makes the for-each loop throw NullPointerException, so every caller must pass a
 * list, even an empty one.
 */
package com.quarara.vmmapp.utils;

import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.model.inputTypeModels.CurrencyModel;
import com.quarara.vmmapp.model.inputTypeModels.EducationCategory;
import com.quarara.vmmapp.model.inputTypeModels.OccupationCategory;
import com.quarara.vmmapp.model.inputTypeModels.StateModel;
import com.quarara.vmmapp.model.profileDetails.MyProfileModel;
import com.quarara.vmmapp.model.profileDetails.PhotoModel;

import java.util.ArrayList;

public class SearchUtil {

    /**
     * Finds the position of the entry whose id equals Constants.MARATHI_ID, ignoring case. Null
     * entries and entries whose id is empty are skipped. When nothing matches, the result stays 0,
     * the same as a match in the first slot, so callers cannot tell a miss from a hit at position
     * 0.
     */
    public static int searchMotherTongue(ArrayList<OptionModel> optionModels){
        int index = 0;
        for (OptionModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getId())){
                if (optionModel.getId().equalsIgnoreCase(Constants.MARATHI_ID)){
                    // indexOf scans the list again from the start using equals, so each hit costs
                    // a second pass over the list.
                    index = optionModels.indexOf(optionModel);
                    break;
                }
            }
        }
        Logger.d("index", ""+index);
        return index;
    }

    /**
     * Works like searchMotherTongue, but over StateModel entries, and matches
     * Constants.MAHA_STATE_ID. If there is no match, it returns 0.
     */
    public static int searchState(ArrayList<StateModel> optionModels){
        int index = 0;
        for (StateModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getId())){
                if (optionModel.getId().equalsIgnoreCase(Constants.MAHA_STATE_ID)){
                    index = optionModels.indexOf(optionModel);
                    break;
                }
            }
        }
        Logger.d("index", ""+index);
        return index;
    }

    /**
     * Finds the position of optionId among the option ids, ignoring case. If optionId is null,
     * equalsIgnoreCase returns false for every entry, so the result is 0. For example, with ids
     * "3", "7", "9" and optionId "7", the loop stops at the second entry and returns 1.
     */
    public static int searchInOptionModel(ArrayList<OptionModel> optionModels, String optionId){
        int index = 0;
        for (OptionModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getId())){
                if (optionModel.getId().equalsIgnoreCase(optionId)){
                    index = optionModels.indexOf(optionModel);
                    break;
                }
            }
        }
        Logger.d("index", ""+index);
        return index;
    }

    /**
     * Does the same id search as searchInOptionModel, but over the education categories
     * themselves, not the options nested inside them.
     */
    public static int searchInEducationCategory(ArrayList<EducationCategory> optionModels, String optionId){
        int index = 0;
        for (EducationCategory optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getId())){
                if (optionModel.getId().equalsIgnoreCase(optionId)){
                    index = optionModels.indexOf(optionModel);
                    break;
                }
            }
        }
        Logger.d("index", ""+index);
        return index;
    }

    /**
     * Does the same id search over the occupation categories. It does not look at the nested
     * occupation options.
     */
    public static int searchInOccupationCategory(ArrayList<OccupationCategory> optionModels, String optionId){
        int index = 0;
        for (OccupationCategory optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getId())){
                if (optionModel.getId().equalsIgnoreCase(optionId)){
                    index = optionModels.indexOf(optionModel);
                    break;
                }
            }
        }
        Logger.d("index", ""+index);
        return index;
    }

    /**
     * Does the same id search over currency entries. A miss or a null optionId gives 0.
     */
    public static int searchInCurrency(ArrayList<CurrencyModel> optionModels, String optionId){
        int index = 0;
        for (CurrencyModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getId())){
                if (optionModel.getId().equalsIgnoreCase(optionId)){
                    index = optionModels.indexOf(optionModel);
                    break;
                }
            }
        }
        Logger.d("index", ""+index);
        return index;
    }

    /**
     * Does the same as searchInOptionModel for states, but the caller supplies the id, whereas
     * searchState uses a fixed one.
     */
    public static int searchInStateModel(ArrayList<StateModel> optionModels, String optionId){
        int index = 0;
        for (StateModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getId())){
                if (optionModel.getId().equalsIgnoreCase(optionId)){
                    index = optionModels.indexOf(optionModel);
                    break;
                }
            }
        }
        Logger.d("index", ""+index);
        return index;
    }

    /**
     * Matches against getCastId instead of getId. This is the only search here that reads that
     * accessor. Otherwise it works like the other searches, returning the first matching position
     * or 0.
     */
    public static int searchInCasteModel(ArrayList<CasteModel> optionModels, String optionId){
        int index = 0;
        for (CasteModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getCastId())){
                if (optionModel.getCastId().equalsIgnoreCase(optionId)){
                    index = optionModels.indexOf(optionModel);
                    break;
                }
            }
        }
        Logger.d("index", ""+index);
        return index;
    }

    /**
     * Returns the id of the first profile row whose label equals label, ignoring case. It returns
     * "" when no row matches. If the matching row's id is null, the result is null, not "".
     */
    public static String getProfileId(ArrayList<MyProfileModel> optionModels, String label){
        String id = "";
        for (MyProfileModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getLabel())){
                if (optionModel.getLabel().equalsIgnoreCase(label)){
                    id = optionModel.getId();
                    break;
                }
            }
        }
        Logger.d("index", ""+id);
        return id;
    }

    /**
     * Same label lookup as getProfileId, but returns the row's value.
     */
    public static String getProfileValue(ArrayList<MyProfileModel> optionModels, String label){
        String value = "";
        for (MyProfileModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getLabel())){
                if (optionModel.getLabel().equalsIgnoreCase(label)){
                    value = optionModel.getValue();
                    break;
                }
            }
        }
        Logger.d("index", ""+value);
        return value;
    }

    /**
     * Returns the url of the first photo whose isDefault flag equals Constants.IS_DEFAULT,
     * ignoring case. It returns "" when the list counts as empty by isArrayListEmpty, or when no
     * photo carries the flag.
     */
    public static String getProfilePic(ArrayList<PhotoModel> optionModels){
        String url = "";
        // This guard runs before the loop, so a list that isArrayListEmpty accepts is never
        // iterated here.
        if (!Utils.getUtils().isArrayListEmpty(optionModels)){
            for (PhotoModel optionModel : optionModels){
                if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getIsDefault())){
                    if (optionModel.getIsDefault().equalsIgnoreCase(Constants.IS_DEFAULT)){
                        url = optionModel.getUrl();
                        break;
                    }
                }
            }
        }
        Logger.d("default", ""+url);
        return url;
    }

    /**
     * Joins the values of entries that have both a value and an id. A comma follows every value,
     * including the last, so values "A" and "B" give "A,B,". No entry qualifies in an empty list,
     * so the result is "". Entries are dereferenced without a null check, so the list must not
     * hold null.
     */
    public static String getSelectedValues(ArrayList<OptionModel> arrayList){
        StringBuilder values = new StringBuilder();
        for (OptionModel optionModel : arrayList){
            if (!Utils.getUtils().isEmpty(optionModel.getValue()) && !Utils.getUtils().isEmpty(optionModel.getId())){
                    values.append(optionModel.getValue()).append(",");
            }
        }
        return values.toString();
    }

    /**
     * Same joining and trailing comma as getSelectedValues, applied to the education categories.
     */
    public static String getSeletedEducation(ArrayList<EducationCategory> arrayList){
        StringBuilder values = new StringBuilder();
        for (EducationCategory optionModel : arrayList){
            if (!Utils.getUtils().isEmpty(optionModel.getValue()) && !Utils.getUtils().isEmpty(optionModel.getId())){
                    values.append(optionModel.getValue()).append(",");
            }
        }
        return values.toString();
    }

    /**
     * Same joining and trailing comma as getSelectedValues, applied to the occupation categories.
     */
    public static String getSelectedOccupation(ArrayList<OccupationCategory> arrayList){
        StringBuilder values = new StringBuilder();
        for (OccupationCategory optionModel : arrayList){
            if (!Utils.getUtils().isEmpty(optionModel.getValue()) && !Utils.getUtils().isEmpty(optionModel.getId())){
                    values.append(optionModel.getValue()).append(",");
            }
        }
        return values.toString();
    }

    /**
     * Every element adds its id, including empty ones, because there is no filter. Ids 4, 7 and 9
     * first build ",4,7,9", and then the leading comma is cut off to give "4,7,9". An empty list
     * gives "".
     */
    public static String getCommaSepratedId(ArrayList<OptionModel> list) {
        StringBuilder builder = new StringBuilder();
        String delim = ",";
        for(OptionModel i : list)
        {
            builder.append(delim).append(i.getId());
        }
        // drop the leading separator
        return builder.length() > 0 ? builder.substring(delim.length()) : "";
    }

    /**
     * Joins names in the same way, but skips entries whose name is empty. So the names "X", "" and
     * "Y" give "X,Y". If no name is kept, the builder stays empty and the method returns "".
     */
    public static String getCommaSepratedName(ArrayList<OptionModel> list) {
        StringBuilder builder = new StringBuilder();
        String delim = ",";
        for(OptionModel i : list)
        {
            if (!Utils.getUtils().isEmpty(i.getName())){
                builder.append(delim).append(i.getName());
            }
        }
        // drop the leading separator
        return builder.length() > 0 ? builder.substring(delim.length()) : "";
    }

    /**
     * Flattens the occupation options of every category into one new list. Category order and
     * option order are kept, and duplicates are not removed. Categories whose nested list
     * isArrayListEmpty accepts add nothing.
     */
    public static ArrayList<OptionModel> getAllOccupation(ArrayList<OccupationCategory> arrayList){
        ArrayList<OptionModel> list = new ArrayList<>();
        for (OccupationCategory occupationCategory : arrayList){
            if (!Utils.getUtils().isArrayListEmpty(occupationCategory.getOccupation())){
                list.addAll(occupationCategory.getOccupation());
            }
        }
        return list;
    }

    /**
     * Flattens the education options of every category in the same way as getAllOccupation.
     */
    public static ArrayList<OptionModel> getAllEducation(ArrayList<EducationCategory> arrayList){
        ArrayList<OptionModel> list = new ArrayList<>();
        for (EducationCategory educationCategory : arrayList){
            if (!Utils.getUtils().isArrayListEmpty(educationCategory.getEducation())){
                list.addAll(educationCategory.getEducation());
            }
        }
        return list;
    }

    /**
     * Finds the position of the entry whose id equals Constants.INDIA_COUNTRY_ID, ignoring case.
     * It falls back to 0 when no entry matches.
     */
    public static int searchIndiaCountry(ArrayList<OptionModel> optionModels){
        int index = 0;
        for (OptionModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getId())){
                if (optionModel.getId().equalsIgnoreCase(Constants.INDIA_COUNTRY_ID)){
                    index = optionModels.indexOf(optionModel);
                    break;
                }
            }
        }
        Logger.d("index", ""+index);
        return index;
    }

    /**
     * Same id search as searchInOptionModel, over a country option list. A miss or a null optionId
     * gives 0.
     */
    public static int searchInCountry(ArrayList<OptionModel> optionModels, String optionId){
        int index = 0;
        for (OptionModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getId())){
                if (optionModel.getId().equalsIgnoreCase(optionId)){
                    index = optionModels.indexOf(optionModel);
                    break;
                }
            }
        }
        Logger.d("index", ""+index);
        return index;
    }

    /**
     * Same label lookup as getProfileValue. It returns the matching row's value, or "" when no
     * label matches.
     */
    public static String getWeight(ArrayList<MyProfileModel> optionModels, String label){
        String value = "";
        for (MyProfileModel optionModel : optionModels){
            if (optionModel != null && !Utils.getUtils().isEmpty(optionModel.getLabel())){
                if (optionModel.getLabel().equalsIgnoreCase(label)){
                    value = optionModel.getValue();
                    break;
                }
            }
        }
        Logger.d("index", ""+value);
        return value;
    }
}
