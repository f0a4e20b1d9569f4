/*
 * Feedback form that collects a name, phone number and comments, checks them and posts them with
 * action "feedback". It closes the screen when the server answers with status 200. onClick
 * dispatches both the submit button and a website link, which opens a page through ACTION_VIEW.
 * Submission passes the network check first and then validated(). The callbacks hide the loading
 * dialog and show the server's message as a toast, whatever the request code.
 */
package com.torretix.kummarayuvasena.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.torretix.kummarayuvasena.BaseActivity;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.interfaces.IParseListener;
import com.torretix.kummarayuvasena.utilities.Constants;
import com.torretix.kummarayuvasena.utilities.ServerResponse;
import com.torretix.kummarayuvasena.utilities.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs extends BaseActivity implements View.OnClickListener, IParseListener {

    TextView txtSubmit, txt_website;
    EditText edtName, edtPhNo, edtComments;

    private Toolbar toolbar;
    private TextView mTxtToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_us);
        initUI();
    }

    private void initUI() {

        edtName = (EditText) findViewById(R.id.edtName);
        edtPhNo = (EditText) findViewById(R.id.edtPhNo);
        edtComments = (EditText) findViewById(R.id.edtComments);
        txtSubmit = (TextView) findViewById(R.id.txtSubmit);
        txt_website = (TextView) findViewById(R.id.txt_website);
        txtSubmit.setOnClickListener(this);
        txt_website.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);

        mTxtToolbar.setText(R.string.contact_us);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        // The hints are HTML so that Html.fromHtml can render a coloured asterisk marking name and
        // phone as required.
        String red = "<font color='#FF6347'>*</font>";
        edtName.setHint(Html.fromHtml("Name" + red));
        edtPhNo.setHint(Html.fromHtml("Phone Number" + red));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.txtSubmit:
                // The network check runs before validation, so an offline tap shows the settings
                // dialog even when the fields are empty.
                if (Utility.isNetworkAvailable(ContactUs.this)) {
                    // On failure, validated() has already shown a snackbar and focused the bad
                    // field, so nothing is sent.
                    if(validated()){
                        JSONObject jsonObject = new JSONObject();
                        try {
                            showLoadingDialog("Loading...", false);
                            jsonObject.put("action", "feedback");
                            // Values are trimmed before sending, matching the trimmed text that
                            // validated() checked.
                            jsonObject.put("username", "" + edtName.getText().toString().trim());
                            jsonObject.put("phone", "" + edtPhNo.getText().toString().trim());
                            jsonObject.put("feedback", "" + edtComments.getText().toString().trim());
                            ServerResponse serverResponse = new ServerResponse();
                            // The callbacks here do not check the request code.
                            serverResponse.serviceRequest(ContactUs.this, Constants.BASE_URL, jsonObject, ContactUs.this, Constants.SERVICE_SUPPORT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // This break ends the online path; the offline branch reaches the break below
                    // instead.
                    break;
                } else {
                    Utility.showSettingDialog(ContactUs.this, getResources().getString(R.string.please_check_internet), getResources().getString(R.string.internet_connection), Constants.NO_INTERNET_CONNECTION).show();
                }

                break;
            case R.id.txt_website:
                // ACTION_VIEW with a web URI lets the system pick a browser to open the page.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example"));
                startActivity(browserIntent);

                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one snackbar
     * appears: name not empty, name only letters and spaces, phone not empty, phone exactly 10
     * characters, comments not empty. For example, the name "Ravi 2" fails the pattern check. The
     * phone is judged by length alone: "9876543210" passes and "98765" fails.
     */
    private boolean validated() {
        boolean isvalidate = false;

        if (Utility.isValueNullOrEmpty(edtName.getText().toString().trim())) {
            Utility.setSnackBarEnglish(this, edtName, "Enter Name");
            edtName.requestFocus();
        } else if (!edtName.getText().toString().trim().matches("[a-zA-Z ]+")) {
            Utility.setSnackBarEnglish(this, edtName, "Names takes Alphabets only");
            edtName.requestFocus();
        } else if (Utility.isValueNullOrEmpty(edtPhNo.getText().toString().trim())) {
            Utility.setSnackBarEnglish(this, edtPhNo, "Enter Phone Number");
            edtPhNo.requestFocus();
        } else if (edtPhNo.getText().toString().trim().length() != 10) {
            Utility.setSnackBarEnglish(this, edtPhNo, "Enter Valid Phone Number");
            edtPhNo.requestFocus();
        }else if (Utility.isValueNullOrEmpty(edtComments.getText().toString().trim())) {
            Utility.setSnackBarEnglish(this, edtComments, "Enter Comments");
            edtComments.requestFocus();
        } else {
            isvalidate = true;
        }

        return isvalidate;
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, int requestCode) {
        // The form keeps its input, so the user can submit again.
        hideLoadingDialog();
    }

    @Override
    public void SuccessResponse(String response, int requestCode){
        hideLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            String message = jsonObject.getString("message");
            // Status 200 shows the message and closes the form; any other status shows the message
            // and keeps the form open. A reply without "message" throws before any toast appears.
            if (status == 200) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                finish();
            }else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
