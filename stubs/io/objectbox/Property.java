// Stand-in for ObjectBox's io.objectbox.Property: names an entity field that the in-memory queries read.
package io.objectbox;

import java.lang.reflect.Field;

public class Property<ENTITY> {

    private final Field field;

    public Property(Class<ENTITY> entityClass, String name) {
        try {
            field = entityClass.getDeclaredField(name);
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Object get(ENTITY entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
