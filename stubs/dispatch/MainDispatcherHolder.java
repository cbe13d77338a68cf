// Stand-in name for kotlinx.coroutines.Dispatchers.Main.
package dispatch;

import coroutines.MainDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MainDispatcherHolder {
    public static final MainDispatcher dispatcher = new MainDispatcher(Dispatchers.getMain());
}
