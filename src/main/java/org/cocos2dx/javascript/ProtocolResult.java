/*
 * Supplies the protocol documents as built-in HTML strings, with one factory per type key. obtain
 * maps a key from ProtocolInfo to a freshly built ProtocolResult, so each call returns a new
 * object that the caller may change. Only the first-page result gets a protocol list, naming the
 * three documents its text links to; the other results leave that list null.
 */
package org.cocos2dx.javascript;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 协议结果
 */
public class ProtocolResult {
    /**
     * 名称
     */
    private String name;

    /**
     * 内容
     */
    private String content;
    /**
     * 是否开放
     */
    private boolean opened;

    /**
     * 协议列表
     */
    private List<ProtocolInfo> protocolList;

    public static ProtocolResult obtain(String type) {
        // Switching on a null String throws NullPointerException; an unrecognized key such as
        // "abc" returns null, which Privacy.showProtocol turns into a toast.
        switch (type) {
            case ProtocolInfo.TYPE_USER:
                return obtainUser();
            case ProtocolInfo.TYPE_POLICY:
                return obtainPolicy();
            case ProtocolInfo.TYPE_FIRST:
                return obtainFirst();
            case ProtocolInfo.TYPE_THIRD:
                return obtainThirdSDK();
            default:
                return null;
        }
    }

    private static ProtocolResult obtainFirst() {
        ProtocolResult result = new ProtocolResult();
        result.setOpened(true);
        result.setName("协议弹窗");

        // Parsed by Html.fromHtml in PrivacyDialog. Each 《...》 here must equal 《 + name + 》 of an
        // entry in the list below, or that entry gets no link; for example, 《用户协议》 matches
        // obtainUser's name.
        result.setContent("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<h2 style=\"text-align: center;\">服务协议和隐私政策</h2>\n" +
                "<p>\n" +
                "请你务必审慎阅读，充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于:为了向您提供及时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。    请您充分阅读并理解《用户协议》、《隐私政策》和《第三方信息共享清单》各条款，如果您同意，请点击\"同意\"开始接收我们的的服务。" +
                "</p>\n" +
                "</html>");

        // PrivacyDialog loops over this list, so a result shown in the dialog needs it set; the
        // three entries match the three 《》 titles above.
        List<ProtocolInfo> protocolInfos = new ArrayList<>();
        protocolInfos.add(ProtocolInfo.obtainUser());
        protocolInfos.add(ProtocolInfo.obtainPolicy());
        protocolInfos.add(ProtocolInfo.obtainThirdSDK());
        result.setProtocolList(protocolInfos);
        return result;
    }

    /**
     * 隐私政策
     */
    private static ProtocolResult obtainPolicy() {
        ProtocolResult result = new ProtocolResult();
        result.setOpened(true);
        // Through Privacy.showProtocol, the name becomes ProtocolActivity's title and the content
        // its body.
        result.setName("隐私政策");

        result.setContent("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<h2 style=\"text-align: center;\">隐私政策</h2>\n" +
                "<p>\n" +
                "    请您充分阅读并理解《隐私政策》巴拉巴拉。</p>\n" +
                "<p>巴拉巴拉巴拉巴拉:</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉巴拉巴拉：</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "</html>");
        // No protocol list is set, so getProtocolList returns null for this result.
        return result;
    }

    /**
     * 第三方信息共享清单
     */
    private static ProtocolResult obtainThirdSDK() {
        ProtocolResult result = new ProtocolResult();
        result.setOpened(true);
        result.setName("第三方信息共享清单");

        result.setContent("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<h2 style=\"text-align: center;\">第三方信息共享清单</h2>\n" +
                "<p>\n" +
                "    请您充分阅读并理解《第三方SDK信息》巴拉巴拉。</p>\n" +
                "<p>巴拉巴拉巴拉巴拉:</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉巴拉巴拉：</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "</html>");
        return result;
    }

    /**
     * 用户协议
     */
    private static ProtocolResult obtainUser() {
        ProtocolResult result = new ProtocolResult();
        result.setOpened(true);
        // Same shape as the policy and third-party factories; the 《用户协议》 inside stays plain text
        // because no list is set.
        result.setName("用户协议");

        result.setContent("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<h2 style=\"text-align: center;\">用户协议</h2>\n" +
                "<p>\n" +
                "    请您充分阅读并理解《用户协议》巴拉巴拉。</p>\n" +
                "<p>巴拉巴拉巴拉巴拉:</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉巴拉巴拉：</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "</html>");
        return result;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    /**
     * Null unless set, as for every result other than the first page.
     */
    public List<ProtocolInfo> getProtocolList() {
        return protocolList;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setProtocolList(List<ProtocolInfo> protocolList) {
        this.protocolList = protocolList;
    }
}
