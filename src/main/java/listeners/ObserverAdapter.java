/*
 * Bridges LiveData to a Kotlin function value: each change calls the action once with the new
 * value and discards the result.
 */
package listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to its action. */
public final class ObserverAdapter implements Observer<Object> {
    private final Function1<Object, ?> action;

    public ObserverAdapter(int kind, Function1 action) {
        this.action = action;
    }

    @Override
    public void onChanged(Object value) {
        action.invoke(value);
    }
}
