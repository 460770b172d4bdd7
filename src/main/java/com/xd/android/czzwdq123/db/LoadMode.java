package com.xd.android.czzwdq123.db;

/**
 * How ContentDao loads essays: LIST, the rows of an essay list.
 */
public enum LoadMode
{
    LIST
}
