// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder: builds the in-memory BoxStore; no files, so name and context only pass through.
package io.objectbox;

public class BoxStoreBuilder {

    public BoxStoreBuilder name(String name) {
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore();
    }
}
