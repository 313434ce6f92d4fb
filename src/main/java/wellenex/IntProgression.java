/*
 * Immutable arithmetic progression of ints that can be iterated. The constructor checks the step,
 * then moves the end bound so that it lands exactly on a value reachable from start. iterator
 * hands first, last and step to Kotlin's IntProgressionIterator.
 */
package wellenex;

import kotlin.ranges.IntProgressionIterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public abstract class IntProgression implements Iterable<Integer>, KMappedMarker {

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // Step MIN_VALUE is refused because the negative branch computes -step, which would
        // overflow back to MIN_VALUE.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        // Align the last element so that it is reachable from start with the given step.
        if (step > 0) {
            if (start < endInclusive) {
                int endMod = endInclusive % step;
                // Java's % keeps the sign of the dividend, so a negative remainder gets step added
                // to land in 0..step-1; for example -1 % 4 is -1, which becomes 3.
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                // Example: start 1, end 10, step 4 gives remainders 2 and 1 and diff 1, so last
                // becomes 9 and the values are 1, 5, 9.
                endInclusive -= diff < 0 ? diff + step : diff;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > endInclusive) {
                int negatedStep = -step;
                int startMod = start % negatedStep;
                int startRem = startMod < 0 ? startMod + negatedStep : startMod;
                int endMod = endInclusive % negatedStep;
                int diff = (startRem - (endMod < 0 ? endMod + negatedStep : endMod)) % negatedStep;
                // Example: start 10, end 0, step -3 gives startRem 1, endRem 0 and diff 1, so last
                // becomes 1 and the values are 10, 7, 4, 1.
                endInclusive += diff < 0 ? diff + negatedStep : diff;
            }
        }
        // When start is already past the end in the step's direction, no adjustment happens and
        // last keeps the given bound.
        this.last = endInclusive;
        this.step = step;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
