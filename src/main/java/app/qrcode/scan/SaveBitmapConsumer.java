/*
 * Saves the QR code area of the activity as an image when accept runs. It hides the price and
 * reset labels, renders clCode into a bitmap, restores the labels, writes the bitmap to a file and
 * shows the result as a toast. viewToBitmap captures a view through its drawing cache after
 * forcing a measure and layout at the view's current size.
 */
package app.qrcode.scan;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.sp.android_common.utils.FileUtils;
import com.sp.android_common.utils.ResourcesUtils;
import com.sp.android_common.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.business.qrcode.QRCodeActivity;

public class SaveBitmapConsumer implements Consumer {

    public final QRCodeActivity activity;

    public SaveBitmapConsumer(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object aBoolean) {
        // The labels are hidden before the capture so they are left out of the saved image.
        activity.priceTv.setVisibility(View.GONE);
        activity.resetTv.setVisibility(View.GONE);
        Bitmap myBitmap = viewToBitmap(activity.clCode);
        // resetTv is shown again only when the scan label does not read string_scan_me; otherwise
        // it stays gone after the capture.
        if (!TextUtils.equals(activity.scanTv.getText(), activity.getResources().getString(R.string.string_scan_me))) {
            activity.resetTv.setVisibility(View.VISIBLE);
        }
        activity.priceTv.setVisibility(View.VISIBLE);
        boolean saveSuccess = FileUtils.saveBitmap2File(activity.mContext, myBitmap);
        if (saveSuccess) {
            ToastUtil.show(activity.mContext, ResourcesUtils.resToStr(activity.mContext, R.string.load_picture_success));
        } else {
            ToastUtil.show(activity.mContext, ResourcesUtils.resToStr(activity.mContext, R.string.load_picture_failure));
        }
        // The bitmap is recycled once the file is written, so it must not be used after this
        // point.
        myBitmap.recycle();
    }

    public Bitmap viewToBitmap(View view) {
        if (view == null){
            return null;
        }
        //打开图像缓存
        view.setDrawingCacheEnabled(true);
        // The measure and layout calls below use EXACTLY specs taken from the current width and
        // height, so the copied region matches the view's present size and position.
        view.buildDrawingCache();
        //必须调用measure和layout方法才能成功保存可视控件内容一张完整图片
        //测量View大小
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        //发送位置和尺寸到View及其所有的子View
        view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(),
                (int) view.getY() + view.getMeasuredHeight());
        //得到可视空间图片
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                view.getMeasuredWidth(), view.getMeasuredHeight());
        //释放内存
        view.setDrawingCacheEnabled(false);
        // The drawing cache is cleared after the copy; the returned bitmap is a separate object
        // created by createBitmap.
        view.destroyDrawingCache();
        return bitmap;
    }
}
