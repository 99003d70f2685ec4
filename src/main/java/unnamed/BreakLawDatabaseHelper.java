/*
 * Opens a SQLite database through SQLiteOpenHelper without defining any schema of its own, and
 * offers a static routine that wipes and recreates the table behind BreakLawInfo.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torbebex.checkthat.model.BreakLawInfo;

/**
 * 继承 SQLiteOpenHelper
 */
public class BreakLawDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Uses schema version 1 when no version is given.
     */
    public BreakLawDatabaseHelper(Context context, String name) {
        this(context, name, 1);
    }

    public BreakLawDatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public BreakLawDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                                  int version) {
        super(context, name, factory, version);
    }

    /**
     * Left empty: this helper never creates tables itself; rebuildTable creates the BreakLawInfo
     * table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Drops the BreakLawInfo table and creates it again.
     */
    public static void rebuildTable(Context context, DbManager db){
        db.checkTable(BreakLawInfo.class);
        SQLiteDatabase dba = new BreakLawDatabaseHelper(context, "afinal.db").getWritableDatabase();
        // A plain DROP throws if the table is absent. The table name is the model's
        // package-qualified class name with underscores, so moving or renaming BreakLawInfo means
        // changing this literal. Every stored row is lost.
        dba.execSQL("drop table com_torbebex_checkthat_model_BreakLawInfo");
        dba.execSQL(SqlBuilder.buildCreateTableSql(BreakLawInfo.class));
        dba.close();
    }
}
