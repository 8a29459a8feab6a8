/*
 * Robolectric tests, with native graphics so bitmaps really encode and decode, of picking,
 * cropping, compressing and uploading photos, and of the photo album. Helpers act for the outside
 * apps. chooseInSheet grants storage permission and taps a choice in the bottom sheet. pickAndCrop
 * answers the gallery request, code 301, with a file. crop runs the crop activity the screen
 * started and feeds its result back. upload waits for the preview, then taps Update. image writes
 * a solid blue PNG of a given size, and server data is read through TestApp.server.
 */
package com.quarara.vmmapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.quarara.vmmapp.ui.SplashScreen;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quarara.vmmapp.ui.main.activity.AddProfilePhotoActivity;
import com.quarara.vmmapp.ui.main.activity.HomeActivity;
import com.quarara.vmmapp.ui.main.fragment.bottomsheets.BottomSheetBaseFragment;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;
import com.quarara.vmmapp.ui.main.activity.PartnerPreferenceActivity;
import com.quarara.vmmapp.ui.main.activity.UpdateProfilePhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile photos (J6, J16): a picked image is cropped, compressed and uploaded; the album pages,
 * deletes and sets the profile picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {

    @After
    public void tearDown() throws Exception {
        TestApp.finish();
    }

    @Test
    public void aNewMemberAddsAPhotoAndGoesOnToThePartnerPreference() throws Exception {
        TestApp.freshStart();
        // Priya has no photo yet, so her start routes to the photo screen.
        Activity screen = signedInStart("priya");
        assertEquals(AddProfilePhotoActivity.class, screen.getClass());

        chooseInSheet(screen, R.id.tvChangePhoto, R.id.tvGallery);
        // A 2400x1600 pick is made square by the crop, then scaled down by the compression.
        pickAndCrop(screen, image(2400, 1600));
        upload(screen);

        assertEquals(PartnerPreferenceActivity.class, TestApp.next().getClass());
        // The server records the upload among the member's photos.
        List<Map<String, Object>> photos = (List<Map<String, Object>>) TestApp.server.member("priya@example.com").get("photos");
        assertEquals(1, photos.size());
        // cropped square, then scaled down to 1024 pixels and sent as a JPEG
        byte[] sent = (byte[]) ((Map<String, Object>) TestApp.server.state().get("images"))
                .get("ashvin/upload/" + TestApp.server.member("priya@example.com").get("registration_id") + "/" + photos.get(0).get("imageurl"));
        // The stored bytes are looked up by community, upload folder, registration id and stored
        // file name, then decoded again.
        Bitmap uploaded = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals(1024, uploaded.getWidth());
        assertEquals(1024, uploaded.getHeight());
        // Every JPEG file opens with 0xFF 0xD8, so these bytes show the upload was JPEG and not
        // the PNG picked.
        assertEquals((byte) 0xFF, sent[0]);
        assertEquals((byte) 0xD8, sent[1]);
    }

    @Test
    public void aRefusedPermissionACancelledPickOrAFailedCropLeaveNothingToUploadAndSkipGoesOn() throws Exception {
        TestApp.freshStart();
        TestApp.signIn("ashvin", "priya@example.com", "priya123");
        // Here storage permission is not granted before the first tap, unlike in chooseInSheet.
        Activity screen = TestApp.start(AddProfilePhotoActivity.class);
        TestApp.click(screen, R.id.tvChangePhoto);
        // Taps Gallery in the sheet directly, because chooseInSheet would grant the permission
        // first.
        for (Fragment sheet : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (sheet instanceof BottomSheetBaseFragment) {
                ((BottomSheetBaseFragment) sheet).getDialog().findViewById(R.id.tvGallery).performClick();
            }
        }
        // Without the permission, the screen asks for it, which Robolectric records as an activity
        // started for result.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(301, asked.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.intent.getAction());
        // Denying the request must show a toast and start nothing.
        screen.onRequestPermissionsResult(301, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Open Gallery permission is denied by you", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        chooseInSheet(screen, R.id.tvChangePhoto, R.id.tvGallery);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // A cancelled gallery pick must not lead to the crop screen.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // A text file picked as an image, so no usable picture reaches the preview.
        File notAnImage = new File(screen.getCacheDir(), "notes.txt");
        Files.write(notAnImage.toPath(), "not a picture".getBytes());
        chooseInSheet(screen, R.id.tvChangePhoto, R.id.tvGallery);
        pickAndCrop(screen, notAnImage);
        // Tapping Update with no usable picture must alert and send nothing to the server.
        TestApp.click(screen, R.id.btnUpdatePhoto);
        awaitDialog("No picture selected");
        assertTrue(((List<?>) TestApp.server.member("priya@example.com").get("photos")).isEmpty());

        TestApp.clickDialog("OK");
        // Skip goes on to the partner preference without a photo.
        shadowOf(screen).clickMenuItem(R.id.menu_skip);
        assertEquals(PartnerPreferenceActivity.class, TestApp.next().getClass());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsCroppedAndCompressed() throws Exception {
        TestApp.freshStart();
        TestApp.signIn("ashvin", "priya@example.com", "priya123");
        Activity screen = TestApp.start(UpdateProfilePhotoActivity.class);
        // Camera permission is granted first, so the camera opens at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chooseInSheet(screen, R.id.tvChangePhoto, R.id.tvCamera);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // 300 is the camera request code, and 301 is the gallery one.
        assertEquals(300, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the picture to the location the camera intent asked for, as a camera app would.
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            Files.copy(image(640, 480).toPath(), out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(screen);
        ImageView preview = (ImageView) screen.findViewById(R.id.ivUpdatePhoto);
        TestApp.await("the compressed image", () -> preview.getDrawable() != null);
        // The crop makes the 640x480 shot 480 square, which is under 1024 pixels, so the
        // compression does not shrink it.
        assertEquals(480, preview.getDrawable().getIntrinsicWidth());

        // opened from the album's "add more", the camera outlives the screen, which the system
        // recreates before the photo comes back
        Activity again = TestApp.start(UpdateProfilePhotoActivity.class,
                new Intent(screen, UpdateProfilePhotoActivity.class).putExtra("photo_option", 0));
        // The new screen's camera request, whose output location is filled before the screen is
        // recreated.
        camera = shadowOf(again).getNextStartedActivityForResult();
        try (OutputStream out = again.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(image(320, 240).toPath(), out);
        }
        // The result below carries no data, so the recreated screen can find the photo only
        // through state kept across recreation.
        Activity recreated = TestApp.controller(again).recreate().get();
        // The recreated screen must not start the camera a second time.
        assertNull(shadowOf(recreated).getNextStartedActivityForResult());
        shadowOf(recreated).callOnActivityResult(300, Activity.RESULT_OK, null);
        crop(recreated);
        ImageView photo = (ImageView) recreated.findViewById(R.id.ivUpdatePhoto);
        TestApp.await("the compressed image", () -> photo.getDrawable() != null);
        // The 320x240 shot is cropped to 240 square.
        assertEquals(240, photo.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void leavingWhileThePhotoIsCompressedClosesTheScreen() throws Exception {
        TestApp.freshStart();
        TestApp.signIn("ashvin", "priya@example.com", "priya123");
        Activity screen = TestApp.start(UpdateProfilePhotoActivity.class);
        chooseInSheet(screen, R.id.tvChangePhoto, R.id.tvGallery);
        // Compression tasks are captured instead of run, so the screen can be closed first.
        List<Runnable> compressions = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(compressions::add);
        pickAndCrop(screen, image(800, 600));
        // The pick queues exactly one compression.
        assertEquals(1, compressions.size());
        screen.onBackPressed();
        TestApp.controller(screen).pause().stop().destroy();
        // Runs the compression after the screen is destroyed. The test passes if delivering its
        // result raises nothing.
        compressions.get(0).run();
        // Lets the posted result be delivered.
        TestApp.idle();
    }

    @Test
    public void theAlbumAddsMoreDeletesAndSetsTheDrawerPicture() throws Exception {
        TestApp.freshStart();
        // Ravi's start routes to home, with one photo on the server.
        Activity home = signedInStart("ravi");
        assertEquals(HomeActivity.class, home.getClass());
        // The drawer header image, checked later for the new picture.
        ImageView header = ((ProfilePhotoLoader) home.findViewById(R.id.ivProfileHeaderLoader)).getProfileImage();

        TestApp.click(home, R.id.ivProfileHeaderLoader);
        Activity album = TestApp.next();
        ViewPager pager = (ViewPager) album.findViewById(R.id.profileViewPager);
        assertEquals(1, pager.getAdapter().getCount());
        // The page indicator shows even with a single photo.
        assertEquals(View.VISIBLE, album.findViewById(R.id.pageIndicator).getVisibility());

        // The add-more menu item opens the sheet, so the update screen is started from the album.
        chooseInSheet(album, R.id.menu_addmore, R.id.tvGallery);
        Activity update = TestApp.next();
        pickAndCrop(update, image(800, 1200));
        upload(update);
        // After the upload, the update screen closes and the album's pager already holds two
        // pages.
        assertTrue(update.isFinishing());
        assertEquals(2, pager.getAdapter().getCount());

        // Selects the second page before setting the profile picture.
        pager.setCurrentItem(1);
        TestApp.click(album, R.id.btnSetProfilePic);
        TestApp.clickDialog("Yes");
        awaitDialog("Your profile photo has been changed");
        // Polls until the drawer shows a rounded bitmap with a blue pixel, the colour image()
        // paints.
        TestApp.await("the new picture in the drawer", () -> header.getDrawable() instanceof RoundedBitmapDrawable
                && ((RoundedBitmapDrawable) header.getDrawable()).getBitmap().getPixel(24, 24) == Color.BLUE);
        TestApp.clickDialog("OK");
        // Confirming the alert closes the album.
        assertTrue(album.isFinishing());

        TestApp.click(home, R.id.ivProfileHeaderLoader);
        album = TestApp.next();
        pager = (ViewPager) album.findViewById(R.id.profileViewPager);
        // Deletes the current page of the reopened album.
        TestApp.click(album, R.id.btnDelete);
        TestApp.clickDialog("Yes");
        awaitDialog("Your photo has been deleted");
        assertEquals(1, pager.getAdapter().getCount());
        List<Map<String, Object>> photos = (List<Map<String, Object>>) TestApp.server.member("ravi@example.com").get("photos");
        assertEquals(1, photos.size());
        // One photo remains as the default, and it is not ravi1.png.
        assertEquals("1", photos.get(0).get("isDefault"));
        assertTrue(photos.get(0).get("imageurl") + "", !"ravi1.png".equals(photos.get(0).get("imageurl")));
    }

    /** A drawer picture that the server can't give shows the retry, which loads it once it can. */
    @Test
    public void aPictureThatFailsToLoadOffersARetry() throws Exception {
        TestApp.freshStart();
        Map<String, Object> images = (Map<String, Object>) TestApp.server.state().get("images");
        ((List<Map<String, Object>>) TestApp.server.member("ravi@example.com").get("photos")).get(0).put("imageurl", "gone.png");
        Activity home = signedInStart("ravi");
        ProfilePhotoLoader header = (ProfilePhotoLoader) home.findViewById(R.id.ivProfileHeaderLoader);
        // When loading fails, the retry layout shows and the progress bar is gone.
        TestApp.await("the retry", () -> header.findViewById(R.id.rRetryLayout).getVisibility() == View.VISIBLE
                && header.findViewById(R.id.progressBarProfileLoader).getVisibility() == View.GONE);

        // Copies Ravi's image bytes under the missing name, so the retry can succeed.
        images.put("ashvin/upload/ASH1002/gone.png", images.get("ashvin/upload/ASH1002/ravi1.png"));
        header.findViewById(R.id.ivRetry).performClick();
        // The retry must load the picture and hide the retry layout.
        TestApp.await("the picture", () -> header.getProfileImage().getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals(View.GONE, header.findViewById(R.id.rRetryLayout).getVisibility());
    }

    /** A photo view asked for another photo before the first came, as a reused list row is, shows the last one asked. */
    @Test
    public void aReusedPhotoViewShowsTheLastPhotoAsked() throws Exception {
        TestApp.freshStart();
        Activity home = signedInStart("ravi");
        String upload = System.getProperty("vmmapp.server") + "ashvin/upload/";
        ProfilePhotoLoader row = new ProfilePhotoLoader(home);
        ProfilePhotoLoader other = new ProfilePhotoLoader(home);
        // Loads Kiran's photo first, so its pixel is known for comparison.
        row.loadImage(upload + "ASH1004/kiran1.png");
        TestApp.await("Kiran's photo", () -> row.getProfileImage().getDrawable() != null);
        int kiran = pixel(row);
        // Two requests in a row on the same view, Asha's and then Kiran's again. The view must end
        // on the last one asked.
        row.loadImage(upload + "ASH1001/asha2.png");
        row.loadImage(upload + "ASH1004/kiran1.png");
        // Waiting for another view's Asha photo gives row's own Asha request time to come back.
        other.loadImage(upload + "ASH1001/asha2.png");
        TestApp.await("Asha's photo", () -> other.getProfileImage().getDrawable() != null);
        // The two photos differ, so the final check can tell which one row shows.
        assertTrue(pixel(other) != kiran);
        assertEquals(kiran, pixel(row));
    }

    private static int pixel(ProfilePhotoLoader loader) {
        // The top-left pixel tells the photos apart. This expects a plain BitmapDrawable.
        return ((BitmapDrawable) loader.getProfileImage().getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Signs this member of ashvin in and starts the app: the screen it routes to. */
    static Activity signedInStart(String name) throws Exception {
        TestApp.signIn("ashvin", name + "@example.com", name + "123");
        TestApp.start(SplashScreen.class);
        // The first next() is SelectCasteScreen, and the second is the screen it routes to.
        TestApp.next();
        return TestApp.next();
    }

    /** Waits for the compressed preview, taps Update and confirms the server's answer. */
    private static void upload(Activity screen) throws Exception {
        ImageView preview = (ImageView) screen.findViewById(R.id.ivUpdatePhoto);
        // Compression runs off the main thread, so the preview is awaited before tapping Update.
        TestApp.await("the compressed image", () -> preview.getDrawable() != null);
        TestApp.click(screen, R.id.btnUpdatePhoto);
        awaitDialog("Your photo has been uploaded");
        TestApp.clickDialog("OK");
    }

    /** Waits for the dialog that shows this text, as the server's answer comes in. */
    static void awaitDialog(String text) throws Exception {
        // A dialog counts only while it is showing, so a dismissed one with the same text does not
        // match.
        TestApp.await("a dialog with '" + text + "'", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && TestApp.dialogText().contains(text));
    }

    /** A picture of this size, written as a PNG file in the app's cache folder. */
    private static File image(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour makes any pixel usable for checks, as in the drawer test.
        bitmap.eraseColor(Color.BLUE);
        // nanoTime keeps each file name distinct within a test.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the camera / gallery sheet by this view or menu item and taps this choice. */
    private static void chooseInSheet(Activity screen, int opener, int choice) {
        // Granting storage permission first makes the sheet open the gallery or camera instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An opener not found among the screen's views is taken as a menu item, such as
        // menu_addmore.
        if (screen.findViewById(opener) != null) {
            TestApp.click(screen, opener);
        } else {
            shadowOf(screen).clickMenuItem(opener);
        }
        // Lets the sheet appear before its choice is tapped.
        TestApp.idle();
        // Taps the choice in every bottom sheet the activity holds.
        for (Fragment sheet : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (sheet instanceof BottomSheetBaseFragment) {
                ((BottomSheetBaseFragment) sheet).getDialog().findViewById(choice).performClick();
            }
        }
        TestApp.idle();
    }

    /** Hands the photo screen this file as the gallery's pick and lets the crop screen run and answer. */
    private static void pickAndCrop(Activity screen, File file) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        // The pending request must be the gallery's.
        assertEquals(301, gallery.requestCode);
        // The picked file goes back as the result's data URI.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestApp.idle();
        crop(screen);
    }

    /** Lets the crop screen the photo screen started run and hands its answer back. */
    private static void crop(Activity screen) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The photo screen must have started a crop after the pick.
        assertNotNull(crop);
        // Starts the activity the crop intent names, with that same intent, so it reads its input
        // as it would on a device.
        Activity cropScreen = TestApp.start((Class<Activity>) Class.forName(crop.intent.getComponent().getClassName()), crop.intent);
        // The crop screen's own result code and intent go back to the photo screen as the crop's
        // answer.
        shadow.receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        TestApp.idle();
    }
}
