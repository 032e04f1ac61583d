package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Receives the short URL a provider made (from Kotlin: a lambda taking the short URL). */
public interface SuccessCallback extends Function1<String, Unit> {
}
