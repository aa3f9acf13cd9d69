/*
 * Full-screen activity that shows one protocol, taking its title and HTML content from intent
 * extras set by Privacy.showProtocol.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import b.LayoutIds;
import b.ViewIds;

/**
 * description: 用于显示全屏的协议
 */
public class ProtocolActivity extends Activity {

    /**
     * Privacy.showProtocol fills these keys with the result's name and content.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    private void initWindow() {
        Window window = this.getWindow();
        // 布局延伸到状态栏，状态栏透明
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // getActionBar returns null when the theme has none.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(LayoutIds.layoutProtocol);
        TextView title = findViewById(ViewIds.textTitle);
        TextView content = findViewById(ViewIds.textContent);
        Bundle bundle = getIntent().getExtras();
        String extraTitle = null;
        String extraContent = null;
        if (bundle != null) {
            extraTitle = bundle.getString(EXTRA_TITLE);
            extraContent = bundle.getString(EXTRA_CONTENT);
        }
        // Missing extras or empty strings leave the layout's own text in place.
        if (!TextUtils.isEmpty(extraTitle)) {
            title.setText(extraTitle);
        }
        if (!TextUtils.isEmpty(extraContent)) {
            content.setText(Html.fromHtml(extraContent));
        }
    }
}
