/*
 * Previews a frame image together with a photo the user picks. onCreate reads the path, category
 * and position extras, asks MainViewModel to load images for "path/category", and gives this
 * activity and the position to an ImagesLoadedAction that observes the loaded items. It then wires
 * the add-photo, download, share and WhatsApp buttons and may show a banner ad. A picked image
 * that reaches onActivityResult with request code 1 is decoded at a reduced sample size into
 * galleryImageView. onActivityResult therefore relies on onCreate having already assigned that
 * field.
 */
package com.dalvitix.greetingswishes.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import ads.AdManager;
import ads.BannerLoadTask;
import ads.BannerProvider;

import callbacks.ResultCallback;

import com.dalvitix.greetingswishes.R;

import common.AppState;
import common.UiHelpers;

import factories.ModelFactory;

import gestures.DragTouchListener;

import initializers.ModelCreator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import listeners.AddPhotoClickListener;
import listeners.CardClickListener;
import listeners.ImagesLoadedAction;
import listeners.ObserverAdapter;
import listeners.ScaleListener;

import main.MainViewModel;

import support.KotlinChecks;

public final class FramePreviewActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ImageView cakeImageView;

    /**
     * transformMatrix is created empty in onCreate, and scaleFactor starts at 1.0, the identity
     * scale.
     */
    public Matrix transformMatrix;
    public float scaleFactor = 1.0f;

    /**
     * Built in onCreate around a ScaleListener that is handed this activity.
     */
    public ScaleGestureDetector scaleDetector;

    public ImageView galleryImageView;

    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED. It is final because it is assigned exactly once there.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * Compared in onActivityResult, and only results carrying this code are decoded into
     * galleryImageView.
     */
    public final int pickRequestCode = 1;
    /**
     * Set in onCreate to "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus "_", and used as the prefix
     * of the temp file.
     */
    public String imageFileName;
    public MainViewModel mainViewModel;

    public ImageView whatsappButton;

    /**
     * A content URI for camera_photos.png in the internal files directory, assigned in onCreate.
     */
    public Uri fileUri;
    public float focusX;
    public float focusY;

    public Toolbar toolbar;

    public FramePreviewActivity() {
        // ResultCallback receives this activity. Results of intents launched through this launcher
        // go to that callback, not to onActivityResult.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 18));
        KotlinChecks.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026tImageURI(imageUri)\n    }");
        this.imagePickerLauncher = registerForActivityResult;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // Only a successful pick (RESULT_OK) for request code 1 with a non-null intent
            // is decoded; anything else goes to the superclass.
            if (requestCode == this.pickRequestCode && resultCode == RESULT_OK && intent != null) {
                Uri data = intent.getData();
                Bitmap bitmapdata = null;
                if (data != null) {
                    // The first stream is read with inJustDecodeBounds, so only outWidth and
                    // outHeight are filled and no pixels are allocated. It is closed because a
                    // consumed stream cannot be read again for the real decode.
                    InputStream openInputStream = getContentResolver().openInputStream(data);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    int sampleSize = 1;
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(openInputStream, null, options);
                    if (openInputStream != null) {
                        openInputStream.close();
                    }
                    // If the bounds decode fails these are -1, the loop below never runs, and
                    // sampleSize stays 1.
                    int width = options.outWidth;
                    int height = options.outHeight;
                    // Double the sample size while both halved sides stay at least 500 px.
                    while (width / sampleSize / 2 >= 500 && height / sampleSize / 2 >= 500) {
                        // For 4000x3000 the first check (2000 and 1500) gives 2, and the next
                        // (1000 and 750) gives 4. The check after that (500 and 375) fails, so the
                        // image is decoded at 1000x750.
                        sampleSize *= 2;
                    }
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = sampleSize;
                    // A fresh stream is opened for the full decode with the chosen inSampleSize.
                    InputStream openInputStream2 = getContentResolver().openInputStream(data);
                    bitmapdata = BitmapFactory.decodeStream(openInputStream2, null, options2);
                    if (openInputStream2 != null) {
                        openInputStream2.close();
                    }
                }

                // bitmapdata is null when the intent carried no data URI or the decode failed, and
                // setting null clears the view.
                this.galleryImageView.setImageBitmap(bitmapdata);
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } catch (IOException exception) {
            // An IOException, such as FileNotFoundException from openInputStream, leaves the
            // method unchecked through sneakyThrow.
            throw sneakyThrow(exception);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_preview);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.primaryappbaarcolor));
        getWindow().setStatusBarColor(getResources().getColor(R.color.primaryappbaarcolor));


        View findViewById = findViewById(R.id.whatsappBtn);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.whatsappBtn)");
        this.whatsappButton = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.cakeImageView);
        KotlinChecks.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.cakeImageView)");
        this.cakeImageView = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.galleryImageView);
        KotlinChecks.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.galleryImageView)");
        this.galleryImageView = (ImageView) findViewById3;
        this.scaleDetector = new ScaleGestureDetector(this,
                new ScaleListener(this));
        this.transformMatrix = new Matrix();
        Bundle extras = getIntent().getExtras();
        KotlinChecks.checkNotNull(extras);
        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        // checkNotNull fails fast when the intent has no extras at all.
        final String path = String.valueOf(extras.getString("singlePath"));
        Bundle extras2 = getIntent().getExtras();
        KotlinChecks.checkNotNull(extras2);
        String category = String.valueOf(extras2.getString("catName"));
        Bundle extras3 = getIntent().getExtras();
        KotlinChecks.checkNotNull(extras3);
        // getInt yields 0 when the key is absent.
        int imagePosition = extras3.getInt("imageNamePst");
        final ImageView imageView = (ImageView) findViewById(R.id.addPhoto);
        final ImageView imageView2 = (ImageView) findViewById(R.id.downloadBtn1);
        final ImageView imageView3 = (ImageView) findViewById(R.id.ShareBtn1);
        View findViewById4 = findViewById(R.id.toolbar_news);
        KotlinChecks.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.toolbar_news)");
        this.toolbar = (Toolbar) findViewById4;
        View findViewById5 = findViewById(R.id.textView1);
        KotlinChecks.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.textView1)");
        TextView textView = (TextView) findViewById5;

        // The title is the path extra plus " Frames", so "Birthday" becomes "Birthday Frames".
        UiHelpers.setupToolbar(this, this.toolbar, textView, path.concat(" Frames"));

        this.imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date()) + "_";

        System.out.println("imageFileName".concat(this.imageFileName));

        File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        System.out.println("storageDir" + externalFilesDir);

        String absolutePath;
        try {
            // createTempFile appends a unique number and ".jpg" and creates the empty file.
            // getExternalFilesDir returns null when shared storage is unavailable, and Java then
            // places the file in the default temp directory.
            absolutePath = File.createTempFile(this.imageFileName, ".jpg",
                    externalFilesDir).getAbsolutePath();
        } catch (IOException exception) {
            throw sneakyThrow(exception);
        }
        KotlinChecks.checkNotNullExpressionValue(absolutePath, "absolutePath");


        // ViewModelProvider keeps the same MainViewModel across configuration changes, so
        // loadImages below runs again against the retained model on each onCreate.
        this.mainViewModel = new ViewModelProvider(this, new ModelFactory(
                new ModelCreator(6)
        )).get(MainViewModel.class);
        MainViewModel viewModel = this.mainViewModel;
        if (viewModel == null) {
            KotlinChecks.throwUninitialized("mainViewModel");
            throw null;
        }
        // Loads from "path/category", for example "Birthday/frames".
        viewModel.loadImages(path + "/" + category);
        MainViewModel viewModel2 = this.mainViewModel;
        if (viewModel2 == null) {
            KotlinChecks.throwUninitialized("mainViewModel");
            throw null;
        }
        ImagesLoadedAction imagesLoadedAction = new ImagesLoadedAction(
        this, imagePosition, 0
        );
        // ObserverAdapter wraps the ImagesLoadedAction as the imageItems observer, with this
        // activity as lifecycle owner.
        viewModel2.imageItems.observe(this, new ObserverAdapter(1, imagesLoadedAction));

        imageView.setOnClickListener(new AddPhotoClickListener(this, 4));
        ImageView imageView4 = this.galleryImageView;
        if (imageView4 != null) {
            // The rest of the setup sits inside this branch, so it runs only after
            // galleryImageView is known to be non-null.
            imageView4.setOnTouchListener(new DragTouchListener(this, 1));
            final CardView cardView = (CardView) findViewById(R.id.card_main);
            final View findViewById6 = findViewById(R.id.adContainer);
            KotlinChecks.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.adContainer)");
            final ViewGroup viewGroup = (ViewGroup) findViewById6;

            // Banners appear only when AppState.adsEnabled is set. From API 30 they load through a
            // coroutine task, and none shows if AdManager.bannerProvider is null.
            if (!AppState.adsEnabled) {
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BannerProvider bannerProvider = AdManager.bannerProvider;
                if (bannerProvider != null) {
                    KotlinChecks.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new BannerLoadTask(bannerProvider, this, viewGroup,
                            null), 3);
                }
            } else {
                AdManager.showBanner(this, viewGroup);
            }

            // The download, share and WhatsApp buttons all get a CardClickListener over card_main,
            // differing only in the last argument.
            imageView2.setOnClickListener(new CardClickListener(cardView, this, 0));


            // getUriForFile throws IllegalArgumentException if no FileProvider with authority
            // "<package>.provider" covers the files directory.
            this.fileUri = FileProvider.getUriForFile(getApplicationContext(),
                    getPackageName() + ".provider", new File(getApplicationContext().getFilesDir(),
                            "camera_photos.png"));

            imageView3.setOnClickListener(new CardClickListener(cardView, this, 1));

            ImageView imageView5 = this.whatsappButton;
            if (imageView5 != null) {
                imageView5.setOnClickListener(new CardClickListener(cardView, this, 2));
            } else {
                KotlinChecks.throwUninitialized("whatsappBtn");
                throw null;
            }
        } else {
            KotlinChecks.throwUninitialized("galleryImageView");
            throw null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)", so the compiler
        // sees that path as ending.
        throw (T) thrown;
    }
}
