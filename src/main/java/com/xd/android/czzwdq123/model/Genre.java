/*
 * A row of the grade table, as ContentDao.getGrades lists it.
 */
package com.xd.android.czzwdq123.model;

/**
 * 年级
 */
public class Genre extends NamedItem
{
    public Genre(long id, String name)
    {
        super(id, name);
    }
}
