package async;

import java.util.concurrent.Executor;

import functions.Mapper;
import functions.ResultCallback;

/**
 * A chain of steps run one after another on a value: {@link #switchTo} moves the later steps onto
 * an executor, {@link #map} turns the value into the next one, and {@link #subscribe} starts the
 * chain and hands the last value to its callback.
 */
public final class AsyncChain<T> {

    private final Source<T> source;

    private AsyncChain(Source<T> source) {
        this.source = source;
    }

    public static <T> AsyncChain<T> of(T value) {
        return new AsyncChain<>(sink -> sink.call(value));
    }

    public AsyncChain<T> switchTo(Executor executor) {
        return new AsyncChain<>(sink -> source.start(value -> executor.execute(() -> sink.call(value))));
    }

    public <R> AsyncChain<R> map(Mapper<T, R> mapper) {
        return new AsyncChain<>(sink -> source.start(value -> sink.call(mapper.call(value))));
    }

    public void subscribe(ResultCallback<T> callback) {
        source.start(callback);
    }

    private interface Source<T> {
        void start(ResultCallback<T> sink);
    }
}
