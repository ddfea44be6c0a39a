package app.provider;

import app.api.result.ErrorInfo;

/**
 * Implementers report their source as an ErrorInfo value. Declared as a getter so that the
 * parsers' getSource() overrides it and callers read it as {@code source}.
 */
public interface DataSource {

    ErrorInfo getSource();
}
