/*
 * Collects path operations and replays them onto an Android Path in reverse order of addition.
 */
package app.path;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import app.util.PathUtils;

public class PathOperations {

    private final List<PathOperation> operations = new ArrayList<>();

    void add(PathOperation operation) {
        operations.add(operation);
    }

    public void applyTo(Path path) {
        // Runs last-added first: after add(a) then add(b), b is applied before a; an empty list
        // applies nothing.
        for (int i = operations.size() - 1; i >= 0; i--) {
            final PathOperation operation = operations.get(i);
            PathUtils.apply(path, operation);
        }
    }

}
