/*
 * Privacy.callPrivacyInfo reads getProtocolType to build a result, then reports through the other
 * methods.
 */
package org.cocos2dx.javascript;

public interface ProtocolRequestCallback {

    /**
     * 协议的类型
     */
    public String getProtocolType();
    /**
     * 协议请求成功
     */
    void onCallbackProtocolResult(ProtocolResult result);

    /**
     * 请求失败回调
     */
    void onFail(int errorCode , final String errorMessage);

    /**
     * 协议未打开
     */
    void onProtocolClose();
}
