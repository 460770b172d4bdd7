package com.xd.android.czzwdq123.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.xd.android.czzwdq123.model.Content;
import com.xd.android.czzwdq123.model.Genre;
import com.xd.android.czzwdq123.model.Menu;
import com.xd.android.czzwdq123.model.SortMode;

/**
 * Reads and updates the essay database. Each ContentDao answers one call and then closes its
 * connection, as every caller makes a new one. Lists are mutable, so callers may add to them.
 */
public class ContentDao
{
    private static final String SELECT = "SELECT c._id, c.title, c.body, g.name, t.name, c.favorite, c.read_time"
        + " FROM content c JOIN grade g ON g._id = c.grade_id JOIN type t ON t._id = c.type_id";
    private final SQLiteDatabase db;

    public ContentDao(Context context)
    {
        db = new DataInitializer(context).getWritableDatabase();
    }

    /**
     * A category's essays; LIST is the only mode, that of the essay lists.
     */
    public List getContents(long menuId, LoadMode mode)
    {
        return contents(SELECT + " WHERE c.menu_id = ? ORDER BY c._id", String.valueOf(menuId));
    }

    /**
     * One essay with its body, or null. Opening an essay records now as its last read time.
     */
    public Content getContent(long id)
    {
        db.execSQL("UPDATE content SET read_time = ? WHERE _id = ?", new Object[] {System.currentTimeMillis(), id});
        List contents = contents(SELECT + " WHERE c._id = ?", String.valueOf(id));
        return contents.isEmpty() ? null : (Content)contents.get(0);
    }

    /**
     * Flips the favourite flag and returns the new state.
     */
    public Boolean toggleFavorite(long id)
    {
        db.execSQL("UPDATE content SET favorite = 1 - favorite WHERE _id = ?", new Object[] {id});
        boolean favorite = DatabaseUtils.longForQuery(db, "SELECT favorite FROM content WHERE _id = ?", new String[] {String.valueOf(id)}) == 1;
        db.close();
        return favorite;
    }

    public List getFavorites()
    {
        return contents(SELECT + " WHERE c.favorite = 1 ORDER BY c._id");
    }

    /**
     * Essays whose title or body holds the keyword, of that grade and that type; -1 means all.
     */
    public List search(String keyword, long gradeId, long typeId)
    {
        String sql = SELECT + " WHERE (instr(c.title, ?) OR instr(c.body, ?))";
        List<String> args = new ArrayList<String>(Arrays.asList(keyword, keyword));
        if(gradeId != -1)
        {
            sql += " AND c.grade_id = ?";
            args.add(String.valueOf(gradeId));
        }
        if(typeId != -1)
        {
            sql += " AND c.type_id = ?";
            args.add(String.valueOf(typeId));
        }
        return contents(sql + " ORDER BY c._id", args.toArray(new String[0]));
    }

    public List getMenus()
    {
        return names("menu");
    }

    public List getGrades()
    {
        return names("grade");
    }

    public List getTypes()
    {
        return names("type");
    }

    private List contents(String sql, String... args)
    {
        List contents = new ArrayList();
        Cursor cursor = db.rawQuery(sql, args);
        while(cursor.moveToNext())
            contents.add(new Content(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getInt(5) == 1, cursor.getLong(6)));
        cursor.close();
        db.close();
        return contents;
    }

    private List names(String table)
    {
        List names = new ArrayList();
        Cursor cursor = db.rawQuery("SELECT _id, name FROM " + table + " ORDER BY _id", null);
        while(cursor.moveToNext())
        {
            long id = cursor.getLong(0);
            String name = cursor.getString(1);
            names.add(table.equals("grade") ? new Genre(id, name) : table.equals("type") ? new SortMode(id, name) : new Menu(id, name));
        }
        cursor.close();
        db.close();
        return names;
    }
}
