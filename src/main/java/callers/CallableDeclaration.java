/*
 * Contract for something that can be invoked with an argument array and that reports its parameter
 * list, underlying reflective member and return type.
 */
package callers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface CallableDeclaration {
    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    List getParameters();

    Member getMember();

    Type getReturnType();
}
