/*
 * Screen that shows the privacy policy: it only inflates its layout and sets window flags, so the
 * policy text comes entirely from that layout.
 */
package info.branodor.denremoteuniversal.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import info.branodor.denremoteuniversal.R;

/**
 * Shows the app's privacy policy in a scrolling text view.
 */
public class ABRT_PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abrt_activity_privacy_policy);
        // Passing FLAG_FULLSCREEN as both value and mask turns that one flag on and leaves the
        // window's other flags as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
