/*
 * Tests the main screen: its fullscreen window, its image sizes scaled from a 1080x1920 design to
 * the device's pixels, and the intents sent by the start, share, rate, more-apps and privacy
 * buttons. It also covers the web fallbacks used when no store app can take a market link. Each
 * test builds a fresh activity on the screen its Config names.
 */
package info.branodor.denremoteuniversal.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import info.branodor.denremoteuniversal.BuildConfig;
import info.branodor.denremoteuniversal.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ABRT_MainActivityTest {
    /**
     * The web store page that both fallbacks and the share text point to.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;

    private final ABRT_MainActivity activity = Robolectric.buildActivity(ABRT_MainActivity.class).setup().get();

    /**
     * Clicks a view and pops the next activity intent that click started; the result is null if
     * the click started none.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks the start button, the four small buttons, which share one size, and the background
     * image, each by its layout params in pixels.
     */
    private void assertSizes(int startWidth, int startHeight, int buttonWidth, int buttonHeight, int bgWidth, int bgHeight) {
        assertSize(R.id.start, startWidth, startHeight);
        for (int id : new int[]{R.id.share, R.id.rate, R.id.more, R.id.pp}) {
            assertSize(id, buttonWidth, buttonHeight);
        }
        assertSize(R.id.mainbg, bgWidth, bgHeight);
    }

    private void assertSize(int id, int width, int height) {
        ViewGroup.LayoutParams params = activity.findViewById(id).getLayoutParams();
        // Comparing a single string shows both dimensions in a failure message.
        assertEquals(width + "x" + height, params.width + "x" + params.height);
    }

    /** Lets nothing but an https browser handle a view intent, as on a phone without the store. */
    private static void onlyABrowserInstalled() {
        // With activity checks on, starting an intent that no registered activity resolves fails,
        // so a market link cannot open and the code under test must fall back to https.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void opensFullScreenWithImagesSizedFor720x1280() {
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // At 360x640dp xhdpi the screen is 720x1280 pixels, and the sizes are the design sizes of
        // the xxhdpi test scaled by 720/1080 with fractions dropped, e.g. 461 becomes 307 and 215
        // becomes 143.
        assertSizes(307, 73, 142, 143, 720, 1280);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void a1080PixelWideScreenGetsTheDesignSizes() {
        assertSizes(461, 110, 213, 215, 1080, 1920);
    }

    @Test
    @Config(qualifiers = "w360dp-h1170dp-xhdpi")
    public void aScreenTallerThan1280TakesSixtyPixelsOffTheHeight() {
        // 1170dp at xhdpi is 2340 pixels, and 2340 less 60 gives the 2280 background. Heights
        // scale by 2280/1920, so 110 becomes 130 and 215 becomes 255, while widths stay at
        // 720/1080 of the design.
        assertSizes(307, 130, 142, 255, 720, 2280);
    }

    @Test
    public void startOpensTheTabScreen() {
        assertEquals(ABRT_CustomViewIconTextTabsActivity.class.getName(), tap(R.id.start).getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        Intent chooser = tap(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose One", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Ringtone", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Trimming and endsWith allow some message before the link and whitespace around it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).trim().endsWith(STORE_PAGE));
    }

    @Test
    public void rateOpensTheStoreApp() {
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, tap(R.id.rate).getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        onlyABrowserInstalled();
        assertEquals(STORE_PAGE, tap(R.id.rate).getDataString());
    }

    @Test
    public void moreAppsOpensTheMakersAppList() {
        assertEquals(activity.getString(R.string.moreapplink) + "Sample Studio", tap(R.id.more).getDataString());
    }

    @Test
    public void moreAppsFallsBackToThisAppsStorePage() {
        onlyABrowserInstalled();
        assertEquals(STORE_PAGE, tap(R.id.more).getDataString());
    }

    @Test
    public void privacyOpensThePolicy() {
        Intent intent = tap(R.id.pp);
        ABRT_PrivacyPolicyActivity policy = Robolectric.buildActivity(ABRT_PrivacyPolicyActivity.class, intent).setup().get();
        // The policy layout's root, a scrolling container, holds the text view as its first child.
        View scroll = ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) ((ViewGroup) scroll).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
        // isShown is true only if the text view and every ancestor are visible and attached.
        assertTrue(text.isShown());
    }
}
