/*
 * Checks that the quotes list shows one row per quote of a category and that tapping a row opens
 * the preview at that quote. The preview must share the quote as text and save it as a PNG. setUp
 * gives 'Roses' three quotes, and the list and preview are opened with the same extras the app
 * passes between them.
 */
package com.dalvitix.greetingswishes;

import static com.dalvitix.greetingswishes.TestData.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalvitix.greetingswishes.activity.QuotesMainActivity;
import com.dalvitix.greetingswishes.activity.QuotesPreviewActivity;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    @Before
    public void setUp() throws IOException {
        TestData.use("{'Roses':{'quotes':['First','Second','Third']}}");
    }

    /**
     * Opens the list for a category with type "quotes" and idles, so the database answer fills the
     * adapter.
     */
    private static QuotesMainActivity list(String category) {
        QuotesMainActivity list = Robolectric.buildActivity(QuotesMainActivity.class,
                new Intent().putExtra("catName", category).putExtra("type", "quotes")).setup().get();
        idle();
        return list;
    }

    @Test
    public void listShowsTheQuotesAndATapOpensThatQuote() {
        QuotesMainActivity list = list("Roses");
        assertEquals("Roses Quotes", ((TextView) list.findViewById(R.id.textView1)).getText().toString());
        assertEquals(3, list.recyclerView.getAdapter().getItemCount());
        // Tapping row 1 should pass "quotes" as singleQuotesPath together with the category and
        // position 1.
        list.recyclerView.getChildAt(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(QuotesPreviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("quotes", open.getStringExtra("singleQuotesPath"));
        assertEquals("Roses", open.getStringExtra("catName"));
        assertEquals(1, open.getIntExtra("imageNamePst", -1));

        // The toolbar's navigation icon is an ImageButton child with no id, so every ImageButton
        // is clicked; the list must then finish.
        for (int i = 0; i < list.toolbar.getChildCount(); i++) {
            if (list.toolbar.getChildAt(i) instanceof ImageButton) {
                list.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(list.isFinishing());
    }

    @Test
    public void aCategoryWithoutQuotesListsNone() {
        // A category missing from the document gives an empty list, not an error.
        assertEquals(0, list("Tulips").recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void previewOpensAtTheQuoteAndSharesAndSavesIt() {
        QuotesPreviewActivity preview = Robolectric.buildActivity(QuotesPreviewActivity.class, new Intent()
                .putExtra("singleQuotesPath", "quotes").putExtra("catName", "Roses").putExtra("imageNamePst", 2)).setup().get();
        idle();
        assertEquals(2, preview.viewPager.getCurrentItem());
        // Position 2 is the quote "Third", and the progress bar is hidden once the quotes have
        // loaded.
        assertEquals(View.GONE, preview.progressBar.getVisibility());

        preview.findViewById(R.id.ShareBtn).performClick();
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Third", send.getStringExtra(Intent.EXTRA_TEXT));
        preview.whatsappButton.performClick();
        Intent whatsapp = shadowOf(preview).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("Third", whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        preview.findViewById(R.id.downloadBtn).performClick();
        File[] saved = preview.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        // Saving renders the current quote into a single non-empty PNG in the app's pictures
        // folder.
        assertTrue(saved[0].length() > 0);
    }
}
