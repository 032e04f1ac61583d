/*
 * Holds a clock and a per-priority table of SchedulerValue entries and derives a retry delay from
 * them. equals, hashCode and toString cover both fields.
 */
package app.scheduler;

import java.util.HashMap;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.Priority;

public final class SchedulerConfig {

    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Multiplies the entry's delta by 3^(eventsPerInvocation-1) and by a factor of at least 1. It
     * then raises the result to at least triedTimes minus the clock's time and caps it at
     * maxAllowedDelay.
     */
    public final long computeDelay(Priority jobType, long triedTimes, int eventsPerInvocation) {

        long timeGap = triedTimes - clock.getTime();
        SchedulerValue schedulerValue = (SchedulerValue) values.get(jobType);
        long delay = schedulerValue.delta;
        double expJitter =
                (Math.max(
                        1, Math.log(10000) / Math.log(Math.max(delay, 2) * (eventsPerInvocation - 1))));
        // Example: with delta 10 and eventsPerInvocation 2, log(10000)/log(10) = 4, so 3 * 10 * 4
        // = 120 before the bounds. With eventsPerInvocation 1 the log argument is 0, the ratio is
        // -0.0, and the factor becomes 1.
        delay = (long) (Math.pow(3, eventsPerInvocation - 1) * delay * expJitter);
        delay = Math.max(delay, timeGap);
        delay = Math.min(delay, schedulerValue.maxAllowedDelay);
        return delay;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SchedulerConfig)) return false;
        SchedulerConfig that = (SchedulerConfig) obj;
        return this.clock.equals(that.clock) && this.values.equals(that.values);
    }

    @Override
    public int hashCode() {
        int result = 1;
        result *= 1000003;
        result ^= clock.hashCode();
        result *= 1000003;
        result ^= values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SchedulerConfig{"
                + "clock="
                + clock
                + ", "
                + "values="
                + values
                + "}";
    }
}
