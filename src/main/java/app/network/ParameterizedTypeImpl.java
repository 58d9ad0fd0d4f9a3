/*
 * Hand-built generic type, such as Result<T> for a T known only at runtime, for Gson to parse
 * into.
 */
package app.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {

    public final Class rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Class rawType, Type[] typeArguments) {
        this.rawType = rawType;
        // null arguments become an empty array, so getActualTypeArguments never returns null.
        this.typeArguments = typeArguments != null ? typeArguments : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }
}
