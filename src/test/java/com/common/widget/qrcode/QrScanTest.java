/*
 * Robolectric test of the scan round trip. A scan link in the web page starts
 * QRcodeCaptureActivity for a result, and a synthetic camera frame holding a QR code makes it
 * finish with the text. The page then loads a JavaScript call carrying that text. A blank frame is
 * sent first to check that an unreadable frame keeps the screen open.
 */
package com.common.widget.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elmevia.WebViewActivity;
import com.elmevia.WebViewTestBase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zc.hsxy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/** The page asks for a QR code; the scan screen reads it from the camera and hands it back. */
public class QrScanTest extends WebViewTestBase {

    @Test
    public void scannedTextGoesBackToThePage() throws Exception {
        WebViewActivity page = launch(intent().putExtra("url", "http://portal.example/scan"));
        follow(page, "http://portal.example/do?scanQrcode=1");
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(QRcodeCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The permission is granted before setup so that onResume opens the camera instead of
        // requesting permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<QRcodeCaptureActivity> controller = Robolectric.buildActivity(QRcodeCaptureActivity.class, scan.intent).setup();
        QRcodeCaptureActivity capture = controller.get();
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        // The fake surface is never created on its own, so the test calls surfaceCreated on every
        // registered callback to start the preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera camera = capture.mCamera;
        ShadowCamera shadowCamera = shadowOf(camera);
        assertTrue(shadowCamera.isPreviewing());

        Camera.Size size = camera.getParameters().getPreviewSize();
        // A frame of all zero bytes holds no code, so the activity keeps running.
        shadowCamera.invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertFalse(capture.isFinishing());
        // The text contains a space and a double quote, so the final check also covers escaping
        // inside the JavaScript string.
        shadowCamera.invokePreviewCallback(frame("STU 2024\"01", size.width, size.height));
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());

        controller.pause().stop().destroy();
        // Pausing must release the camera.
        assertTrue(shadowCamera.isReleased());
        shadowOf(page).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("javascript:returnQrcodeResult(\"STU 2024\\\"01\")", web(page).getLastLoadedUrl());
    }

    /** A camera preview frame (NV21) showing the QR code of the text. */
    private static byte[] frame(String text, int width, int height) throws WriterException {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // NV21 holds width*height luma bytes followed by half as many chroma bytes; for example,
        // 640x480 needs 460800 bytes. Only the luma part is filled, dark where a module is set.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                frame[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }
}
