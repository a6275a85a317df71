/*
 * Builds a non-cancelable dialog in code, with no layout resources: a spinner above a white
 * message on a rounded, semi-transparent dark panel. Sizes are given in dp and converted to pixels
 * for the device's screen density. The caller shows and dismisses the returned dialog.
 */
package com.hn669.sdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtils {
    
    /**
     * Private constructor, so the class is used only through its static method.
     */
    private DialogUtils(){};

    /**
     * 创建进度条样式的对话框
     */
    public static Dialog createProgressBar(Context context, String msg){
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Converts dp to whole pixels for the screen density. For example, 10 dp at density 2.0
        // gives 20 px, and the int cast drops any fraction.
        int pixel_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm);
        // Corner radius is a separate value, although it currently equals the padding.
        int round_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm);
        int width_180 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180f, dm);
        int height_150 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, dm);
        
        //圆角弧度数组
        float outerR[] = new float[] {round_10, round_10, round_10, round_10, 
                round_10, round_10, round_10, round_10};
        //创建圆角背景图
        RoundRectShape roundRect = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(roundRect);
        // Alpha 88 out of 255 makes the grey fill mostly see-through behind the spinner and text.
        drawable.getPaint().setColor(Color.argb(88, 33, 33, 33));
        drawable.getPaint().setAntiAlias(true);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Bottom padding is zero because the text view adds its own bottom padding.
        layout.setPadding(pixel_10, pixel_10, pixel_10, 0);
        layout.setBackgroundDrawable(drawable);
        
        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);
        
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextSize(18);
        textView.setTextColor(Color.WHITE);
        // Top padding mixes units: 10 raw pixels are added to the 10 dp value. At density 2.0 that
        // is 20 + 10 = 30 px.
        textView.setPadding(pixel_10, pixel_10+10, pixel_10, pixel_10);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        
        Dialog dialog = new Dialog(context, -1);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A translucent window format lets the rounded corners show the content behind the dialog.
        params.format = PixelFormat.TRANSLUCENT;
        params.width = width_180;
        params.height = height_150;
        // The 180 by 150 dp window size is written back to the window before the content view is
        // set.
        dialog.getWindow().setAttributes(params);
        dialog.setContentView(layout);
        // Neither the back key nor a touch outside closes the dialog, so the caller must call
        // dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
