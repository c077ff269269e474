/*
 * Shows a full-screen screen of six swipeable fragment pages linked to a tab strip, where each tab
 * shows a custom view with an icon above a text label. onCreate gives the pager its adapter first,
 * then links the TabLayout to the pager, and only then swaps in each tab's custom view, because
 * the TabLayout builds its tabs from the adapter's pages. The inner adapter keeps fragments and
 * titles in two parallel lists filled through addFrag. A back image hands the tap to the
 * activity's normal back handling.
 */
package info.branodor.denremoteuniversal.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import info.branodor.denremoteuniversal.R;
import info.branodor.denremoteuniversal.fragments.ABRT_FiveFragment;
import info.branodor.denremoteuniversal.fragments.ABRT_FourFragment;
import info.branodor.denremoteuniversal.fragments.ABRT_OneFragment;
import info.branodor.denremoteuniversal.fragments.ABRT_SixFragment;
import info.branodor.denremoteuniversal.fragments.ABRT_ThreeFragment;
import info.branodor.denremoteuniversal.fragments.ABRT_TwoFragment;

import java.util.ArrayList;
import java.util.List;

public class ABRT_CustomViewIconTextTabsActivity extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abrt_activity_custom_view_icon_text_tabs);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        viewPager = findViewById(R.id.viewpager);
        // This must come before setupWithViewPager below, because the tab strip creates one tab
        // per adapter page; without an adapter there would be no tabs for setupTabIcons to reach.
        setupViewPager(viewPager);
        ivBack = findViewById(R.id.back);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // This must run after the tabs exist, and its indices 0 to 5 rely on the six pages added
        // in setupViewPager.
        setupTabIcons();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * For each of the six tabs, this inflates the shared tab layout, casts its root to a TextView,
     * sets a label and an icon, and installs it as that tab's custom view. getTabAt returns null
     * past the last page, so adding fewer than six pages would make these calls throw a
     * NullPointerException. The labels set here are the ones shown on the tabs.
     */
    private void setupTabIcons() {
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.abrt_custom_tab, null);
        tabOne.setText("One");
        // The four arguments are the left, top, right and bottom drawable resource ids, and 0
        // means no drawable, so the icon sits above the text.
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rm1, 0, 0);
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.abrt_custom_tab, null);
        tabTwo.setText("Two");
        tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rm2, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.abrt_custom_tab, null);
        tabThree.setText("Three");
        tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rm3, 0, 0);
        tabLayout.getTabAt(2).setCustomView(tabThree);


        TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.abrt_custom_tab, null);
        tabFour.setText("Four");
        tabFour.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rm4, 0, 0);
        tabLayout.getTabAt(3).setCustomView(tabFour);


        TextView tabFive = (TextView) LayoutInflater.from(this).inflate(R.layout.abrt_custom_tab, null);
        tabFive.setText("Five");
        tabFive.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rm5, 0, 0);
        tabLayout.getTabAt(4).setCustomView(tabFive);

        TextView tabSix = (TextView) LayoutInflater.from(this).inflate(R.layout.abrt_custom_tab, null);
        tabSix.setText("Six");
        tabSix.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rm6, 0, 0);
        tabLayout.getTabAt(5).setCustomView(tabSix);


    }

    /**
     * The order of the addFrag calls sets each page's position, so "ONE" is page 0 and "SIX" is
     * page 5.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new ABRT_OneFragment(), "ONE");
        adapter.addFrag(new ABRT_TwoFragment(), "TWO");
        adapter.addFrag(new ABRT_ThreeFragment(), "THREE");
        adapter.addFrag(new ABRT_FourFragment(), "FOUR");
        adapter.addFrag(new ABRT_FiveFragment(), "FIVE");
        adapter.addFrag(new ABRT_SixFragment(), "SIX");
        viewPager.setAdapter(adapter);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * This list and the title list are parallel: entry i of each belongs to page i. addFrag is
         * the only method that appends to them, and it always adds to both together.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions from 0 to getCount() minus 1, so this lookup stays
            // inside the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }


    }
}
