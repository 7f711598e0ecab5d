// Stand-in for cn.bingoogolapple's BGAQRCode-Android ZBarView (not served by the registries here):
// a small replacement with only the members this app calls; decoding is QRCodeView's (zxing).
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The scanner view the app's layout uses. */
public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
