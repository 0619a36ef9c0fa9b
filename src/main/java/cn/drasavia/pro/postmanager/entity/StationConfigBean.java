/*
 * Holds four int station settings, two notify flags and two day counts, with plain getters and
 * setters. It uses Java Serializable rather than Parcelable, so default serialization writes all
 * four fields. The fields are package-private, so classes in this package can also read them
 * directly.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;

public class StationConfigBean implements Serializable {

    int isNotify;
    int isTransNotify;
    int autoInventDays;
    int autoShellInventDays;

    public void setAutoShellInventDays(int autoShellInventDays) {
        this.autoShellInventDays = autoShellInventDays;
    }

    public int getAutoShellInventDays() {
        return autoShellInventDays;

    }

    public int getAutoInventDays() {
        return autoInventDays;
    }

    public void setAutoInventDays(int autoInventDays) {
        this.autoInventDays = autoInventDays;
    }

    public int getIsTransNotify() {
        return isTransNotify;
    }

    public void setIsTransNotify(int isTransNotify) {
        this.isTransNotify = isTransNotify;
    }

    public int getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(int isNotify) {
        this.isNotify = isNotify;
    }
}
