package com.lansator.needou.trend.mvp.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * A page type the trends tab can hold besides TrendContentFragment; none of its routes opens one.
 */
public class PhonographFragment extends Fragment {

    public void refresh() {
    }
}
