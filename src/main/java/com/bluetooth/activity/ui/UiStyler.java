/*
 * Styles the main control screen's buttons and level bars through one shared instance. getInstance
 * must run first, since it stores the activity every method uses to fetch button arrays from
 * ActivityViewLocator or find views. Select methods give a button the selected background and
 * highlight text color; reset methods restore the normal background and white text. Bar methods
 * rasterize a drawable, stretch it to a width proportional to a value and set it on an ImageView.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.maapp.phone.R;

/**
 * UI helpers for the main control screen: scales level images and
 * highlights or resets buttons by index.
 */
public class UiStyler {
    /**
     * The instance is made once; each getInstance call points it at the activity passed in, so a
     * recreated activity's views are the ones styled.
     */
    private static UiStyler instance;
    /**
     * Read by every button method and by the satellite panel methods, which call findViewById on
     * it directly, so getInstance must have been called first.
     */
    private static Activity hostActivity;

    public static UiStyler getInstance(Activity act) {
        if (instance == null) instance = new UiStyler();
        hostActivity = act;
        return instance;
    }

    /**
     * Renders the drawable at its intrinsic size into a new bitmap, with an alpha channel unless
     * the drawable reports itself fully opaque; a drawable without an intrinsic size cannot be
     * rendered this way.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int bw = drawable.getIntrinsicWidth();
        int bh = drawable.getIntrinsicHeight();
        Bitmap bitmapObj = Bitmap.createBitmap(bw, bh,
                (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvasObj = new Canvas(bitmapObj);
        drawable.setBounds(0, 0, bw, bh);
        drawable.draw(canvasObj);
        return bitmapObj;
    }

    /**
     * Stretches the drawable to exactly w by h pixels, each axis on its own; the null for a
     * non-positive size tells callers to keep the current image.
     */
    private Drawable zoomDrawable(Drawable drawable, int w, int h) {
        // A bar narrower than a pixel, or a view not laid out yet, has no image to scale to.
        if (w <= 0 || h <= 0)
            return null;
        int vw = drawable.getIntrinsicWidth();
        int vh = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable);
        Matrix matrixObj = new Matrix();
        // For example, a 200x20 source asked for 50x40 gets sx 0.25 and sy 2.0.
        float sx = ((float) w / vw);
        float sy = ((float) h / vh);
        matrixObj.postScale(sx, sy);
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, vw, vh, matrixObj, true);
        return new BitmapDrawable(null, newbmp);
    }

    /**
     * Same stretch as zoomDrawable but with no size guard, so callers must pass positive w and h.
     */
    private Drawable zoomDrawable2(Drawable drawable, int w, int h) {
        int vw = drawable.getIntrinsicWidth();
        int vh = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable);
        Matrix matrixObj = new Matrix();
        float sx = ((float) w / vw);
        float sy = ((float) h / vh);
        matrixObj.postScale(sx, sy, 0, 0);
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, vw, vh, matrixObj, true);
        return new BitmapDrawable(null, newbmp);
    }

    /**
     * AM buttons 0 and 1 are never touched; from index 2 on each gets the normal background and
     * white text.
     */
    public void resetChannelButtons() {
        Button[] amChannelBtn = ActivityViewLocator.getInstance(hostActivity).getAmButtons();
        int len = amChannelBtn.length;
        for (int i = 2; i < len; i++) {
            amChannelBtn[i].setBackgroundResource(R.drawable.button_rm);
            amChannelBtn[i].setTextColor(android.graphics.Color.WHITE);
        }
    }

    /**
     * Clears AM buttons from index 2 and then highlights the one at index; an index below 2 or
     * past the end only clears, e.g. index 1 leaves none highlighted.
     */
    public void SelectChannelBtn(int index) {
        Button[] amChannelBtn = ActivityViewLocator.getInstance(hostActivity).getAmButtons();
        int len = amChannelBtn.length;
        for (int i = 2; i < len; i++) {
            amChannelBtn[i].setBackgroundResource(R.drawable.button_rm);
            amChannelBtn[i].setTextColor(android.graphics.Color.WHITE);
        }
        if (index < 2 || index >= len) {
            return;
        }
        amChannelBtn[index].setBackgroundResource(R.drawable.button_rm_select);
        amChannelBtn[index].setTextColor(0xFFFF8000);
    }

    /**
     * Shows a level bar whose width is the view's current width times val/maxVal, e.g. a 300-pixel
     * view with val 10 and maxVal 40 gets a 75-pixel bar.
     */
    public void buildVolumeImage(Activity activity, ImageView volumeImage, Drawable dr, int val, int maxVal) {

        if (dr == null) return;

        // A zero or negative level hides the bar instead of drawing an empty image.
        if (val <= 0) {
            zoomDrawable(dr, 1, 1);
            volumeImage.setVisibility(ImageView.INVISIBLE);
            return;
        }

        if (val > maxVal) {
            return;
        }
        // Reaching here means 0 < val <= maxVal, so the divisor is positive; a view not yet laid
        // out gives width 0, which zoomDrawable turns into null, changing nothing.
        int w = (volumeImage.getWidth() * val) / maxVal;
        int h = volumeImage.getHeight();
        Drawable newDr = zoomDrawable(dr, w, h);
        if (null != newDr) {
            volumeImage.setImageDrawable(newDr);
            volumeImage.setVisibility(ImageView.VISIBLE);
        }
    }

    /**
     * Moves the bar's container back to its base left margin, 750/1920 of the design width, e.g.
     * 421 pixels for a design width of 1080.
     */
    public void resetLeftImgeMargin(Activity activity, RelativeLayout layoutRed) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutRed.getLayoutParams();
        lp.leftMargin = (int) (MainControlActivity.designWidth * 750 / 1920.f);
        layoutRed.setLayoutParams(lp);
    }

    /**
     * Draws a signed balance bar from the base margin: positive values grow right, negative values
     * shift the container left by the bar width, zero hides it. The half-range (maxVal - cent) / 2
     * fills the whole view.
     */
    public void updateBalanceImage(Activity activity, RelativeLayout layoutRed, ImageView volumeImage, Drawable dr, int val, int cent, int maxVal) {

        if (dr == null) return;

        // Out-of-range values return before the margin reset, changing nothing; e.g. maxVal 40 and
        // cent 20 give a half-range of 10, so only -10..10 draw.
        if (Math.abs(val) > (maxVal - cent) / 2) {
            return;
        }
        // Starting each call from the base margin keeps the leftward shift below from adding up
        // over calls.
        resetLeftImgeMargin(activity, layoutRed);

        int marginVal;

        if (val > 0) {
            int w = (volumeImage.getWidth() * val) / ((maxVal - cent) / 2);
            int h = volumeImage.getHeight();
            Drawable newDr = zoomDrawable(dr, w, h);
            if (null != newDr) {
                volumeImage.setImageDrawable(newDr);
                volumeImage.setVisibility(ImageView.VISIBLE);
            }
        } else if (val < 0) {
            // Negative balance: shift the layout left by the bar width
            marginVal = (volumeImage.getWidth() * (-val)) / ((maxVal - cent) / 2);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutRed.getLayoutParams();
            lp.leftMargin -= marginVal;
            layoutRed.setLayoutParams(lp);
            // The leftward bar is one pixel narrower than the shift, 99 in the example; if that is
            // 0 or less, the old image stays though the margin moved.
            int w = volumeImage.getWidth() * (-val) / ((maxVal - cent) / 2) - 1;
            int h = volumeImage.getHeight();
            Drawable newDr = zoomDrawable(dr, w, h);
            if (null != newDr) {
                volumeImage.setImageDrawable(newDr);
                volumeImage.setVisibility(ImageView.VISIBLE);
            }
        } else {
            zoomDrawable(dr, 1, volumeImage.getHeight());
            volumeImage.setVisibility(ImageView.INVISIBLE);
            return;
        }
    }

    /**
     * FM buttons 0 to 2 are never touched; from index 3 on each gets the normal background and
     * white text.
     */
    public void resetFmButtons() {
        Button[] btns = ActivityViewLocator.getInstance(hostActivity).getFmButtons();
        int btnLeng = btns.length;
        for (int i = 3; i < btnLeng; i++) {
            btns[i].setBackgroundResource(R.drawable.button_rm);
            btns[i].setTextColor(android.graphics.Color.WHITE);
        }
    }

    /**
     * Only sn 0 does anything, switching the first audio button to its highlighted image;
     * resetLoudnessButtonFocus restores it the same way.
     */
    public void selectLoudnessButtonFocus(int sn) {
        Button[] btns = ActivityViewLocator.getInstance(hostActivity).getAudioButtons();
        if (sn == 0) btns[0].setBackgroundResource(R.drawable.loudness_btn_h);
    }

    /**
     * Like buildVolumeImage, but scaled with zoomDrawable2 and with a wider bar at full scale on
     * most design sizes.
     */
    public void updateImage(Activity activity, ImageView volumeImage, Drawable dr, int val, int maxVal) {

        if (dr == null) return;

        if (val <= 0) {
            zoomDrawable(dr, 1, 1);
            volumeImage.setVisibility(ImageView.INVISIBLE);
            return;
        }

        if (val > maxVal) {
            return;
        }
        int w;
        // At full scale a 400-pixel view gets 420 pixels (400 * 1.05), except on a 1080x2160
        // design size where it stays at 400.
        if (val == maxVal) {
            if (MainControlActivity.designWidth == 1080 && MainControlActivity.designHeight == 2160) {
                w = (int) (volumeImage.getWidth() * 1);
            } else {
                w = (int) (volumeImage.getWidth() * 1.05f);
            }
        } else {
            // Below full scale the width is proportional and truncated, e.g. 400 * 7 / 10 = 280; a
            // width of 0 here would reach zoomDrawable2 unguarded.
            w = (volumeImage.getWidth() * val) / maxVal;
        }
        int h = volumeImage.getHeight();
        Drawable newDr = zoomDrawable2(dr, w, h);
        if (null != newDr) {
            volumeImage.setImageDrawable(newDr);
            volumeImage.setVisibility(ImageView.VISIBLE);
        }
    }

    /**
     * Sets all seven weather buttons to their normal images, so the array needs at least seven
     * entries.
     */
    public void resetWeatherButtons() {
        Button[] btns = ActivityViewLocator.getInstance(hostActivity).getWeatherButtons();
        btns[0].setBackgroundResource(R.drawable.wx1_btn);
        btns[1].setBackgroundResource(R.drawable.wx2_btn);
        btns[2].setBackgroundResource(R.drawable.wx3_btn);
        btns[3].setBackgroundResource(R.drawable.wx4_btn);
        btns[4].setBackgroundResource(R.drawable.wx5_btn);
        btns[5].setBackgroundResource(R.drawable.wx6_btn);
        btns[6].setBackgroundResource(R.drawable.wx7_btn);
    }

    public void resetLoudnessButtonFocus(int sn) {
        Button[] btns = ActivityViewLocator.getInstance(hostActivity).getAudioButtons();
        if (sn == 0) btns[0].setBackgroundResource(R.drawable.loudness_btn);
    }

    public void hideSatelliteRadio() {
        hostActivity.findViewById(R.id.layout_sirius_ps).setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights one CD button without clearing any other, so the previous one must be reset
     * separately; out-of-range indexes do nothing.
     */
    public void SelectChannelBtn1(int index) {
        Button[] amChannelBtn = ActivityViewLocator.getInstance(hostActivity).getCdButtons();
        int len = amChannelBtn.length;
        if ((index < 0) || (index >= len)) {
            return;
        }
        amChannelBtn[index].setBackgroundResource(R.drawable.button_rm_select);
        amChannelBtn[index].setTextColor(0xFFFF8000);
    }

    public void showSatelliteRadio() {
        hostActivity.findViewById(R.id.layout_sirius_ps).setVisibility(View.VISIBLE);
    }

    /**
     * Restores the CD button at index to the normal background and white text; the index is not
     * range-checked, so it must be valid.
     */
    public void resetChannelButtons1(int index) {
        Button[] amChannelBtn = ActivityViewLocator.getInstance(hostActivity).getCdButtons();
        int len = amChannelBtn.length;
        for (int i = 0; i < len; i++) {
            amChannelBtn[index].setBackgroundResource(R.drawable.button_rm);
            amChannelBtn[index].setTextColor(android.graphics.Color.WHITE);
        }
    }

    public void SelectChannelLongBtn1(int index) {
        Button[] amChannelBtn = ActivityViewLocator.getInstance(hostActivity).getCdRButtons();
        int len = amChannelBtn.length;
        if ((index < 0) || (index >= len)) {
            return;
        }
        amChannelBtn[index].setBackgroundResource(R.drawable.button_rm_select);
        amChannelBtn[index].setTextColor(0xFFFF8000);
    }

    public void resetChannelLongBtn1(int index) {
        Button[] amChannelBtn = ActivityViewLocator.getInstance(hostActivity).getCdRButtons();
        int len = amChannelBtn.length;
        if ((index < 0) || (index >= len)) {
            return;
        }
        amChannelBtn[index].setBackgroundResource(R.drawable.button_rm);
        amChannelBtn[index].setTextColor(android.graphics.Color.WHITE);
    }

    /**
     * In the CD/DVD array, indexes 0 to 17 and 20 are ordinary buttons given the selected
     * background and highlight text color; 18, 19, 21 and 22 only swap to a selected arrow image,
     * e.g. 19 gets the left arrow. Other in-range indexes change nothing.
     */
    public void SelectChannelArrowBtn1(int index) {
        Button[] amChannelBtn = ActivityViewLocator.getInstance(hostActivity).getCdDvdButtons();
        int len = amChannelBtn.length;
        if ((index >= 0) && (index < len)) {
            if (index < 18 || index == 20) {
                amChannelBtn[index].setBackgroundResource(R.drawable.button_rm_select);
                amChannelBtn[index].setTextColor(0xFFFF8000);
            } else if (index == 18) {
                amChannelBtn[index].setBackgroundResource(R.drawable.button_arrow_up_select);
            } else if (index == 19) {
                amChannelBtn[index].setBackgroundResource(R.drawable.button_arrow_left_select);
            } else if (index == 21) {
                amChannelBtn[index].setBackgroundResource(R.drawable.button_arrow_right_select);
            } else if (index == 22) {
                amChannelBtn[index].setBackgroundResource(R.drawable.button_arrow_down_select);
            }
        }
    }

    /**
     * Reverses SelectChannelArrowBtn1 with the same index mapping but no bounds check, so the
     * index must lie within the array.
     */
    public void resetChannelArrowBtn1(int index) {
        Button[] amChannelBtn = ActivityViewLocator.getInstance(hostActivity).getCdDvdButtons();
        if (index < 18 || index == 20) {
            amChannelBtn[index].setBackgroundResource(R.drawable.button_rm);
            amChannelBtn[index].setTextColor(android.graphics.Color.WHITE);
        } else if (index == 18) {
            amChannelBtn[index].setBackgroundResource(R.drawable.button_arrow_up);
        } else if (index == 19) {
            amChannelBtn[index].setBackgroundResource(R.drawable.button_arrow_left);
        } else if (index == 21) {
            amChannelBtn[index].setBackgroundResource(R.drawable.button_arrow_right);
        } else if (index == 22) {
            amChannelBtn[index].setBackgroundResource(R.drawable.button_arrow_down);
        }
    }

    /**
     * Clears FM buttons from index 3 on, then highlights pos; a pos below 3 or past the end only
     * clears, e.g. pos 2 leaves none highlighted.
     */
    public void selectFmButton(int pos) {
        Button[] btns = ActivityViewLocator.getInstance(hostActivity).getFmButtons();
        int btnLeng = btns.length;
        for (int i = 3; i < btnLeng; i++) {
            btns[i].setBackgroundResource(R.drawable.button_rm);
            btns[i].setTextColor(android.graphics.Color.WHITE);
        }

        if (pos < 3 || pos >= btnLeng) {
            return;
        }
        btns[pos].setBackgroundResource(R.drawable.button_rm_select);
        btns[pos].setTextColor(0xFFFF8000);
    }

    /**
     * When the connected device name contains MA100, only pos 1 reacts, getting random_btn_l, the
     * same image resetRandomFocus sets; other devices switch button 0 or 1 to its highlighted
     * image. The name must be non-null.
     */
    public void selectRandomFocus(int pos) {
        Button[] btns = ActivityViewLocator.getInstance(hostActivity).getUsb1IpodButtons();
        if (MainControlActivity.connectedDeviceName.contains("MA100")) {
            if (pos == 1) btns[1].setBackgroundResource(R.drawable.random_btn_l);
        } else {
            if (pos == 0) btns[0].setBackgroundResource(R.drawable.return_btn_h);
            if (pos == 1) btns[1].setBackgroundResource(R.drawable.random_btn_h);
        }
    }

    public void resetRandomFocus(int pos) {
        Button[] btns = ActivityViewLocator.getInstance(hostActivity).getUsb1IpodButtons();
        if (MainControlActivity.connectedDeviceName.contains("MA100")) {
            if (pos == 1) btns[1].setBackgroundResource(R.drawable.random_btn_l);
        } else {
            if (pos == 0) btns[0].setBackgroundResource(R.drawable.return_btn);
            if (pos == 1) btns[1].setBackgroundResource(R.drawable.random_btn);
        }
    }

    /**
     * Same MA100 split on the USB1 buttons: that device shows its _l images for both select and
     * reset, while others switch to the _h images.
     */
    public void selectAutoScanFocus(int pos) {
        Button[] btns = ActivityViewLocator.getInstance(hostActivity).getUsb1Buttons();
        if (MainControlActivity.connectedDeviceName.contains("MA100")) {
            if (pos == 0) btns[0].setBackgroundResource(R.drawable.intro_btn_l);
            if (pos == 1) btns[1].setBackgroundResource(R.drawable.random_btn_l);
        } else {
            if (pos == 0) btns[0].setBackgroundResource(R.drawable.intro_btn_h);
            if (pos == 1) btns[1].setBackgroundResource(R.drawable.random_btn_h);
        }
    }

    public void resetAutoScanFocus(int pos) {
        Button[] btns = ActivityViewLocator.getInstance(hostActivity).getUsb1Buttons();
        if (MainControlActivity.connectedDeviceName.contains("MA100")) {
            if (pos == 0) btns[0].setBackgroundResource(R.drawable.intro_btn_l);
            if (pos == 1) btns[1].setBackgroundResource(R.drawable.random_btn_l);
        } else {
            if (pos == 0) btns[0].setBackgroundResource(R.drawable.intro_btn);
            if (pos == 1) btns[1].setBackgroundResource(R.drawable.random_btn);
        }
    }

    /**
     * Leaves only the button at index highlighted and every other weather button normal; an index
     * outside 0 to 6 leaves all seven normal.
     */
    public void SelectWeatherBtn(int index) {
        Button[] btns = ActivityViewLocator.getInstance(hostActivity).getWeatherButtons();
        if (index == 0) {
            btns[0].setBackgroundResource(R.drawable.wx1_btn_h);
        } else {
            btns[0].setBackgroundResource(R.drawable.wx1_btn);
        }
        if (index == 1) {
            btns[1].setBackgroundResource(R.drawable.wx2_btn_h);
        } else {
            btns[1].setBackgroundResource(R.drawable.wx2_btn);
        }
        if (index == 2) {
            btns[2].setBackgroundResource(R.drawable.wx3_btn_h);
        } else {
            btns[2].setBackgroundResource(R.drawable.wx3_btn);
        }
        if (index == 3) {
            btns[3].setBackgroundResource(R.drawable.wx4_btn_h);
        } else {
            btns[3].setBackgroundResource(R.drawable.wx4_btn);
        }
        if (index == 4) {
            btns[4].setBackgroundResource(R.drawable.wx5_btn_h);
        } else {
            btns[4].setBackgroundResource(R.drawable.wx5_btn);
        }
        if (index == 5) {
            btns[5].setBackgroundResource(R.drawable.wx6_btn_h);
        } else {
            btns[5].setBackgroundResource(R.drawable.wx6_btn);
        }
        if (index == 6) {
            btns[6].setBackgroundResource(R.drawable.wx7_btn_h);
        } else {
            btns[6].setBackgroundResource(R.drawable.wx7_btn);
        }
    }
}
