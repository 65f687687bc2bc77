/*
 * Describes a website shortcut as a display name, an Android drawable resource id for its icon,
 * and the URL to open. The fields are set only in the constructor, and no setters exist.
 */
package com.x.messenger.data.entity;

import java.io.Serializable;

public class WebEntity implements Serializable {
    private String name;
    private int iconDrawableId;
    private String link;

    public WebEntity(String name, int iconDrawableId, String link) {
        this.name = name;
        this.iconDrawableId = iconDrawableId;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public int getIconDrawableId() {
        return iconDrawableId;
    }

    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return "WebEntity{" +
                "name='" + name + '\'' +
                ", iconDrawableId=" + iconDrawableId +
                ", link='" + link + '\'' +
                '}';
    }
}
