// Stand-in for ObjectBox's io.objectbox.query.QueryBuilder: collects conditions (all must hold) and an order over the in-memory Box.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class QueryBuilder<T> {

    public static final int DESCENDING = 1;

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();
    private Comparator<T> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return where(entity -> Objects.equals(property.get(entity), value));
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return where(entity -> Objects.equals(property.get(entity), value));
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return where(entity -> Objects.equals(property.get(entity), value));
    }

    public QueryBuilder<T> contains(Property<T> property, String value) {
        return where(entity -> property.get(entity) != null && ((String) property.get(entity)).contains(value));
    }

    public QueryBuilder<T> in(Property<T> property, String[] values) {
        return where(entity -> Arrays.asList(values).contains(property.get(entity)));
    }

    public QueryBuilder<T> and() {
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<T> comparator = Comparator.comparing(entity -> (Comparable) property.get(entity),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        // Only the DESCENDING bit of flags is read here, whereas ObjectBox also honours its other
        // order flags such as NULLS_LAST and CASE_SENSITIVE.
        order = (flags & DESCENDING) != 0 ? comparator.reversed() : comparator;
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }

    private QueryBuilder<T> where(Predicate<T> condition) {
        conditions.add(condition);
        return this;
    }
}
