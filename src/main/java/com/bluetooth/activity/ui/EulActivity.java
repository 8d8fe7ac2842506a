/*
 * Full-screen agreement screen with an accept button and an exit button laid over six background
 * images. onCreate hides the system bars, resets the resource configuration to its defaults, sizes
 * the root layout to the real screen pixels and scales both buttons from that size. Accept stores
 * the acceptance time through Analytics, opens WarningActivity, stores 0 under the warning key and
 * finishes this screen. Exit only finishes. onPause ends the process whenever the screen is paused
 * without finishing.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.Analytics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EulActivity extends Activity implements View.OnClickListener {

    private Button acceptButton;
    private Button exitButton;
    private ImageView bgImage1;
    private ImageView bgImage2;
    private ImageView bgImage3;
    private ImageView bgImage4;
    private ImageView bgImage5;
    private ImageView bgImage6;
    /**
     * Ratio of the screen's width-to-height to 9:16, so 1080 × 16/9 / 1920 gives 1 on a 1080x1920
     * screen and about 0.82 on a taller 1080x2340 screen. Only heights are multiplied by it.
     */
    float scale = 1f;
    private Bitmap bgBitmap1=null;
    private Bitmap bgBitmap2=null;
    private Bitmap bgBitmap3=null;
    private Bitmap bgBitmap4=null;
    private Bitmap bgBitmap5=null;
    private Bitmap bgBitmap6=null;

    /**
     * Builds fresh LinearLayout params as fractions of the root size. Width is root width ×
     * xFactor, height is root height × yFactor × scale, and the left and top margins are root
     * width × x and root height × y. For example, on 1080x1920 with scale 1, an xFactor of
     * 300/1296 gives 250 px and a yFactor of 0.067708336 gives 130 px.
     */
    private void setScaledLayout(ViewGroup.LayoutParams layoutParams,View view,float xFactor,float yFactor,float x,float y){

        LinearLayout.LayoutParams j=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        j.width=(int) (layoutParams.width*xFactor);
        j.height=(int) ((layoutParams.height)*yFactor*scale);
        j.setMargins((int) (layoutParams.width*x),(int) (layoutParams.height*y), 0, 0);
        view.setLayoutParams(j);
    }

    /**
     * API 12 to 18 get fullscreen with hidden navigation. From API 19 the sticky immersive flag is
     * added, so bars revealed by a swipe hide again. On API 11 and below nothing changes.
     */
    protected void hideSystemUi() {

        if ((Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19)) {
            View view = this.getWindow().getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {

            View decorView = getWindow().getDecorView();

            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eul_bt1:
                // Every field of the timestamp is separated by an underscore, because
                // EulActivityInfo splits the stored value on "_" to rebuild the date and time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String datetime = sdf.format(new Date(System.currentTimeMillis()));
                Analytics.putString(this, "MAAPP_Phone_EUL", "MAAPP_Phone_EUL", datetime);
                startActivity(new Intent(EulActivity.this, WarningActivity.class));
                Analytics.putInt(this,"MAAPP_Phone_Waring","MAAPP_Phone_Waring",0);
                // falls through: accepting also closes this screen
            case R.id.eul_bt2:
                finish();
                break;
            default:
                break;
        }
    }
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.eul_aml);

        hideSystemUi();
        Resources resources = super.getResources();
        // Applies a default Configuration, which resets values such as font scale so that user
        // display settings don't change the fixed layout.
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include the area under the system bars, which matches the fullscreen mode
        // set by hideSystemUi.
        getWindowManager().getDefaultDisplay().getRealMetrics(
                displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        scale = screenWidth * (16.0f / 9.0f) / screenHeight;

        bgImage1 = (ImageView)findViewById(R.id.eul_imageView1);
        bgImage2 = (ImageView)findViewById(R.id.eul_imageView2);
        bgImage3 = (ImageView)findViewById(R.id.eul_imageView3);
        bgImage4 = (ImageView)findViewById(R.id.eul_imageView4);
        bgImage5 = (ImageView)findViewById(R.id.eul_imageView5);
        bgImage6 = (ImageView)findViewById(R.id.eul_imageView6);

        bgBitmap1=BitmapLoader.loadBitmap(EulActivity.this ,R.drawable.eul_bg);
        bgImage1.setImageBitmap(bgBitmap1);
        bgBitmap2=BitmapLoader.loadBitmap(EulActivity.this ,R.drawable.eul_bg2);
        bgImage2.setImageBitmap(bgBitmap2);
        bgBitmap3=BitmapLoader.loadBitmap(EulActivity.this ,R.drawable.eul_bg3);
        bgImage3.setImageBitmap(bgBitmap3);
        bgBitmap4=BitmapLoader.loadBitmap(EulActivity.this ,R.drawable.eul_bg4);
        bgImage4.setImageBitmap(bgBitmap4);
        bgBitmap5=BitmapLoader.loadBitmap(EulActivity.this ,R.drawable.eul_bg5);
        bgImage5.setImageBitmap(bgBitmap5);
        bgBitmap6=BitmapLoader.loadBitmap(EulActivity.this ,R.drawable.eul_bg6);
        bgImage6.setImageBitmap(bgBitmap6);

        LinearLayout eulLayout=(LinearLayout) findViewById(R.id.eul_layout);
        // The root params are changed in place and then serve as the reference size for both
        // buttons.
        ViewGroup.LayoutParams j=eulLayout.getLayoutParams();
        j.width=screenWidth;
        j.height=screenHeight;

        acceptButton = (Button)findViewById(R.id.eul_bt1);
        exitButton = (Button)findViewById(R.id.eul_bt2);

        // Both buttons get the same size, a 24/1296 left margin (20 px on a 1080-wide screen) and
        // no top margin.
        setScaledLayout(j,acceptButton,300f/1296f,0.067708336f,24f/1296f,0);
        setScaledLayout(j,exitButton,300f/1296f,0.067708336f,24f/1296f,0);

        Typeface fontFace = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/helveticamedium.ttf");
        acceptButton.setTypeface(fontFace);
        exitButton.setTypeface(fontFace);

        acceptButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the agreement unanswered ends the whole process; accept and exit finish this
        // screen first, so the warning screen opened by accept stays up.
        if (!isFinishing())
            System.exit(0);
    }
}
