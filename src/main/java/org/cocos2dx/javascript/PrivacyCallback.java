/*
 * Called by Privacy and PrivacyDialog when agreement is stored or given.
 */
package org.cocos2dx.javascript;

public interface PrivacyCallback {

    /**
     * 同意隐私协议
     */
    void onAgree();
}
