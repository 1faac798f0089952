/*
 * Shows the privacy policy. onCreate runs the base setup, turns on edge-to-edge drawing, and then
 * sets composed content that PrivacyPolicyLambda draws for this activity.
 */
package com.calvatec.lifedashboard;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeLambda;
import unnamed.ContentSetter;
import unnamed.EdgeToEdge;
import unnamed.PrivacyPolicyLambda;

/**
 * The privacy policy screen, declared in the manifest (its code is not in the source; written from
 * PrivacyPolicyLambda, which draws it, in the way AboutActivity sets its content).
 */
public final class PrivacyPolicyActivity extends BaseActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // The base onCreate runs first, because Android requires the super call before the window
        // and content are set up.
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        ContentSetter.setContent(this, new ComposeLambda(-1512381870, new PrivacyPolicyLambda(this, (byte) 0), true));
    }
}
