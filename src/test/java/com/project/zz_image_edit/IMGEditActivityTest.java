/*
 * Drives IMGEditActivity through Robolectric with native graphics, so bitmaps hold real pixels
 * that can be checked after saving. Each test writes a solid blue PNG and opens the editor on it
 * with an index and an optional save path. It then presses buttons or dispatches touch events on
 * the canvas. Finally it checks the result code, the saved file and the LbFileEvent posted on the
 * default EventBus. The listener is registered before each test and unregistered after it, so
 * events holds only what the current test posted.
 */
package com.project.zz_image_edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.project.zz_baselibrary.pojo.eventbus.LbFileEvent;
import com.project.zz_image_edit.core.IMGMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo editor opens a picture from its file, takes the edits made on it and saves the result
 * to the path it was given, telling the file screens through the event bus.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IMGEditActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled by the listener; each test that presses done expects exactly one event.
     */
    private final List<LbFileEvent> events = new ArrayList<>();

    private final Object listener = new Object() {
        // POST mode delivers on the posting thread, so the event is already in the list when the
        // click returns.
        @Subscriber(mode = ThreadMode.POST)
        void onFile(LbFileEvent event) {
            events.add(event);
        }
    };

    @Before
    public void listen() {
        // The default bus outlives a single test, hence the matching unregister in stop.
        EventBus.getDefault().register(listener);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(listener);
    }

    /**
     * A width x height PNG of solid blue. Its file name is built from the size, so pictures of
     * different sizes do not collide in the folder.
     */
    private String picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = folder.newFile(width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static Bitmap read(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Index 3 is passed so that the event can be checked for it. With a null save path the extra
     * is left out entirely.
     */
    private IMGEditActivity open(String inPath, String savePath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMGEditActivity.class)
                .putExtra(IMG.EXTRA_IMAGE_IN_PATH, inPath)
                .putExtra(IMG.EXTRA_IMAGE_INDEX, 3);
        if (savePath != null) {
            intent.putExtra(IMG.EXTRA_IMAGE_SAVE_PATH, savePath);
        }
        return Robolectric.buildActivity(IMGEditActivity.class, intent).setup().get();
    }

    /**
     * Builds one event with equal down and event times, and recycles it after dispatch.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void drawsOnThePictureAndSavesTheEdit() throws Exception {
        String savePath = new File(folder.getRoot(), "edit.jpg").getPath();
        IMGEditActivity activity = open(picture(200, 100), savePath);
        View canvas = activity.findViewById(R.id.img_canvas);

        activity.findViewById(R.id.img_btn_doodle).performClick();
        // Doodle mode also shows the colour choices.
        assertEquals(IMGMode.DOODLE, activity.mImgView.getMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_color_group).getVisibility());
        // A stroke across the middle of the canvas, which shows the picture fitted and centred.
        float y = canvas.getHeight() / 2f;
        touch(canvas, MotionEvent.ACTION_DOWN, canvas.getWidth() * 0.2f, y);
        touch(canvas, MotionEvent.ACTION_MOVE, canvas.getWidth() * 0.5f, y);
        touch(canvas, MotionEvent.ACTION_UP, canvas.getWidth() * 0.8f, y);
        // Done saves and finishes with RESULT_OK. It posts one event carrying message id 91900,
        // the index 3 and the save path.
        activity.findViewById(R.id.img_btn_done).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, events.size());
        assertEquals("91900", events.get(0).getMessageId());
        assertEquals(3, events.get(0).getIndexInList());
        assertEquals(savePath, events.get(0).getFilePath());
        // The saved picture keeps its 200 x 100 size. The stroke through the middle is expected to
        // be mostly red, while the corner stays blue.
        Bitmap saved = read(savePath);
        assertEquals(200, saved.getWidth());
        assertEquals(100, saved.getHeight());
        int middle = saved.getPixel(100, 50);
        assertTrue(Color.red(middle) > 180 && Color.blue(middle) < 100);
        int corner = saved.getPixel(5, 5);
        assertTrue(Color.blue(corner) > 180 && Color.red(corner) < 100);
    }

    @Test
    public void clipTurnsThePictureAndCancelDropsIt() throws Exception {
        String savePath = new File(folder.getRoot(), "clip.jpg").getPath();
        IMGEditActivity activity = open(picture(200, 100), savePath);

        activity.findViewById(R.id.img_btn_clip).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_op_clip).getVisibility());
        // A rotation that is cancelled is thrown away, so the image still saves 200 wide.
        activity.findViewById(R.id.img_btn_clip_rotate).performClick();
        activity.findViewById(R.id.img_btn_clip_cancel).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_op_normal).getVisibility());
        assertEquals(200, activity.mImgView.saveBitmap().getWidth());

        activity.findViewById(R.id.img_btn_clip).performClick();
        // Rotated and confirmed, the picture turns, so the saved file is 100 x 200 and the mode
        // returns to NONE.
        activity.findViewById(R.id.img_btn_clip_rotate).performClick();
        activity.findViewById(R.id.img_btn_clip_done).performClick();
        assertEquals(IMGMode.NONE, activity.mImgView.getMode());
        activity.findViewById(R.id.img_btn_done).performClick();

        Bitmap saved = read(savePath);
        assertEquals(100, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void bigPictureIsReadSampledDownAndNoSavePathGivesBackNothing() throws Exception {
        IMGEditActivity activity = open(picture(3000, 1000), null);
        // 3000 / 1024 rounds to 3, and the decoder's power of two below it is 2.
        assertEquals(1500, activity.mImgView.getImage().getWidth());
        assertEquals(500, activity.mImgView.getImage().getHeight());

        // Without a save path, done still finishes and posts one event, but with RESULT_CANCELED
        // and no file path.
        activity.findViewById(R.id.img_btn_done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(1, events.size());
        assertNull(events.get(0).getFilePath());
    }

    @Test
    public void savePathThatCannotBeWrittenGivesBackNothing() throws Exception {
        // The gone directory is never created, so the save fails and the result matches the case
        // with no save path.
        String savePath = new File(folder.getRoot(), "gone/edit.jpg").getPath();
        IMGEditActivity activity = open(picture(200, 100), savePath);

        activity.findViewById(R.id.img_btn_done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(1, events.size());
        assertNull(events.get(0).getFilePath());
    }

    @Test
    public void missingPictureClosesAtOnce() {
        // A path with no file behind it makes the editor finish during setup.
        IMGEditActivity activity = open(new File(folder.getRoot(), "none.png").getPath(), null);
        assertTrue(activity.isFinishing());
    }
}
