/*
 * Tests of the first screen's privacy dialog. Agreeing stores consent, opens MainActivity and
 * finishes. Refusing finishes without consent and starts nothing. The two links open the privacy
 * and agreement pages while the dialog stays up. A stored consent skips the dialog.
 */
package com.torsavel.online.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torsavel.online.TestSupport;
import com.torsavel.online.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void agreeStoresConsentAndOpensMain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // On a fresh install no consent is stored, so the dialog is already showing when setup
        // returns.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.clickInDialog("同意");
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void disagreeLeavesWithoutConsent() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Refusing finishes the launcher, leaves consent false and starts no other screen.
        TestSupport.clickInDialog("不同意");
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void linksOpenPrivacyAndAgreement() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The privacy link opens UserPrivacyOrAgreementActivity with type privacy; the agreement
        // link sends type agreement.
        TestSupport.clickInDialog("《隐私政策》");
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        TestSupport.clickInDialog("《用户协议》");
        assertEquals("agreement", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));
        // Following either link neither closes the dialog nor counts as consent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // Consent is written before the launcher is built, as an earlier agreeing launch would
        // have left it.
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A null latest dialog shows that no dialog was created in this run at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
