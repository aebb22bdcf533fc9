/*
 * Generic ORMLite data access over one entity class. Each method fetches the Dao for the stored
 * class from the application-wide database helper and runs a single query, create, update or
 * delete. Any SQLException is caught and only its stack trace is printed. So the query methods
 * return an empty list when the lookup or query fails, and the write methods fail without telling
 * the caller.
 */
package com.telvafen.servicepersonal.database;

import com.j256.ormlite.dao.Dao;
import com.telvafen.servicepersonal.base.BaseApplication;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoImpl<T> {

    /**
     * The entity class whose table every method works on. Each call looks up the Dao again instead
     * of keeping it.
     */
    private Class aClass;

    public DaoImpl(Class aClass) {
        this.aClass = aClass;
    }

    /**
     * Returns every row of the table, or the empty list made below if getDao or queryForAll
     * throws.
     */
    public List<T> query() {
        List<T> tList = new ArrayList<T>();
        try {
            Dao<T, Integer> mDao = BaseApplication.dbHelper.getDao(aClass);
            tList = mDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tList;
    }

    /**
     * 单个where条件查询
     *
     * @param left         columnName
     * @param right        pattern
     * @return 列表
     */
    public List<T> query(String left, String right) {
        List<T> tList = new ArrayList<T>();
        try {
            Dao<T, Integer> mDao = BaseApplication.dbHelper.getDao(aClass);
            // Builds WHERE left = right. A value that matches nothing gives an empty list.
            tList = mDao.queryBuilder().where().eq(left, right).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tList;
    }


    public void delete(T param){
        try {
            Dao<T, Integer> mdao = BaseApplication.dbHelper.getDao(aClass);
            mdao.delete(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void add(T param){
        try {
            Dao<T, Integer> mdao = BaseApplication.dbHelper.getDao(aClass);
            mdao.create(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void update(T param){
        try {
            Dao<T, Integer> mdao = BaseApplication.dbHelper.getDao(aClass);
            mdao.update(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes the entries one by one through delete. A failure on one row is printed and the loop
     * goes on to the next. A null or empty list does nothing.
     */
    public void removeAll(List<T> list){
        if (list != null && list.size() > 0) {
            for (int i = 0, size = list.size(); i < size; i++) {
                T t = list.get(i);
                delete(t);
            }
        }
    }

    /**
     * The pattern goes to SQL LIKE as given, so the caller supplies any % or _ wildcards. For
     * example, "%abc%" matches any value containing abc.
     */
    public List<T> like(String leftParam, String midParam) {
        List<T> tList = new ArrayList<T>();
        try {
            Dao<T, Integer> mDao = BaseApplication.dbHelper.getDao(aClass);
            tList = mDao.queryBuilder().where().like(leftParam, midParam).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tList;
    }


    /**
     * Find in db list.
     * 在指定列中查找与给定值相等的记录,并按照某列排序
     *
     * @param leftParam   the columnName
     * @param midParam    the midParams
     * @param rightParam  the orderBy的columnName
     * @param boolUporDow true由小到大,反之
     * @return the list
     */
    public List<T> query(String leftParam, String midParam, String rightParam, boolean boolUporDow) {
        List<T> tList = new ArrayList<T>();
        try {
            Dao<T, Integer> mDao = BaseApplication.dbHelper.getDao(aClass);
            tList = mDao.queryBuilder().orderBy(rightParam, boolUporDow).where().eq(leftParam, midParam).and().eq(leftParam, midParam).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tList;
    }



    /**
     * Find in db list.
     * 在两个指定列中查找与给定值相等的记录,并按照某列排序
     *
     * @param leftParam   the columnName
     * @param midParam    the midParam
     * @param andLeftParam the other columnName
     * @param andRightParam the other midParam
     * @param rightParam  the orderBy的columnName
     * @param boolUporDow true由小到大,反之
     * @return the list
     */
    public List<T> query02(String leftParam, String midParam, String andLeftParam, String andRightParam, String rightParam, boolean boolUporDow) {
        List<T> tList = new ArrayList<T>();
        try {
            Dao<T, Integer> mDao = BaseApplication.dbHelper.getDao(aClass);
            // Sorts by the rightParam column, ascending when boolUporDow is true. Keeps only rows
            // where both column-value pairs match.
            tList = mDao.queryBuilder().orderBy(rightParam, boolUporDow).where().eq(leftParam, midParam).and().eq(andLeftParam, andRightParam).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tList;
    }

}
