/*
 * Represents an installed app. packageName, openedTimes and lastOpenTime are what the DAO
 * persists, while name and drawable live only in memory. Equality and hashing use packageName
 * alone, and ordering puts the most-opened apps first.
 */
package com.x.messenger.data.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.Objects;

public class AppEntity implements Serializable, Comparable {
    private String packageName;

    private String name;

    private Drawable drawable;

    private int openedTimes;
    private long lastOpenTime;

    // Most opened first, ties broken by the most recent open
    public int compareWith(AppEntity app) {
        // Subtracting this count from the other's sorts in descending order; for example, this at
        // 3 and other at 5 gives 2, so this sorts after.
        int t = app.getOpenedTimes() - openedTimes;
        if (t == 0) {
            // Equal counts fall back to recency: this at 100 and other at 200 gives a positive
            // result, so the later open comes first.
            return Long.compare(app.getLastOpenTime(), lastOpenTime);
        }
        return t;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setOpenedTimes(int openedTimes) {
        this.openedTimes = openedTimes;
    }

    public void setLastOpenTime(long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int compareTo(Object o) {
        // Casts without checking, so a non-AppEntity argument throws ClassCastException.
        return compareWith((AppEntity) o);
    }

    public int getOpenedTimes() {
        return openedTimes;
    }

    public long getLastOpenTime() {
        return lastOpenTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppEntity appEntity = (AppEntity) o;
        // Entities with the same packageName are equal even when their counters differ, which
        // matches the primary-key identity in the table.
        return Objects.equals(packageName, appEntity.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName);
    }

    @Override
    public String toString() {
        return "AppEntity{" +
                "packageName='" + packageName + '\'' +
                ", name='" + name + '\'' +
                ", drawable=" + drawable +
                ", openedTimes=" + openedTimes +
                ", lastOpenTime=" + lastOpenTime +
                '}';
    }
}
