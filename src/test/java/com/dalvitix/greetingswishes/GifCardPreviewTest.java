/*
 * Opens the cards-and-GIFs preview with the extras the home screen sends, then checks the title
 * suffix for the kind, the starting page, the ad, and download and share of the current page. It
 * also checks that paging stops updating AppState.selectedPage once the activity is destroyed.
 * AppState and HomeState are static and so are shared across tests, which is why tearDown puts
 * adsEnabled back.
 */
package com.dalvitix.greetingswishes;

import static com.dalvitix.greetingswishes.TestData.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import com.dalvitix.greetingswishes.activity.GifCardPreviewActivity;

import common.AppState;
import common.HomeState;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GifCardPreviewTest {
    /**
     * Builds and sets up the activity, then idles the main looper so the database answer and the
     * ad are in place before the test asserts.
     */
    private static ActivityController<GifCardPreviewActivity> open(String kind, int position) {
        ActivityController<GifCardPreviewActivity> controller = Robolectric.buildActivity(GifCardPreviewActivity.class,
                new Intent().putExtra("singlePath", "Roses").putExtra("catName", kind).putExtra("imageNamePst", position)).setup();
        idle();
        return controller;
    }

    @After
    public void tearDown() {
        // The second test turns ads off; without this reset, later tests in the same run would see
        // no ads.
        AppState.adsEnabled = true;
    }

    @Test
    public void cardsOpenAtPositionKeepThePageAndDownloadAndShareIt() throws IOException {
        File dir = Files.createTempDirectory("cards").toFile();
        String list = "";
        for (int i = 0; i < 3; i++) {
            File card = new File(dir, "card" + i + ".png");
            Files.write(card.toPath(), ("card " + i).getBytes());
            // Pieces are joined with "','", so inside the quoted array below they give
            // 'path0','path1','path2'. Each file holds the text "card i", which the download and
            // share checks look for.
            list += (i > 0 ? "','" : "") + card.getPath();
        }
        TestData.use("{'Roses':{'images':['" + list + "']}}");
        HomeState.category = "Roses";
        ActivityController<GifCardPreviewActivity> controller = open("images", 1);
        GifCardPreviewActivity preview = controller.get();
        assertEquals("Roses Cards", preview.textView.getText().toString());
        assertEquals(3, preview.viewPager2.getAdapter().getItemCount());
        assertEquals(1, preview.viewPager2.getCurrentItem());
        assertEquals(1, ((ViewGroup) preview.findViewById(R.id.adContainer)).getChildCount());
        preview.viewPager2.setCurrentItem(2);
        idle();
        // Moving the pager to page 2 is recorded in the static AppState.selectedPage.
        assertEquals(2, AppState.selectedPage);

        preview.findViewById(R.id.downloadBtn1).performClick();
        File saved = new File(preview.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Roses/card2.png");
        // The download lands in a folder named after the category and keeps the source file's name
        // and bytes unchanged.
        assertEquals("card 2", new String(Files.readAllBytes(saved.toPath())));

        preview.findViewById(R.id.ShareBtn1).performClick();
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must resolve through the content resolver to the same bytes as page 2.
        try (InputStream in = preview.getContentResolver().openInputStream(image)) {
            assertEquals("card 2", new String(in.readAllBytes()));
        }
        preview.whatsappBtn.performClick();
        Intent whatsapp = shadowOf(preview).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(image, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));

        controller.pause().stop().destroy();
        AppState.selectedPage = 7;
        preview.viewPager2.setCurrentItem(0);
        // After destroy, page changes no longer reach selectedPage, so the 7 set by hand stays.
        assertEquals(7, AppState.selectedPage);
    }

    @Test
    public void unknownKindHasNoTitleSuffixAndAdsOffShowNone() throws IOException {
        // An empty document and the unknown kind "stickers" give a title with no suffix and an
        // empty pager. With ads switched off, the ad container stays empty.
        TestData.use("{}");
        AppState.adsEnabled = false;
        GifCardPreviewActivity preview = open("stickers", 0).get();
        assertEquals("Roses", preview.textView.getText().toString());
        assertEquals(0, preview.viewPager2.getAdapter().getItemCount());
        assertEquals(0, ((ViewGroup) preview.findViewById(R.id.adContainer)).getChildCount());
    }
}
