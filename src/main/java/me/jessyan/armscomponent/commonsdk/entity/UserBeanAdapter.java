/*
 * Maps UserInfo objects to the SQLite table UserBean through DBFlow's ModelAdapter. The static
 * Property objects name the ten columns for query building. The fill methods bind model fields to
 * SQL placeholders in the exact column order of the query strings, and readFromCursor copies
 * values back by column name. The column imId is the primary key. It drives the WHERE clauses of
 * update and delete, and it is the condition used by primaryConditionOf and exists. Each framework
 * override only forwards to a final helper method.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UserBeanAdapter extends ModelAdapter<UserInfo> {
    /**
     * Each Property pairs UserInfo with a column name, and that name must match the one in
     * getCreationQuery.
     */
    public static final Property<Long> idProperty;

    public static final Property<String> imIdProperty;

    public static final Property<String> nicknameProperty;

    public static final Property<String> remarkNameProperty;

    public static final Property<Integer> levelProperty;

    public static final Property<String> avatarUrlProperty;

    public static final Property<String> phoneNumberProperty;

    public static final Property<Integer> ageProperty;

    public static final Property<Integer> sexProperty;

    public static final Property<String> createTimeProperty;

    public static final IProperty[] allColumns;

    static {
        idProperty = new Property<>(UserInfo.class, "id");
        imIdProperty = new Property<>(UserInfo.class, "imId");
        nicknameProperty = new Property<>(UserInfo.class, "nickname");
        remarkNameProperty = new Property<>(UserInfo.class, "remarkName");
        levelProperty = new Property<>(UserInfo.class, "level");
        avatarUrlProperty = new Property<>(UserInfo.class, "avatarUrl");
        phoneNumberProperty = new Property<>(UserInfo.class, "phoneNumber");
        ageProperty = new Property<>(UserInfo.class, "age");
        sexProperty = new Property<>(UserInfo.class, "sex");
        createTimeProperty = new Property<>(UserInfo.class, "createTime");
        // allColumns lists the columns in the same order as the table definition and the insert
        // statement.
        allColumns = new IProperty[]{ UserBeanAdapter.idProperty, UserBeanAdapter.imIdProperty, UserBeanAdapter.nicknameProperty, UserBeanAdapter.remarkNameProperty, UserBeanAdapter.levelProperty, UserBeanAdapter.avatarUrlProperty, UserBeanAdapter.phoneNumberProperty, UserBeanAdapter.ageProperty, UserBeanAdapter.sexProperty, UserBeanAdapter.createTimeProperty };
    }

    /**
     * The base class calls these overrides, and each one forwards to a final helper below, so
     * behaviour changes belong in the helpers.
     */
    @Override
    public UserInfo newInstance() {
        return createInstance();
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, UserInfo model) {
        fillContentValues(contentValues, model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, UserInfo model) {
        fillStatement(statement, model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, UserInfo model, int n) {
        // n is the index of the placeholder before the first one bound. With n = 0, id goes to
        // index 1 and createTime to index 10. With n = 3, they go to indices 4 and 13.
        fillStatementWithOffset(statement, model, n);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, UserInfo model) {
        readFromCursor(cursor, model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, UserInfo model) {
        fillDeleteStatement(statement, model);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(UserInfo model) {
        return primaryConditionOf(model);
    }

    @Override
    public boolean exists(UserInfo model, DatabaseWrapper databaseWrapper) {
        return hasRecord(model, databaseWrapper);
    }

    /**
     * The DatabaseDefinition is handed to ModelAdapter, which links this adapter to its database.
     */
    public UserBeanAdapter(final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UserInfo> getModelClass() {
        return UserInfo.class;
    }

    public final UserInfo createInstance() {
        return new UserInfo();
    }

    public final void fillContentValues(final ContentValues contentValues, final UserInfo userInfo) {
        // The keys keep the backtick quoting used by the column names in the SQL strings. imId and
        // nickname are read as fields, while the other values come through getters.
        contentValues.put("`id`", userInfo.getId());
        contentValues.put("`imId`", userInfo.imId);
        contentValues.put("`nickname`", userInfo.nickname);
        contentValues.put("`remarkName`", userInfo.getRemarkName());
        contentValues.put("`level`", userInfo.getLevel());
        contentValues.put("`avatarUrl`", userInfo.getAvatarUrl());
        contentValues.put("`phoneNumber`", userInfo.getPhoneNumber());
        contentValues.put("`age`", userInfo.getAge());
        contentValues.put("`sex`", userInfo.getSex());
        contentValues.put("`createTime`", userInfo.getCreateTime());
    }
/**
 * 数据写入数据库
 * */
    public final void fillStatementWithOffset(final DatabaseStatement statement, final UserInfo userInfo, final int n) {
        // The order of the offsets must follow the column list in getInsertStatementQuery.
        // bindStringOrNull stores SQL NULL for a null string.
        statement.bindLong(n + 1, userInfo.getId());
        statement.bindStringOrNull(n + 2, userInfo.imId);
        statement.bindStringOrNull(n + 3, userInfo.nickname);
        statement.bindStringOrNull(n + 4, userInfo.getRemarkName());
        statement.bindLong(n + 5, userInfo.getLevel());
        statement.bindStringOrNull(n + 6, userInfo.getAvatarUrl());
        statement.bindStringOrNull(n + 7, userInfo.getPhoneNumber());
        statement.bindLong(n + 8, userInfo.getAge());
        statement.bindLong(n + 9, userInfo.getSex());
        statement.bindStringOrNull(n + 10, userInfo.getCreateTime());
    }

    public final void fillStatement(final DatabaseStatement statement, final UserInfo userInfo) {
        // Indices 1 to 10 fill the SET list of getUpdateStatementQuery, and index 11 fills its
        // WHERE imId. Both come from the same model, so changing imId before an update targets the
        // row under the new key, not the old one.
        statement.bindLong(1, userInfo.getId());
        statement.bindStringOrNull(2, userInfo.imId);
        statement.bindStringOrNull(3, userInfo.nickname);
        statement.bindStringOrNull(4, userInfo.getRemarkName());
        statement.bindLong(5, userInfo.getLevel());
        statement.bindStringOrNull(6, userInfo.getAvatarUrl());
        statement.bindStringOrNull(7, userInfo.getPhoneNumber());
        statement.bindLong(8, userInfo.getAge());
        statement.bindLong(9, userInfo.getSex());
        statement.bindStringOrNull(10, userInfo.getCreateTime());
        statement.bindStringOrNull(11, userInfo.imId);
    }

    public final void fillDeleteStatement(final DatabaseStatement statement, final UserInfo userInfo) {
        // The only placeholder in getDeleteStatementQuery is imId, so a row is deleted by its key
        // alone.
        statement.bindStringOrNull(1, userInfo.imId);
    }

    public final void readFromCursor(final FlowCursor cursor, final UserInfo userInfo) {
        // Values are looked up by column name, so the order of columns in the cursor does not
        // matter. The OrDefault readers give null for text and 0 for numbers when a column is
        // absent or NULL.
        userInfo.setId(cursor.getLongOrDefault("id"));
        userInfo.imId = cursor.getStringOrDefault("imId");
        userInfo.nickname = cursor.getStringOrDefault("nickname");
        userInfo.setRemarkName(cursor.getStringOrDefault("remarkName"));
        userInfo.setLevel(cursor.getIntOrDefault("level"));
        userInfo.setAvatarUrl(cursor.getStringOrDefault("avatarUrl"));
        userInfo.setPhoneNumber(cursor.getStringOrDefault("phoneNumber"));
        userInfo.setAge(cursor.getIntOrDefault("age"));
        userInfo.setSex(cursor.getIntOrDefault("sex"));
        userInfo.setCreateTime(cursor.getStringOrDefault("createTime"));
    }

    public final boolean hasRecord(final UserInfo userInfo, final DatabaseWrapper databaseWrapper) {
        // Counts the rows whose imId equals the model's imId, and returns true when that count is
        // above zero.
        return SQLite.selectCountOf().from(UserInfo.class).where(this.primaryConditionOf(userInfo)).hasData(databaseWrapper);
    }

    public final OperatorGroup primaryConditionOf(final UserInfo userInfo) {
        // Only imId makes up the key condition. Two models with the same id but different imId
        // values are treated as different rows.
        final OperatorGroup condition = OperatorGroup.clause();
        condition.and(UserBeanAdapter.imIdProperty.eq(userInfo.imId));
        return condition;
    }

    @Override
    public final String getTableName() {
        // The table is named UserBean even though the model class is UserInfo. Queries must use
        // this name.
        return "`UserBean`";
    }

    @Override
    public final String getCreationQuery() {
        // The key is declared as PRIMARY KEY(`imId`), and id is a plain INTEGER with no
        // autoincrement. Because of IF NOT EXISTS, a change to this schema does not alter a table
        // that already exists.
        return "CREATE TABLE IF NOT EXISTS `UserBean`(`id` INTEGER, `imId` TEXT, `nickname` TEXT, `remarkName` TEXT, `level` INTEGER, `avatarUrl` TEXT, `phoneNumber` TEXT, `age` INTEGER, `sex` INTEGER, `createTime` TEXT, PRIMARY KEY(`imId`))";
    }

    @Override
    public final String getInsertStatementQuery() {
        // A second insert with an imId already in the table breaks the primary key, so to
        // overwrite a row, use an update or check exists first.
        return "INSERT INTO `UserBean`(`id`,`imId`,`nickname`,`remarkName`,`level`,`avatarUrl`,`phoneNumber`,`age`,`sex`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list includes imId, so an update also rewrites the key column with the value
        // from the model.
        return "UPDATE `UserBean` SET `id`=?,`imId`=?,`nickname`=?,`remarkName`=?,`level`=?,`avatarUrl`=?,`phoneNumber`=?,`age`=?,`sex`=?,`createTime`=? WHERE `imId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserBean` WHERE `imId`=?";
    }
}
