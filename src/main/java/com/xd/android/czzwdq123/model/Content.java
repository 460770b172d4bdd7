/*
 * Holds one essay row as ContentDao builds it: the id, title and body text, the joined grade and
 * type names, the favourite flag and the last read time in milliseconds. It is Serializable so
 * that it can travel as an Intent extra to the essay page. Only the favourite flag is mutable, so
 * a screen can reflect a toggle without reloading.
 */
package com.xd.android.czzwdq123.model;

import java.io.Serializable;

import com.common.android.app.util.TimeUtil;

/**
 * 文章, with the names of its grade and type. A last read time of 0 means never read.
 */
public class Content implements Serializable
{
    private final long id;
    private final String title;
    private final String content;
    private final String grade;
    private final String type;
    private boolean favorite;
    private final long lastReadTime;

    public Content(long id, String title, String content, String grade, String type, boolean favorite, long lastReadTime)
    {
        this.id = id;
        this.title = title;
        this.content = content;
        this.grade = grade;
        this.type = type;
        this.favorite = favorite;
        this.lastReadTime = lastReadTime;
    }

    public long getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getContent()
    {
        return content;
    }

    public String getGrade()
    {
        return grade;
    }

    public String getType()
    {
        return type;
    }

    public boolean isFavorite()
    {
        return favorite;
    }

    /**
     * Changes only this object; the stored flag changes through ContentDao.toggleFavorite.
     */
    public void setFavorite(boolean favorite)
    {
        this.favorite = favorite;
    }

    public long getLastReadTime()
    {
        return lastReadTime;
    }

    public String formatLastReadTime()
    {
        return TimeUtil.format(null, lastReadTime);
    }
}
