/*
 * One tab page with no state or logic of its own; it only inflates its layout for the tab screen's
 * pager.
 */
package info.branodor.denremoteuniversal.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.branodor.denremoteuniversal.R;

/**
 * The tab screen's fifth page: shows remote rm5.
 */
public class ABRT_FiveFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.abrt_fragment_five, container, false);
    }
}
