/*
 * Stores favourite message texts in a SQLite table named favouriteMessage, in a database file
 * under the app's external files directory. Rows get an auto-incremented integer id. getFavourites
 * returns a cursor over every row, addFavourite inserts one text and removeFavourite deletes by
 * id. Each write opens the writable database and closes it afterwards, while the read leaves the
 * database and its cursor open for the caller.
 */
package pelrimex.messages.favourite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavouriteDbHelper extends SQLiteOpenHelper {

    static String DATABASE_NAME = "LikedMessage";

    private static String CREATE_TABLE_SQL;

    private SQLiteDatabase db = null;
    private Cursor cursor;
    private ContentValues values;

    /**
     * An absolute path as the name makes SQLiteOpenHelper keep the file there rather than in the
     * default databases folder; version 1 is what onCreate and onUpgrade compare against.
     */
    public FavouriteDbHelper(Context context) {
    /*this is the database name*/       /*this is the factory*/
        /*this is the version*/
        super(context, context.getExternalFilesDir(null).getAbsolutePath() + "/" +
                        DATABASE_NAME,
                null,
                1);


    }

    /**
     * The caller owns the returned cursor and must close it; the database is left open here.
     */
    public Cursor getFavourites() {
        db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from " + "favouriteMessage", null);
        return cursor;
    }

    public void addFavourite(String message) {
        db = this.getWritableDatabase();

        values = new ContentValues();
        values.put("message", message);
        db.insert("favouriteMessage", null, values);

        db.close();
    }

    public void removeFavourite(String id) {
        db = this.getWritableDatabase();
        // An id that matches no row deletes nothing and raises no error.
        db.delete("favouriteMessage", "id=?", new String[]{String.valueOf(id)});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        CREATE_TABLE_SQL = "CREATE TABLE " + "favouriteMessage" + "(id INTEGER PRIMARY KEY autoincrement, message TEXT)";

        db.execSQL(CREATE_TABLE_SQL);

        System.out.println("Table is created...........................!");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Upgrading discards all saved favourites, because the table is dropped and then recreated
        // empty by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + "favouriteMessage");

        onCreate(db);

    }
}
