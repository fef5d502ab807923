package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One table, applist, in the database file "db". Each row gets an auto-assigned id plus an app
 * name and a package, both free text with no uniqueness rule, so the same package can be stored
 * more than once.
 */
public class AppListDatabase extends SQLiteOpenHelper {
	// All Static variables
	// Database Version
	public static final int DATABASE_VERSION = 1;
	// Database Name
	public static final String DATABASE_NAME = "db";
	// App list table name
	public static final String TABLE_NAME = "applist";
	// App list table column names
	public static final String KEY_ID = "id";
	public static final String KEY_APP_NAME = "app_name";
	public static final String KEY_PACKAGE = "package";

	// App list table create statement
	private static final String CREATE_APP_LIST_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + KEY_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_APP_NAME + " TEXT," + KEY_PACKAGE + " TEXT" + ")";

	public AppListDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL(CREATE_APP_LIST_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		// Any version change drops the table with all its rows and then recreates it empty; no
		// data is carried across.
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		// Create tables again
		onCreate(sqLiteDatabase);
	}

	/**
	 * Inserts a row into the app list table
	 **/
	public void addApp(ContentValues values) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Keys in the values must match the column names above. The new row's id is not passed
		// back to the caller.
		db.insert(TABLE_NAME, null, values);
		db.close();
	}

	/**
	 * Inserts a row into the app list table
	 **/
	public void insertApp(ContentValues cv) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.insert(TABLE_NAME, null, cv);
		db.close();
	}

	/**
	 * Returns all rows of the app list table
	 **/
	public Cursor getApps() {
		// The database is left open here because the returned cursor still reads from it; the
		// caller closes the cursor.
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		return db.rawQuery(selectQuery, null);

	}

	public void clearApps(){
		SQLiteDatabase db=this.getWritableDatabase();
		// A null where clause deletes every row. AUTOINCREMENT ids keep counting on from the old
		// maximum afterwards.
		db.delete(TABLE_NAME,null,null);
	}
}
