/*
 * Serializable record of a logged-in user: id, name, phone client version at login, login time,
 * and an analytics-sent flag.
 */
package whatsapp.scan.whatscan.bean;

import java.io.Serializable;

public class WaUserBean implements Serializable {
    private static final long serialVersionUID = 4829132185406135332L;
    public String userId;
    public String userName;
    public String loginClientVersion;//登录时，手机版版本号
    public long loginTime;//登录时间
    public boolean isAnalytics = false;//是否已经埋点过,默认都没有
}
