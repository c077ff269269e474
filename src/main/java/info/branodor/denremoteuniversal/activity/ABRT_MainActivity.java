/*
 * Serves as a full-screen home menu of image buttons: start opens the tabbed remote screen, share
 * sends a plain-text store link through a chooser, more opens a link built from a string resource,
 * privacy opens the privacy screen, and rate opens this app's store listing. Before any listener
 * is attached, setLayout sizes the images in pixels from the screen's dimensions, scaling design
 * sizes that are based on a 1080 by 1920 reference. rateIntentForUrl builds the rating intent and
 * its task flags.
 */
package info.branodor.denremoteuniversal.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import info.branodor.denremoteuniversal.R;

public class ABRT_MainActivity extends AppCompatActivity {
    private ImageView ivstart, ivshare, ivrate,ivprivacy,ivmore,ivmainbg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abrt_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ivstart = findViewById(R.id.start);
        ivshare = findViewById(R.id.share);
        ivrate = findViewById(R.id.rate);
        ivprivacy=findViewById(R.id.pp);
        ivmore=findViewById(R.id.more);
        ivmainbg=findViewById(R.id.mainbg);

        // This has to come after the findViewById calls, because setLayout sets layout params on
        // those fields.
        setLayout();

        ivstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(ABRT_MainActivity.this, ABRT_CustomViewIconTextTabsActivity.class);
                startActivity(i);
            }
        });

        ivshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception thrown while building or starting the chooser is caught and
                // ignored, so a failed share does nothing instead of crashing the app.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Ringtone");
                    // The link is built from the build's application id, so the shared text always
                    // points at this build's own store page.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nBest Remotes Collection specialized to work for TataSky..Enjoy our awesome application universal remotes for TataSky by clicking below link\n\n" + "https://play.google.com/store/apps/details?id=" + info.branodor.denremoteuniversal.BuildConfig.APPLICATION_ID + "\n\n");
                    startActivity(Intent.createChooser(shareIntent, "Choose One"));
                } catch (Exception e) {
                }
            }
        });

        ivmore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final String appPackageName = getPackageName();
                try {
                    // The literal text is appended to the resource string before parsing. If no
                    // app can open that link, the fallback opens this package's store page
                    // instead, and that second call is not inside a try block.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.moreapplink) + "Sample Studio")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        ivprivacy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent starprivacy = new Intent(ABRT_MainActivity.this, ABRT_PrivacyPolicyActivity.class);
                startActivity(starprivacy);
            }
        });


        ivrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This first tries the market scheme, which needs an installed app that handles
                // it. If it gets an ActivityNotFoundException, it opens the https store page,
                // which a browser can handle.
                Intent rateAppIntent;
                try {
                    rateAppIntent = rateIntentForUrl("market://details");
                    startActivity(rateAppIntent);
                } catch (ActivityNotFoundException e1) {
                    rateAppIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
                    startActivity(rateAppIntent);
                }
            }
        });

    }

    private Intent rateIntentForUrl(final String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            //noinspection deprecation
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    /**
     * This sizes three groups of views: the start button, the background, and the four small
     * buttons. In each group the width is the screen width scaled from a 1080-pixel reference. The
     * height is either a fixed pixel value or is scaled from a 1920-pixel reference using the
     * screen height, with 60 pixels taken off when the screen is taller than 1280 pixels. Every
     * params object also centres its view in the parent.
     */
    public void setLayout() {

        // With integer division, width*461/1080 equals 461 only for widths 1080 to 1082, and those
        // widths get a fixed height of 110. For 1440x2560, the start button is 1440*461/1080 = 614
        // wide and (2560-60)*110/1920 = 143 high.
        if (getResources().getDisplayMetrics().widthPixels * 461 / 1080 == 461) {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 461 / 1080, 110);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            ivstart.setLayoutParams(params);
        } else {
            if (getResources().getDisplayMetrics().heightPixels > 1280) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 461 / 1080, (getResources().getDisplayMetrics().heightPixels - 60) * 110 / 1920);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                ivstart.setLayoutParams(params);
            } else {
                // For 720x1280, the height is not over 1280, so the size is 720*461/1080 = 307
                // wide and 1280*110/1920 = 73 high.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 461 / 1080, (getResources().getDisplayMetrics().heightPixels) * 110 / 1920);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                ivstart.setLayoutParams(params);
            }

        }


        // Multiplying by 1080 and then dividing by 1080 leaves the width unchanged, so this checks
        // for a width of exactly 1080. The background is then full width with a fixed height of
        // 1920. Otherwise its height is the screen height, less 60 on screens taller than 1280.
        if (getResources().getDisplayMetrics().widthPixels * 1080 / 1080 == 1080) {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 1080 / 1080, 1920);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            ivmainbg.setLayoutParams(params);

        } else {
            if (getResources().getDisplayMetrics().heightPixels > 1280) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 1080 / 1080, (getResources().getDisplayMetrics().heightPixels - 60) * 1920 / 1920);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                ivmainbg.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 1080 / 1080, (getResources().getDisplayMetrics().heightPixels) * 1920 / 1920);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                ivmainbg.setLayoutParams(params);
            }
        }


        // Here the fixed-size case covers widths 1080 to 1085, which is wider than the start
        // button's 1080 to 1082. At width 1083 the small buttons get a fixed height of 215 while
        // the start button gets a scaled height.
        if (getResources().getDisplayMetrics().widthPixels * 213 / 1080 == 213) {
            RelativeLayout.LayoutParams paramsSmallBtn = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 213 / 1080, 215);
            paramsSmallBtn.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The same params object is set on all four small buttons, so they share one size and
            // the centring rule.
            ivmore.setLayoutParams(paramsSmallBtn);
            ivshare.setLayoutParams(paramsSmallBtn);
            ivrate.setLayoutParams(paramsSmallBtn);
            ivprivacy.setLayoutParams(paramsSmallBtn);
        } else {
            if (getResources().getDisplayMetrics().heightPixels > 1280) {

                RelativeLayout.LayoutParams paramsSmallBtn = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 213 / 1080, (getResources().getDisplayMetrics().heightPixels - 60) * 215 / 1920);
                paramsSmallBtn.addRule(RelativeLayout.CENTER_IN_PARENT);
                ivmore.setLayoutParams(paramsSmallBtn);
                ivshare.setLayoutParams(paramsSmallBtn);
                ivrate.setLayoutParams(paramsSmallBtn);
                ivprivacy.setLayoutParams(paramsSmallBtn);

            } else {

                RelativeLayout.LayoutParams paramsSmallBtn = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 213 / 1080, (getResources().getDisplayMetrics().heightPixels) * 215 / 1920);
                paramsSmallBtn.addRule(RelativeLayout.CENTER_IN_PARENT);
                ivmore.setLayoutParams(paramsSmallBtn);
                ivshare.setLayoutParams(paramsSmallBtn);
                ivrate.setLayoutParams(paramsSmallBtn);
                ivprivacy.setLayoutParams(paramsSmallBtn);
            }

        }
    }
}
