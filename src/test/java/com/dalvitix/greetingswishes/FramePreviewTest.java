/*
 * Drives the frame preview screen under Robolectric and checks four things: that it shows the
 * chosen frame, that a picked photo can be dragged and pinched, that a large photo is decoded
 * smaller, and that the card is saved and shared. setUp writes a 40-pixel PNG and a database
 * document whose 'Roses' frames list has that file second. It then opens the screen at position 1,
 * so the shown frame is that file. Touch input is built as raw MotionEvents by touch and sent
 * straight to galleryImageView, whose transformMatrix and scaleFactor the tests read back.
 */
package com.dalvitix.greetingswishes;

import static com.dalvitix.greetingswishes.TestData.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dalvitix.greetingswishes.activity.FramePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramePreviewTest {
    private File frame;
    private FramePreviewActivity preview;

    /**
     * Writes a transparent square ARGB_8888 bitmap of size by size pixels to a new temp file. The
     * stream is closed by try-with-resources before the file is returned, so the bytes are
     * complete when it is read.
     */
    private static File png(int size) throws IOException {
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Before
    public void setUp() throws IOException {
        frame = png(40);
        // The first entry is a placeholder that is never opened; position 1 in the extras below
        // selects the temp file.
        TestData.use("{'Roses':{'frames':['first.png','" + frame.getPath() + "']}}");
        preview = Robolectric.buildActivity(FramePreviewActivity.class, new Intent()
                .putExtra("singlePath", "Roses").putExtra("catName", "frames").putExtra("imageNamePst", 1)).setup().get();
        // Runs the database answer posted to the main looper, so the frame list has arrived before
        // any assertion.
        idle();
    }

    /**
     * Reads xy as x,y pairs and makes one pointer per pair, with id equal to its index; an odd
     * trailing value is dropped by the integer division. Both times are 0, pressure and size are
     * 0, and the precisions are 1.
     */
    private void touch(int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        preview.galleryImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void frameShowsAndAPickedPhotoShowsMovesAndScales() throws IOException {
        assertEquals("Roses Frames", ((TextView) preview.findViewById(R.id.textView1)).getText().toString());
        assertEquals(Uri.parse(frame.getPath()), ReflectionHelpers.getField(preview.cakeImageView, "mUri"));

        preview.findViewById(R.id.addPhoto).performClick();
        IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = Uri.fromFile(png(60));
        // Hands RESULT_OK with the photo's file URI to the activity for the request it started, as
        // the system picker would.
        shadowOf(preview).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, ReflectionHelpers.getField(preview.galleryImageView, "mUri"));

        float[] values = new float[9];
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 40, 30);
        preview.transformMatrix.getValues(values);
        // A drag from (10,10) to (40,30) should move the photo by 40-10 = 30 across and 30-10 = 20
        // down.
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);

        // POINTER_DOWN with pointer index 1 shifted into the action bits adds a second finger. The
        // two fingers start 100 apart (x 40 and 140).
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 30, 140, 30);
        touch(MotionEvent.ACTION_MOVE, 0, 30, 300, 30);
        touch(MotionEvent.ACTION_MOVE, -150, 30, 450, 30);
        // The two moves spread the fingers to 300 apart (0..300) and then 600 apart (-150..450).
        // The expected 2 equals 600 / 300.
        assertEquals(2f, preview.scaleFactor, 0.01f);
    }

    @Test
    public void aLargePhotoFromRequestCodeOneDecodesSampled() throws IOException {
        // Calls the result handler directly with request code 1 and a 2400-pixel photo; the
        // asserted width of 600 is a quarter per side.
        preview.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(2400))));
        assertEquals(600, ((BitmapDrawable) preview.galleryImageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void theCardIsSavedAndSharedAsPng() {
        preview.findViewById(R.id.downloadBtn1).performClick();
        File[] saved = preview.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        // Exactly one PNG is saved, and its width matches the laid-out card_main view, so the
        // whole card is rendered at its on-screen size.
        assertEquals(preview.findViewById(R.id.card_main).getWidth(), android.graphics.BitmapFactory.decodeFile(saved[0].getPath()).getWidth());

        preview.findViewById(R.id.ShareBtn1).performClick();
        // Sharing goes through a chooser, so the real ACTION_SEND intent sits inside its
        // EXTRA_INTENT.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(preview.fileUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(preview.getFilesDir(), "camera_photos.png").length() > 0);
        // The WhatsApp button targets the com.whatsapp package directly, with no chooser, and
        // sends the same fileUri.
        preview.whatsappButton.performClick();
        Intent whatsapp = shadowOf(preview).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(preview.fileUri, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
