/*
 * Shows one category's quotes in a ViewPager2 with share, WhatsApp and download buttons. It reads
 * the "singleQuotesPath", "catName" and "imageNamePst" extras and shows an ad in adContainer when
 * ads are enabled. It then asks QuotesViewModel to load "catName/singleQuotesPath" and observes
 * quotesData through a PreviewCallback given the passed position. All three buttons use
 * PreviewClickListener and are told apart by the tags 0, 1 and 2. The toolbar title is always
 * "Quotes".
 */
package com.dalvitix.greetingswishes.activity;

import ads.AdLoader;
import ads.AdsHelper;
import ads.ShowAdJob;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvitix.greetingswishes.R;

import common.AppState;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import listeners.ObserverAdapter;
import listeners.PreviewCallback;
import listeners.PreviewClickListener;

import runtime.KtSupport;

import toolbarutil.ToolbarHelper;

import viewmodel.QuotesViewModel;

public final class QuotesPreviewActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public QuotesViewModel quotesViewModel;

    public ViewPager2 viewPager;

    public Toolbar toolbar;

    public ImageView whatsappButton;

    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_quotes_main2);


         getWindow().setNavigationBarColor(getResources().getColor(R.color.primaryappbaarcolor));
        getWindow().setStatusBarColor(getResources().getColor(R.color.primaryappbaarcolor));

        View findViewById = findViewById(R.id.pv);
        KtSupport.checkNotNullExpressionValue(findViewById, "findViewById(R.id.pv)");
        this.progressBar = (ProgressBar) findViewById;

        View findViewById2 = findViewById(R.id.whatsappBtn);
        KtSupport.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.whatsappBtn)");
        this.whatsappButton = (ImageView) findViewById2;

        View findViewById3 = findViewById(R.id.ShareBtn);
        KtSupport.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.ShareBtn)");
        // The share and download buttons stay local, because they are only needed to attach
        // listeners below.
        ImageView imageView = (ImageView) findViewById3;

        View findViewById4 = findViewById(R.id.downloadBtn);
        KtSupport.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.downloadBtn)");
        ImageView imageView2 = (ImageView) findViewById4;

        Bundle extras = getIntent().getExtras();
        // Throws when the activity is started without extras; the later bundle reads check again
        // in the same way.
        KtSupport.checkNotNull(extras);

        CharSequence charSequence = extras.getString("singleQuotesPath");
        CharSequence fileNames = charSequence;

        Bundle extras2 = getIntent().getExtras();
        KtSupport.checkNotNull(extras2);
        CharSequence charSequence2 = extras2.getString("catName");
        CharSequence categoryName = charSequence2;

        Bundle extras3 = getIntent().getExtras();
        KtSupport.checkNotNull(extras3);
        // Bundle.getInt returns 0 when the key is absent, so a missing position falls back to the
        // first page.
        int imageNamePst = extras3.getInt("imageNamePst");
        int mImageNamePosition = imageNamePst;

        View findViewById5 = findViewById(R.id.viewPagerText);
        KtSupport.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.viewPagerText)");
        this.viewPager = (ViewPager2) findViewById5;

        View findViewById6 = findViewById(R.id.adContainer);
        KtSupport.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.adContainer)");
        // Only this single container is used for the ad on this screen.
        ViewGroup viewGroup = (ViewGroup) findViewById6;

        // On Android 11 and later the ad is shown from a coroutine
        if (AppState.adsEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AdLoader adLoader = AdsHelper.adLoader;
                // With a null AdLoader on Android 11 and later, the screen shows no ad.
                if (adLoader != null) {
                    KtSupport.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new ShowAdJob(adLoader, this, viewGroup, null), 3);
                }
            } else {
                AdsHelper.showAd(this, viewGroup);
            }
        }
        this.quotesViewModel = new ViewModelProvider(this).get(QuotesViewModel.class);

        QuotesViewModel viewModel = this.quotesViewModel;
        if (viewModel != null) {
            // For catName "Birthday" and path "wishes" this loads "Birthday/wishes"; a missing
            // extra appears as "null" in the path.
            viewModel.loadQuotes(categoryName + "/" + String.valueOf(fileNames));
            QuotesViewModel viewModel2 = this.quotesViewModel;
            if (viewModel2 != null) {
                // PreviewCallback receives each quotes update together with the starting position
                // read from the extras.
                viewModel2.quotesData.observe(this, new ObserverAdapter(4, new PreviewCallback(this, mImageNamePosition, 2)));
                View findViewById7 = findViewById(R.id.toolbar_news1);
                KtSupport.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.toolbar_news1)");
                this.toolbar = (Toolbar) findViewById7;
                View findViewById8 = findViewById(R.id.textView1);
                KtSupport.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.textView1)");
                Toolbar toolbar2 = this.toolbar;
                if (toolbar2 != null) {
                    ToolbarHelper.setup(this, toolbar2, (TextView) findViewById8, "Quotes");
                    // Tag 0 is the share button, 1 the WhatsApp button and 2 the download button;
                    // one listener class handles all three.
                    imageView.setOnClickListener(new PreviewClickListener(this, 0));
                    ImageView imageView3 = this.whatsappButton;
                    if (imageView3 != null) {
                        imageView3.setOnClickListener(new PreviewClickListener(this, 1));
                        imageView2.setOnClickListener(new PreviewClickListener(this, 2));

                        return;
                    }
                    KtSupport.throwUninitializedPropertyAccess("whatsappBtn");
                    throw null;

                }
                KtSupport.throwUninitializedPropertyAccess("toolbar");
                throw null;

            }
            KtSupport.throwUninitializedPropertyAccess("quotesViewModel");
            throw null;

        }
        KtSupport.throwUninitializedPropertyAccess("quotesViewModel");
        throw null;

    }
}
