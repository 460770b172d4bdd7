/*
 * A row of the type table, as ContentDao.getTypes lists it.
 */
package com.xd.android.czzwdq123.model;

/**
 * 类型
 */
public class SortMode extends NamedItem
{
    public SortMode(long id, String name)
    {
        super(id, name);
    }
}
