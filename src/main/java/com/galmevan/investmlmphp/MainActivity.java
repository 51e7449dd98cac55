/*
 * Launcher activity that inflates activity_main and wires its contactus button to start
 * ContactUsActivity with an explicit intent.
 */
package com.galmevan.investmlmphp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen. Its one button opens the contact form.
 */
public class MainActivity extends AppCompatActivity {
    Button contactus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The lookup has to come after setContentView, because before the layout is inflated there
        // is no contactus view to find.
        contactus = findViewById(R.id.contactus);
        contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ContactUsActivity.class));
            }
        });
    }
}
