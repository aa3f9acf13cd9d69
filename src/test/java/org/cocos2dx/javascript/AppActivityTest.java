/*
 * Drives AppActivity through Robolectric to check the privacy gate from the outside. On first
 * launch a non-cancelable PrivacyDialog is shown whose three bracketed names open a web page.
 * Agreeing stores a flag in shared preferences and replaces the content with one button per
 * protocol. Declining finishes the activity without storing anything. The dialog window is sized
 * from the display in a way that depends on orientation. Tests that launch twice rely on the
 * stored preference being visible to the second activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import b.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static AppActivity launch() {
        // setup() runs create, start and resume, so the Privacy check in onCreate has already run
        // and any dialog is showing when this returns.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static boolean agreed(AppActivity activity) {
        // Reads the same file and key that Privacy writes; a missing key defaults to false, so it
        // counts as not agreed.
        return activity.getSharedPreferences(Privacy.SP_PRIVACY, Activity.MODE_PRIVATE).getBoolean(Privacy.PRIVACY_AGREE, false);
    }

    private static LinearLayout standIn(AppActivity activity) {
        // Child 0 of the content frame is the view passed to setContentView, here the vertical
        // LinearLayout built after agreement.
        return (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void firstLaunchShowsTheDialogWhoseNamesOpenTheProtocolAddress() {
        AppActivity activity = launch();
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        TextView content = dialog.findViewById(ViewIds.textContent);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // One clickable span per protocol name in the dialog text.
        assertEquals(3, spans.length);
        for (ClickableSpan span : spans) {
            String name = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            // Each span covers the name together with its 《 》 brackets.
            assertTrue(name, name.matches("《(用户协议|隐私政策|第三方信息共享清单)》"));
            span.onClick(content);
            // Every span starts the same ACTION_VIEW address, whichever name is tapped.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://privacy.example/protocol", intent.getDataString());
        }
    }

    @Test
    public void agreeStoresItAndShowsTheStandInAtOnceOnTheNextLaunch() {
        AppActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.buttonAgree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(agreed(activity));
        assertEquals(3, standIn(activity).getChildCount());

        AppActivity next = launch();
        // Shown dialogs pile up across launches within a test, so a count of one means the second
        // launch showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        LinearLayout buttons = standIn(next);
        assertEquals(3, buttons.getChildCount());
        Button user = (Button) buttons.getChildAt(0);
        assertEquals("用户协议", user.getText().toString());
        user.performClick();
        Intent intent = shadowOf(next).getNextStartedActivity();
        // The button goes through Privacy.showProtocol, which starts ProtocolActivity with the
        // protocol name as its title extra.
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("用户协议", intent.getStringExtra(ProtocolActivity.EXTRA_TITLE));
    }

    @Test
    public void declineFinishesAndStoresNothing() {
        AppActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.buttonDecline).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Uses contains rather than agreed(), so a stored false would also fail the test, not only
        // a stored true.
        assertFalse(activity.getSharedPreferences(Privacy.SP_PRIVACY, Activity.MODE_PRIVATE).contains(Privacy.PRIVACY_AGREE));

        launch();
        // With nothing stored, the next launch asks again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dialogSizeFollowsTheOrientation() {
        AppActivity activity = launch();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = ShadowDialog.getLatestDialog().getWindow().getAttributes();
        // In portrait the width is 80% of the display width and the height 60% of the display
        // height; the int cast truncates, so a 1000x2000 display gives 800x1200.
        assertEquals((int) (display.getWidth() * 0.8), lp.width);
        assertEquals((int) (display.getHeight() * 0.6), lp.height);

        // Appends the landscape qualifier, so activities launched after this get a landscape
        // configuration.
        RuntimeEnvironment.setQualifiers("+land");
        activity = launch();
        display = activity.getWindowManager().getDefaultDisplay();
        assertTrue(display.getWidth() > display.getHeight());
        lp = ShadowDialog.getLatestDialog().getWindow().getAttributes();
        // In landscape both sizes come from the display height: width 80%, height 90%, so a height
        // of 1000 gives 800x900.
        assertEquals((int) (display.getHeight() * 0.8), lp.width);
        assertEquals((int) (display.getHeight() * 0.9), lp.height);
    }
}
