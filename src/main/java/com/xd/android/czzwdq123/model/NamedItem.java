package com.xd.android.czzwdq123.model;

/**
 * A row of a name table: a category, a grade or a type.
 */
public abstract class NamedItem
{
    private final long id;
    private final String name;

    NamedItem(long id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
