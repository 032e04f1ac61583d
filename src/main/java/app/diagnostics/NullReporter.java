/*
 * Reporter implementation that declares no members of its own.
 */
package app.diagnostics;

import core.Reporter;

public final class NullReporter
implements Reporter {
}
