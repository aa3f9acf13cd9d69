/*
 * Gates startup on a stored privacy agreement and opens single protocol documents on request.
 * check reads a boolean flag from the sp_privacy preferences and calls onAgree at once if it is
 * set; otherwise it requests the first-page result and shows PrivacyDialog on the UI thread.
 * showProtocol requests one protocol type and opens ProtocolActivity with its name and HTML
 * content, or shows a toast. Both paths go through callPrivacyInfo, which reports its outcome to a
 * ProtocolRequestCallback.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Random;

public class Privacy {

    /**
     * Used for preferences, UI-thread posting, toasts, dialogs and starting activities.
     */
    final Activity activity;

    /**
     * Key and preference file name shared with PrivacyDialog, which writes the same flag when the
     * user taps agree.
     */
    public static final String PRIVACY_AGREE = "privacy_agree";
    public static final String SP_PRIVACY = "sp_privacy";

    public Privacy(Activity activity) {
        this.activity = activity;
    }

    /**
     * 检查隐私协议
     */
    public void check(final PrivacyCallback agreeCallback) {
        // A stored agreement skips the request and calls back on the current thread.
        boolean agreeProtocol = activity.getSharedPreferences(SP_PRIVACY, Activity.MODE_PRIVATE).getBoolean(PRIVACY_AGREE, false);
        if (agreeProtocol) {
            agreeCallback.onAgree();
            return;
        }
        // Built fresh for each check; getProtocolType returns the first-page type, so the dialog
        // gets the summary text and the list of linked protocols.
        ProtocolRequestCallback callback = new ProtocolRequestCallback() {
            @Override
            public String getProtocolType() {
                return ProtocolInfo.TYPE_FIRST;
            }

            @Override
            public void onCallbackProtocolResult(final ProtocolResult result) {
                // Posting to the UI thread lets the dialog be shown whichever thread delivers the
                // result.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new PrivacyDialog.Builder()
                                .activity(activity)
                                .protocolResult(result)
                                .callback(agreeCallback)
                                .build().show();
                    }
                });
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
            }

            @Override
            public void onProtocolClose() {
                // Treated like an agreement: the flag is saved, so later check calls skip the
                // request.
                activity.getSharedPreferences(SP_PRIVACY, Activity.MODE_PRIVATE).edit().putBoolean(PRIVACY_AGREE, true).apply();
                agreeCallback.onAgree();
            }
        };
        callPrivacyInfo(callback, true);
    }

    /**
     * 展示某项协议
     *
     * @param protocolType 协议类型
     */
    public void showProtocol(final String protocolType) {

        ProtocolRequestCallback callback = new ProtocolRequestCallback() {
            @Override
            public String getProtocolType() {
                return protocolType;
            }

            @Override
            public void onCallbackProtocolResult(ProtocolResult result) {
                // obtain returns null for a type it does not know, such as "abc", so both null and
                // empty content end in a toast naming the type.
                if (result == null || TextUtils.isEmpty(result.getContent())) {
                    Toast.makeText(activity, "无对应类型的协议:" + protocolType, Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(activity, ProtocolActivity.class);
                    intent.putExtra(ProtocolActivity.EXTRA_TITLE, result.getName());
                    intent.putExtra(ProtocolActivity.EXTRA_CONTENT, result.getContent());
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                Toast.makeText(activity, "协议请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProtocolClose() {
                Toast.makeText(activity, "未打开协议开关", Toast.LENGTH_LONG).show();
            }
        };
        callPrivacyInfo(callback, false);
    }

    /**
     * 请求协议信息
     */
    final void callPrivacyInfo(final ProtocolRequestCallback callback, final boolean showDialog) {
        Random random = new Random();
        // nextInt(1) draws from 0 to 0, so i is 0 and the case-0 branch runs.
        int i = random.nextInt(1);
        switch (i) {
            case 0:
                // Built synchronously, so the callback runs on the thread that called check or
                // showProtocol.
                ProtocolResult result = ProtocolResult.obtain(callback.getProtocolType());

                callback.onCallbackProtocolResult(result);
                break;
            case 1:
                if (showDialog) {
                    handleFail(callback, "协议请求失败", true);
                } else {
                    callback.onFail(i, "协议请求失败");
                }
                break;
            case 2:
                callback.onProtocolClose();
                break;
            default:
                callback.onFail(i, "未知错误");
                break;
        }
    }


    /**
     * 出现错误，是否显示错误对话框
     */
    private void handleFail(final ProtocolRequestCallback callback, final String message, boolean showDialog) {
        // With showDialog set, the user gets a non-cancelable dialog whose only button calls
        // callPrivacyInfo again with the same callback; otherwise onFail gets code -1.
        if (showDialog) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(
                            activity,
                            android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            .setTitle("请重试")
                            .setMessage(message)
                            .setCancelable(false)
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callPrivacyInfo(callback, true);
                                }
                            }).show();
                }
            });
        } else {
            callback.onFail(-1, message);
        }


    }
}
