/*
 * Carries one page of a paged query: the page number, the page size, two count flags and the
 * page's records. hasMore() uses the record count to decide whether another page may follow. The
 * records list is kept non-null by its getter, and setRecords replaces its contents by copying.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义（分页查询结果实体类。）
 */
public class AL_NormalListResult<T> implements Serializable {

    private boolean hitCount;//查询命中计数
    private boolean searchCount;//查询执行计数
    /**
     * Both start at -1, meaning not set.
     */
    private long current = -1;//当前页
    private long size = -1;//当前页记录大小
    private List<T> records = new ArrayList<>();//结果集

    public AL_NormalListResult() {
    }

    /**
     * Keeps the given list itself rather than copying it, so later changes to that list show
     * through getRecords(). A null argument is replaced with an empty list on the first
     * getRecords() call.
     */
    public AL_NormalListResult(ArrayList<T> list) {
        records = list;
    }

    /**
     * Copies the scalar fields and appends the other result's records into this object's own list;
     * the record objects themselves are shared, and a null result throws NullPointerException.
     */
    public AL_NormalListResult(AL_NormalListResult<? extends T> result) {
        setHitCount(result.isHitCount());
        setSearchCount(result.isSearchCount());

        setCurrent(result.getCurrent());
        setSize(result.getSize());

        //复制传入结果的记录
        getRecords().addAll(result.getRecords());
    }

    public long getCurrent() {
        return current;
    }

    public List<T> getRecords() {
        if (null==records){
            records = new ArrayList<>();
        }
        return records;
    }

    public long getSize() {
        return size;
    }

    /**
     * True when the page is full: with size 10, 10 records give true and 7 give false. While size
     * is still -1, any record count, even 0, gives true.
     */
    public boolean hasMore(){
        return getRecords().size() >= getSize();
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    /**
     * Passing the list returned by getRecords() empties it, because clear() runs on that same
     * object before addAll.
     */
    public void setRecords(List<T> records) {
        if (null==this.records){
            this.records = new ArrayList<>();
        }
        this.records.clear();
        if (null!=records){
            this.records.addAll(records);
        }
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
