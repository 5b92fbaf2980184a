/* Stand-in for kotlinx-coroutines' Dispatchers.Default holder. */
package coroutines;

import scheduling.BackgroundScheduler;

public class DispatcherHolder {
    public static final BackgroundScheduler defaultDispatcher = new BackgroundScheduler();
}
