/*
 * Layout ids loaded by the privacy dialog and protocol activity.
 */
package b;

/* 布局 id */
public abstract class LayoutIds {
    public static int layoutProtocol = 2130903040;
    public static int layoutUnused = 2130903041;
    public static int layoutPrivacyDialog = 2130903042;
}
