/*
 * Declares the read-all, insert, delete and update operations on stored AppEntity rows.
 */
package com.x.messenger.data.db;

import com.x.messenger.data.entity.AppEntity;

import java.util.List;

public interface AppDao {
    List<AppEntity> getAll();

    void insert(AppEntity app);

    void delete(AppEntity app);

    void update(AppEntity app);
}
