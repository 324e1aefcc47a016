// Stand-in for ObjectBox's io.objectbox.query.Query: runs the built conditions over the in-memory Box on each find.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class Query<T> {

    private final Box<T> box;
    private final List<Predicate<T>> conditions;
    private final Comparator<T> order;

    Query(Box<T> box, List<Predicate<T>> conditions, Comparator<T> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (conditions.stream().allMatch(condition -> condition.test(entity))) {
                result.add(entity);
            }
        }
        if (order != null) {
            // Matching entities are gathered by a Java scan of box.getAll() on every call, rather
            // than by ObjectBox's native database query.
            result.sort(order);
        }
        return result;
    }

    public List<T> find(long offset, long limit) {
        List<T> all = find();
        int from = (int) Math.min(offset, all.size());
        int to = limit > 0 ? (int) Math.min(from + limit, all.size()) : all.size();
        return new ArrayList<>(all.subList(from, to));
    }

    public T findFirst() {
        List<T> all = find();
        return all.isEmpty() ? null : all.get(0);
    }
}
