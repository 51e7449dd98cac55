/*
 * Shows a contact form and posts it to the server's contact endpoint. onCreate reads the stored
 * user id, binds the text fields and wires the submit button. Its click handler checks the
 * required fields, a stored "lstatus" flag and whether any network is present before calling
 * submitToDB. submitToDB shows a progress dialog that both the success and error listeners
 * dismiss, queues a form-encoded Volley POST, and creates the request queue on first use;
 * onDestroy stops that queue. Both Up navigation and back start MainActivity.
 */
package com.galmevan.investmlmphp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsActivity extends AppCompatActivity {
    EditText etname,etphone,etmail,etsub,etmsg;
    Button submit;
    /**
     * Read once in onCreate. It is "" when nothing is stored and is sent as the "profileid"
     * parameter.
     */
    String uid;
    /**
     * A new dialog is created on each submit. It is not cancelable, so the user cannot submit
     * again until a listener dismisses it.
     */
    ProgressDialog loading;
    /**
     * Stays null until the first submit.
     */
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        SharedPreferences sp = getSharedPreferences(Config.SHARED_PREF_NAME,MODE_PRIVATE);
        uid = sp.getString(Config.UID,"");
        etname = findViewById(R.id.etname);
        etsub = findViewById(R.id.etsub);
        etmsg = findViewById(R.id.etmsg);
        etphone = findViewById(R.id.etphone);
        etmail = findViewById(R.id.etemail);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only email, phone and message are required. Name and subject may be blank and
                // are then sent as "".
                if(etmail.getText().toString().trim().equals("") ||
                        etphone.getText().toString().trim().equals("") ||
                        etmsg.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(), "Please enter all details", Toast.LENGTH_SHORT).show();
                }
                else{
                    SharedPreferences sp=getSharedPreferences(Config.SHARED_PREF_NAME, MODE_PRIVATE);
                    // lstatus defaults to "0" when absent, so with no stored flag the form is
                    // never sent. The toast shows the stored lvalue text, or "Not Available".
                    String lstatus = sp.getString("lstatus","0");
                    String lvalue = sp.getString("lvalue","Not Available");
                    if(lstatus.equals("0"))
                    {
                        Toast.makeText(getApplicationContext(), lvalue, Toast.LENGTH_SHORT).show();
                        // Sends the whole task to the background instead of finishing this
                        // activity.
                        moveTaskToBack(true);
                    }
                    else
                    {
                        ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        // A null active network means no default network. A non-null value does
                        // not prove the server can be reached, so failures still arrive through
                        // the error listener.
                        if(connectionManager.getActiveNetworkInfo() != null)
                        {
                            submitToDB();
                        }
                        else{
                            Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Contact Us");

    }
    public void submitToDB(){
        // The last two arguments are indeterminate=false and cancelable=false.
        loading = ProgressDialog.show(this,"Please wait...","Fetching...",false,false);

        // The expected reply looks like {"result":[{"result":"Success"}]}.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.CONTACT_US_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray result = jsonObject.getJSONArray(Config.JSON_ARRAY);
                    // An empty array throws JSONException here, which is caught below and shown as a
                    // parsing error.
                    JSONObject c = result.getJSONObject(0);
                    // The match is exact and case-sensitive. Any other text is shown to the user
                    // as it was received.
                    if(c.getString("result").equals("Success")){
                        Toast.makeText(getApplicationContext(),"Request sent successfully", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(getApplicationContext(),c.getString("result"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),"Parsing error! Please try again after some time!!", Toast.LENGTH_LONG).show();
                }

            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = null;
                        // In Volley, NoConnectionError extends NetworkError, so this first branch
                        // covers both. TimeoutError is checked separately because it is not a
                        // NetworkError.
                        if (error instanceof NetworkError || error instanceof AuthFailureError || error instanceof NoConnectionError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                        } else if (error instanceof ParseError) {
                            message = "Parsing error! Please try again after some time!!";
                        } else if (error instanceof TimeoutError) {
                            message = "Connection Time out!! Please try again";
                        } else {
                            message = "Try Again";
                        }
                        // Dismissed on every error path as well as on success, so the
                        // non-cancelable dialog never stays on screen.
                        loading.dismiss();
                        Toast.makeText(getApplicationContext(),message, Toast.LENGTH_LONG).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String,String> map = new HashMap<>();
                map.put("profileid",uid);
                map.put("name",etname.getText().toString().trim());
                map.put("message",etmsg.getText().toString().trim());
                map.put("sub",etsub.getText().toString().trim());
                map.put("email",etmail.getText().toString().trim());
                map.put("mobile",etphone.getText().toString().trim());
                return map;
            }
        };
        // One queue for this screen, so each tap does not start new dispatcher threads.
        if(requestQueue == null){
            requestQueue = Volley.newRequestQueue(ContactUsActivity.this);
        }
        requestQueue.add(stringRequest);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard is needed because the queue exists only after the first submit. stop halts its
        // cache and network dispatcher threads so they do not outlive the screen.
        if(requestQueue != null){
            requestQueue.stop();
        }
    }



    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId())
        {
            // The Up arrow enabled in onCreate opens MainActivity instead of finishing this
            // activity. The method returns true for every item.
            case android.R.id.home:
                startActivityForResult(new Intent(getApplicationContext(), MainActivity.class), 0);
                break;
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity stays in the back stack under the
        // new MainActivity.
        startActivityForResult(new Intent(getApplicationContext(), MainActivity.class), 0);
    }
}
