/*
 * Abstract type joining Collection<Object> with CollectionExtras, adding no members of its own.
 */
package app.collections;

import java.util.Collection;
import app.extras.CollectionExtras;

public abstract class ObjectCollection implements Collection<Object>, CollectionExtras {
}
