package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 启动页. Checks the privacy agreement before anything else. The game engine that would start
 * after agreement is not part of this project: onAgree shows a stand-in screen in its place, with
 * one button per protocol of the first-type result.
 */
public class AppActivity extends Activity {

    private Privacy privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        privacy = new Privacy(this);
        privacy.check(new PrivacyCallback() {
            @Override
            public void onAgree() {
                showGameStandIn();
            }
        });
    }

    /**
     * 游戏界面的替身: each button shows its protocol.
     */
    private void showGameStandIn() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (final ProtocolInfo info : ProtocolResult.obtain(ProtocolInfo.TYPE_FIRST).getProtocolList()) {
            Button button = new Button(this);
            button.setText(info.getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacy.showProtocol(info.getType());
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
