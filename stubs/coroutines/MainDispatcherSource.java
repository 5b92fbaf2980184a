/* Stand-in for kotlinx-coroutines' Dispatchers.Main under its other name. */
package coroutines;

import dispatch.MainDispatcherHolder;

public class MainDispatcherSource extends MainDispatcherHolder {
}
