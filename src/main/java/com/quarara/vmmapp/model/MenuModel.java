/*
 * Describes one drawer entry as a string resource id plus a MenuEnum tag, and lazily builds the
 * fixed menu of 17 entries. The entries are added in the same order as the enum constants, so on
 * the first build each entry's list index equals its tag's ordinal, with header at 0 and logout at
 * 16.
 */
package com.quarara.vmmapp.model;

import com.quarara.vmmapp.R;

import java.util.ArrayList;

public class MenuModel {
    /**
     * An Android string resource id, not display text, so it must be resolved through a Context.
     */
    private int title;
    private MenuEnum menuEnum;

    /**
     * Built on the first call to getPaidMenuList and then kept for the life of the process.
     */
    private static ArrayList<MenuModel> paidMenuList ;


    public MenuModel(int menuName, MenuEnum menuEnum) {
        this.title = menuName;
        this.menuEnum = menuEnum;
    }

    /**
     * Every call returns the same list instance. Adding, removing or editing an entry, or calling
     * setTitle or setMenuEnum on one, changes the menu for all later callers.
     */
    public static ArrayList<MenuModel> getPaidMenuList() {
        if (paidMenuList==null) {
            paidMenuList = new ArrayList<>();
            // The header entry comes first, at position 0, ahead of the navigable items.
            paidMenuList.add(new MenuModel(R.string.menu_header, MenuEnum.header));
            paidMenuList.add(new MenuModel(R.string.menu_home, MenuEnum.home));
            paidMenuList.add(new MenuModel(R.string.menu_my_profile, MenuEnum.myProfile));
            paidMenuList.add(new MenuModel(R.string.menu_my_pertner_preference, MenuEnum.myPartnerPreference));
            paidMenuList.add(new MenuModel(R.string.menu_search, MenuEnum.search));
            paidMenuList.add(new MenuModel(R.string.menu_matching_profile, MenuEnum.matchingProfiles));
            paidMenuList.add(new MenuModel(R.string.menu_interest_shown_in_you, MenuEnum.interestShownInYou));
            paidMenuList.add(new MenuModel(R.string.menu_interest_shown_by_you, MenuEnum.interestShownByYou));
            paidMenuList.add(new MenuModel(R.string.menu_profile_view_by_you, MenuEnum.profileViewedByYou));
            paidMenuList.add(new MenuModel(R.string.menu_profile_view_by_others, MenuEnum.profileViewedByOthers));
            paidMenuList.add(new MenuModel(R.string.menu_favourite_profile, MenuEnum.favouriteProfile));
            paidMenuList.add(new MenuModel(R.string.menu_my_contacts, MenuEnum.myContacts));
            paidMenuList.add(new MenuModel(R.string.menu_success_stories, MenuEnum.successStories));
            paidMenuList.add(new MenuModel(R.string.menu_settings, MenuEnum.settings));
            paidMenuList.add(new MenuModel(R.string.menu_feedback, MenuEnum.feedback));
            paidMenuList.add(new MenuModel(R.string.menu_contact_us, MenuEnum.contactUs));
            paidMenuList.add(new MenuModel(R.string.menu_logout, MenuEnum.logout));
        }

        return paidMenuList;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public MenuEnum getMenuEnum() {
        return menuEnum;
    }

    public void setMenuEnum(MenuEnum menuEnum) {
        this.menuEnum = menuEnum;
    }

    /**
     * The declaration order matches the order the list is built in. Reordering the constants
     * without reordering the list breaks any code that relies on ordinal equalling position.
     */
    public enum MenuEnum{
        header , home , myProfile ,myPartnerPreference , search , matchingProfiles ,interestShownInYou ,
        interestShownByYou , profileViewedByYou  ,profileViewedByOthers , favouriteProfile ,myContacts ,
        successStories , settings , feedback , contactUs , logout ;

    }

}
