package com.xd.android.czzwdq123.model;

/**
 * 分类, listed on the main screen by its name.
 */
public class Menu extends NamedItem
{
    public Menu(long id, String name)
    {
        super(id, name);
    }

    public String toString()
    {
        return getName();
    }
}
