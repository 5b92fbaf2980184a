/* Stand-in for androidx's initializer ViewModel factory: each model comes from the given creator. */
package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;

public final class ModelFactory implements ViewModelProvider.Factory {
    private final Function0<? extends ViewModel> creator;

    public ModelFactory(Function0<? extends ViewModel> creator) {
        this.creator = creator;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(creator.invoke());
    }
}
