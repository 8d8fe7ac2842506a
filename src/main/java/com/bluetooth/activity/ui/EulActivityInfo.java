/*
 * Read-only view of the agreement: it shows the stored acceptance time and a close button over the
 * same six background images as EulActivity. It uses the same screen-size scaling, but with
 * RelativeLayout params. The static accepted flag is cleared in onCreate and set only by the close
 * button. onPause reads that flag, so pausing any other way ends the process. onPause also
 * recycles the six bitmaps and clears their fields.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.Analytics;
import com.bluetooth.BluetoothConfig;

public class EulActivityInfo extends Activity implements View.OnClickListener{

    private Button closeButton;
    private TextView infoText;
    private ImageView bgImage1;
    private ImageView bgImage2;
    private ImageView bgImage3;
    /**
     * Real width-to-height ratio compared with 9:16, which equals 1 on a 1080x1920 screen; it
     * scales the close button's height only.
     */
    float scale = 1f;

    private ImageView bgImage4;
    private ImageView bgImage5;
    private ImageView bgImage6;

    /**
     * Static, so its value outlives an instance; onPause exits the process while it is false.
     */
    static boolean accepted;

    private Bitmap bgBitmap1=null;
    private Bitmap bgBitmap2=null;
    private Bitmap bgBitmap3=null;
    private Bitmap bgBitmap4=null;
    private Bitmap bgBitmap5=null;
    private Bitmap bgBitmap6=null;

    /**
     * Same fraction-of-root sizing as EulActivity's version, but it creates RelativeLayout params.
     * On 1080x1920, an x of 900/1296 gives a 750 px left margin and a y of 0.015625 gives a 30 px
     * top margin.
     */
    private void setScaledLayout(ViewGroup.LayoutParams layoutParams, View view, float xFactor, float yFactor, float x, float y){

        RelativeLayout.LayoutParams j=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        j.width=(int) (layoutParams.width*xFactor);
        j.height=(int) ((layoutParams.height)*yFactor*scale);
        j.setMargins((int) (layoutParams.width*x),(int) (layoutParams.height*y), 0, 0);
        view.setLayoutParams(j);
    }

    /**
     * Same version split as EulActivity: API 12 to 18 hide the bars, API 19 and later add sticky
     * immersive, and older versions are left unchanged.
     */
    protected void hideSystemUi() {

        if ((Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19)) {
            View view = this.getWindow().getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {

            View decorView = getWindow().getDecorView();

            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.eul_info_button:
                // Set before finish(), so the onPause that follows finishing sees true and doesn't
                // end the process.
                accepted=true;
                EulActivityInfo.this.finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reset first because the field is static, so a true value left by an earlier instance
        // would otherwise skip the exit in onPause.
        accepted=false;
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.eul_aml_info);

        hideSystemUi();
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(
                displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        scale = screenWidth * (16.0f / 9.0f) / screenHeight;

        LinearLayout eulInfoLayout=(LinearLayout) findViewById(R.id.eul_info_layout);
        ViewGroup.LayoutParams j=eulInfoLayout.getLayoutParams();
        j.width=screenWidth;
        j.height=screenHeight;
        infoText=(TextView)findViewById(R.id.eul_info_tv);

        bgImage1 = (ImageView)findViewById(R.id.eulinfo_imageView1);
        bgImage2 = (ImageView)findViewById(R.id.eulinfo_imageView2);
        bgImage3 = (ImageView)findViewById(R.id.eulinfo_imageView3);
        bgImage4 = (ImageView)findViewById(R.id.eulinfo_imageView4);
        bgImage5 = (ImageView)findViewById(R.id.eulinfo_imageView5);
        bgImage6 = (ImageView)findViewById(R.id.eulinfo_imageView6);

        bgBitmap1=BitmapLoader.loadBitmap(EulActivityInfo.this ,R.drawable.eul_bg);
        bgImage1.setImageBitmap(bgBitmap1);
        bgBitmap2=BitmapLoader.loadBitmap(EulActivityInfo.this ,R.drawable.eul_bg2);
        bgImage2.setImageBitmap(bgBitmap2);
        bgBitmap3=BitmapLoader.loadBitmap(EulActivityInfo.this ,R.drawable.eul_bg3);
        bgImage3.setImageBitmap(bgBitmap3);
        bgBitmap4=BitmapLoader.loadBitmap(EulActivityInfo.this ,R.drawable.eul_bg4);
        bgImage4.setImageBitmap(bgBitmap4);
        bgBitmap5=BitmapLoader.loadBitmap(EulActivityInfo.this ,R.drawable.eul_bg5);
        bgImage5.setImageBitmap(bgBitmap5);
        bgBitmap6=BitmapLoader.loadBitmap(EulActivityInfo.this ,R.drawable.eul_bg6);
        bgImage6.setImageBitmap(bgBitmap6);

        closeButton=(Button) findViewById(R.id.eul_info_button);

        // The close button is 300/1296 of the width and sits 900/1296 across, which places its
        // right edge 96/1296 from the screen edge.
        setScaledLayout(j,closeButton,300f/1296f,0.067708336f,900f/1296f,0.015625f);
        closeButton.setTextSize(BluetoothConfig.smallTextSize);

        closeButton.setOnClickListener(this);

        // Reads the timestamp that EulActivity's accept button stored; if accept was never
        // pressed, the value is empty and the info text keeps its layout default.
        String eulAccept= Analytics.getString(this, "MAAPP_Phone_EUL","MAAPP_Phone_EUL");


        if(!TextUtils.isEmpty(eulAccept)){
            // stored as yyyy_MM_dd_HH_mm_ss
            String[]eulAccepts=eulAccept.split("_");
            infoText=(TextView)findViewById(R.id.eul_info_tv);

            // Needs at least six parts. Parts 0 to 5 are year, month, day, hour, minute and
            // second, and they are rejoined as Y-M-D H:M:S.
            infoText.setText("Accepted: "+eulAccepts[0]+"-"+eulAccepts[1]+"-"+eulAccepts[2]+" "+eulAccepts[3]+":"+eulAccepts[4]+":"+eulAccepts[5]);
            infoText.setTextSize(BluetoothConfig.smallTextSize);
            Typeface fontFace = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/helveticamedium.ttf");
            infoText.setTypeface(fontFace);
            // The close button gets the custom font only when a timestamp exists.
            closeButton.setTypeface(fontFace);

        }



    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each bitmap is recycled at most once, and clearing the field keeps a later pause from
        // touching it again.
        if (bgBitmap1 != null && !bgBitmap1.isRecycled()) {
            bgBitmap1.recycle();
            bgBitmap1 = null;
        }
        if (bgBitmap2 != null && !bgBitmap2.isRecycled()) {
            bgBitmap2.recycle();
            bgBitmap2 = null;
        }
        if (bgBitmap3 != null && !bgBitmap3.isRecycled()) {
            bgBitmap3.recycle();
            bgBitmap3 = null;
        }
        if (bgBitmap4 != null && !bgBitmap4.isRecycled()) {
            bgBitmap4.recycle();
            bgBitmap4 = null;
        }
        if (bgBitmap5 != null && !bgBitmap5.isRecycled()) {
            bgBitmap5.recycle();
            bgBitmap5 = null;
        }
        if (bgBitmap6 != null && !bgBitmap6.isRecycled()) {
            bgBitmap6.recycle();
            bgBitmap6 = null;
        }
        // Any pause that didn't come from the close button, such as leaving the app, ends the
        // whole process.
        if(!accepted)
            System.exit(0);
    }

}
