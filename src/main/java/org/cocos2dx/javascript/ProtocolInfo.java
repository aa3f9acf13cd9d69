/*
 * Describes one protocol by type key and display name. The type strings match the cases in
 * ProtocolResult.obtain, and PrivacyDialog searches the content for the name wrapped in 《》 to make
 * it tappable.
 */
package org.cocos2dx.javascript;

public class ProtocolInfo {
    /*协议首页*/
    public static final String TYPE_FIRST = "first";
    /*用户协议*/
    public static final String TYPE_USER = "user";
    /*隐私政策*/
    public static final String TYPE_POLICY = "policy";
    /*第三方信息共享清单*/
    public static final String TYPE_THIRD = "third";
    /**
     * 类型，分为四类
     */
    private String type;
    /**
     * 名称
     */
    private String name;

    /**
     * Type may be any string, but ProtocolResult.obtain recognizes only the four constants.
     */
    public ProtocolInfo(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * 协议弹窗首页
     */
    public static ProtocolInfo obtainFirst() {
        // Each factory returns a new mutable instance, so callers may change it with the setters.
        return new ProtocolInfo(TYPE_FIRST, "协议弹窗首页");
    }

    /**
     * 隐私政策
     */
    public static ProtocolInfo obtainPolicy() {
        return new ProtocolInfo(TYPE_POLICY, "隐私政策");
    }

    /**
     * 第三方信息共享清单
     */
    public static ProtocolInfo obtainThirdSDK() {
        return new ProtocolInfo(TYPE_THIRD, "第三方信息共享清单");
    }

    /**
     * 用户协议
     */
    public static ProtocolInfo obtainUser() {
        return new ProtocolInfo(TYPE_USER, "用户协议");
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
