/*
 * Home screen with a grid of image tiles that each open a section activity, plus an exit prompt on
 * Back. onCreate inflates activity_main, setReferences binds the nine ImageViews and
 * setClickListeners points them all at this activity. Its onClick switches on the view id and
 * hands an Intent to navigateActivity. onBackPressed replaces the default finish with a custom
 * dialog that exits the app only on Yes.
 */
package com.torretix.kummarayuvasena.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.torretix.kummarayuvasena.BaseActivity;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.utilities.Utility;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Held as fields so setClickListeners can reach them; setReferences must run first or the
     * listener calls would act on unbound fields.
     */
    private ImageView mImgAboutUs, mImgHistory, mImgGallery, mImgUpcomingPrograms, mImgExecutiveCommittee, mImgAdvertisements,
            mImgRegistration, mImgDonate, mImgContactUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
    }

    private void initViews() {
        setReferences();
        setClickListeners();
    }

    private void setReferences() {
        mImgAboutUs = (ImageView) findViewById(R.id.imgAboutUs);
        mImgHistory = (ImageView) findViewById(R.id.imgHistory);
        mImgGallery = (ImageView) findViewById(R.id.imgGallery);
        mImgUpcomingPrograms = (ImageView) findViewById(R.id.imgUpcomingPrograms);
        mImgExecutiveCommittee = (ImageView) findViewById(R.id.imgExecutiveCommittee);
        mImgAdvertisements = (ImageView) findViewById(R.id.imgAdvertisements);
        mImgRegistration = (ImageView) findViewById(R.id.imgRegistration);
        mImgDonate = (ImageView) findViewById(R.id.imgDonate);
        mImgContactUs = (ImageView) findViewById(R.id.imgContactUs);
    }

    private void setClickListeners() {
        mImgAboutUs.setOnClickListener(this);
        mImgHistory.setOnClickListener(this);
        mImgGallery.setOnClickListener(this);
        mImgUpcomingPrograms.setOnClickListener(this);
        mImgExecutiveCommittee.setOnClickListener(this);
        mImgAdvertisements.setOnClickListener(this);
        mImgRegistration.setOnClickListener(this);
        mImgDonate.setOnClickListener(this);
        mImgContactUs.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // One listener serves all tiles, so a new tile needs both a case here and a
        // setOnClickListener call; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.imgAboutUs:
                navigateActivity(new Intent(this, AboutUs.class));
                break;
            case R.id.imgHistory:
                navigateActivity(new Intent(this, History.class));
                break;
            case R.id.imgGallery:
                navigateActivity(new Intent(this, Gallery.class));
                break;
            case R.id.imgUpcomingPrograms:
                navigateActivity(new Intent(this, UpcomingPrograms.class));
                break;
            case R.id.imgExecutiveCommittee:
                navigateActivity(new Intent(this, ExecutiveCommittee.class));
                break;
            case R.id.imgAdvertisements:
                navigateActivity(new Intent(this, Advertisements.class));
                break;
            case R.id.imgRegistration:
                navigateActivity(new Intent(this, Registration.class));
                break;
            case R.id.imgDonate:
                navigateActivity(new Intent(this, ContactUs.class));
                break;
            case R.id.imgContactUs:
                navigateActivity(new Intent(this, ContactUs.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does not close the screen directly and the
        // dialog decides instead.
        showConformationDialog();
    }

    private void showConformationDialog() {
        final Dialog dialogEventConfirmation = new Dialog(this);
        // The window animation and the no-title feature are set before setContentView, since
        // Android requires requestWindowFeature to run before content is added.
        dialogEventConfirmation.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogEventConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEventConfirmation.setContentView(R.layout.dialog_exit_confirmation);
        // Touching outside closes the dialog, with the same effect as tapping No.
        dialogEventConfirmation.setCanceledOnTouchOutside(true);
        // A transparent window background lets the dialog layout's own background and shape show
        // without the default frame.
        dialogEventConfirmation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView txt_dialog_message = (TextView) dialogEventConfirmation.findViewById(R.id.txt_dialog_message);
        TextView tv_yes = (TextView) dialogEventConfirmation.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialogEventConfirmation.findViewById(R.id.tv_no);
        // setTextSize(float) takes scaled pixels, so 18 follows the user's font-size setting.
        txt_dialog_message.setTextSize(18);
        // Concatenating with an empty string makes the result a String for setText.
        txt_dialog_message.setText("" + Utility.getResourcesString(MainActivity.this, R.string.are_you_sure_do_you_want_to_exit));
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogEventConfirmation.dismiss();
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so the app exits instead of returning to an earlier screen.
                finishAffinity();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No only dismisses the dialog; the activity stays open.
                dialogEventConfirmation.dismiss();
            }
        });
        dialogEventConfirmation.show();
    }

}
