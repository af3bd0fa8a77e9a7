/*
 * Maps Data01 to the DATA01 table's ten columns in a fixed order: each Property ordinal is both
 * the column's position and its cursor offset, and bind indices are that ordinal plus one.
 * bindValues writes an entity into an insert or update statement, and readEntity reads a row back
 * into the same fields. The two list fields are each kept in one text column, converted by
 * MovieCastsConvert. The id is SQLite's row id, filled in by updateKeyAfterInsert when it was
 * null.
 */
package com.raltenia.ycmydata.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raltenia.ycmydata.Enity.Data01;
import com.raltenia.ycmydata.Enity.MovieCastsConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "DATA01", in the form greenDAO's generator gives for Enity/Data01.
 */
public class Data01Dao extends AbstractDao<Data01, Long> {

    public static final String TABLENAME = "DATA01";

    /**
     * Properties of entity Data01.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, mapped to "_id". The first number is the ordinal that
         * readEntity offsets and bind indices follow.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Iconpath = new Property(3, String.class, "iconpath", false, "ICONPATH");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Data01 = new Property(6, String.class, "data01", false, "DATA01");
        public final static Property Data02 = new Property(7, String.class, "data02", false, "DATA02");
        public final static Property Data03 = new Property(8, String.class, "data03", false, "DATA03");
        public final static Property Data04 = new Property(9, String.class, "data04", false, "DATA04");
    }

    /**
     * One converter per list column, used for writing in bindValues and for reading in readEntity.
     */
    private final MovieCastsConvert data01Converter = new MovieCastsConvert();
    private final MovieCastsConvert data02Converter = new MovieCastsConvert();

    public Data01Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "DATA01".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATA01\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"AUTHOR\" TEXT," + // 2: author
                "\"ICONPATH\" TEXT," + // 3: iconpath
                "\"TIME\" TEXT," + // 4: time
                "\"TYPE\" TEXT," + // 5: type
                "\"DATA01\" TEXT," + // 6: data01
                "\"DATA02\" TEXT," + // 7: data02
                "\"DATA03\" TEXT," + // 8: data03
                "\"DATA04\" TEXT);"); // 9: data04
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA01\"";
        db.execSQL(sql);
    }

    /**
     * A null value is left unbound, and since clearBindings has already run, that column is
     * written as SQL NULL.
     */
    private static void bind(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Data01 entity) {
        // Statements are reused between entities. Without clearing, a null field would keep the
        // previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns a new row id to this INTEGER PRIMARY KEY
        // column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bind(stmt, 2, entity.getTitle());
        bind(stmt, 3, entity.getAuthor());
        bind(stmt, 4, entity.getIconpath());
        bind(stmt, 5, entity.getTime());
        bind(stmt, 6, entity.getType());
        List<String> data01 = entity.getData01();
        if (data01 != null) {
            // Bind index 7 is column ordinal 6, because statement bindings start at 1.
            stmt.bindString(7, data01Converter.convertToDatabaseValue(data01));
        }
        List<String> data02 = entity.getData02();
        if (data02 != null) {
            stmt.bindString(8, data02Converter.convertToDatabaseValue(data02));
        }
        bind(stmt, 9, entity.getData03());
        bind(stmt, 10, entity.getData04());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Data01 entity) {
        // Wraps the raw SQLite statement so both overloads share one binding order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a cursor whose Data01 columns start later than
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Data01 readEntity(Cursor cursor, int offset) {
        Data01 entity = new Data01();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Data01 entity, int offset) {
        // Each NULL column becomes a null field, and the list fields stay null rather than empty,
        // which Data_Look.items allows for.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconpath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setData01(cursor.isNull(offset + 6) ? null : data01Converter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setData02(cursor.isNull(offset + 7) ? null : data02Converter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setData03(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setData04(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Data01 entity, long rowId) {
        // Writing the row id back into the entity makes a later insertOrReplace of the same object
        // replace its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Data01 entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Data01 entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update and refresh for entities of this type.
        return true;
    }
}
