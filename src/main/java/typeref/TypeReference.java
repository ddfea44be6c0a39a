/*
 * Captures a Java generic type, either from the type argument of an anonymous subclass or from a
 * given Class or Type. It stores the canonical form together with its raw class and a precomputed
 * hash. Equality delegates to Gson's comparison of the canonical types, and hashCode returns the
 * cached value.
 */
package typeref;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeReference<T> {
    final Type type;
    final Class<? super T> rawType;
    final int cachedHash;

    protected TypeReference() {
        // Works only through a subclass such as new TypeReference<List<String>>(){}, whose generic
        // superclass carries the argument.
        this.type = capturedType(this.getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    public static <T> TypeReference<T> fromClass(Class<T> cls) {
        return new TypeReference<T>(cls);
    }

    public static TypeReference<?> fromType(Type ty) {
        return new TypeReference<>(ty);
    }

    TypeReference(Type ty) {
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(ty));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    static Type capturedType(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            // A raw subclass has a plain Class as its superclass, so no type argument can be read.
            throw new RuntimeException("Missing type parameter.");
        } else {
            return $Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
        }
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeReference && $Gson$Types.equals(this.type, ((TypeReference)o).type);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
