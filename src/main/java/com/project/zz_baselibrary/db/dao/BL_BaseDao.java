package com.project.zz_baselibrary.db.dao;

import android.database.sqlite.SQLiteOpenHelper;

import com.project.zz_baselibrary.db.assist.BL_QueryCondition;
import com.project.zz_baselibrary.db.util.BL_DbException;
import com.project.zz_baselibrary.db.util.BL_Paging;
import com.project.zz_baselibrary.pojo.BL_NetListResult;

import java.util.List;
import java.util.Map;

/**
 * Data access contract for one entity type T, covering insert, query, delete and update on its
 * table. Java resolves overloads without varargs first, so delete with a single String argument
 * binds to delete(String whereClause) and treats that string as a where clause. To delete one row
 * by primary key, pass the id inside a String array so the call binds to delete(String...). A bare
 * null argument to query or delete matches more than one overload and does not compile; cast it to
 * the intended parameter type. Only the paged query with a where clause, order, BL_Paging and
 * column map declares BL_DbException.
 */
public interface BL_BaseDao<T> {
    /**
     * 添加数据
     *
     * @param data 数据
     * @return 行号
     */
    long add(T data);

    /**
     * 添加数据
     *
     * @param autoMapData 是否自动映射主键
     * @param data        数据
     * @return 行号
     */
    long add(T data, boolean autoMapData);

    /**
     * 添加List数据
     *
     * @param subjects list数据
     * @return 是否成功
     */
    boolean addAll(List<T> subjects);

    /**
     * 添加List数据
     *
     * @param isAutoMapData 是否自动映射主键
     * @param subjects      list数据
     * @return 是否成功
     */
    boolean addAll(List<T> subjects, boolean isAutoMapData);


    /**
     * 根据主键查询数据
     *
     * @param idValue 主键值
     * @return 解析好的实体
     */
    T query(String idValue);

    /**
     * 根据查询条件查询
     *
     * @param condition 查询条件
     * @return 结果
     */
    BL_NetListResult<T> query(BL_QueryCondition condition);

    /**
     * 根据HQL语句查询得到一堆数据 【注意sql语句".tablename【要换成类的简称】" =》 DB字段符合java字段命名规范要补上下划线】
     * <p>
     * sql：select * from table where a=? and b=?---args里面的顺序自行要与?提前好对应
     * select * from table
     *
     * @param sql  原生sql语句
     * @param args 占位符数组
     * @return list
     */
    List<T> query(String sql, String[] args);

    /**
     * 按列、条件、分组、排序和条数限制查询
     * select * from table where a=? and b=?---selectionArgs里面的顺序自行要与?提前好对应
     *
     * @param columns 查询的列
     * @return list
     */
    List<T> query(String[] columns, String selection,
                  String[] selectionArgs, String groupBy, String having,
                  String orderBy, String limit);

    /**
     * 根据where条件、参数，page分页，order
     *
     * @param where      条件
     * @param order      排序
     * @param page       分页
     * @param mapColumns 参数
     * @return 结果
     */
    BL_NetListResult<T> query(String where, String order, BL_Paging page, Map<String, Object> mapColumns) throws BL_DbException;

    /**
     * 查询所有
     *
     * @return 所有
     */
    List<T> queryAll();

    /**
     * 根据HQL语句查询得到一堆数据
     *
     * @param sql  原生sql语句
     * @param args 占位符数组
     * @return list
     */
    List<Map<String, String>> queryToMap(String sql, String[] args);

    /**
     * 检擦是否存在
     *
     * @param selection     where 条件（占位符）
     * @param selectionArgs 参数值，按顺序对应占位符，都要转成字符串
     * @return 是否存在
     */
    boolean isExist(String selection, String[] selectionArgs);

    /**
     * 查询数据库是否有某表
     *
     * @return boolean
     */
    boolean isTableExist();

    /**
     * 根据主键值删除
     *
     * @param objIds 主键--可多个
     */
    void delete(String... objIds);

    /**
     * 删除数据
     */
    void deleteAll();

    /**
     * 根据条件-删除操作
     *
     * @param whereClause where语句
     */
    void delete(String whereClause);

    /**
     * 根据条件-删除操作
     *
     * @param whereClause where语句
     * @param whereArgs   条件参数
     */
    void delete(String whereClause, String[] whereArgs);

    /**
     * 更新数据
     *
     * @param t 实体数据
     */
    void update(T t);

    /**
     * 根据条件更新操作
     *
     * @param data      更新的实体
     * @param where     条件
     * @param whereArgs 条件参数
     */
    void update(T data, String where, String[] whereArgs);

    /**
     * 添加数据，主键已存在时替换该行
     *
     * @param data 数据
     */
    void replace(T data);

    /**
     * 执行JPQL update、delete语句，例如：
     * "update Cat set name=? where name=?"
     * "delete from Cat"
     *
     * @param sql  jpql语句
     * @param args 参数值
     */
    void executeJPQL(String sql, Object[] args);


    /**
     * 批量数据添加+更新
     *
     * @param dataList 数据集
     * @return 是否成功
     */
    boolean putAll(List<T> dataList);

    /**
     * 批量数据添加+更新
     *
     * @param autoMapData 是否自动映射主键
     * @param dataList    数据集
     * @return 是否成功
     */
    boolean putAll(List<T> dataList, boolean autoMapData);

    /**
     * 得到数据库工具类
     *
     * @return 数据库工具类
     */
    SQLiteOpenHelper getDbHelper();

    /**
     * 关闭数据库
     */
    void closeDB();
}
