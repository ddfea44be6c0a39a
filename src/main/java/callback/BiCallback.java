package callback;

/**
 * Delivers a two-part result, such as success and a message or a value. Either part may be
 * null; callers can write it as a lambda.
 */
@FunctionalInterface
public interface BiCallback<A, B> {

    void onResult(A first, B second);
}
