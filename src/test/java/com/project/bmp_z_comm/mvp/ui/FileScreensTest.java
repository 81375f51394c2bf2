/*
 * Opens the file screens from a ChooseCommActivity host through CommFileUtil.goToViewFile and
 * checks which screen lands on top. Files are either written to the app's external files directory
 * or uploaded to the server and then named by link alone, so the viewer must fetch them. The
 * signature tests start SignActivity directly and draw on its pad with sign. One test replaces the
 * presenter's model through reflection with a proxy, so the server refuses the signature save.
 * setUp signs in and starts the host, and tearDown stops the server.
 */
package com.project.bmp_z_comm.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.project.bmp_business.screens.BusinessApp;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.UserInfoModel;
import com.project.bmp_z_comm.mvp.ui.activity.ChooseCommActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfGybActivity;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewTbsActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewVideoActivity;
import com.project.bmp_z_comm.mvp.ui.activity.SignActivity;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_image_edit.IMGEditActivity;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Proxy;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.hat.HatLink;
import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The file screens as the app opens them (CommFileUtil picks the screen by file type): a picture
 * shown and handed to the editor, a PDF fetched and signed, a video fetched and played, a document
 * fetched and shown; and the inspector's own signature drawn, kept and shown back.
 */
@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {

    private final AppDriver driver = new AppDriver(null);
    /**
     * The screen every goToViewFile call starts from; set in setUp and used by all viewer tests.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        driver.print = false;
        ScreensStandIn.startSignedIn();
        // any screen of the app that shows a file
        host = (AppCompatActivity) driver.start(ScreensStandIn.intent(ChooseCommActivity.class));
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Creates any missing parent directories, then writes the bytes. Files.write with no options
     * creates the file or truncates an existing one, so a repeated name is overwritten.
     */
    private static File localFile(String name, byte[] content) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content);
        return f;
    }

    /** A file the stand-in keeps, as the app's upload leaves it (a link, no local copy). */
    private static LaFilePojo fileOnServer(String name, byte[] content, String busType) throws IOException {
        // Written locally only to be uploaded under business id 6001 with the given business type.
        File local = localFile(name, content);
        LaAttachmentPojo kept = ScreensStandIn.api().doFileUploadWithResult(
                CommFileUtil.getMultipartBodyMap("6001", "", busType, local)).blockingFirst().getData();
        // The local copy is removed so the viewer can only reach the file through its link.
        local.delete();
        return new LaFilePojo().setFileBusId("6001").setFileBusType(busType)
                .setFileLinkUrl(kept.getDomain() + kept.getFileUrl()).resetNetInfo();
    }

    /**
     * requestCode may be null, as most tests pass it; 3000 ms lets the viewer start and load.
     */
    private void show(LaFilePojo file, Intent extras, Integer requestCode) {
        CommFileUtil.goToViewFile(host, file, extras, requestCode);
        driver.settle(3000);
    }

    @Test
    public void pictureIsShownAndHandedToTheEditor() throws IOException {
        // The first four bytes of the PNG signature, enough for the path to be taken as a picture.
        File picture = localFile("site.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        show(new LaFilePojo().resetLocalInfo(picture.getPath()), new Intent(), 40102);
        assertTrue(driver.top() instanceof FileViewActivity);
        driver.play("click bmp_comm_ffvi_operate_edit");
        assertTrue(driver.top() instanceof IMGEditActivity);
        // The editor is given the same local path the viewer showed.
        assertEquals(picture.getPath(), driver.top().getIntent().getStringExtra("IMAGE_IN_PATH"));
    }

    @Test
    public void sitePhotoKeptOnTheServerIsShownAsAPicture() {
        // start() returns the server's base address, and the file path is appended to it.
        show(new LaFilePojo().setFileLinkUrl(StandInServer.start() + "files/9521/SQ20240007-site.jpg").resetNetInfo(), new Intent(), null);
        assertTrue(driver.top() instanceof FileViewActivity);
        ImageView photo = driver.top().findViewById(R.id.bmp_comm_ffvi_photoview);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // 320 / 240 = 1.333 and 4f / 3 = 1.3333; the 0.01 margin allows for rounding when the
        // picture is scaled to fit.
        assertEquals(4f / 3, (float) shown.getWidth() / shown.getHeight(), 0.01f); // the 320x240 picture, fitted
    }

    @Test
    public void memoOfACheckedTaskIsConfirmed() throws IOException {
        // A minimal PDF header and end marker, uploaded with the memo business type.
        LaFilePojo memo = fileOnServer("memo.pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII),
                CommGybUtil.getBusTypeBwl());
        // as the check task screen opens the memo of its finished check 7008
        show(memo, new Intent().putExtra("canEdit", true).putExtra("checkPlanId", "7008")
                .putExtra("checkDocId", "6001").putExtra("custId", "4001"), 60002);
        Activity viewer = driver.top();
        // The memo business type with these extras opens the memo viewer, not the plain PDF viewer
        // used for type "5".
        assertTrue(viewer instanceof FileViewPdfGybActivity);
        ScreensStandIn.runFor(driver, 1000);
        driver.play("click-text 备忘录确认");
        driver.play("click-text 确定"); // 确认是否以当前数据生成备忘录?
        ScreensStandIn.runFor(driver, 2000);
        // Going back after the memo is confirmed must close the viewer with RESULT_OK.
        driver.play("click bl_iha_left_img_layout");
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }

    @Test
    public void pdfIsFetchedAndSignedByTheClient() throws IOException {
        LaFilePojo pdf = fileOnServer("notice.pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII), "5");
        // isAutograph with the document and customer ids opens the PDF viewer with a signing menu.
        show(pdf, new Intent().putExtra("isAutograph", true).putExtra("checkDocId", "6001").putExtra("custId", "4001"), null);
        Activity viewer = driver.top();
        assertTrue(viewer instanceof FileViewPdfActivity);
        driver.play("click bl_iha_right_img3");
        driver.play("click-text 签名");
        assertTrue(driver.top() instanceof SignActivity);
        sign(driver.top().findViewById(R.id.bmp_comm_asg_signview));
        driver.play("click bl_iha_right_title");
        // Submitting the signature returns to the same viewer instance, compared by reference.
        assertTrue(driver.top() == viewer);
    }

    @Test
    public void galleryTurnsToAVideoThatIsFetchedAndPlayed() throws IOException {
        File picture = localFile("site.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The first eight bytes of an MP4 file's ftyp box.
        LaFilePojo video = fileOnServer("lift.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, "6");
        // Two files opened together, starting at index 0, so the counter reads 1/2.
        CommFileUtil.goToViewFile(host, java.util.Arrays.asList(new LaFilePojo().resetLocalInfo(picture.getPath()), video), 0);
        driver.settle(2000);
        Activity gallery = driver.top();
        assertTrue(gallery instanceof FileViewActivity);
        assertTrue(driver.screenText().contains("1/2"));

        // the second page: the video is fetched, then played from its preview
        com.project.zz_baselibrary.widget.BL_ViewPager pager = gallery.findViewById(R.id.bmp_comm_afv_viewPager);
        // Page indexes start at 0, so 1 is the video.
        pager.setCurrentItem(1);
        ScreensStandIn.runFor(driver, 2000);
        assertTrue(driver.screenText().contains("2/2"));
        driver.play("click bmp_comm_ffvv_preview_layout");
        VideoView view = gallery.findViewById(R.id.bmp_comm_ffvv_video_view);
        // String.valueOf makes a missing URI fail the endsWith check instead of throwing.
        assertTrue(String.valueOf(shadowOf(view).getVideoURIString()).endsWith("lift.mp4"));
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }

    /**
     * These shadows apply to this test only.
     */
    @Test
    @Config(shadows = {HatLink.Retriever.class, HatLink.Player.class, HatLink.Video.class})
    public void siteVideoIsFetchedShowsItsFrameAndPlaysToItsEnd() {
        show(new LaFilePojo().setFileLinkUrl(StandInServer.start() + "files/9522/SQ20240007-video.mp4").resetNetInfo(), new Intent(), null);
        Activity player = driver.top();
        assertTrue(player instanceof FileViewVideoActivity);
        VideoView view = player.findViewById(R.id.bmp_comm_fvv_videoview);
        ImageView preview = player.findViewById(R.id.bmp_comm_fvv_preview);
        // Polls until the video is prepared and its preview frame is drawn; either alone is not
        // enough for the checks below.
        BusinessApp.waitUntil(driver, () -> view.getDuration() > 0 && preview.getDrawable() != null); // fetched and prepared
        assertEquals(3000, view.getDuration()); // prepared from the file's movie header
        Bitmap frame = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(frame.getWidth(), frame.getHeight()); // the 16x16 picture's first frame
        driver.play("click bmp_comm_fvv_preview_layout");
        assertTrue(view.isPlaying());
        // 3500 ms is past the 3000 ms duration, so playback reaches its end and the preview layout
        // shows again.
        ScreensStandIn.runFor(driver, 3500);
        assertFalse(view.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.bmp_comm_fvv_preview_layout).getVisibility());
    }

    @Test
    public void documentIsFetchedAndShown() throws IOException {
        // Encoded as UTF-8 so the Chinese text can be found again in the shown document.
        LaFilePojo doc = fileOnServer("rules.txt", "检验规则".getBytes(StandardCharsets.UTF_8), "6");
        show(doc, new Intent(), null);
        assertTrue(driver.top() instanceof FileViewTbsActivity);
        // A further wait for the document's text to be drawn.
        driver.settle(3000);
        assertTrue(driver.screenText(), driver.screenText().contains("检验规则"));
    }

    @Test
    public void ownSignatureIsDrawnKeptAndShownBack() throws Exception {
        // Tag 0 opens the page for the inspector's own signature; the last test uses tag 2 with
        // memo ids.
        Activity sign = driver.start(ScreensStandIn.intent(SignActivity.class).putExtra("bl_page_tag", 0));
        driver.play("click bl_iha_right_title");
        // Submitting with an empty pad shows the prompt and saves nothing.
        assertTrue(driver.screenText().contains("请先签名后再提交"));
        sign(sign.findViewById(R.id.bmp_comm_asg_signview));
        driver.play("click bl_iha_right_title");

        // opened again, the page shows the kept signature, fetched from the server, not the placeholder
        Activity again = driver.start(ScreensStandIn.intent(SignActivity.class).putExtra("bl_page_tag", 0));
        driver.settle(3000);
        ImageView shown = again.findViewById(R.id.bmp_comm_asg_img_show);
        // The placeholder's bitmap, compared pixel by pixel with sameAs so that a shown
        // placeholder fails.
        Bitmap none = ((BitmapDrawable) again.getResources().getDrawable(R.drawable.bl_image_none)).getBitmap();
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);
        assertFalse(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(none));

        // 重签 from the orientation the manifest gives the page: the tips, then 提交 again
        driver.play("click bl_iha_right_title1");
        // Confirms the tips dialog that re-signing shows.
        driver.play("click-text 确定");
        assertTrue(driver.screenText().contains("提交"));
    }

    @Test
    public void memoSignatureTheServerDidNotSaveKeepsThePageOpen() throws Exception {
        // Tag 2 with the memo's document, plan and customer ids and the memo business type.
        Activity sign = driver.start(ScreensStandIn.intent(SignActivity.class).putExtra("bl_page_tag", 2)
                .putExtra("checkDocId", "6001").putExtra("checkPlanId", "7008").putExtra("custId", "4001")
                .putExtra("fileBusType", CommGybUtil.getBusTypeBwl()));
        // the server answers the signature save with a failure; the memo refresh after it succeeds
        Object presenter = ReflectionHelpers.getField(sign, "mPresenter");
        // Every model call answers at once with a result built with false for saveSignInfo and
        // true for any other method.
        ReflectionHelpers.setField(presenter, "mModel", Proxy.newProxyInstance(UserInfoModel.class.getClassLoader(), new Class<?>[]{UserInfoModel.class},
                (proxy, method, args) -> Observable.just(new AL_NormalPojoResult(!method.getName().equals("saveSignInfo")))));
        sign(sign.findViewById(R.id.bmp_comm_asg_signview));
        driver.play("click bl_iha_right_title");
        ScreensStandIn.runFor(driver, 2000);
        // The failed save keeps the page open and shows the save-error string.
        assertFalse(sign.isFinishing());
        assertTrue(driver.screenText(), driver.screenText().contains(sign.getString(R.string.bl_error_savedata)));
    }

    /** A stroke of a finger over the signing pad. */
    static void sign(View pad) {
        // Four events share the down time t and are 20 ms apart: down at (10,10), moves to (60,40)
        // and (120,30), up at (120,30).
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 30, 0));
    }
}
