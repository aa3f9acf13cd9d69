/*
 * View ids the privacy dialog and protocol activity pass to findViewById.
 */
package b;

/* 控件 id */
public abstract class ViewIds {
    public static int buttonAgree = 2130837504;
    public static int textContent = 2130837505;
    public static int viewUnused = 2130837506;
    public static int buttonDecline = 2130837508;
    public static int textTitle = 2130837510;
}
