/*
 * Builds a modal consent dialog whose content view is a PrivaceDialogLayout. The Builder gathers a
 * title, two button labels and their click listeners; create() copies them into the layout, wires
 * both buttons and installs the layout as the dialog's content. The dialog and the layout are made
 * once, in the Builder constructor, so a cancel listener set before create() lands on the same
 * dialog that create() returns. The right button also serves as a back control: while its label is
 * "返回", a click restores the layout's consent view instead of reaching the positive listener.
 */
package com.fenrotec.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class PrivaceDialog extends Dialog{

    public PrivaceDialog(Context context) {
        // The theme is looked up by name in the host app's package at run time, so a style with
        // this name must exist in the app's resources.
        super(context, context.getResources().getIdentifier("qg_game_style_loading", "style", context.getPackageName()));
        // Only touches outside the window are blocked from dismissing the dialog; the cancel
        // listener set through the Builder can still fire on other cancel paths.
        this.setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;


        /**
         * Both listeners receive the dialog itself and the matching AlertDialog button constant
         * when they are called from create().
         */
        private DialogInterface.OnClickListener
                positiveButtonClickListener,
                negativeButtonClickListener;

        private PrivaceDialog privaceDialog;
        private PrivaceDialogLayout privaceDialogLayout;

        public Builder(Context context) {
            this.context = context;
            // Created eagerly, not in create(), so setOnCancelListener can attach to the dialog at
            // any point in the builder chain.
            privaceDialog = new PrivaceDialog(context);
            privaceDialogLayout = new PrivaceDialogLayout(context);
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }
        public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener){
            // Goes straight to the dialog instead of being stored, so unlike the other setters it
            // still takes effect if called after create().
            privaceDialog.setOnCancelListener(cancelListener);
            return this;
        }

        /**
         * Create the custom dialog
         */
        public PrivaceDialog create() {
            // Fields are read only here, so title and button setters called after create() do not
            // change a dialog that has already been built.
            privaceDialogLayout.setTitle(title);
            privaceDialogLayout.setRightButton(positiveButtonText);
            privaceDialogLayout.getRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout's link handlers put "返回" on this button while a document page is
                    // showing, so the label decides between going back to the consent text and
                    // reporting agreement.
                    if (privaceDialogLayout.getRightButton().getText().equals("返回")){
                        privaceDialogLayout.reLoad();
                    }else {
                        // The dialog is not dismissed on this path; closing it after agreement is
                        // left to the positive listener.
                        positiveButtonClickListener.onClick(privaceDialog, AlertDialog.BUTTON_POSITIVE);
                    }
                }
            });
            privaceDialogLayout.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss(), so it still sees the dialog while it is
                    // showing.
                    negativeButtonClickListener.onClick(privaceDialog,AlertDialog.BUTTON_NEGATIVE);
                    privaceDialog.dismiss();
                }
            });
            privaceDialogLayout.setLeftButton(negativeButtonText);

            // Window size comes from getMyLayoutParams(), which recomputes the pixel width and
            // height from the current screen metrics and orientation.
            privaceDialog.setContentView(privaceDialogLayout, privaceDialogLayout.getMyLayoutParams());
            return privaceDialog;

        }
    }
}
