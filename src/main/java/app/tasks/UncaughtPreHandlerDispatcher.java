/*
 * Forwards a throwable to the platform's uncaught-exception pre-handler on Android versions before
 * P. The pre-handler is found by reflection on Thread, and the result of that lookup is kept in
 * _preHandler, so later calls skip the reflection.
 */
package app.tasks;

import android.os.Build;

import async.HandlerKey;

import context.ContextElement;
import context.ExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtPreHandlerDispatcher
extends ContextElement
implements ExceptionHandler {
  // Holds itself until the lookup has run, then the found method or null
  private volatile Object _preHandler;

  public UncaughtPreHandlerDispatcher() {
    super(HandlerKey.INSTANCE);
    this._preHandler = this;
  }

  public final void dispatchUncaught(Throwable subject)
      throws IllegalAccessException, InvocationTargetException {
    // From P onward nothing is forwarded.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return;
    }

    Object callHandler = _preHandler;
    Method method = null;
    if (callHandler != this) {
      method = (Method) callHandler;
    } else {
      try {
        method = Thread.class.getDeclaredMethod(
          "getUncaughtExceptionPreHandler", new Class[0]
        );
        // Only a public static method is kept, since it is invoked with a null receiver.
        if (!Modifier.isPublic(method.getModifiers())) {
          method = null;
        } else if (!Modifier.isStatic(method.getModifiers())) {
          method = null;
        }
      } catch (Throwable ignored) {
        // Any failure during the lookup stores null, so the lookup is not retried.
        method = null;
      }

      _preHandler = method;
    }

    Object result = null;
    if (method != null) {
      result = method.invoke(null, new Object[0]);
    }

    Thread.UncaughtExceptionHandler handlerInstance = null;
    // A null result, or one that is not a handler, means nothing is forwarded.
    if (result instanceof Thread.UncaughtExceptionHandler) {
      handlerInstance = (Thread.UncaughtExceptionHandler) result;
    }

    if (handlerInstance != null) {
      handlerInstance.uncaughtException(Thread.currentThread(), subject);
    }
  }
}
