/*
 * Scales photos to the screen width, stamps a company, time and address watermark in the lower
 * left, and returns images as Base64 JPEG strings. getmInstance stores the application context in
 * a static field that createWatermark and getScreenHeight read, so it must run before them;
 * getVisitItemDrawable calls it itself before watermarking. The other helpers load an image
 * synchronously through ImageLoader and report its encoding or size, returning null or 0 when
 * loading fails.
 */
package com.telvafen.servicepersonal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;

import java.io.ByteArrayOutputStream;

public class VisitRecordBitmapUtils {
    /**
     * Static singleton and context shared by every call; getmInstance fills them.
     */
    public static VisitRecordBitmapUtils mInstance;
    public static Context mContext;

    private static String TAG = "";
    private static String watermarkText;
    private static String mCompany;
    private static String mVisitTime;
    private static String mVisitAddress;

    public static VisitRecordBitmapUtils getmInstance(Context context) {
        // The application context is kept instead of the caller's, so the static field holds no
        // activity. TAG is overwritten with the caller's class name on every call.
        mContext = context.getApplicationContext();
        if (mInstance == null) {
            mInstance = new VisitRecordBitmapUtils();
        }
        TAG = context.getClass().getName();
        return mInstance;
    }

    /**
     * 将图片缩放到屏幕宽度，并在左下方绘制公司、时间和地址水印
     *
     * @return 加水印后的图片
     */
    public static Bitmap createWatermark(Bitmap mbitmap, String company, String visitTime, String visitAddress) {
        // Copies the arguments into the static fields before the watermark text is built from
        // them.
        mCompany = company;
        mVisitTime = visitTime;
        mVisitAddress = visitAddress;
        int bitmapWidth = mbitmap.getWidth();
        int bitmapHeight = mbitmap.getHeight();

        //首先等比例对图片进行缩放
        float newWidth = getScreenWidth(mContext);
        // One ratio scales both axes, so the aspect ratio is kept. Example: a 1000×800 photo on a
        // 1080 px wide screen gives ratio 1.08 and a 1080×864 result; scaleWidth and scaleHeight
        // both equal that ratio.
        float ratio = newWidth / bitmapWidth;
        float newHeight = (float) bitmapHeight * ratio;

        //根据计算出来的宽度和高度信息重新对图片进行缩放
        float scaleWidth = newWidth / bitmapWidth;
        float scaleHeight = newHeight / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The filter flag smooths the resampling; a new bitmap is produced rather than the source
        // being changed.
        mbitmap = Bitmap.createBitmap(mbitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        //创建和原图相同大小的图片
        Bitmap mbitmapAlpha = Bitmap.createBitmap(mbitmap.getWidth(), mbitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // Draws onto a fresh ARGB_8888 bitmap of the same size, and that bitmap is what the method
        // returns.
        Canvas canvas = new Canvas(mbitmapAlpha);
        //把原图画到新的图面中
        canvas.drawBitmap(mbitmap, 0, 0, null);

        //要调整的地方 如果水印文字长度改变，可以根据图片的大小来计算合适的水印文字的显示
        if (StringUtils.isEmpty(mVisitAddress)) {
            // Without an address, a fixed Chinese placeholder saying the address was not obtained
            // becomes the third line.
            watermarkText = mCompany + "\n" + mVisitTime + "\n" + "未获取到地址";
        } else {
            // Spaces are stripped from the address to shorten the third line.
            watermarkText = mCompany + "\n" + mVisitTime + "\n" + mVisitAddress.replace(" ", "");
        }

        // The text always contains two line breaks, so this check always passes.
        if (!StringUtils.isEmpty(watermarkText)) {
            // The size is 12 sp converted to pixels by MaDensityUtils.sp2px; the dark shadow
            // outlines the white text against light photos.
            float txtSize = MaDensityUtils.sp2px(mContext, 12);
            TextPaint mPaint = new TextPaint();
            Rect bounds = new Rect();
            //画笔的属性
            mPaint.setTextSize(txtSize);
            mPaint.setShadowLayer(6, 0, 0, Color.parseColor("#B3000000"));
            mPaint.setAntiAlias(true);
            mPaint.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);
            mPaint.setColor(Color.WHITE);  //画笔为白色
            //绘制多行文字
            StaticLayout staticLayout = new StaticLayout(watermarkText, 0, watermarkText.length(), mPaint, canvas.getWidth() - 80, Layout.Alignment.ALIGN_NORMAL, 1.2F, 0.5f, true);
            float left = 60;
            float top = mbitmap.getHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mContext.getDrawable(R.drawable.bg_shadow);
            }
            Paint p = new Paint();
            p.setColor(Color.parseColor("#ffffff"));
            p.setStyle(Paint.Style.STROKE);
            p.setShadowLayer(6, 0, 0, Color.parseColor("#ff000000"));//添加阴影
            p.setStrokeWidth(8);

            Path path = new Path();
            //路径 左上角以及到左上角坐标的距离
            float pathTop = 0;
            // Three lines means the text did not wrap, and the block then sits 80 px above the
            // bottom; wrapped text sits 55 px above. Example: an 864 px tall image with a 120 px
            // layout gives pathTop 664 and a bar from y 664 to 784 at x 40.
            if (staticLayout.getLineCount() == 3) {
                pathTop = mbitmap.getHeight() - (staticLayout.getHeight() + 80);
                path.moveTo(40, pathTop);
                path.lineTo(40, mbitmap.getHeight() - 80);
            } else {
                pathTop = mbitmap.getHeight() - (staticLayout.getHeight() + 55);
                path.moveTo(40, pathTop);
                path.lineTo(40, mbitmap.getHeight() - 55);
            }
            // The bar spans the full height of the text block; the canvas is then moved so the
            // text's top-left corner sits at x 60, level with the bar's top.
            canvas.drawPath(path, p);
            canvas.translate(left, pathTop);
            staticLayout.draw(canvas);

        }

        canvas.save();

        canvas.restore();
        return mbitmapAlpha;
    }

    public static String getVisitItemDrawable(Context mContext, String file_path, String company, String visitTime, String visitAddress) {
        // loadImageSync blocks the calling thread until the image is decoded; null means it could
        // not be loaded.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(file_path);
        if (bitmap != null) {
            // Sets the static context that createWatermark needs.
            getmInstance(mContext);
            //图片加水印
            bitmap = createWatermark(bitmap, company, visitTime, visitAddress);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Compresses to JPEG at quality 50; Base64.DEFAULT inserts line breaks into the
            // output.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] b = baos.toByteArray();
            return Base64.encodeToString(b, Base64.DEFAULT);
        }
        return null;
    }

    public static String getItemDrawable(String file_path) {
        // Same encoding as getVisitItemDrawable, but with no scaling or watermark.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(file_path);
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] b = baos.toByteArray();
            return Base64.encodeToString(b, Base64.DEFAULT);
        }
        return null;
    }

    public static int getBitmapWidth(String file_path) {
        // Loads the whole image just to read its width; 0 signals a failed load.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(file_path);
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getWidth();
    }

    public static int getBitmapHeight(String file_path) {
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(file_path);
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getHeight();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        // Reads the static context, so getmInstance must have been called first.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.heightPixels;
    }

    /**
     * Swaps the arguments so screenHeight holds the longer side, then gives 5 units per 320 px of
     * it, with a floor of 15. Example: 1080×1920 gives 5×1920/320 = 30; 480×320 gives 7, which is
     * raised to 15.
     */
    public static float adjustFontSize(int screenWidth, int screenHeight) {
        if (screenWidth > screenHeight) {
            int exchange = screenWidth;
            screenWidth = screenHeight;
            screenHeight = exchange;
        }

        // 按屏幕较长的一边计算
        int rate = (int) (5.0f * screenHeight / 320);
        // 最小为15
        if (rate < 15) {
            rate = 15;
        }
        float size = (float) rate;
        return size;
    }


}
