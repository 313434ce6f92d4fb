/*
 * Keeps a multimap from each key to a list of values, with lists created on first use. Adding and
 * lookup go through the synchronized getList, so a missing list is created and stored once per
 * key. The lists are plain ArrayLists, and removeAll and removeInList run without that lock.
 */
package com.bytedance.crash.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ListMap<K, V> extends ConcurrentHashMap<K, List<V>> {

    private static final long serialVersionUID = -8278080958339137414L;

    public ListMap() {
    }

    public synchronized void add(K key, V obj) {
        this.getList(key).add(obj);
    }

    /**
     * A null value is ignored. The value is appended once for each key given, so a key repeated in
     * the arguments gets it twice.
     */
    public synchronized void addMulti(V obj, K... key) {
        if (obj == null) {
            return;
        }
        if (key != null && key.length > 0) {
            for (K curKey : key) {
                this.getList(curKey).add(obj);
            }
        }

    }

    public synchronized List<V> getList(K key) {
        List<V> objList = super.get(key);
        if (objList == null) {
            objList = this.newList();
            this.put(key, objList);
        }

        return objList;
    }

    public List<V> newList() {
        return new ArrayList();
    }

    public void removeAll(V obj) {
        Collection<List<V>> vs = this.values();
        Iterator<List<V>> iterator = vs.iterator();

        while (iterator.hasNext()) {
            List<V> objList = iterator.next();
            objList.remove(obj);
        }

    }

    public void removeInList(K key, V obj) {
        // For an absent key this first stores a new empty list, then removes from it.
        this.getList(key).remove(obj);
    }
}
