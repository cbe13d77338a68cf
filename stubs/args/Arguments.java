// Stand-in name for org.koin.core.parameter.ParametersHolder; values is the holder's own list.
package args;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.parameter.ParametersHolder;

public final class Arguments extends ParametersHolder {
    public final List<Object> values;

    /** Mask bit 1 means the list was left out. */
    public Arguments(List<Object> values, int mask) {
        this((mask & 1) != 0 || values == null ? new ArrayList<>() : values);
    }

    private Arguments(List<Object> values) {
        super(values, null);
        this.values = values;
    }
}
