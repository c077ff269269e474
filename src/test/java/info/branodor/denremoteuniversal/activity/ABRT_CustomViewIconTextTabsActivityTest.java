/*
 * Tests the tab screen as it is reached from the main screen. It checks that the six tabs show
 * their labels and icons, that the chosen tab and the pager position stay in step, and that the
 * back button finishes the activity. JUnit makes a new instance for each test, so each test gets a
 * freshly opened activity.
 */
package info.branodor.denremoteuniversal.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import info.branodor.denremoteuniversal.R;
import info.branodor.denremoteuniversal.fragments.ABRT_FiveFragment;
import info.branodor.denremoteuniversal.fragments.ABRT_FourFragment;
import info.branodor.denremoteuniversal.fragments.ABRT_OneFragment;
import info.branodor.denremoteuniversal.fragments.ABRT_SixFragment;
import info.branodor.denremoteuniversal.fragments.ABRT_ThreeFragment;
import info.branodor.denremoteuniversal.fragments.ABRT_TwoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ABRT_CustomViewIconTextTabsActivityTest {
    /**
     * Page classes by tab position; index i must match tab i.
     */
    private static final Class<?>[] PAGES = {ABRT_OneFragment.class, ABRT_TwoFragment.class,
            ABRT_ThreeFragment.class, ABRT_FourFragment.class, ABRT_FiveFragment.class, ABRT_SixFragment.class};

    /**
     * Field initializers run in order, so the activity exists before the tab and pager lookups
     * below it.
     */
    private final ABRT_CustomViewIconTextTabsActivity activity = openFromStart();
    private final TabLayout tabs = activity.findViewById(R.id.tabs);
    private final ViewPager pager = activity.findViewById(R.id.viewpager);

    /**
     * Going through the start button means the tab screen gets the very intent the main screen
     * builds, not a hand-made one.
     */
    private static ABRT_CustomViewIconTextTabsActivity openFromStart() {
        ABRT_MainActivity main = Robolectric.buildActivity(ABRT_MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ABRT_CustomViewIconTextTabsActivity.class, intent).setup().get();
    }

    /** The page the pager has made primary, with its view in the pager. */
    private Fragment shownPage() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment pager adapter gives the visible hint to its primary page; the parent
            // check makes sure that page's view really sits in this pager.
            if (fragment.getUserVisibleHint()) {
                assertSame(pager, fragment.getView().getParent());
                return fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void sixTabsShowTheirLabelAboveAnIcon() {
        String[] labels = {"One", "Two", "Three", "Four", "Five", "Six"};
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            TextView tab = (TextView) tabs.getTabAt(i).getCustomView();
            assertEquals(labels[i], tab.getText().toString());
            assertNotNull(tab.getCompoundDrawables()[1]);
        }
    }

    @Test
    public void choosingATabOrSwipingShowsThatPage() {
        // Walking down from the last tab means every select changes the page, since the pager
        // starts on the first one.
        for (int i = 5; i >= 0; i--) {
            tabs.getTabAt(i).select();
            // Page changes and fragment work are posted to the main looper; idling runs them
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(PAGES[i], shownPage().getClass());
        }
        // The reverse direction: moving the pager, as a swipe would, must move the tab selection
        // too.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals(PAGES[3], shownPage().getClass());
    }

    @Test
    public void backClosesTheTabScreen() {
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
