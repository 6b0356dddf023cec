/*
 * Serializable holder for two ad switches, launcher and home, each paired with a link string. The
 * fields are public and are also reached through getters and setters, so both paths read the same
 * value. Until set, the flags are false and the links null.
 */
package com.torretra.brinenex.bean;

import java.io.Serializable;

public class AdInfo implements Serializable {
    public boolean ad_launcher;
    public boolean ad_home;
    public String ad_launcher_link;
    public String ad_home_link;

    public String getAd_launcher_link() {
        return ad_launcher_link;
    }

    public void setAd_launcher_link(String ad_launcher_link) {
        this.ad_launcher_link = ad_launcher_link;
    }

    public String getAd_home_link() {
        return ad_home_link;
    }

    public void setAd_home_link(String ad_home_link) {
        this.ad_home_link = ad_home_link;
    }

    public boolean isAd_launcher() {
        return ad_launcher;
    }

    public void setAd_launcher(boolean ad_launcher) {
        this.ad_launcher = ad_launcher;
    }

    public boolean isAd_home() {
        return ad_home;
    }

    public void setAd_home(boolean ad_home) {
        this.ad_home = ad_home;
    }
}
