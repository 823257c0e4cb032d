/*
 * Drives PrivaceDialog through its PrivaceDialogLayout: the two buttons, and the two links in the
 * hint text that open local pages in a WebView. A link also switches the right button into a back
 * mode. The show helper builds the dialog with listeners that only record the choice in chosen.
 */
package com.fenrotec.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivaceDialogTest {

    private final List<String> chosen = new ArrayList<String>();
    private Activity activity;
    private PrivaceDialog dialog;
    private PrivaceDialogLayout layout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void show() {
        dialog = new PrivaceDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        chosen.add("同意");
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        chosen.add("不同意");
                    }
                })
                .create();
        dialog.show();
        // The layout is the content view's first child; its fields are read directly from this
        // package.
        layout = (PrivaceDialogLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Index 0 opens user.html and 1 opens privacy.html, by span order in the hint text.
     */
    private void clickLink(int index) {
        Spanned text = (Spanned) layout.hintTextView.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[index].onClick(layout.hintTextView);
    }

    @Test
    public void buttonsCallTheirListeners() {
        show();
        assertEquals("用户协议和隐私政策", layout.titleTextView.getText().toString());
        // Right is the positive button; the dialog stays open, since its listener does not
        // dismiss.
        layout.getRightButton().performClick();
        assertEquals("[同意]", chosen.toString());
        assertTrue(dialog.isShowing());
        // Left is the negative button, and the dialog closes though its listener does not dismiss
        // it.
        layout.getLeftButton().performClick();
        assertEquals("[同意, 不同意]", chosen.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linksOpenTheirPagesAndBackReturns() {
        show();
        // A link shows the WebView, hides the left button and relabels the right one "返回".
        clickLink(0);
        assertEquals("file:///android_asset/user.html", shadowOf(layout.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, layout.webView.getVisibility());
        assertEquals(View.GONE, layout.getLeftButton().getVisibility());
        assertEquals("返回", layout.getRightButton().getText().toString());

        // In that mode the right button goes back, restoring the buttons and hiding the WebView,
        // without calling the positive listener.
        layout.getRightButton().performClick();
        assertEquals("同意", layout.getRightButton().getText().toString());
        assertEquals(View.GONE, layout.webView.getVisibility());
        assertEquals(View.VISIBLE, layout.getLeftButton().getVisibility());
        assertTrue(chosen.isEmpty());

        clickLink(1);
        assertEquals("file:///android_asset/privacy.html", shadowOf(layout.webView).getLastLoadedUrl());
    }

    @Test
    public void anEmptyUrlLeavesItsLinkInert() {
        // An empty QG_USER_URL meta-data value leaves link 0 doing nothing: no page loads and the
        // labels stay.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("QG_USER_URL", "");
        show();
        clickLink(0);
        assertNull(shadowOf(layout.webView).getLastLoadedUrl());
        assertEquals("同意", layout.getRightButton().getText().toString());
    }
}
