// Short name for org.koin.core.qualifier.Qualifier.
package kb;

import org.koin.core.qualifier.Qualifier;

public interface a_2 extends Qualifier {
}
