// Stand-in for RxCache's Reply (io.rx_cache2, not served): a provider's data as a cached reply.
package io.rx_cache2;

public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
