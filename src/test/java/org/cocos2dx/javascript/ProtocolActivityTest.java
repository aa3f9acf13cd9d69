/*
 * Checks both ends of opening a protocol. Privacy.showProtocol maps a type to an intent for
 * ProtocolActivity, or shows a toast for an unknown type. ProtocolActivity then shows the title
 * and content extras, and keeps the layout's own text when those extras are absent or empty.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import b.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    /**
     * JUnit makes a new test instance per method, so each test gets a fresh plain activity as the
     * context Privacy starts from.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showProtocolOpensItsTitleAndContent() {
        Privacy privacy = new Privacy(host);
        String[][] cases = {{ProtocolInfo.TYPE_USER, "用户协议"}, {ProtocolInfo.TYPE_POLICY, "隐私政策"}};
        for (String[] c : cases) {
            privacy.showProtocol(c[0]);
            Intent intent = shadowOf(host).getNextStartedActivity();
            // A non-null result shows the intent resolves to a declared activity.
            assertNotNull(host.getPackageManager().resolveActivity(intent, 0));
            // Builds ProtocolActivity from the captured intent, as the system would on a real
            // start.
            ProtocolActivity shown = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
            assertEquals(c[1], text(shown, ViewIds.textTitle));
            // The content must name the protocol inside 《 》, tying the text to the requested type.
            assertTrue(text(shown, ViewIds.textContent).contains("请您充分阅读并理解《" + c[1] + "》"));
            // The shown page hides the action bar and has a transparent status bar.
            assertFalse(shown.getActionBar().isShowing());
            assertEquals(Color.TRANSPARENT, shown.getWindow().getStatusBarColor());
        }
    }

    @Test
    public void unknownTypeToastsAndStartsNothing() {
        new Privacy(host).showProtocol("nope");
        // The toast is the fixed prefix followed by the unknown type as given.
        assertEquals("无对应类型的协议:nope", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void noOrEmptyExtrasKeepTheLayoutText() {
        Intent empty = new Intent(host, ProtocolActivity.class)
                .putExtra(ProtocolActivity.EXTRA_TITLE, "")
                .putExtra(ProtocolActivity.EXTRA_CONTENT, "");
        // No extras and empty-string extras are treated the same way: the title stays 协议 and the
        // content stays empty.
        for (Intent intent : new Intent[]{new Intent(host, ProtocolActivity.class), empty}) {
            ProtocolActivity shown = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
            assertEquals("协议", text(shown, ViewIds.textTitle));
            assertEquals("", text(shown, ViewIds.textContent));
        }
    }
}
