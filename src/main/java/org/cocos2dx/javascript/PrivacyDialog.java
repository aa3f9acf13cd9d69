/*
 * Shows the first-page privacy text as a non-cancelable dialog whose 《name》 mentions are tappable,
 * and records the user's answer. Builder collects the activity, result and callback. onCreate
 * inflates the layout, wires both buttons and fills the text; show then resizes the window.
 * Agreeing stores the same preference flag that Privacy.check reads and then calls onAgree;
 * declining finishes the host activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import b.LayoutIds;
import b.ViewIds;

public class PrivacyDialog extends AlertDialog {

    private final Activity activity;
    private final ProtocolResult protocolResult;
    private final PrivacyCallback callback;

    /**
     * The activity is the dialog's context; the result must be non-null and carry a protocol list,
     * since initContentTv reads both.
     */
    private PrivacyDialog(PrivacyDialog.Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        protocolResult = builder.result;
        callback = builder.callback;
    }

    /**
     * 初始化显示协议内容的TexView
     */
    private void initContentTv() {

        TextView textContent = findViewById(ViewIds.textContent);
        //将html转化成 真正的富文本
        Spanned spanned = Html.fromHtml(protocolResult.getContent());

        textContent.setText(spanned);
        // Spans are added to this copy of the parsed HTML, one pass per linked protocol, and the
        // copy replaces the text set above.
        SpannableString result = new SpannableString(spanned);
        for (ProtocolInfo info : protocolResult.getProtocolList()) {
            setClickableSpan(result, info);
        }
        // 链接支持 点击事件
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置手指按下文字的背景颜色为透明
        textContent.setHighlightColor(Color.TRANSPARENT);
        textContent.setText(result);
    }

    private void setClickableSpan(SpannableString spanned, ProtocolInfo protocolInfo) {
        String name = "《" + protocolInfo.getName() + "》";

        /* 找出包含关键词的第一个index*/
        int index = spanned.toString().indexOf(name);
        while (index >= 0) {

            //这里通过ClickableSpan类设置关键词的点击事件
            spanned.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://privacy.example/protocol"));
                    activity.startActivity(intent);
                }
            }, index, index + name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            /*找出下一个*/
            index = spanned.toString().indexOf(name, index + name.length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutPrivacyDialog);
        // Back presses and outside touches cannot close the dialog, so only the two buttons close
        // it.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonDecline = findViewById(ViewIds.buttonDecline);// 拒绝
        Button buttonAgree = findViewById(ViewIds.buttonAgree);// 同意
        // 拒绝按钮
        buttonDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No preference is written here, so the next check shows the dialog again.
                PrivacyDialog.this.dismiss();
                activity.finish();
            }
        });
        // 同意按钮
        buttonAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyDialog.this.dismiss();
                // The flag is written before onAgree, so later Privacy.check calls return at once;
                // the null check covers a builder that got no callback.
                activity.getSharedPreferences(Privacy.SP_PRIVACY, Activity.MODE_PRIVATE).edit().putBoolean(Privacy.PRIVACY_AGREE, true).apply();
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        // 初始化内容
        initContentTv();
    }


    @Override
    public void show() {
        // super.show() runs first because it creates the dialog and its window; the size is then
        // set from the display. Example: portrait 1080x1920 gives 864x1152, and landscape
        // 1920x1080 gives 864x972, because the landscape width is also taken from the height.
        super.show();
        Window window = getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //竖版
            lp.width = (int) (display.getWidth() * 0.8);
            lp.height = (int) (display.getHeight() * 0.6);
        } else { //横版
            lp.width = (int) (display.getHeight() * 0.8);
            lp.height = (int) (display.getHeight() * 0.9);
        }
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }


    /**
     * Setters can be chained in any order; build passes the values through without checks.
     */
    public static final class Builder {
        private Activity activity;

        private PrivacyCallback callback;

        private ProtocolResult result;


        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public PrivacyDialog build() {
            return new PrivacyDialog(this);
        }

        public Builder callback(PrivacyCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder protocolResult(ProtocolResult result) {
            this.result = result;
            return this;
        }
    }
}
