/*
 * Keeps the image list in LiveData that survives configuration changes; each loadImages call adds
 * another database listener, which pushes every new list into it.
 */
package main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import database.DatabaseClient;

import java.util.List;

/** The image paths or URIs at a database path ("category/kind"), as LiveData. */
public final class MainViewModel extends ViewModel {
    public final MutableLiveData<List<Object>> imageItems = new MutableLiveData<>();

    public void loadImages(String path) {
        DatabaseClient.getInstance().getReference(path).addListener(imageItems::setValue);
    }
}
