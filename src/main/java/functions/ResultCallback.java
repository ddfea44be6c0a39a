package functions;

/**
 * The end of an async chain: receives the value that the chain produced.
 */
public interface ResultCallback<T> {
    void call(T value);
}
