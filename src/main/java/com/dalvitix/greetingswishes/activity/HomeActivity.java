/*
 * Runs the home screen, which switches between a daily-wishes view and a festivals view. onCreate
 * colours the system bars and asks for notification permission on API 33 and later. It shows
 * InternetDialog when offline, binds the views, attaches a CategoryListener to "dailyWishes" and a
 * TrendingListener to "festivals", and shows the main-screen ad. onClick swaps modes by
 * recolouring the two buttons, attaching a listener for the chosen collection, recording it in
 * HomeState.collection and toggling which of the two ad containers is visible. Back press opens an
 * exit dialog and can start the in-app review flow. Reading a view field before onCreate assigns
 * it throws through throwUninitializedPropertyAccess.
 */
package com.dalvitix.greetingswishes.activity;

import ads.AdLoader;
import ads.AdsHelper;
import ads.ShowAdJob;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ActivityCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvitix.greetingswishes.R;
import com.dalvitix.greetingswishes.model.Item;

import common.AppState;
import common.HomeState;

import completion.CompletionListener;

import database.DatabaseClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import listeners.CategoryListener;
import listeners.DialogClickListener;
import listeners.HomeClickListener;
import listeners.TrendingListener;

import playreview.ReviewInfoBase;
import playreview.ReviewInfoData;
import playreview.ReviewResultReceiver;

import reviewflow.ReviewCallback;

import runtime.KtSupport;

import sorting.Comparators;

import support.ReviewClient;

import timeutil.DateFormatters;

/**
 * All view fields are filled in onCreate, so onClick and setupTrendingRecycler must only run after
 * onCreate has assigned them.
 */
public final class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public Button dailywishes;

    public Button festival;
    public CardView trendingcard;
    public RecyclerView trendingRv;
    public ArrayList itemList;
    public ArrayList trendingList;
    public FirebaseAnalytics firebaseAnalytics;

    public ImageView searchBtn;
    public RecyclerView userRecyclerview;
    /**
     * Serves both as the database reference path and as the value written to HomeState.collection
     * in daily mode.
     */
    public final String collectionName = "dailyWishes";

    /**
     * Assigned once in the constructor and launched from onCreate when notification permission is
     * missing.
     */
    public final ActivityResultLauncher permissionLauncher;
    public ArrayList festivalList;



    public HomeActivity() {
        // registerForActivityResult must be called before the activity reaches STARTED, so it is
        // done at construction. The RequestPermission contract hands a Boolean grant result to the
        // ActivityCallback.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityCallback(this, 19));
        // Throws if registration returned null; the long string only becomes the exception
        // message.
        KtSupport.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026}\n            }\n        }");
        this.permissionLauncher = registerForActivityResult;
    }

    // Keeps the items whose date is today or later, sorted
    public static final List filterItemsByDate(HomeActivity homeActivity, List list) {
        ArrayList arrayList = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // String.valueOf turns a null date into "null", which fails to parse below, so that
            // item is dropped rather than crashing the loop.
            String valueOf = String.valueOf(((Item) list.get(i)).getDate());
            Calendar instance = Calendar.getInstance();
            KtSupport.checkNotNullExpressionValue(instance, "getInstance()");
            // Today is formatted to dd-MM-yyyy and parsed back, which strips the time of day so
            // the comparison is by calendar day only.
            SimpleDateFormat outFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            String format = outFormat.format(instance.getTime());
            KtSupport.checkNotNullExpressionValue(format, "outFormat.format(calendar.time)");

            SimpleDateFormat sdkDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

            boolean match = false;
            try {
                // Keeps the item when today is not after its date. Today gives 0 and is kept,
                // tomorrow gives a negative value and is kept, yesterday gives a positive value
                // and is dropped. SimpleDateFormat is lenient by default, so an out-of-range day
                // rolls into the next month instead of failing.
                match = sdkDate.parse(format).compareTo(sdkDate.parse(valueOf)) <= 0;
            } catch (ParseException e) {
                // A date that cannot be parsed leaves match false, so bad dates are skipped, not
                // fatal.
                e.printStackTrace();
            }
            if (match) {
                arrayList.add(list.get(i));
            }
        }
        // sortedWith returns a new sorted list; the input list is not reordered.
        return CollectionsKt.sortedWith(arrayList, new Comparators(7));
    }



    /**
     * Lays the trending list out as a single horizontal row and attaches a TrendingListener to
     * "festivals". It is called from onCreate and again on every switch to daily mode.
     */
    public final void setupTrendingRecycler() {
        RecyclerView recyclerView = this.trendingRv;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            DatabaseClient.getInstance().getReference("festivals").addListener(new TrendingListener(this, 2));
        } else {
            // Reached only when trendingRv has not been assigned yet; the helper throws, so the
            // following throw null never runs.
            KtSupport.throwUninitializedPropertyAccess("trendingRv");
            throw null;
        }
    }

    /**
     * super.onBackPressed is not called, so Back alone never closes the screen; it only opens the
     * exit dialog.
     */
    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);

        // The no-title feature must be requested before setContentView, or the window rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_exit_page_layout);
        // This ad container belongs to the dialog's layout, not the activity's, so it must be
        // looked up through the dialog.
        ViewGroup adContainer = (ViewGroup) dialog.findViewById(R.id.adContainer);
        KtSupport.checkNotNullExpressionValue(adContainer, "findViewById(R.id.adContainer)");
        // Puts the exit ad inside the dialog before it is shown.
        AppState.showExitAd(this, adContainer);
        ((Button) dialog.findViewById(R.id.noBtn)).setOnClickListener(new DialogClickListener(dialog, 0));
        ((Button) dialog.findViewById(R.id.yesBtn)).setOnClickListener(new HomeClickListener(this, 2));
        ((ImageView) dialog.findViewById(R.id.shareBtn12)).setOnClickListener(new HomeClickListener(this, 3));
        ((ImageView) dialog.findViewById(R.id.rate_us)).setOnClickListener(new HomeClickListener(this, 4));
        dialog.show();

        // Receives the completion of the review task started below.
        ReviewCallback reviewCallback = new ReviewCallback();

        // Starts the in-app review flow when a review manager and review info are ready
        if (AdsHelper.reviewManager != null && AdsHelper.reviewInfo != null) {
            System.out.println("Sam launch Popup request");
            ReviewClient reviewManager = AdsHelper.reviewManager;
            KtSupport.checkNotNull(reviewManager);
            ReviewInfoBase reviewInfo = AdsHelper.reviewInfo;
            KtSupport.checkNotNull(reviewInfo);
            // The cast assumes the stored review info is a ReviewInfoData; any other subtype
            // throws ClassCastException here.
            ReviewInfoData reviewInfoData = (ReviewInfoData) reviewInfo;
            Task task;
            // A no-op review info yields an already completed task, so the completion listener
            // still fires without showing any UI.
            if (reviewInfoData.isNoOp) {
                task = Tasks.forResult(null);
            } else {
                // The wrapper activity shows the review confirmation intent using this window's
                // system UI flags. Its result_receiver completes the TaskCompletionSource on the
                // review manager's handler.
                Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfoData.pendingIntent);
                intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, taskCompletionSource));
                startActivity(intent);
                // The task finishes only when the wrapper reports back through
                // ReviewResultReceiver.
                task = taskCompletionSource.getTask();
            }

            KtSupport.checkNotNullExpressionValue(task, "manager!!.launchReviewFlow(activity, reviewInfo!!)");
            // The same completion path serves both the no-op task and the launched one.
            task.addOnCompleteListener(new CompletionListener(reviewCallback, 3));
        }
    }



    /**
     * Handles only the two mode buttons. The daily branch returns early; a view that matches
     * neither button changes nothing.
     */
    @Override
    public void onClick(View view) {
        Button button = this.dailywishes;
        if (button != null) {
            // When the view is not the daily button, control falls through to the festival check
            // further down.
            if (KtSupport.areEqual(view, button)) {
                Button button3 = this.dailywishes;
                if (button3 != null) {
                    button3.setTextColor(getResources().getColor(R.color.clickedButtonTextColor));
                    Button button4 = this.festival;
                    if (button4 != null) {
                        button4.setTextColor(getResources().getColor(R.color.defaultButtonTextColor));
                        Button button5 = this.dailywishes;
                        if (button5 != null) {
                            button5.setBackgroundColor(getResources().getColor(R.color.clickeBackgroundColor));
                            Button button6 = this.festival;
                            if (button6 != null) {
                                button6.setBackgroundColor(getResources().getColor(R.color.defaulBackgroundColor));
                                CardView cardView = this.trendingcard;
                                if (cardView != null) {
                                    // The trending card is visible only in daily mode; the
                                    // festival branch hides it.
                                    cardView.setVisibility(View.VISIBLE);

                                    // Reattaches the trending listener each time daily mode is
                                    // chosen.
                                    setupTrendingRecycler();

                                    // Daily mode passes tag 1 to CategoryListener, while festival
                                    // mode passes 0 with the "festivals" path.
                                    DatabaseClient.getInstance().getReference(this.collectionName).addListener(new CategoryListener(this, this.collectionName, 1));
                                    // Both branches set HomeState.collection to the same
                                    // collection name whose listener was just attached.
                                    HomeState.collection = this.collectionName;


                                    // Daily mode hides adContainer and shows
                                    // adContainerOnMainScreen; festival mode does the reverse, so
                                    // after any click only one of the two is visible.
                                    View adContainerView = findViewById(R.id.adContainer);
                                    KtSupport.checkNotNullExpressionValue(adContainerView, "findViewById<View>(R.id.adContainer)");
                                    adContainerView.setVisibility(View.GONE);
                                    findViewById(R.id.adContainerOnMainScreen).setVisibility(View.VISIBLE);

                                    ViewGroup adContainer = (ViewGroup) findViewById(R.id.adContainerOnMainScreen);
                                    KtSupport.checkNotNullExpressionValue(adContainer, "findViewById(R.id.adContainerOnMainScreen)");

                                    if (AppState.adsEnabled) {

                                        // Unlike festival mode, daily mode calls showAd directly
                                        // on every API level.
                                        AdsHelper.showAd(this, adContainer);

                                    }

                                    return;
                                }
                                KtSupport.throwUninitializedPropertyAccess("trendingcard");
                                throw null;

                            }
                            KtSupport.throwUninitializedPropertyAccess("festival");
                            throw null;

                        }
                        KtSupport.throwUninitializedPropertyAccess("dailywishes");
                        throw null;

                    }
                    KtSupport.throwUninitializedPropertyAccess("festival");
                    throw null;

                }
                KtSupport.throwUninitializedPropertyAccess("dailywishes");
                throw null;

            }
        } else {
            KtSupport.throwUninitializedPropertyAccess("dailywishes");
            throw null;
        }
        // Reached only when the clicked view is not the daily button.
        Button button8 = this.festival;
        if (button8 == null) {
            KtSupport.throwUninitializedPropertyAccess("festival");
            throw null;
        }
        if (KtSupport.areEqual(view, button8)) {
            Button button9 = this.festival;
            if (button9 != null) {
                button9.setTextColor(getResources().getColor(R.color.clickedButtonTextColor));
                Button button10 = this.dailywishes;
                if (button10 != null) {
                    button10.setTextColor(getResources().getColor(R.color.defaultButtonTextColor));
                    CardView cardView2 = this.trendingcard;
                    if (cardView2 != null) {
                        cardView2.setVisibility(View.GONE);
                        Button button11 = this.dailywishes;
                        if (button11 != null) {
                            // Festival mode gives both buttons their own background colours,
                            // separate from the clicked and default colours used in daily mode.
                            button11.setBackgroundColor(getResources().getColor(R.color.dailyWishesBydefaultbackgroundcolor));
                            Button button12 = this.festival;
                            if (button12 != null) {
                                button12.setBackgroundColor(getResources().getColor(R.color.festivalBackgroundcolor));
                                DatabaseClient.getInstance().getReference("festivals").addListener(new CategoryListener(this, "festivals", 0));
                                HomeState.collection = "festivals";
                                findViewById(R.id.adContainer).setVisibility(View.VISIBLE);
                                ViewGroup adContainer = (ViewGroup) findViewById(R.id.adContainer);
                                KtSupport.checkNotNullExpressionValue(adContainer, "findViewById(R.id.adContainer)");

                                // On Android 11 and later the ad is shown from a coroutine
                                if (AppState.adsEnabled) {

                                    // When AdsHelper.adLoader is null on these versions, no ad is
                                    // shown at all; older versions call showAd directly.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        AdLoader adLoader = AdsHelper.adLoader;
                                        if (adLoader != null) {
                                            KtSupport.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new ShowAdJob(adLoader, this, adContainer, null), 3);
                                        }
                                    } else {
                                        AdsHelper.showAd(this, adContainer);
                                    }
                                }
                                // Hidden last, so festival mode ends with only adContainer
                                // visible.
                                findViewById(R.id.adContainerOnMainScreen).setVisibility(View.GONE);
                                return;

                            }
                            KtSupport.throwUninitializedPropertyAccess("festival");
                            throw null;

                        }
                        KtSupport.throwUninitializedPropertyAccess("dailywishes");
                        throw null;

                    }
                    KtSupport.throwUninitializedPropertyAccess("trendingcard");
                    throw null;

                }
                KtSupport.throwUninitializedPropertyAccess("dailywishes");
                throw null;

            }
            KtSupport.throwUninitializedPropertyAccess("festival");
            throw null;

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or each lookup returns null
        // and the not-null checks throw.
        setContentView(R.layout.appbarlayout_resource);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.primaryappbaarcolor));
        getWindow().setStatusBarColor(getResources().getColor(R.color.primaryappbaarcolor));

        // POST_NOTIFICATIONS exists only from API 33, so older devices never launch the request.
        if (!(checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

        View findViewById = findViewById(R.id.btn1);
        KtSupport.checkNotNullExpressionValue(findViewById, "findViewById(R.id.btn1)");
        this.dailywishes = (Button) findViewById;

        View findViewById2 = findViewById(R.id.btn2);
        KtSupport.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.btn2)");
        this.festival = (Button) findViewById2;

        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        KtSupport.checkNotNullExpressionValue(instance, "getInstance(this)");
        this.firebaseAnalytics = instance;

        // getActiveNetworkInfo returns null when no network is active. The dialog only warns;
        // setup continues either way.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            new InternetDialog(this).show();
        }


        View findViewById3 = findViewById(R.id.search_bar);
        KtSupport.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.search_bar)");
        this.searchBtn = (ImageView) findViewById3;

        DateTimeFormatter ofPattern = DateFormatters.dateTimeFormatter();
        LocalDateTime now = LocalDateTime.now();
        String format = now.format(ofPattern);
        KtSupport.checkNotNullExpressionValue(format, "current.format(formatter)");

        View view = this.searchBtn;
        if (view != null) {
            // Search and drawer buttons share HomeClickListener and are told apart by the tags 0
            // and 1.
            view.setOnClickListener(new HomeClickListener(this, 0));
            ((ImageView) findViewById(R.id.open_drawer_button)).setOnClickListener(new HomeClickListener(this, 1));

            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }

            View viewById4 = findViewById(R.id.imagesRecyclerView);

            KtSupport.checkNotNullExpressionValue(viewById4, "findViewById(R.id.imagesRecyclerView)");
            RecyclerView recyclerView = (RecyclerView) viewById4;
            this.userRecyclerview = recyclerView;
            // The grid layout manager set a few lines below replaces this one on the same view.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


            this.itemList = new ArrayList<>();
            this.festivalList = new ArrayList<>();


            // The value 3 is only an initial capacity; the list starts empty.
            this.trendingList = new ArrayList<>(3);

            RecyclerView recyclerView2 = this.userRecyclerview;
            if (recyclerView2 != null) {
                // A horizontal grid with a span count of 3 lays the items out in three rows that
                // scroll sideways.
                recyclerView2.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false));

                // The screen starts in daily mode, using the same listener tag 1 as the daily
                // branch of onClick.
                DatabaseClient.getInstance().getReference(this.collectionName).addListener(new CategoryListener(this, this.collectionName, 1));

                Button button = this.dailywishes;
                if (button != null) {
                    // Both buttons route to onClick, which tells them apart by comparing the view.
                    button.setOnClickListener(this);
                    Button button2 = this.festival;
                    if (button2 != null) {
                        button2.setOnClickListener(this);
                        View findViewById5 = findViewById(R.id.trendingcard);
                        KtSupport.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.trendingcard)");
                        this.trendingcard = (CardView) findViewById5;
                        View findViewById6 = findViewById(R.id.trendingfest);
                        KtSupport.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.trendingfest)");
                        this.trendingRv = (RecyclerView) findViewById6;
                        // Must come after trendingRv is assigned just above, or
                        // setupTrendingRecycler throws.
                        setupTrendingRecycler();
                        // Matches the daily-mode ad layout that onClick produces.
                        findViewById(R.id.adContainerOnMainScreen).setVisibility(View.VISIBLE);

                        ViewGroup adContainer = (ViewGroup) findViewById(R.id.adContainerOnMainScreen);
                        KtSupport.checkNotNullExpressionValue(adContainer, "findViewById(R.id.adContainerOnMainScreen)");

                        if (AppState.adsEnabled) {
                            AdsHelper.showAd(this, adContainer);

                        }

                        return;
                    }
                    KtSupport.throwUninitializedPropertyAccess("festival");
                    throw null;

                }
                KtSupport.throwUninitializedPropertyAccess("dailywishes");
                throw null;

            }
            KtSupport.throwUninitializedPropertyAccess("userRecyclerview");
            throw null;

        }
        KtSupport.throwUninitializedPropertyAccess("searchBtn");
        throw null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Throws at once if the framework passes a null item.
        KtSupport.checkNotNullParameter(menuItem, "item");
        // This screen has no drawer toggle; the drawer opens from open_drawer_button.
        return super.onOptionsItemSelected(menuItem);
    }
}
