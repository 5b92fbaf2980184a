/*
 * Hosts a ViewPager2 of images for one category, titled with the path extra plus a label chosen
 * from the category. onCreate reads the intent extras and may show a banner ad. It then loads
 * images for "path/category" through MainViewModel and hands this activity and the start position
 * to an ImagesLoadedAction observing the result. After that it wires the download, share and
 * WhatsApp buttons. A PageChangeListener starting from AppState.selectedPage is registered on the
 * pager and kept in the static UiHelpers.pageChangeCallback, which onDestroy reads to unregister
 * and clear it.
 */
package com.dalvitix.greetingswishes.activity;

import actions.PageSelectedAction;

import ads.AdManager;
import ads.BannerLoadTask;
import ads.BannerProvider;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvitix.greetingswishes.R;

import common.AppState;
import common.HomeState;
import common.UiHelpers;

import factories.ModelFactory;

import initializers.ModelCreator;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import listeners.DownloadClickListener;
import listeners.ImagesLoadedAction;
import listeners.ObserverAdapter;
import listeners.ShareClickListener;

import main.MainViewModel;
import main.PageChangeListener;

import support.KotlinChecks;

public final class GifCardPreviewActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ArrayList itemList;
    public Toolbar toolbar;
    public ImageView whatsappBtn;
    public ViewPager2 viewPager2;
    public TextView textView;
    public MainViewModel mainViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_view);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.primaryappbaarcolor));
        getWindow().setStatusBarColor(getResources().getColor(R.color.primaryappbaarcolor));

        View findViewById = findViewById(R.id.whatsappBtn);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.whatsappBtn)");
        this.whatsappBtn = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.viewPager2);
        KotlinChecks.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.viewPager2)");
        this.viewPager2 = (ViewPager2) findViewById2;
        View findViewById3 = findViewById(R.id.toolbar_news);
        KotlinChecks.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.toolbar_news)");
        this.toolbar = (Toolbar) findViewById3;
        View findViewById4 = findViewById(R.id.textView1);
        KotlinChecks.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.textView1)");
        this.textView = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.ShareBtn1);
        KotlinChecks.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.ShareBtn1)");
        final ImageView shareButton = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.downloadBtn1);
        KotlinChecks.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.downloadBtn1)");
        final ImageView downloadButton = (ImageView) findViewById6;

        Bundle extras = getIntent().getExtras();
        KotlinChecks.checkNotNull(extras);
        // String.valueOf turns a missing extra into the text "null", so category below is never a
        // null reference and the string switch cannot throw.
        String path = String.valueOf(extras.getString("singlePath"));
        Bundle extras2 = getIntent().getExtras();
        KotlinChecks.checkNotNull(extras2);
        String category = String.valueOf(extras2.getString("catName"));
        // Read from the static HomeState at creation time, not from the intent, and later passed
        // to the download listener.
        String folder = HomeState.category;
        String title;
        // For example "images" maps to " Cards", so the path "Birthday" gives the title "Birthday
        // Cards". An unknown category, including "null", leaves the path untitled.
        switch (category) {
            case "gifs":
                title = " Gifs";
                break;
            case "images":
                title = " Cards";
                break;
            case "frames":
                title = " Frames";
                break;
            default:
                title = "";
                break;
        }

        ViewPager2 pager = this.viewPager2;
        if (pager == null) {
            KotlinChecks.throwUninitialized("viewPager2");
            throw null;
        }
        pager.getCurrentItem();
        Bundle extras3 = getIntent().getExtras();
        KotlinChecks.checkNotNull(extras3);
        // Defaults to 0 when the extra is absent.
        int imagePosition = extras3.getInt("imageNamePst");

        View findViewById7 = findViewById(R.id.adContainer);
        KotlinChecks.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.adContainer)");
        ViewGroup viewGroup = (ViewGroup) findViewById7;
        // Same banner rule as the frame preview: shown only when AppState.adsEnabled is set, loaded
        // by a coroutine from API 30, and shown directly below that.
        if (!AppState.adsEnabled) {
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            BannerProvider bannerProvider = AdManager.bannerProvider;
            if (bannerProvider != null) {
                KotlinChecks.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new BannerLoadTask(bannerProvider, this, viewGroup, null), 3);
            }
        } else {
            AdManager.showBanner(this, viewGroup);
        }

        this.mainViewModel = new ViewModelProvider(this, new ModelFactory(
                new ModelCreator(6)
        )).get(MainViewModel.class);
        // Loads from "path/category", for example "Birthday/gifs".
        this.mainViewModel.loadImages(path + "/" + category);
        MainViewModel viewModel = this.mainViewModel;
        if (viewModel == null) {
            KotlinChecks.throwUninitialized("mainViewModel");
            throw null;
        }
        ImagesLoadedAction imagesLoadedAction = new ImagesLoadedAction(this, imagePosition, 1);
        // ObserverAdapter wraps the ImagesLoadedAction as the imageItems observer, with this
        // activity as lifecycle owner.
        viewModel.imageItems.observe(this, new ObserverAdapter(2, imagesLoadedAction));

        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            KotlinChecks.throwUninitialized("toolbar");
            throw null;
        }
        TextView titleView = this.textView;
        if (titleView == null) {
            KotlinChecks.throwUninitialized("textView");
            throw null;
        }
        UiHelpers.setupToolbar(this, currentToolbar, titleView, path.concat(title));

        // Download receives the folder taken from HomeState. Share and WhatsApp both use
        // ShareClickListener and differ only in the last argument.
        downloadButton.setOnClickListener(new DownloadClickListener(this, folder, 0));
        shareButton.setOnClickListener(new ShareClickListener(this, 0));
        ImageView whatsappButton = this.whatsappBtn;
        if (whatsappButton == null) {
            KotlinChecks.throwUninitialized("whatsappBtn");
            throw null;
        }
        whatsappButton.setOnClickListener(new ShareClickListener(this, 1));

        ViewPager2 pager2 = this.viewPager2;
        if (pager2 == null) {
            KotlinChecks.throwUninitialized("viewPager2");
            throw null;
        }
        // The listener starts from the globally stored page index, not from the imagePosition read
        // above.
        int startPosition = AppState.selectedPage;
        PageSelectedAction pageSelectedAction = new PageSelectedAction(this, 4);
        // The callback is kept in the static UiHelpers.pageChangeCallback so onDestroy can remove
        // this exact instance.
        PageChangeListener pageChangeListener = (PageChangeListener) (UiHelpers.pageChangeCallback = new PageChangeListener(startPosition, pageSelectedAction));
        pager2.registerOnPageChangeCallback(pageChangeListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The pager field is assigned in onCreate, so reaching onDestroy without it throws through
        // throwUninitialized.
        ViewPager2 pager = this.viewPager2;
        if (pager == null) {
            KotlinChecks.throwUninitialized("viewPager2");
            throw null;
        }
        if (UiHelpers.pageChangeCallback != null) {
            // Unregisters whatever callback the static field currently holds and then nulls it, so
            // a later onDestroy finds nothing to remove.
            pager.unregisterOnPageChangeCallback(UiHelpers.pageChangeCallback);
            UiHelpers.pageChangeCallback = null;
        }
    }

}
