/*
 * Lists the quotes of one category and type. It reads the "type" and "catName" extras and asks
 * QuotesViewModel to load the path "catName/type". It observes quotesData with a
 * QuotesListCallback that gets both strings, then sets the toolbar title to the category followed
 * by " Quotes". Launching it without extras throws at the first not-null check.
 */
package com.dalvitix.greetingswishes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitix.greetingswishes.R;

import listeners.ObserverAdapter;

import observers.QuotesListCallback;

import runtime.KtSupport;

import toolbarutil.ToolbarHelper;

import viewmodel.QuotesViewModel;

public final class QuotesMainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    public Toolbar toolbar;

    public QuotesViewModel quotesViewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.quotes_main_layout);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.primaryappbaarcolor));
        getWindow().setStatusBarColor(getResources().getColor(R.color.primaryappbaarcolor));

        Bundle extras = getIntent().getExtras();
        // Throws when the activity is started with no extras bundle.
        KtSupport.checkNotNull(extras);

        // getString returns null when the key is missing; String.valueOf then turns it into "null"
        // inside the load path.
        CharSequence charSequence = extras.getString("type");
        CharSequence charSequence2 = charSequence;

        // Reads the same extras bundle again; it supplies catName below.
        Bundle extras2 = getIntent().getExtras();
        KtSupport.checkNotNull(extras2);

        // This string is only printed; the path actually loaded is built separately below.
        String path = "quotesPath111".concat(String.valueOf(charSequence2));
        System.out.println(path);
        View findViewById = findViewById(R.id.recyclerView);

        KtSupport.checkNotNullExpressionValue(findViewById, "findViewById(R.id.recyclerView)");

        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // ViewModelProvider scopes the model to this activity, so a recreated activity gets the
        // same instance back.
        this.quotesViewModel = new ViewModelProvider(this).get(QuotesViewModel.class);
        QuotesViewModel viewModel = this.quotesViewModel;
        if (viewModel != null) {
            // For catName "Love" and type "Friendship" this loads "Love/Friendship".
            viewModel.loadQuotes(extras2.getString("catName") + "/" + String.valueOf(charSequence2));
            QuotesViewModel viewModel2 = this.quotesViewModel;
            if (viewModel2 != null) {
                // observe ties delivery to this activity's lifecycle, so the callback runs only
                // while the screen is at least started.
                viewModel2.quotesData.observe(this, new ObserverAdapter(3, new QuotesListCallback(this, String.valueOf(charSequence), String.valueOf(extras2.getString("catName")), 2)));
                View findViewById2 = findViewById(R.id.toolbar_news2);
                KtSupport.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.toolbar_news2)");
                this.toolbar = (Toolbar) findViewById2;
                View findViewById3 = findViewById(R.id.textView1);
                KtSupport.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.textView1)");
                Toolbar toolbar2 = this.toolbar;
                if (toolbar2 != null) {
                    // The title comes from catName alone, so a missing extra shows as "null
                    // Quotes".
                    ToolbarHelper.setup(this, toolbar2, (TextView) findViewById3, extras2.getString("catName") + " Quotes");
                    System.out.println("receivedString");
                    return;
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
