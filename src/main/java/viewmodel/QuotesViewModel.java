/*
 * Keeps the loaded quotes in LiveData that survives configuration changes; each loadQuotes call
 * registers a database listener that replaces the value whenever that path changes.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import database.DatabaseClient;

import java.util.List;

/** The quote texts at a database path ("category/type"), as LiveData. */
public final class QuotesViewModel extends ViewModel {
    public final MutableLiveData<List<Object>> quotesData = new MutableLiveData<>();

    public void loadQuotes(String path) {
        DatabaseClient.getInstance().getReference(path).addListener(quotesData::setValue);
    }
}
