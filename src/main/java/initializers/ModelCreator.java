/*
 * Each invoke builds a new MainViewModel for the view-model factory to hold.
 */
package initializers;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import main.MainViewModel;

/** Makes the previews' MainViewModel for the model factory. */
public final class ModelCreator implements Function0<ViewModel> {
    public ModelCreator(int kind) {
    }

    @Override
    public ViewModel invoke() {
        return new MainViewModel();
    }
}
