// Stand-in for ObjectBox's io.objectbox.Box: keeps copies of the entities in memory by their @Id; id 0 on put means new.
package io.objectbox;

import io.objectbox.annotation.Id;
import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

public class Box<T> {

    private final Class<T> entityClass;
    private final TreeMap<Long, T> rows = new TreeMap<>();
    private Field idField;
    private long lastId;

    Box(Class<T> entityClass) {
        this.entityClass = entityClass;
        for (Field field : entityClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Id.class)) {
                field.setAccessible(true);
                idField = field;
            }
        }
    }

    public synchronized long put(T entity) {
        try {
            long id = idField.getLong(entity);
            if (id == 0) {
                id = ++lastId;
                idField.setLong(entity, id);
            }
            // Any nonzero id is accepted and raises the counter, so putting id 10 into an empty
            // box makes the next new entity id 11; ObjectBox instead rejects an id at or above its
            // sequence unless ids are assignable.
            lastId = Math.max(lastId, id);
            rows.put(id, copy(entity));
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void put(Collection<T> entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public synchronized void remove(T entity) {
        try {
            rows.remove(idField.getLong(entity));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    public synchronized List<T> getAll() {
        List<T> list = new ArrayList<>();
        for (T entity : rows.values()) {
            list.add(copy(entity));
        }
        return list;
    }

    private T copy(T entity) {
        try {
            T copy = entityClass.getDeclaredConstructor().newInstance();
            for (Field field : entityClass.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, field.get(entity));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
