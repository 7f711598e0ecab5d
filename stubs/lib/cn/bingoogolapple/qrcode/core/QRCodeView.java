// Stand-in for cn.bingoogolapple's BGAQRCode-Android QRCodeView (a camera QR scanner; not served
// by the registries here): a small replacement with only the members this app calls. The camera is
// a device and is not rebuilt: the camera calls do nothing, and decodeQRCode(Bitmap) decodes
// a picture with zxing in place of the camera's frames.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

/** Scanner view holding a ScanBoxView; results go to the Delegate on the main thread. */
public abstract class QRCodeView extends RelativeLayout {

    private final ScanBoxView mScanBoxView;
    private Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    /** Shows the scan box. */
    public void startSpotAndShowRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void stopSpot() {
    }

    /** Drops the delegate. */
    public void onDestroy() {
        mDelegate = null;
    }

    /**
     * Decodes a QR code from the picture and hands its text to the delegate on the main thread;
     * when nothing decodes, the delegate is not called.
     */
    public void decodeQRCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        final String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(text);
                }
            }
        });
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);
    }
}
