/*
 * Builds the whole view tree of a consent dialog in code. It holds a title, a middle slot with a
 * scrolling notice and two permission rows, a hidden WebView in that same slot, and a bottom row
 * of two buttons. Every size comes from allW and allH, which the constructor fills from the screen
 * size and orientation before create() builds the children. Tapping either highlighted document
 * title loads a URL read from app meta-data into the WebView, hides the scroll area and the left
 * button, and relabels the right button "返回". reLoad() undoes that swap. Helper methods convert dp
 * to pixels and build LayoutParams and rounded background drawables.
 */
package com.fenrotec.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrotec.QGConfig;
import com.fenrotec.utils.QGSdkUtils;

public class PrivaceDialogLayout extends LinearLayout{

    //按钮ID
    public static  final  int left_btn = 10002;
    /**
     * Fixed view ids given to the two buttons through setId in create().
     */
    public static  final  int right_btn = 10003;

    /**
     * Pixel width and height of the dialog. For example, a 1080x1920 portrait screen gives
     * 972x960, and a 1920x1080 landscape screen gives 1152x918.
     */
    public int allW, allH;
    public TextView titleTextView;//标题
    public TextView hintTextView;//介绍

    public Button leftButton;//左边按钮
    public Button rightButton;//右边按钮
    public LinearLayout permissionPhone;//权限手机
    public LinearLayout permissionRead;//权限空间

    public WebView webView;
    public ScrollView scrollView;//滑动

    public LinearLayout contentLinearLayout;

    private Context context;

    public PrivaceDialogLayout(Context context) {
        super(context);
        this.context = context;

        this.setOrientation(LinearLayout.VERTICAL);

        // Passing WRAP_CONTENT and MATCH_PARENT through the dp helper is harmless, because dip2px
        // returns values of zero or less unchanged.
        LinearLayout.LayoutParams myLayoutParams = createLayoutParams(LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(myLayoutParams);
        this.setBackgroundDrawable(getMyBackground());

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int sWidth = dm.widthPixels;
        int sHeight = dm.heightPixels;

        // Portrait uses a wide, short dialog (90% x 50%), and any other orientation uses a
        // narrower, taller one (60% x 85%).
        int theOrientation = getResources().getConfiguration().orientation;
        if (theOrientation == Configuration.ORIENTATION_PORTRAIT) {
            allW = (int) (sWidth * 0.9);
            allH = (int) (sHeight * 0.5);
        } else {
            allW = (int) (sWidth * 0.6);
            allH = (int) (sHeight * 0.85);
        }
        // Must run after allW and allH are set, because every child height and button width in
        // create() is a fraction of them.
        create();
    }


    private void create() {

        //标题气泡
        titleTextView = new TextView(context);
        // The "WithPix" helpers take width and height as raw pixels but still convert margins from
        // dp. Here the title is 18% of allH with a 10dp top margin.
        titleTextView.setLayoutParams(createLayoutParamsWithPix(LayoutParams.MATCH_PARENT
                , (int) (allH * 0.18),0,10,0,0));

        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setText("用户协议和隐私政策");
        titleTextView.setTextColor(Color.parseColor("#303030"));
        titleTextView.setTextSize(22);
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleTextView.getPaint().setFakeBoldText(false);
        this.addView(titleTextView);

        //中部layout
        LinearLayout allLineLinearLayout = new LinearLayout(context);
        allLineLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // Middle slot, 60% of allH. It holds both the scroll view and the WebView, and only one of
        // them is visible at a time.
        allLineLinearLayout.setLayoutParams(createLayoutParamsWithPix(LayoutParams.MATCH_PARENT,
                (int) (allH *0.6)));

        this.addView(allLineLinearLayout);

        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(createLayoutParamsWithPix(LayoutParams.MATCH_PARENT
                ,(int) (allH * 0.6)));
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        allLineLinearLayout.addView(scrollView);

        //内容
        contentLinearLayout = new LinearLayout(context);
        contentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // The content column stacks the notice text and the two permission rows inside the scroll
        // view.
        contentLinearLayout.setLayoutParams(createLayoutParams(LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        scrollView.addView(contentLinearLayout);

        /**webview*/
        webView = new WebView(context);
        // Same 60% height as the scroll view, so swapping the two keeps the dialog's layout
        // steady. It has 20dp side margins and a 10dp top margin.
        webView.setLayoutParams(createLayoutParamsWithPix(LayoutParams.MATCH_PARENT,
                (int) (allH*0.6),20,10,20,0));
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // The token is appended directly to the default user agent string, with no separator in
        // between.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString()+ "QuickSDKAndroid");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView wView, String url) {
                // Links followed inside a loaded page are opened in this same WebView instead of
                // being handed to another app.
                Log.d("quickgame", "QG_Privace: ");
                wView.loadUrl(url);
                return super.shouldOverrideUrlLoading(wView, url);
            }
        });
        allLineLinearLayout.addView(webView);
        // Starts hidden; only the two link spans below make it visible.
        webView.setVisibility(GONE);

        hintTextView = new TextView(context);
        hintTextView.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,20,10,20,0));

        /*** 富文本构建*/
        SpannableStringBuilder spanText1 = new SpannableStringBuilder("   亲爱的玩家，我们非常重视您的个人信息和隐私保护,在您进入游戏前，请您务必谨慎阅读【用户协议】" +
                "和【隐私政策】,并请点击“同意”开始使用我们的服务,我们将严格按照您同意的各项条款使用您的个人信息,以便为您提供更好的服务。\n\n" +
                "权限使用目的说明");

        // Handles taps on the user-agreement title. An empty QG_USER_URL meta-data value makes the
        // tap do nothing. Otherwise the view swap is posted through runOnUiThread, which requires
        // the context to be an Activity; a failed cast or post is caught and logged.
        ClickableSpan userLink = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                if (QGSdkUtils.getMetaData(context,"QG_USER_URL").equals("")){

                }else {
                    Log.d("quickgame", "QG_USER_URL: "+ QGSdkUtils.getMetaData(context,"QG_USER_URL"));
                    try {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl(QGSdkUtils.getMetaData(context,"QG_USER_URL"));
                                webView.setVisibility(VISIBLE);
                                scrollView.setVisibility(View.GONE);
                                leftButton.setVisibility(View.GONE);
                            }
                        });

                    }catch (Exception ex){
                        ex.printStackTrace();
                        Log.e("quickgame","ClickableSpan ex: ");
                    }
                    // This label is what PrivaceDialog checks, so the next right-button click
                    // calls reLoad() instead of the positive listener.
                    rightButton.setText("返回");
                }
            }
        };

        // Same flow as userLink, but it reads the QG_PRIVACY_URL meta-data key.
        ClickableSpan privacyLink = new ClickableSpan() {
            @Override
            public void onClick( View view) {
                if (QGSdkUtils.getMetaData(context,"QG_PRIVACY_URL").equals("")){

                }else {
                    Log.d("quickgame", "QG_PRIVACY_URL: "+ QGSdkUtils.getMetaData(context,"QG_PRIVACY_URL"));
                    try {

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Logs a value taken from QGConfig, while the URL actually loaded
                                // on the next line comes from meta-data.
                                Log.e("qgdebug","1+"+ QGConfig.getmPrivace_url()+"+1");
                                webView.loadUrl(QGSdkUtils.getMetaData(context,"QG_PRIVACY_URL"));
                                webView.setVisibility(VISIBLE);
                                scrollView.setVisibility(View.GONE);
                                leftButton.setVisibility(View.GONE);
                            }
                        });

                    }catch (Exception ex){
                        ex.printStackTrace();
                        Log.e("quickgame","ClickableSpan2 ex: ");
                    }

                    rightButton.setText("返回");
                }
            }
        };
        // Offsets are character indices into spanText1. 43 to 49 covers the first bracketed title
        // including its brackets, and 50 to 56 covers the second. Any edit to the text before them
        // shifts these ranges.
        spanText1.setSpan(userLink, 43, 49, 0);
        spanText1.setSpan(privacyLink, 50, 56, 0);
        // These spans drop the underline that a ClickableSpan would otherwise draw, and the color
        // spans below tint the two titles.
        spanText1.setSpan(new NoUnderlineSpan(),43,49, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText1.setSpan(new NoUnderlineSpan(),50,56, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF774e")), 43, 49, 0); // 设置字体颜色
        spanText1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF774e")), 50, 56, 0); // 设置字体颜色

        // Without LinkMovementMethod the ClickableSpans never receive taps.
        hintTextView.setMovementMethod(LinkMovementMethod.getInstance());
        hintTextView.setTextColor(Color.parseColor("#000000"));
        hintTextView.setText(spanText1);
        hintTextView.setTextSize(16);
        contentLinearLayout.addView(hintTextView);


        //权限
        permissionPhone = new LinearLayout(context);
        // Each permission row is a horizontal line holding an icon and a vertical column with a
        // bold heading above a one-line description.
        permissionPhone.setOrientation(LinearLayout.HORIZONTAL);
        permissionPhone.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT
                ,LayoutParams.WRAP_CONTENT,20,10,20,0));

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(createLayoutParams(LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.MATCH_PARENT));

        // The icon is resolved by drawable name in the host package, so the app must ship a
        // drawable with this name.
        imageView.setImageResource(context.getResources().getIdentifier("permission_icon_phone", "drawable", context.getPackageName()));

        LinearLayout myLineaLayout = new LinearLayout(context);
        myLineaLayout.setOrientation(LinearLayout.VERTICAL);
        myLineaLayout.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

        TextView textView1 = new TextView(context);
        textView1.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,10,10,0,0));
        textView1.setText("设备信息");
        textView1.setTextSize(18);
        textView1.setTextColor(Color.parseColor("#000000"));
        textView1.getPaint().setFakeBoldText(true);

        TextView textView2 = new TextView(context);
        textView2.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,10,5,0,0));
        textView2.setText("读取唯一设备标识符,保障账号使用安全");


        myLineaLayout.addView(textView1);
        myLineaLayout.addView(textView2);

        permissionPhone.addView(imageView);
        permissionPhone.addView(myLineaLayout);

        contentLinearLayout.addView(permissionPhone);

        //权限
        permissionRead = new LinearLayout(context);
        // Second permission row, laid out like the first but with a 15dp top margin instead of
        // 10dp.
        permissionRead.setOrientation(LinearLayout.HORIZONTAL);
        permissionRead.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT
                ,LayoutParams.WRAP_CONTENT,20,15,20,0));

        ImageView imageView2 = new ImageView(context);
        imageView2.setLayoutParams(createLayoutParams(LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.MATCH_PARENT));

        imageView2.setImageResource(context.getResources().getIdentifier("permission_icon_read", "drawable", context.getPackageName()));

        LinearLayout myLineaLayout2 = new LinearLayout(context);
        myLineaLayout2.setOrientation(LinearLayout.VERTICAL);
        myLineaLayout2.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

        TextView textView21 = new TextView(context);
        textView21.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,10,10,0,0));
        textView21.setText("存储空间");
        textView21.setTextSize(18);
        textView21.setTextColor(Color.parseColor("#000000"));
        textView21.getPaint().setFakeBoldText(true);

        TextView textView22 = new TextView(context);
        textView22.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,10,5,0,0));
        textView22.setText("实现应用程序相关文件的缓存与取用");


        myLineaLayout2.addView(textView21);
        myLineaLayout2.addView(textView22);

        permissionRead.addView(imageView2);
        permissionRead.addView(myLineaLayout2);

        contentLinearLayout.addView(permissionRead);

        leftButton = new Button(context);
        leftButton.setId(left_btn);

        LinearLayout.LayoutParams layoutParams
                = createLayoutParamsWithPix((int) (allW * 0.35), (int) (allH * 0.11),0,0,20,0);
        // Both buttons start at 35% of allW and 11% of allH in pixels. With weight 1 each, they
        // share any leftover width equally. For example, allW 972 and allH 960 give a base of
        // 340x105 px for each button.
        layoutParams.weight = 1.0f;
        leftButton.setLayoutParams(layoutParams);
        leftButton.setPadding(0, 0, 0, 0);
        leftButton.setText("不同意");
        leftButton.setTextColor(Color.parseColor("#cecfcf"));
        leftButton.setTextSize(14);
        // The left button gets a white pill with a grey outline, and the right button below gets a
        // solid orange pill.
        leftButton.setBackgroundDrawable(getLeftBackground());

        rightButton = new Button(context);
        rightButton.setId(right_btn);

        LinearLayout.LayoutParams layoutParams2
                = createLayoutParamsWithPix((int) (allW * 0.35)
                , (int) (allH * 0.11),2,0,0,0);
        layoutParams2.weight = 1.0f;
        rightButton.setLayoutParams(layoutParams2);
        rightButton.setText("同意");
        rightButton.setPadding(0, 0, 0, 0);
        rightButton.setTextColor(Color.parseColor("#FFFFFF"));

        rightButton.setTextSize(14);
        rightButton.setBackgroundDrawable(getRightBackground());

        //创建底部水平
        LinearLayout linearLayout = new LinearLayout(context);
        // Bottom row, 22% of allH. Together with the title's 18% and the middle slot's 60%, the
        // three parts fill allH exactly, and the dp margins add to that.
        linearLayout.setLayoutParams(createLayoutParamsWithPix(LayoutParams.MATCH_PARENT
                ,(int) (allH*0.22),20,5,20,3));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        linearLayout.addView(leftButton);
        linearLayout.addView(rightButton);

        this.addView(linearLayout);
    }

    /**
     * Keeps the text color at the paint's link color and turns the underline off.
     */
    class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState( TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false); // 隐藏下划线
        }
    }

    /**
     * Replaces the default title text set in create().
     */
    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * Replaces the spanned notice with plain text, which removes both clickable document links.
     */
    public void setHint(String hint) {
        hintTextView.setText(hint);
    }

    public void setLeftButton(String btnName) {
        leftButton.setText(btnName);
    }

    /**
     * The right button's label also serves as state: PrivaceDialog treats the label "返回" as a
     * request to go back.
     */
    public void setRightButton(String btnName) {
        rightButton.setText(btnName);
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Button getRightButton() {
        return rightButton;
    }

    /**
     * Reverses a link tap. It shows the left button and the scroll area again, hides the WebView
     * and restores the "同意" label, so the next right-button click reaches the positive listener.
     */
    public void reLoad(){
        leftButton.setVisibility(View.VISIBLE);
        permissionPhone.setVisibility(VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        webView.loadUrl("");
        webView.setVisibility(View.GONE);
        rightButton.setText("同意");
    }

    /**
     * Recomputes allW and allH from the current metrics. If the orientation has changed since
     * construction, the window takes the new size while the children keep the sizes fixed in
     * create().
     */
    public LinearLayout.LayoutParams getMyLayoutParams() {

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int sWidth = dm.widthPixels;
        int sHeight = dm.heightPixels;

        int theOrientation = getResources().getConfiguration().orientation;
        if (theOrientation == Configuration.ORIENTATION_PORTRAIT) {
            allW = (int) (sWidth * 0.9);
            allH = (int) (sHeight * 0.5);
        } else {
            allW = (int) (sWidth * 0.6);
            allH = (int) (sHeight * 0.85);
        }
        // Width and height are already in pixels, so the pixel variant is used and no dp
        // conversion is applied.
        return createLayoutParamsWithPix(allW, allH);
    }

    public Drawable getLeftBackground() {
        // Corner radius of 23dp. At a density of 3 this is 69 px.
        int radius = dip2px(23.0F);
        int pressedColor = Color.parseColor("#969696");
        int unPressedColor = Color.parseColor("#ffffff");

        GradientDrawable pressedGradientDrawable = new GradientDrawable();
        pressedGradientDrawable.setColor(pressedColor);
        pressedGradientDrawable.setCornerRadius(radius);

        GradientDrawable unPressedGradientDrawable = new GradientDrawable();
        unPressedGradientDrawable.setColor(unPressedColor);
        unPressedGradientDrawable.setCornerRadius(radius);
        unPressedGradientDrawable.setStroke(1, Color.parseColor("#969696"));

        StateListDrawable bg = new StateListDrawable();
        // Only two states are registered: pressed gets the grey fill, and not-enabled gets the
        // white fill with a 1 px grey stroke.
        bg.addState(new int[] { android.R.attr.state_pressed },
                pressedGradientDrawable);
        //不可用状态
        bg.addState(new int[] { -android.R.attr.state_enabled },
                unPressedGradientDrawable);
        return bg;
    }
    public Drawable getRightBackground() {
        int radius = dip2px(23);
        int pressedColor = Color.parseColor("#ff774e");
        // The pressed and not-enabled colors are the same, so the right button looks identical in
        // both registered states.
        int unPressedColor = Color.parseColor("#ff774e");

        GradientDrawable pressedGradientDrawable = new GradientDrawable();
        pressedGradientDrawable.setColor(pressedColor);
        pressedGradientDrawable.setCornerRadius(radius);

        GradientDrawable unPressedGradientDrawable = new GradientDrawable();
        unPressedGradientDrawable.setColor(unPressedColor);
        unPressedGradientDrawable.setCornerRadius(radius);

        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[] { android.R.attr.state_pressed },
                pressedGradientDrawable);
        //不可用状态
        bg.addState(new int[] { -android.R.attr.state_enabled },
                unPressedGradientDrawable);
        return bg;
    }

    /**
     * 根据dip的值，转成为px的值
     *
     * @param value dip值
     * @return px值
     */
    public int dip2px(float value) {
        // 保证尺寸大小不变
        if (value <= 0) {
            // Values of zero or less are returned unchanged. This keeps MATCH_PARENT (-1),
            // WRAP_CONTENT (-2) and zero margins intact when they pass through the dp helpers.
            return (int) value;
        }
        float density = this.context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 0.6dp at density
        // 2 gives 1.2 + 0.5 = 1.7, which becomes 1.
        return (int) ((value * density) + 0.5f);
    }

    /**
     * 只设置宽高
     */
    public LinearLayout.LayoutParams createLayoutParams(int widthDip, int heightDip) {
        // Shorthand for the six-argument form with all margins at zero.
        return createLayoutParams(widthDip, heightDip, 0, 0, 0, 0);
    }

    /**
     * 只设置宽高 单位px
     */
    public LinearLayout.LayoutParams createLayoutParamsWithPix(int widthDip, int heightDip) {
        // Shorthand for the pixel form with all margins at zero.
        return createLayoutParamsWithPix(widthDip, heightDip, 0, 0, 0, 0);
    }
    /**
     * 设置宽高外边框
     *
     * @param widthDip   宽
     * @param heightDip  高
     * @param leftDip    左边框
     * @param topDip     上边框
     * @param rightDip   右边框
     * @param bottomDip  底边框
     * @return LinearLayout.LayoutParams
     */
    public LinearLayout.LayoutParams createLayoutParams(int widthDip,int heightDip,int leftDip,int topDip,int rightDip,int bottomDip) {
        // Width, height and all four margins are converted from dp, and every view built with
        // these params is centered in its parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip2px(widthDip), dip2px(heightDip));
        layoutParams.setMargins(dip2px(leftDip), dip2px(topDip), dip2px(rightDip), dip2px(bottomDip));
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * 设置宽高外边框 单位px
     *
     * @param widthDip   宽 px
     * @param heightDip  高 px
     * @param leftDip    左边框
     * @param topDip     上边框
     * @param rightDip   右边框
     * @param bottomDip  底边框
     * @return LinearLayout.LayoutParams
     */
    public LinearLayout.LayoutParams createLayoutParamsWithPix(int widthDip,int heightDip,int leftDip,int topDip,int rightDip,int bottomDip) {
        // Width and height are used as raw pixels, but the margins still go through dip2px, so
        // callers mix units.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthDip, heightDip);
        layoutParams.setMargins(dip2px(leftDip), dip2px(topDip), dip2px(rightDip), dip2px(bottomDip));
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    public Drawable getMyBackground() {
        // The dialog background is a white rounded rectangle with a 5dp corner radius and a thin
        // light-grey outline of 0.6dp, which rounds to at least 1 px at densities of 1 and above.
        int width = dip2px(0.6f);
        int radius = dip2px(5);
        int strokeColor = Color.parseColor("#D4D4D4");
        int fillColor = Color.parseColor("#FFFFFF");

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(width, strokeColor);
        return gradientDrawable;
    }
}
