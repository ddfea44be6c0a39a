package functions;

/**
 * One step of an async chain: turns the value that reaches it into the next one.
 */
public interface Mapper<T, R> {
    R call(T value);
}
