package com.quarara.vmmapp.ui.main.fragment.navigationFragments;

/**
 * The first screen of HomeActivity: the dashboard's sections.
 */
public class HomeFragments extends DashBoardFragment {

    public static HomeFragments newInstance() {
        return new HomeFragments();
    }
}
