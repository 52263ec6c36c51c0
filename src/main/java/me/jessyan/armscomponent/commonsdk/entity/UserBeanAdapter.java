package me.jessyan.armscomponent.commonsdk.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.a.c;
import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b;
import com.raizlabs.android.dbflow.d.a.o;
import com.raizlabs.android.dbflow.d.a.q_2;
import com.raizlabs.android.dbflow.structure.database.g;
import com.raizlabs.android.dbflow.structure.database.i;
import com.raizlabs.android.dbflow.structure.database.j;

/**
 * This adapter maps UserInfo to the table `UserBean`. Rows are identified by imId, not id, in the
 * create, update, delete and existence queries alike.
 */
public final class UserBeanAdapter extends com.raizlabs.android.dbflow.structure.g {
    public static final b<Long> idProperty;

    public static final b<String> imIdProperty;

    public static final b<String> nicknameProperty;

    public static final b<String> remarkNameProperty;

    public static final b<Integer> levelProperty;

    public static final b<String> avatarUrlProperty;

    public static final b<String> phoneNumberProperty;

    public static final b<Integer> ageProperty;

    public static final b<Integer> sexProperty;

    public static final b<String> createTimeProperty;

    public static final a_2[] allColumns;

    static {
        idProperty = new b<>(UserInfo.class, "id");
        imIdProperty = new b<>(UserInfo.class, "imId");
        nicknameProperty = new b<>(UserInfo.class, "nickname");
        remarkNameProperty = new b<>(UserInfo.class, "remarkName");
        levelProperty = new b<>(UserInfo.class, "level");
        avatarUrlProperty = new b<>(UserInfo.class, "avatarUrl");
        phoneNumberProperty = new b<>(UserInfo.class, "phoneNumber");
        ageProperty = new b<>(UserInfo.class, "age");
        sexProperty = new b<>(UserInfo.class, "sex");
        createTimeProperty = new b<>(UserInfo.class, "createTime");
        // These columns are in table declaration order, the same order as the INSERT and the bind
        // positions below.
        allColumns = new a_2[]{ UserBeanAdapter.idProperty, UserBeanAdapter.imIdProperty, UserBeanAdapter.nicknameProperty, UserBeanAdapter.remarkNameProperty, UserBeanAdapter.levelProperty, UserBeanAdapter.avatarUrlProperty, UserBeanAdapter.phoneNumberProperty, UserBeanAdapter.ageProperty, UserBeanAdapter.sexProperty, UserBeanAdapter.createTimeProperty };
    }

    @Override
    public Object a() {
        return createInstance();
    }

    @Override
    public void a(ContentValues contentValues, Object model) {
        fillContentValues(contentValues, (UserInfo) model);
    }

    @Override
    public void a(g statement, Object model) {
        fillStatement(statement, (UserInfo) model);
    }

    @Override
    public void a(g statement, Object model, int n) {
        fillStatementWithOffset(statement, (UserInfo) model, n);
    }

    @Override
    public void a(j cursor, Object model) {
        readFromCursor(cursor, (UserInfo) model);
    }

    @Override
    public void b(g statement, Object model) {
        fillDeleteStatement(statement, (UserInfo) model);
    }

    @Override
    public o d(Object model) {
        return primaryConditionOf((UserInfo) model);
    }

    @Override
    public boolean e(Object model, i databaseWrapper) {
        return hasRecord((UserInfo) model, databaseWrapper);
    }

    public UserBeanAdapter(final c databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UserInfo> o() {
        return UserInfo.class;
    }

    public final UserInfo createInstance() {
        return new UserInfo();
    }

    /**
     * The keys are backtick-quoted column names and must match the CREATE TABLE text exactly, or
     * the values go to a column that does not exist.
     */
    public final void fillContentValues(final ContentValues contentValues, final UserInfo userInfo) {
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
    public final void fillStatementWithOffset(final g statement, final UserInfo userInfo, final int n) {
        // Positions follow the INSERT column list, offset by n so this row can be bound after n
        // earlier parameters. With n = 0, id binds to 1 and createTime to 10. With n = 10, they
        // bind to 11 and 20.
        statement.a(n + 1, userInfo.getId());
        statement.b(n + 2, userInfo.imId);
        statement.b(n + 3, userInfo.nickname);
        statement.b(n + 4, userInfo.getRemarkName());
        statement.a(n + 5, userInfo.getLevel());
        statement.b(n + 6, userInfo.getAvatarUrl());
        statement.b(n + 7, userInfo.getPhoneNumber());
        statement.a(n + 8, userInfo.getAge());
        statement.a(n + 9, userInfo.getSex());
        statement.b(n + 10, userInfo.getCreateTime());
    }

    /**
     * This binds 11 parameters for the UPDATE. Positions 1 to 10 fill the SET list, and 11 is the
     * WHERE `imId`. imId appears twice, so an update never moves a row to a different key.
     */
    public final void fillStatement(final g statement, final UserInfo userInfo) {
        statement.a(1, userInfo.getId());
        statement.b(2, userInfo.imId);
        statement.b(3, userInfo.nickname);
        statement.b(4, userInfo.getRemarkName());
        statement.a(5, userInfo.getLevel());
        statement.b(6, userInfo.getAvatarUrl());
        statement.b(7, userInfo.getPhoneNumber());
        statement.a(8, userInfo.getAge());
        statement.a(9, userInfo.getSex());
        statement.b(10, userInfo.getCreateTime());
        statement.b(11, userInfo.imId);
    }

    /**
     * The one parameter is the imId in the DELETE's WHERE clause. Rows with a null imId will not
     * match through this condition.
     */
    public final void fillDeleteStatement(final g statement, final UserInfo userInfo) {
        statement.b(1, userInfo.imId);
    }

    public final void readFromCursor(final j cursor, final UserInfo userInfo) {
        // Values are read by column name, so this order does not have to follow the column order.
        userInfo.setId(cursor.c("id"));
        userInfo.imId = cursor.a("imId");
        userInfo.nickname = cursor.a("nickname");
        userInfo.setRemarkName(cursor.a("remarkName"));
        userInfo.setLevel(cursor.b("level"));
        userInfo.setAvatarUrl(cursor.a("avatarUrl"));
        userInfo.setPhoneNumber(cursor.a("phoneNumber"));
        userInfo.setAge(cursor.b("age"));
        userInfo.setSex(cursor.b("sex"));
        userInfo.setCreateTime(cursor.a("createTime"));
    }

    /**
     * Existence is decided only by imId. Two objects with the same imId but different id count as
     * the same record.
     */
    public final boolean hasRecord(final UserInfo userInfo, final i databaseWrapper) {
        return q_2.b().a(UserInfo.class).a(this.primaryConditionOf(userInfo)).c(databaseWrapper);
    }

    /**
     * The key condition is built on imId alone. Changing the key means updating this method, the
     * CREATE TABLE, UPDATE and DELETE text, fillStatement and fillDeleteStatement together.
     */
    public final o primaryConditionOf(final UserInfo userInfo) {
        final o condition = o.h();
        condition.a(UserBeanAdapter.imIdProperty.a(userInfo.imId));
        return condition;
    }

    @Override
    public final String b() {
        return "`UserBean`";
    }

    @Override
    public final String h() {
        // imId is the primary key. id is a plain INTEGER with no uniqueness, so duplicate ids are
        // accepted.
        return "CREATE TABLE IF NOT EXISTS `UserBean`(`id` INTEGER, `imId` TEXT, `nickname` TEXT, `remarkName` TEXT, `level` INTEGER, `avatarUrl` TEXT, `phoneNumber` TEXT, `age` INTEGER, `sex` INTEGER, `createTime` TEXT, PRIMARY KEY(`imId`))";
    }

    @Override
    public final String j() {
        // The ten placeholders are in the same order as fillStatementWithOffset's positions 1 to
        // 10.
        return "INSERT INTO `UserBean`(`id`,`imId`,`nickname`,`remarkName`,`level`,`avatarUrl`,`phoneNumber`,`age`,`sex`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String k() {
        // The trailing WHERE placeholder is parameter 11, which fillStatement binds to imId.
        return "UPDATE `UserBean` SET `id`=?,`imId`=?,`nickname`=?,`remarkName`=?,`level`=?,`avatarUrl`=?,`phoneNumber`=?,`age`=?,`sex`=?,`createTime`=? WHERE `imId`=?";
    }

    @Override
    public final String l() {
        return "DELETE FROM `UserBean` WHERE `imId`=?";
    }
}
