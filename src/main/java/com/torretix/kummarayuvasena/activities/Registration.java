/*
 * Collects a member's registration details on one form, checks them, and posts them as a single
 * JSON request to the server. Every tap goes through onClick. Picker fields open fixed lists, the
 * gender buttons set genderValue, the photo field opens a camera/gallery sheet whose results come
 * back through onActivityResult as a Base64 JPEG in image_base64_val, and the register button runs
 * validated() and then callWebService(). The reply arrives in SuccessResponse or ErrorResponse,
 * both of which ignore any request code other than Constants.SERVICE_REGISTRATION. The activity
 * closes only when the server answers with status 200.
 */
package com.torretix.kummarayuvasena.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.torretix.kummarayuvasena.BaseActivity;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.interfaces.IParseListener;
import com.torretix.kummarayuvasena.utilities.Constants;
import com.torretix.kummarayuvasena.utilities.PopUtilities;
import com.torretix.kummarayuvasena.utilities.ServerResponse;
import com.torretix.kummarayuvasena.utilities.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the form controls and as its own IParseListener, so server
 * replies come back to this same instance.
 */
public class Registration extends BaseActivity implements View.OnClickListener, IParseListener {

    private Toolbar toolbar;
    private TextView mTxtToolbar;
    /**
     * Form fields read by validated() and callWebService(); mEdtPhoto only shows whether a photo
     * is attached, and the photo itself lives in image_base64_val.
     */
    EditText mEdtSurname,mEdtFirstName,mEdtPhone,mEdtEmail,mEdtPhoto,mEdtEducationalQualify,mEdtOccupation,
            mEdtHouseNo,mEdtStreet,mEdtMandal,mEdtCity,mEdtVillage,mEdtDistrict,mEdtState,mEdtPincode,mEdtConsition,mEdtDay,mEdtMonth,mEdtYear;
    TextView mTxtRegister;
    RadioGroup mRgGender;
    RadioButton mRbnMale,mRbnFemale;
    /**
     * An empty image_base64_val means no photo, and it is then sent as an empty "profile_image".
     * genderValue starts as "Male" and changes only when a radio button is clicked, so an
     * untouched form registers as male.
     */
    String image_base64_val="",genderValue="Male";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // All views must be bound here before any click or result callback touches the fields.
        initView();
    }

    /**
     * Binds every view, wires the toolbar as the action bar and registers this activity as click
     * listener for the button, radio buttons and picker fields.
     */
    private void initView(){

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);
        mTxtToolbar.setText(R.string.REGISTER);
        // setSupportActionBar must run before getSupportActionBar(); otherwise the next two calls
        // would have no action bar to configure.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        mRgGender=(RadioGroup)findViewById(R.id.rg_gender);
        mRbnMale=(RadioButton)findViewById(R.id.rbn_male);
        mRbnFemale=(RadioButton)findViewById(R.id.rbn_female);
        mEdtSurname=(EditText)findViewById(R.id.edtSurname);
        mEdtFirstName=(EditText)findViewById(R.id.edtFirstName);
        mEdtPhone=(EditText)findViewById(R.id.edtPhone);
        mEdtEmail=(EditText)findViewById(R.id.edtEmail);
        mEdtPhoto=(EditText)findViewById(R.id.edtPhoto);
        mEdtEducationalQualify=(EditText)findViewById(R.id.edtEducationalQualify);
        mEdtOccupation=(EditText)findViewById(R.id.edtOccupation);
        mEdtHouseNo=(EditText)findViewById(R.id.edtHouseNo);
        mEdtStreet=(EditText)findViewById(R.id.edtStreet);
        mEdtMandal=(EditText)findViewById(R.id.edtMandal);
        mEdtCity=(EditText)findViewById(R.id.edtCity);
        mEdtVillage=(EditText)findViewById(R.id.edtVillage);
        mEdtDistrict=(EditText)findViewById(R.id.edtDistrict);
        mEdtState=(EditText)findViewById(R.id.edtState);
        mEdtPincode=(EditText)findViewById(R.id.edtPincode);
        mEdtConsition=(EditText)findViewById(R.id.edtConsition);
        mEdtDay=(EditText)findViewById(R.id.edtDay);
        mEdtMonth=(EditText)findViewById(R.id.edtMonth);
        mEdtYear=(EditText)findViewById(R.id.edtYear);


        mTxtRegister=(TextView)findViewById(R.id.txtRegister);

        // Only these views route into onClick; typed fields such as surname or pincode have no
        // listener and are read only at submit time.
        mTxtRegister.setOnClickListener(this);
        mRbnMale.setOnClickListener(this);
        mRbnFemale.setOnClickListener(this);
        mEdtState.setOnClickListener(this);
        mEdtDistrict.setOnClickListener(this);
        mEdtEducationalQualify.setOnClickListener(this);
        mEdtOccupation.setOnClickListener(this);
        mEdtDay.setOnClickListener(this);
        mEdtMonth.setOnClickListener(this);
        mEdtYear.setOnClickListener(this);
        mEdtPhoto.setOnClickListener(this);
        mEdtConsition.setOnClickListener(this);

        // Hints are set last, after every field reference has been bound.
        setEditTextHint();
    }

    /**
     * Renders each hint through Html.fromHtml so the trailing asterisk shows in red. Photo, day,
     * month and year get no asterisk here; of these, only the photo is actually optional in
     * validated().
     */
    private void setEditTextHint(){


        String red_font_s =  "<font color='#FF6347'>*</font>";

        mEdtSurname.setHint(Html.fromHtml("Surname"+red_font_s));
        mEdtFirstName.setHint(Html.fromHtml("Name"+red_font_s));
        mEdtPhone.setHint(Html.fromHtml("Mobile Number"+red_font_s));
        mEdtEmail.setHint(Html.fromHtml("Email id"+red_font_s));
        mEdtEducationalQualify.setHint(Html.fromHtml("Educational Qualification"+red_font_s));
        mEdtOccupation.setHint(Html.fromHtml("Occupation / Profession"+red_font_s));
        mEdtHouseNo.setHint(Html.fromHtml("House No"+red_font_s));
        mEdtMandal.setHint(Html.fromHtml("Mandal / Municipality"+red_font_s));
        mEdtCity.setHint(Html.fromHtml("City"+red_font_s));
        mEdtDistrict.setHint(Html.fromHtml("District"+red_font_s));
        mEdtState.setHint(Html.fromHtml("State"+red_font_s));
        mEdtStreet.setHint(Html.fromHtml("Street"+red_font_s));
        mEdtVillage.setHint(Html.fromHtml("Village / Division"+red_font_s));
        mEdtPincode.setHint(Html.fromHtml("Pincode"+red_font_s));
        mEdtConsition.setHint(Html.fromHtml("Constitution"+red_font_s));
    }
    /**
     * Dispatches on the clicked view's id: submission, gender selection, the photo sheet, or
     * building a fixed list for a picker dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.txtRegister:
                // Network is checked before validation, so with no connection the settings dialog
                // appears even if the form is incomplete.
                if (Utility.isNetworkAvailable(this))
                {
                    // validated() shows its own message for the first bad field, so a false result
                    // just stops here without a request.
                    if (validated())
                    {
                        callWebService();
                    }
                }
                else
                {
                    Utility.showSettingDialog(this, getResources().getString(R.string.please_check_internet), getResources().getString(R.string.internet_connection), Constants.NO_INTERNET_CONNECTION).show();
                }

                break;

            case R.id.edtEducationalQualify:

                // Lists are rebuilt on every tap; each list is passed to the dialog together with
                // the field it belongs to.
                ArrayList<String> educationalQualification =new ArrayList<>();
                educationalQualification.add("Below SSC");
                educationalQualification.add("SSC");
                educationalQualification.add("Inter");
                educationalQualification.add("Degree");
                educationalQualification.add("B.E / B.Tech");
                educationalQualification.add("PG");
                educationalQualification.add("MBBS / BDS");

                PopUtilities.dialogListShow(this,educationalQualification,"Select Educational Qualification",mEdtEducationalQualify);

                break;

            case R.id.edtPhoto:
                showGalleryDialog();
                break;

            // Gender is tracked from the individual button clicks; mRgGender is never read.
            case R.id.rbn_male:
                 genderValue="Male";
                break;

            case R.id.rbn_female:
                 genderValue="Female";
                break;

            case R.id.edtOccupation:

                ArrayList<String> occupation=new ArrayList<>();

                occupation.add("Army / Navy");
                occupation.add("Central Government Job");
                occupation.add("Doctor");
                occupation.add("Student");
                occupation.add("UnEmployee");
                occupation.add("IT Employee");
                occupation.add("Own Business");
                occupation.add("Police Department");
                occupation.add("Salaried Employee");
                occupation.add("State Government Job");
                occupation.add("Others");

                PopUtilities.dialogListShow(this,occupation,"Select Occupation",mEdtOccupation);

                break;

            case R.id.edtDay:

                // Days run 1 to 31 whatever the month, as unpadded strings such as "5".
                ArrayList<String> days =new ArrayList<>();

                for (int i=1;i<=31;i++)
                {
                    days.add(i+"");
                }

                PopUtilities.dialogListShow(this,days,"Select Date",mEdtDay);

                break;


            case R.id.edtMonth:

                ArrayList<String> month =new ArrayList<>();

                // Months are numbers 1 to 12, not names, and like the days they are not
                // zero-padded.
                for (int i=1;i<=12;i++)
                {
                    month.add(i+"");
                }

                PopUtilities.dialogListShow(this,month,"Select Month",mEdtMonth);

                break;


            case R.id.edtYear:

                ArrayList<String> year =new ArrayList<>();

                 // The list starts at the device's current year and counts down while above 1960,
                 // so it holds that year through 1961, newest first.
                 int yearValue = Calendar.getInstance().get(Calendar.YEAR);

                for (int i=yearValue;i>1960;i--)
                {
                    year.add(i+"");
                }

                PopUtilities.dialogListShow(this,year,"Select Year",mEdtYear);

                break;

            case R.id.edtState:

                // Only one state is offered.
                ArrayList<String> stateList =new ArrayList<>();

                stateList.add("Andhra Pradesh");

                PopUtilities.dialogListShow(this,stateList,"Select State",mEdtState);

                break;

            case R.id.edtDistrict:

                ArrayList<String> disList =new ArrayList<>();

                disList.add("Anantapur");
                disList.add("Chittor");
                disList.add("East Godavari");
                disList.add("Guntur");
                disList.add("Krishna");
                disList.add("Kurnool");
                disList.add("Nellore");
                disList.add("Prakasam");
                disList.add("Srikakulam");
                disList.add("Visakhapatnam");
                disList.add("Vijayanagaram");
                disList.add("West Godavari");
                disList.add("YSR Kadapa");

                PopUtilities.dialogListShow(this,disList,"Select District",mEdtDistrict);

                break;

            case R.id.edtConsition:

                // Constituencies are written in a regional order and sorted just before display.
                ArrayList<String> cons = new ArrayList<>();

                cons.add("Ichchapuram");
                cons.add("Palasa");
                cons.add("Tekkali");
                cons.add("Pathapatnam");
                cons.add("Srikakulam");
                cons.add("Amadalavalasa");
                cons.add("Etcherla");
                cons.add("Narasannapeta");
                cons.add("Rajam (SC)");
                cons.add("Palakonda (ST)");
                cons.add("Kurupam (ST)");
                cons.add("Parvathipuram (SC)");
                cons.add("Salur (ST)");
                cons.add("Bobbili");
                cons.add("Cheepurupalli");
                cons.add("Gajapathinagaram");
                cons.add("Nellimarla");
                cons.add("Vizianagaram");
                cons.add("Srungavarapukota");
                cons.add("Vishakhapatnam");
                cons.add("Visakhapatnam East");
                cons.add("Visakhapatnam South");
                cons.add("Visakhapatnam North");
                cons.add("Visakhapatnam West");
                cons.add("Gajuwaka");
                cons.add("Chodavaram");
                cons.add("Madugula");
                cons.add("Araku Valley (ST)");
                cons.add("Paderu (ST)");
                cons.add("Anakapalle");
                cons.add("Pendurthi");
                cons.add("Yelamanchili");
                cons.add("Payakaraopet (SC)");
                cons.add("Narsipatnam");
                cons.add("Tuni");
                cons.add("Prathipadu");
                cons.add("Pithapuram");
                cons.add("Kakinada Rural");
                cons.add("Kakinada Urban");
                cons.add("Peddapuram");
                cons.add("Anaparthy");
                cons.add("Kakinada City");
                cons.add("Ramachandrapuram");
                cons.add("Mummidivaram");
                cons.add("Amalapuram (SC)");
                cons.add("Razole (SC)");
                cons.add("Gannavaram (SC)");
                cons.add("Kothapeta");
                cons.add("Mandapeta");
                cons.add("Rajanagaram");
                cons.add("Rajahmundry City");
                cons.add("Rajahmundry Rural");
                cons.add("Jaggampeta");
                cons.add("Rampachodavaram (ST)");
                cons.add("Kovvur(SC)");
                cons.add("Nidadavole");
                cons.add("Achanta");
                cons.add("Palakol");
                cons.add("Narasapuram");
                cons.add("Bhimavaram");
                cons.add("Undi");
                cons.add("Tanuku");
                cons.add("Tadepalligudem");
                cons.add("Unguturu");
                cons.add("Denduluru");
                cons.add("Eluru");
                cons.add("Gopalapuram (SC)");
                cons.add("Polavaram (ST)");
                cons.add("Chintalapudi (SC)");
                cons.add("Tiruvuru (SC)");
                cons.add("Nuzvid");
                cons.add("Gannavaram");
                cons.add("Gudivada");
                cons.add("Kaikalur");
                cons.add("Pedana");
                cons.add("Machilipatnam");
                cons.add("Avanigadda");
                cons.add("Pamarru (SC)");
                cons.add("Penamaluru");
                cons.add("Vijayawada West");
                cons.add("Vijayawada Central");
                cons.add("Vijayawada East");
                cons.add("Mylavaram");
                cons.add("Nandigama (SC)");
                cons.add("Jaggayyapeta");
                cons.add("Pedakurapadu");
                cons.add("Tadikonda (SC)");
                cons.add("Mangalagiri");
                cons.add("Ponnuru");
                cons.add("Vemuru (SC)");
                cons.add("Repalle");
                cons.add("Tenali");
                cons.add("Bapatla");
                cons.add("Prathipadu (SC)");
                cons.add("Guntur West");
                cons.add("Guntur East");
                cons.add("Chilakaluripet");
                cons.add("Narasaraopet");
                cons.add("Sattenapalle");
                cons.add("Vinukonda");
                cons.add("Gurajala");
                cons.add("Macherla");
                cons.add("Yerragondapalem (SC)");
                cons.add("Darsi");
                cons.add("Parchur");
                cons.add("Addanki");
                cons.add("Chirala");
                cons.add("Santhanuthalapadu (SC)");
                cons.add("Ongole");
                cons.add("Kandukur");
                cons.add("Kondapi (SC)");
                cons.add("Markapuram");
                cons.add("Giddalur");
                cons.add("Kanigiri");
                cons.add("Kavali");
                cons.add("Atmakur");
                cons.add("Kovur");
                cons.add("Nellore City");
                cons.add("Nellore Rural");
                cons.add("Sarvepalli");
                cons.add("Gudur (SC)");
                cons.add("Sullurpeta (SC)");
                cons.add("Venkatagiri");
                cons.add("Udayagiri");
                cons.add("Badvel (SC)");
                cons.add("Rajampet");
                cons.add("Kadapa");
                cons.add("Kodur (SC)");
                cons.add("Rayachoti");
                cons.add("Pulivendla");
                cons.add("Kamalapuram");
                cons.add("Jammalamadugu");
                cons.add("Proddatur");
                cons.add("Mydukur");
                cons.add("Allagadda");
                cons.add("Srisailam");
                cons.add("Nandikotkur (SC)");
                cons.add("Kurnool");
                cons.add("Panyam");
                cons.add("Nandyal");
                cons.add("Banaganapalle");
                cons.add("Dhone");
                cons.add("Pattikonda");
                cons.add("Kodumur ( SC)");
                cons.add("Yemmiganur");
                cons.add("Mantralayam");
                cons.add("Adoni");
                cons.add("Alur");
                cons.add("Rayadurg");
                cons.add("Uravakonda");
                cons.add("Guntakal");
                cons.add("Tadpatri");
                cons.add("Singanamala (SC)");
                cons.add("Anantapur Urban");
                cons.add("Kalyandurg");
                cons.add("Raptadu");
                cons.add("Madakasira (SC)");
                cons.add("Hindupur");
                cons.add("Penukonda");
                cons.add("Puttaparthi");
                cons.add("Dharmavaram");
                cons.add("Kadiri");
                cons.add("Thamballapalle");
                cons.add("Pileru");
                cons.add("Madanapalle");
                cons.add("Punganur");
                cons.add("Chandragiri");
                cons.add("Tirupati");
                cons.add("Srikalahasti");
                cons.add("Satyavedu (SC)");
                cons.add("Nagari");
                cons.add("Gangadhara Nellore (SC)");
                cons.add("Chittoor");
                cons.add("Puthalapattu (SC)");
                cons.add("Palamaner");
                cons.add("Kuppam");

                // CASE_INSENSITIVE_ORDER keeps entries with lowercase letters in alphabetical
                // place, so "Achanta" still precedes "Addanki" and spacing variants such as
                // "Kodumur ( SC)" sort by their characters as written.
                Collections.sort(cons, String.CASE_INSENSITIVE_ORDER);


                // Unlike the other pickers, this list goes through an instance method of
                // PopUtilities rather than the static dialogListShow.
                PopUtilities popUtilities = new PopUtilities();

                popUtilities.dialogListShowSearch(this,cons,"Select Constitution",mEdtConsition);

                break;

        }
    }

    /**
     * Builds the registration payload from the trimmed field values and hands it to
     * ServerResponse. The reply arrives later in SuccessResponse or ErrorResponse, tagged with
     * SERVICE_REGISTRATION.
     */
    private void callWebService()
    {
        JSONObject job = new JSONObject();
        try {
            // The loading dialog is shown before the request starts; only the two response
            // callbacks hide it.
            showLoadingDialog("Loading...", false);
            job.put("action","registerUser");
            job.put("surname",""+mEdtSurname.getText().toString().trim());
            job.put("firstname",""+mEdtFirstName.getText().toString().trim());
            job.put("email",""+mEdtEmail.getText().toString().trim());
            // Validation guarantees exactly 10 characters, and the country prefix is added here,
            // so "9876543210" is sent as "+919876543210".
            job.put("mobilenumber","+91"+mEdtPhone.getText().toString().trim());
            job.put("house_no",""+mEdtHouseNo.getText().toString().trim());
            job.put("street",""+mEdtStreet.getText().toString().trim());
            job.put("village_muncipal",""+mEdtVillage.getText().toString().trim());
            job.put("city",""+mEdtCity.getText().toString().trim());
            job.put("district",""+mEdtDistrict.getText().toString().trim());
            job.put("state",""+mEdtState.getText().toString().trim());
            job.put("pincode",""+mEdtPincode.getText().toString().trim());
            job.put("constitution",""+mEdtConsition.getText().toString().trim());
            job.put("profession",""+mEdtOccupation.getText().toString().trim());
            // Sends whatever genderValue holds at submit time, "Male" by default.
            job.put("gender",""+genderValue);
            job.put("education_qualification",""+mEdtEducationalQualify.getText().toString().trim());
            job.put("mandal_muncipal", "" + mEdtMandal.getText().toString().trim());
            // Joined as day/month/year with no padding, so day 5 and month 3 picked from the lists
            // give "5/3/" followed by the year.
            job.put("dob", mEdtDay.getText().toString().trim()+"/"+mEdtMonth.getText().toString().trim()+"/"+mEdtYear.getText().toString().trim());
            // Empty when no photo was chosen or it was removed; otherwise the Base64 JPEG text
            // from encodeToBase64.
            job.put("profile_image", "" + image_base64_val);

            ServerResponse serverResponse = new ServerResponse();

            // Passing this activity both as context and as listener routes the reply back to
            // SuccessResponse or ErrorResponse here.
            serverResponse.serviceRequest(Registration.this, Constants.BASE_URL, job, Registration.this, Constants.SERVICE_REGISTRATION);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a snackbar for that
     * field and focusing it. It returns true only when every check passes. The photo is never
     * checked, so it is optional.
     */
    private boolean validated() {

        boolean isValidate = false;

        if (Utility.isValueNullOrEmpty(mEdtSurname.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtSurname, "Enter Surname");
            mEdtSurname.requestFocus();
        }
        else if(!mEdtSurname.getText().toString().trim().matches("[a-zA-Z ]+"))
        {
            Utility.setSnackBarEnglish(Registration.this, mEdtSurname, "Surname takes Alphabets only");
            mEdtSurname.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtFirstName.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtFirstName, "Enter Name");
            mEdtFirstName.requestFocus();
        }
        else if(!mEdtFirstName.getText().toString().trim().matches("[a-zA-Z ]+"))
        {
            Utility.setSnackBarEnglish(Registration.this, mEdtFirstName, "Name takes Alphabets only");
            mEdtFirstName.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtPhone.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtPhone, "Enter Mobile Number");
            mEdtPhone.requestFocus();
        }
        else if(mEdtPhone.getText().toString().trim().length() != 10)
        {
            Utility.setSnackBarEnglish(Registration.this, mEdtPhone, "Enter Valid Mobile Number");
            mEdtPhone.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtEmail.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtEmail, "Enter Email Id");
            mEdtEmail.requestFocus();
        }
        else if(!(mEdtEmail.getText().toString().trim().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z]+)*(\\.[A-Za-z]{2,})$"))) {
            Utility.setSnackBarEnglish(Registration.this, mEdtEmail, "Enter Valid Email ID");
            mEdtEmail.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtDay.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtDay, "Select Date");
            mEdtDay.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtMonth.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtMonth, "Select Month");
            mEdtMonth.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtYear.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtYear, "Select Year");
            mEdtYear.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtEducationalQualify.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtEducationalQualify, "Select Educational Qualification");
            mEdtEducationalQualify.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtOccupation.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtOccupation, "Select Occupation / Profession");
            mEdtOccupation.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtHouseNo.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtHouseNo, "Enter House Number");
            mEdtHouseNo.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtStreet.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtStreet, "Enter Street");
            mEdtStreet.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtVillage.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtVillage, "Enter Village / Division");
            mEdtVillage.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtMandal.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtMandal, "Enter Mandal / Municipality");
            mEdtMandal.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtCity.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtCity, "Enter City");
            mEdtCity.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtConsition.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtConsition, "Select Constitution");
            mEdtConsition.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtDistrict.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtDistrict, "Select District");
            mEdtDistrict.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtState.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtState, "Select State");
            mEdtState.requestFocus();
        }
        else if (Utility.isValueNullOrEmpty(mEdtPincode.getText().toString().trim())) {
            Utility.setSnackBarEnglish(Registration.this, mEdtPincode, "Enter Pincode");
            mEdtPincode.requestFocus();
        }
        else if(mEdtPincode.getText().toString().trim().length() != 6)
        {
            Utility.setSnackBarEnglish(Registration.this, mEdtPincode, "Enter valid Pincode");
            mEdtPincode.requestFocus();
        }
        else if(!(mEdtPincode.getText().toString().trim().substring(0, 1).equals("5")))
        {
            Utility.setSnackBarEnglish(Registration.this, mEdtPincode, "Enter valid Pincode starts with 5");
            mEdtPincode.requestFocus();
        }
        else
        {
            // Reached only when no earlier branch matched.
            isValidate = true;
        }
        return isValidate;
    }

    /**
     * The toolbar's up arrow closes the form without saving anything. Every item returns true, so
     * all menu selections count as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return true;
    }


    /**
     * A network failure only hides the loading dialog; the user gets no message and the form stays
     * filled for another try.
     */
    @Override
    public void ErrorResponse(VolleyError error, int mRequestCode) {
        if (mRequestCode == Constants.SERVICE_REGISTRATION)
        {
            hideLoadingDialog();
        }
    }

    /**
     * Expects a JSON body with an integer "status" and a string "message". Status 200 closes the
     * activity; any other status keeps the form open and just shows the server's message.
     */
    @Override
    public void SuccessResponse(String response, int mRequestCode) {
        if (mRequestCode == Constants.SERVICE_REGISTRATION)
        {
            // The dialog is hidden before parsing, so a body that is not valid JSON leaves the
            // screen usable, with the exception only printed.
            hideLoadingDialog();
            try
            {
                JSONObject object = new JSONObject(response);

                int status = object.getInt("status");
                String message = object.getString("message");

                if (status == 200)
                {
                    // finish() runs before the toast, but the toast still appears because it is
                    // not tied to this activity's window.
                    finish();
                    Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
                }

            }
            catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows a full-width, title-less sheet anchored to the bottom of the screen with three
     * choices. Camera and gallery start activities whose results come back through
     * onActivityResult; remove clears the photo at once. Each choice dismisses the sheet, and
     * touching outside also cancels it.
     */
    private void showGalleryDialog() {

        final Dialog dialogShare = new Dialog(this);
        dialogShare.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogShare.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogShare.setContentView(R.layout.dialog_choose_pic);
        dialogShare.getWindow().setGravity(Gravity.BOTTOM);
        dialogShare.setCanceledOnTouchOutside(true);
        dialogShare.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialogShare.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        LinearLayout ll_take_photo = (LinearLayout) dialogShare.findViewById(R.id.ll_take_photo);

        ll_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // No output URI is given, so the camera app returns only a small bitmap in the
                // result's "data" extra, which onCaptureImageResult reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                startActivityForResult(intent, Constants.FROM_CAMERA_ID);
                dialogShare.dismiss();
            }
        });

        LinearLayout ll_gallery = (LinearLayout) dialogShare.findViewById(R.id.ll_gallery);

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser lets the user pick any app that can supply an image; the result is
                // tagged with FROM_GALLERY_ID so onActivityResult can route it.
                startActivityForResult(Intent.createChooser(intent, "Select File"), Constants.FROM_GALLERY_ID);
                dialogShare.dismiss();
            }
        });

        LinearLayout ll_remove = (LinearLayout) dialogShare.findViewById(R.id.ll_remove);

        ll_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Clearing both values keeps them in step: the request then sends an empty
                // "profile_image" and the field shows no success text.
                image_base64_val = "";
                mEdtPhoto.setText("");
                dialogShare.dismiss();
            }
        });

        dialogShare.show();

    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery leaves any earlier photo in
     * place. Results are routed by the request code given in showGalleryDialog.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            if (requestCode == Constants.FROM_GALLERY_ID)
            {
                onSelectFromGalleryResult(data);
            }
            else if (requestCode == Constants.FROM_CAMERA_ID)
            {
                onCaptureImageResult(data);
            }
        }
    }

    /**
     * Decodes the chosen image at full size through the content resolver. If the intent is null or
     * decoding throws, it returns early and keeps the previous photo.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        if (bm == null) {
            return;
        }

        // Compresses to JPEG at quality 50 before encoding, and the same settings are used for
        // camera photos.
        image_base64_val = encodeToBase64(bm, Bitmap.CompressFormat.JPEG, 50);
        mEdtPhoto.setText(R.string.image_added_success);
        Log.d("gallery_base64_val", "" + image_base64_val);
    }

    private void onCaptureImageResult(Intent data) {
        // Reads the bitmap from the "data" extra of the camera result.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        assert thumbnail != null;
        // These compressed bytes are used only for the file written below.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, bytes);

        // The file name is the current time in milliseconds, so each capture gets a new file in
        // the root of external storage.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        // Write failures are only printed; the photo is still encoded and attached below.
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The Base64 value comes from a second compression of the same bitmap through
        // encodeToBase64, not from the bytes written to the file.
        image_base64_val = encodeToBase64(thumbnail, Bitmap.CompressFormat.JPEG, 50);
        mEdtPhoto.setText(R.string.image_added_success);

    }

    /**
     * Compresses the bitmap into memory with the given format and quality and returns the bytes as
     * Base64 text. Base64.DEFAULT inserts line breaks into long output, and those breaks are part
     * of the string sent as "profile_image".
     */
    public static String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(compressFormat, quality, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }
}
