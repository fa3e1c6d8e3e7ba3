/*
 * Immutable triple of varbit id, value and footprint, built by lombok @Value.
 */
package app.tasks;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import lombok.Value;

@Value
public class TrailToSpot {

    int varbitId;
    int value;
    int footprint;

    Set<Integer> getFootprints() {
        // Footprint 5 gives {5, 6}.
        return ImmutableSet.of(footprint, footprint + 1);
    }
}
